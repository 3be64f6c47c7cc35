/*
 * Hosts the app's four bottom tabs, each backed by a fragment, and runs background chores around
 * them. onCreate starts the location service, registers for event-bus messages, builds the upgrade
 * dialogs, restores or creates the tab fragments, checks location state and asks the server for
 * version info, in that order. Tab taps and incoming intents both use switchFragment plus
 * changeBottomColor, so the visible fragment and the highlighted bar entry stay in step. Version
 * info flows from getVersion's callback into the upgrade prompt or straight into downloadData,
 * whose callback launches the system installer and then ends the process. onResume refreshes an
 * item-count badge each time the screen returns.
 */
package com.vellavel.fresh.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.AppStatusConstant;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.config.ConfigInfo;
import com.vellavel.fresh.event.CheckVersionEvent;
import com.vellavel.fresh.home.fragment.HomeFragment;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.me.activity.HelloActivity;
import com.vellavel.fresh.me.fragment.MeFragment;
import com.vellavel.fresh.second.fragment.SecondFragment;
import com.vellavel.fresh.tencentmap.service.LocationService;
import com.vellavel.fresh.third.fragment.ThirdFragment;
import com.vellavel.fresh.utils.PermissionHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页面
 */
@RuntimePermissions
public class MainActivity extends BaseActivity implements View.OnClickListener {


    // 底部切换栏
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.ll_coupons)
    LinearLayout ll_coupons;
    @BindView(R.id.iv_coupons)
    ImageView iv_coupons;
    @BindView(R.id.tv_coupons)
    TextView tv_coupons;
    @BindView(R.id.ll_orders)
    RelativeLayout ll_orders;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.iv_fourth)
    ImageView iv_fourth;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    /**
     * Badge filled by getCountData; it is hidden whenever the server count is empty or "0".
     */
    @BindView(R.id.tv_gross)
    TextView tv_gross;

    private TextView tv_explain;
    private boolean isFront = false;

    /**
     * Exposes the badge to other code; after setTv_gross replaces the reference, later count
     * responses update the new view instead of the bound one.
     */
    public TextView getTv_gross() {
        return tv_gross;
    }

    public void setTv_gross(TextView tv_gross) {
        this.tv_gross = tv_gross;
    }

    private LayoutInflater inflater;
    private FrameLayout content;
    /**
     * The four tab fragments. After initFragment runs, thirdFragment and meFragment are never
     * null, which the orders and fourth branches of onClick rely on because they skip the null
     * check.
     */
    private HomeFragment homeFragment;
    private SecondFragment secondFragment;
    private ThirdFragment thirdFragment;
    private MeFragment meFragment;
    private View v_Parent_Cover;
    /**
     * tv_version_of, tv_explain, upgradeAppDialog, dialogDownload and failDialog are all created
     * in initDialog, so every version or download callback depends on initDialog having run first.
     */
    TextView tv_version_of;
    /**
     * Set from each version response that carries data and read by downloadData; it stays null
     * until such a response arrives.
     */
    String downloadUrl;
    private Dialog upgradeAppDialog;
    private MaterialDialog dialogDownload, failDialog;
    /**
     * Built once on first use and reused for every later count request.
     */
    StringCallback countCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // Started before location permission is known; onRequestPermissionsResult starts it again
        // once location is granted.
        startService(new Intent(this, LocationService.class));
        EventBus.getDefault().register(this);
        // initDialog must run before getVersion because the version callback writes into the
        // dialog views, and initFragment must run before checkLocation because that may call into
        // homeFragment.
        init();
        initDialog();
        initFragment(savedInstanceState);
        checkLocation();
        getVersion();
    }


    /**
     * Without location permission, HomeFragment is told to load with coordinates 0, 0; with
     * permission but the device location service switched off, PermissionHelper is asked to
     * prompt; with both in place nothing happens here.
     */
    public void checkLocation() {
        if (!PermissionHelper.hasLocationPermissions(context)) {
            LogUtil.e(tag, "未授权位置服务");
            homeFragment.getLocationData(0, 0);
        } else {
            if (!PermissionHelper.isLocServiceEnable(context)) {
                LogUtil.e(tag, "未开启位置服务");
                PermissionHelper.checkLocationPermission(context);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the badge follows changes made while another screen was on top.
        getCountData();
    }

    @OnClick({R.id.ll_first, R.id.ll_coupons, R.id.ll_orders, R.id.ll_fourth})
    @Override
    public void onClick(View v) {
        // Each branch shows its fragment, recolors the bar, then asks that fragment to reload its
        // data. The first two branches create their fragment when missing; the other two rely on
        // initFragment having created theirs.
        switch (v.getId()) {
            case R.id.ll_first:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }

                switchFragment(R.id.content, homeFragment);
                changeBottomColor(ll_first);
                homeFragment.refresh();
                break;
            case R.id.ll_coupons:
                if (secondFragment == null) {
                    secondFragment = new SecondFragment();
                }
                switchFragment(R.id.content, secondFragment);
                changeBottomColor(ll_coupons);
                secondFragment.getMoldData();
                break;
            case R.id.ll_orders:
                switchFragment(R.id.content, thirdFragment);
                changeBottomColor(ll_orders);
                thirdFragment.getLoginData();
                thirdFragment.getData();
                break;
            case R.id.ll_fourth:

                switchFragment(R.id.content, meFragment);
                changeBottomColor(ll_fourth);
                meFragment.getUserData();
                break;
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        // Waits 500 ms, then goes through the generated PermissionsDispatcher, which calls
        // onRequestPermissions when location is already granted and otherwise shows the rationale
        // or the system prompt. This repeats on every onStart, not just the first.
        ll_first.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivityPermissionsDispatcher.onRequestPermissionsWithPermissionCheck(MainActivity.this);
            }
        }, 500);


    }





    /**
     * 初始化
     */
    private void init() {
        inflater = getLayoutInflater();
        content = findViewById(R.id.content);
        v_Parent_Cover = findViewById(R.id.v_Parent_Cover);
    }


    /**
     * 初始化Fragment
     *
     * @param savedInstanceState
     */
    private void initFragment(Bundle savedInstanceState) {
        // On a recreate the fragment manager still holds the earlier fragments, so each field is
        // pointed at the kept instance found by tag instead of a new copy that would be added
        // alongside it.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("HomeFragment") != null) {
                homeFragment = (HomeFragment) getSupportFragmentManager()
                        .findFragmentByTag("HomeFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("SecondFragment") != null) {
                secondFragment = (SecondFragment) getSupportFragmentManager()
                        .findFragmentByTag("SecondFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("ThirdFragment") != null) {
                thirdFragment = (ThirdFragment) getSupportFragmentManager()
                        .findFragmentByTag("ThirdFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("MeFragment") != null) {
                meFragment = (MeFragment) getSupportFragmentManager()
                        .findFragmentByTag("MeFragment");
            }
            // 恢复出来的标签都先隐藏, 下面只显示首页
            FragmentTransaction hide = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) hide.hide(restored);
            hide.commit();
        } else {
            // On a fresh start all four fragments are created up front, though only the home one
            // is shown below.
            homeFragment = new HomeFragment();
            secondFragment = new SecondFragment();
            thirdFragment = new ThirdFragment();
            meFragment = new MeFragment();
        }
        // 重建时未打开过的标签没有可恢复的 Fragment
        if (thirdFragment == null) thirdFragment = new ThirdFragment();
        if (meFragment == null) meFragment = new MeFragment();
        // Home is shown and only its label and icon are set here, instead of calling
        // changeBottomColor; the other entries are left as they are.
        switchFragment(R.id.content, homeFragment);
        tv_first.setTextColor(getResources().getColor(R.color.color_2aac34));
        iv_first.setImageResource(R.mipmap.icon_23);

        initSystemBar(true);
    }

    /**
     * 切换底部 颜色
     *
     * @param v
     */
    public void changeBottomColor(View v) {
        // Each case sets all four icons and all four labels, the chosen entry to its selected icon
        // and green text and the rest to plain icons and black text, so no earlier selection can
        // linger. A view whose id matches none of the four changes nothing.
        switch (v.getId()) {
            case R.id.ll_first:
                iv_first.setImageResource(R.mipmap.icon_23);
                iv_coupons.setImageResource(R.mipmap.icon_26);
                iv_orders.setImageResource(R.mipmap.icon_30);
                iv_fourth.setImageResource(R.mipmap.icon_29);

                tv_first.setTextColor(getResources().getColor(R.color.color_2aac34));
                tv_coupons.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_orders.setTextColor(getResources().getColor(R.color.text_color_black));

                break;
            case R.id.ll_coupons:
                iv_first.setImageResource(R.mipmap.icon_24);
                iv_coupons.setImageResource(R.mipmap.icon_25);
                iv_orders.setImageResource(R.mipmap.icon_30);
                iv_fourth.setImageResource(R.mipmap.icon_29);

                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_coupons.setTextColor(getResources().getColor(R.color.color_2aac34));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_orders.setTextColor(getResources().getColor(R.color.text_color_black));

                break;
            case R.id.ll_orders:
                iv_first.setImageResource(R.mipmap.icon_24);
                iv_coupons.setImageResource(R.mipmap.icon_26);
                iv_orders.setImageResource(R.mipmap.icon_27);
                iv_fourth.setImageResource(R.mipmap.icon_29);

                tv_orders.setTextColor(getResources().getColor(R.color.color_2aac34));
                tv_coupons.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_fourth.setTextColor(getResources().getColor(R.color.text_color_black));

                break;
            case R.id.ll_fourth:
                iv_first.setImageResource(R.mipmap.icon_24);
                iv_coupons.setImageResource(R.mipmap.icon_26);
                iv_orders.setImageResource(R.mipmap.icon_30);
                iv_fourth.setImageResource(R.mipmap.icon_28);

                tv_fourth.setTextColor(getResources().getColor(R.color.color_2aac34));
                tv_first.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_coupons.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_orders.setTextColor(getResources().getColor(R.color.text_color_black));
                break;

        }
    }

    /**
     * Fetches the item count for the storage id held by UserManager and shows it on the badge. The
     * request is tagged with this activity and reuses countCallBack.
     */
    public void getCountData() {
        if (countCallBack == null) {
            countCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject bodyData = JSON.parseObject(body);
                    // onResult is inherited; when it returns true the response counts as handled
                    // and the badge is left untouched.
                    if (onResult(bodyData)) {
                        return;
                    }
                    String data = bodyData.getString("data");
                    LogUtil.e(tag, "===========商品数量=========" + data);
                    // A count such as "3" makes the badge visible with that text; null, empty or
                    // "0" hides it.
                    if (StringUtil.isEmpty(data) || data.equals("0")) {
                        tv_gross.setVisibility(View.GONE);
                    } else {
                        tv_gross.setVisibility(View.VISIBLE);
                        tv_gross.setText(data);
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }

        OkGo.get("https://api.shop-service.example/api/m.api?_gp=cart&_mt=countCart&storageId="
                + UserManager.getInstance().getwId())
                .tag(this)
                .execute(countCallBack);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher is handed the result first so it can route to the granted,
        // denied or never-ask handlers below.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(MainActivity.this, requestCode, grantResults);
        // Location just granted: onCreate's start asked nothing, and LocationService asks on a later start.
        if (PermissionHelper.hasLocationPermissions(context)) {
            startService(new Intent(this, LocationService.class));
        }
        // Runs after every permission result, so a fresh grant while the location service is off
        // still leads to the service prompt.
        checkLocation();
    }

    /**
     * 当用户授予权限时候的功能操作
     */
    @NeedsPermission(value = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void onRequestPermissions() {
        // Only logs; the location work itself is driven by the service start and checkLocation in
        // onRequestPermissionsResult.
        LogUtil.e(tag, "授权成功");

    }

    /**
     * 当用户拒绝授予权限做出的操作
     */
    @OnPermissionDenied(value = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void OnPermissionDenied() {
        //权限拒绝,弹出一个dialog告示用户权限被拒绝
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_title)
                .content(R.string.permission_denied_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only closes the notice; the request is not repeated until the next
                        // onStart posts it again.
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * 当用户选择“拒绝，不需要询问”权限时候做出的操作
     */
    @OnNeverAskAgain(value = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void OnNeverAskAgain() {
        // Shown when the system will no longer display its prompt, so from then on location can
        // only be granted in the system settings.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_denied_never_ask_title)
                .content(R.string.permission_never_ask_content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .show();

    }

    /**
     * 当权限第一次被拒绝，但需要给用户做出提示的时候做出的操作
     *
     * @param request
     */
    @OnShowRationale(value = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showRationaleForPermission(final PermissionRequest request) {
        // Called by the dispatcher when the user has declined before and a reason should be shown
        // before asking again.
        showRationaleDialog(request);
    }

    /**
     * 弹出提示框
     *
     * @param request
     */
    public void showRationaleDialog(final PermissionRequest request) {
        // autoDismiss and cancelable are off so the user must choose a button. proceed lets the
        // dispatcher show the system prompt again, while cancel routes to the denied handler.
        new MaterialDialog.Builder(context)
                .title(R.string.permission_request_title)
                .content(R.string.permission_request_content)
                .autoDismiss(false)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (DialogAction.POSITIVE == which) {
                            dialog.dismiss();
                            request.proceed();//权限通过
                        } else {
                            dialog.dismiss();
                            request.cancel();//权限拒绝
                        }
                    }
                })
                .show();
    }


    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Trace: firstTime is 0, a press at 10000 ms gives a gap of 10000 above 2000, so the hint
        // shows and firstTime becomes 10000; a press at 11500 gives 1500, so the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                finish();
            }
        }
        // The exiting press calls finish and still falls through to the default key handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 切换到首页
     */
    public void swithToHomeFragment() {
        // Same steps as the home branch of onClick except the refresh, plus a transparent status
        // bar with light text.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }

        switchFragment(R.id.content, homeFragment);
        changeBottomColor(ll_first);
        ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().init();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing extra yields -1, which matches neither 20 nor 21, so no tab changes.
        int action = intent.getIntExtra("code", -1);// 切换首页(切换Fragment)
        if (action == 20) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }

            switchFragment(R.id.content, homeFragment);
            changeBottomColor(ll_first);
            ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().init();
        }

        // The checks for 20 and 21 are separate ifs, not else-if. 21 opens the orders tab, reloads
        // its data and switches the status bar to dark text.
        if (action == 21) {
            if (thirdFragment == null) {
                thirdFragment = new ThirdFragment();
            }

            switchFragment(R.id.content, thirdFragment);
            changeBottomColor(ll_orders);
            thirdFragment.getData();
            ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();

        }


        // A missing extra defaults to ACTION_BACK_TO_HOME, so only an explicit ACTION_RESTART_APP
        // restarts from HelloActivity and closes this screen.
        int homeAction = intent.getIntExtra(AppStatusConstant.KEY_HOME_ACTION, AppStatusConstant.ACTION_BACK_TO_HOME);

        if (homeAction == AppStatusConstant.ACTION_RESTART_APP) {
            startActivity(HelloActivity.class);
            finish();
        }
    }

    /**
     * 收到检查版本事件时检查更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckVersionEvent(CheckVersionEvent event) {
        // Lets any sender trigger the same check; ThreadMode.MAIN keeps the dialog work that
        // follows on the UI thread.
        getVersion();
    }

    public void getVersion() {

        // Any apk left at the download path by an earlier run is deleted before each check.
        File appFile = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");// 查找有没有已经下载到本地的文件
        if (appFile.exists()) {
            appFile.delete();
        }

        // The callback is created once and reused by later checks, including retries from
        // failDialog.
        if (versionCallBack == null) {
            versionCallBack = new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag, "========版本升级resp==============" + body);
                    JSONObject jo = JSONObject.parseObject(body);

                    if (jo == null) {
                        return;
                    }
                    // Stays 1 if the package lookup fails, so any server versionCode above 1 then
                    // counts as newer.
                    int localVersion = 1;
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context
                                .getPackageName(), 0);
                        localVersion = packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject data = jo.getJSONObject("data");
                    if (data == null) {
                        return;
                    }

                    // Name and notes are written into the upgrade dialog before the version
                    // comparison, so they change even when no upgrade is offered; empty notes keep
                    // the previous text.
                    String versionName = data.getString("versionName");
                    tv_version_of.setText("发现新版本 V" + versionName);


                    data.getIntValue("stopUpgrade");

                    String versionInfo = data.getString("versionInfo");
                    if (!StringUtil.isEmpty(versionInfo)) {
                        tv_explain.setText(versionInfo);
                    }
                    downloadUrl = data.getString("downloadUrl");
                    int versionCode = data.getIntValue("versionCode");
                    // Trace: local 12 and server 13 means newer. forceUp 1 shows the progress
                    // dialog and downloads at once; any other value checks the preference key
                    // "version_13".
                    if (versionCode > localVersion) {

                        //0不强制  ,1是强制
                        int forceUp = data.getIntValue("forceUp");
                        LogUtil.e(tag, "=============是否强制升级    0不强制  ,1是强制==========" + forceUp);
                        if (forceUp == 1) { // 强制升级
                            dialogDownload.show();
                            downloadData();
                        } else { //不强制升级,每个版本只弹一次
                            // The first time a given optional version is seen, the prompt shows
                            // and the key is stored as true, so the same version never prompts
                            // again; a newer code uses a new key.
                            if (!sp.getBoolean("version_" + versionCode, false)) {
                                upgradeAppDialog.show();
                                sp.edit().putBoolean("version_" + versionCode, true).commit();
                            }

                        }

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    super.onError(response);
                }

            };
        }
        String url = "https://api.shop-service.example/api/m.api?_gp=apk&_mt=getApkInfo";
        LogUtil.e(tag, "============版本升级===========" + url);
        OkGo.get(url)
                .tag(this)
                .execute(versionCallBack);
    }

    private StringCallback versionCallBack;


    private void initDialog() {
        /**
         * 下载中禁止关闭弹框
         */
        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back presses with repeat count 0 are consumed, so the dialogs stay open;
                // held-key repeats fall through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {


                    return true;
                }
                return false;
            }
        };
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The close icon only hides the prompt; the same version will not prompt again
                    // because its key was already stored.
                    case R.id.img_cancle:

                        upgradeAppDialog.dismiss();
                        break;
                    // Closes the prompt, shows the progress dialog and starts the download, the
                    // same path a forced upgrade takes.
                    case R.id.bt_upgrade:
                        upgradeAppDialog.dismiss();

                        dialogDownload.show();

                        downloadData();
                        break;
                }
            }
        };
        //版本更新
        View contentView = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        View iv_cancle = contentView.findViewById(R.id.img_cancle);
        iv_cancle.setOnClickListener(listener);

        View bt_upgrade = contentView.findViewById(R.id.bt_upgrade);
        bt_upgrade.setOnClickListener(listener);

        tv_version_of = contentView.findViewById(R.id.tv_version_of);
        tv_explain = contentView.findViewById(R.id.tv_explain);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(contentView);
        // Width is 90 percent of the screen, so a 1080 px screen gives 972 px; height wraps the
        // content.
        WindowManager.LayoutParams lp = upgradeAppDialog.getWindow().getAttributes();
        //屏幕宽度的0.9
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Determinate bar from 0 to 100 with the percentage shown. With autoDismiss off, its
        // button only shows a toast; the download callbacks are what dismiss it.
        dialogDownload = new MaterialDialog.Builder(context)
                .title("更新")
                .content("更新中,请稍等...")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .positiveText("确定")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        if (which == DialogAction.POSITIVE) {
                            ToastUtils.show("更新中,请稍等");
                        }

                    }
                })
                .build();

        // Retry runs the whole version check again rather than the download alone; cancel ends the
        // process through exitApp.
        failDialog = new MaterialDialog.Builder(context)
                .title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            getVersion();
                        } else {
                            exitApp();
                        }
                    }
                })
                .build();

        // Both dialogs get the back-key guard.
        dialogDownload.setOnKeyListener(keylistener);
        failDialog.setOnKeyListener(keylistener);


    }


    FileCallback fileCallBack;

    /**
     * 下载应用
     */
    public void downloadData() {

        // Permission is only checked here, never requested; without write access the failure
        // dialog shows and nothing is downloaded.
        boolean hasWritePermission = EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasWritePermission) {
            failDialog.setContent("下载失败,请授予读写权限");
            failDialog.show();
            return;
        }

        // Built once; later downloads reuse the same callback and its dialog updates.
        if (fileCallBack == null) {
            fileCallBack = new FileCallback() {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    //这里回调下载进度(该回调在主线程,可以直接更新ui)
                    dialogDownload.setContent("下载中,请稍后...");
                    LogUtil.e(tag, "progress=" + progress);
                    // fraction runs from 0 to 1 and the int cast truncates, so 0.375 becomes 37.
                    dialogDownload.setProgress((int) (progress.fraction * 100));
                }

                @Override
                public void onError(Response<File> response) {
                    LogUtil.e("下载失败");
                    ToastUtils.show("下载失败");
                    dialogDownload.setContent("下载失败");
                    // The progress dialog is closed and the failure dialog takes over, offering
                    // retry or exit.
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);


                }

                @Override
                public void onSuccess(Response<File> response) {
                    //这里拿到File,可以直接对文件进行操作(该回调在主线程,可以直接更新ui)
                    File file = response.body();
                    LogUtil.e(tag, "文件大小=" + file.length());

                    //调起安装
                    ToastUtils.show("下载成功");
                    dialogDownload.setContent("下载成功");
                    dialogDownload.dismiss();
                    Intent installAPKIntent = new Intent();
                    Uri uri;
                    // From Android N on, a file: Uri cannot be shared with another app, so a
                    // content Uri from the FileProvider authority is used with read access granted
                    // to the installer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, "com.vellavel.fresh.fileProvider", file);
                        // setFlags replaces all flags, so it must come before addFlags or the
                        // NEW_TASK flag below would be wiped.
                        installAPKIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    installAPKIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installAPKIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    installAPKIntent.setAction(Intent.ACTION_VIEW);
                    installAPKIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(installAPKIntent);
                    // The process ends right after the installer is launched, so nothing in this
                    // screen runs after the install starts.
                    exitApp();

                }

            };

        }

        // Downloads only when external storage is mounted; otherwise only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OkGo.get(downloadUrl)
                    .tag(this)
                    .execute(fileCallBack);
        } else {
            ToastUtils.show("存储器异常");
        }
    }

    /**
     * 退出本程序
     */
    private void exitApp() {

        LogUtil.e(tag, "exitApp");
        // Finishes this screen, then ends the process.
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so no event reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



}
