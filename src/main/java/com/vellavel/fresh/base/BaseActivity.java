/*
 * Common base for the app's activities. It registers each instance with ActivityManager, restarts
 * through MainActivity when AppStatusManager reports a forced kill, and ties Umeng page
 * statistics, OkGo request cancellation and ImmersionBar cleanup to the lifecycle. It also gives
 * subclasses direct helpers: a uniform check of server JSON replies by their errno field,
 * RecyclerView layout setup, Intent shortcuts, switching fragments inside one container, and a
 * loading dialog. Every touch is filtered first, so a second press within 300 ms of the previous
 * one is dropped.
 */
package com.vellavel.fresh.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.home.activity.MainActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.view.LoadingHelper;
import com.lzy.okgo.OkGo;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
    /**
     * Starts at construction time, so a press within 300 ms of the activity being created is also
     * treated as a fast repeat.
     */
    private long lastClickTime = System.currentTimeMillis();
    /**
     * The fragment last passed to switchFragment; on the next switch, only this one is hidden.
     */
    private Fragment currentFragment;
    /**
     * Static, so every BaseActivity subclass shares one handle to the private UserInfo
     * preferences, opened by the first instance created.
     */
    protected static SharedPreferences sp;
    protected Context context = this;
    protected String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration made here is undone by removeActivity in onDestroy, so each instance is
        // registered once for its lifetime.
        initAppStatusManager();
        LogUtil.e(tag, "onCreate");
        if (sp == null) sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /**
     * 初始化APP状态管理
     */
    protected void initAppStatusManager() {
        //统一设置Activity结束,需要历史中退出时使用
        ActivityManager.getInstance().addActivity(this);

        //判断app是否重新启动,如果被强杀或内存不足,回收掉APP,则重新启动
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        if (appStatus == AppStatusConstant.STATUS_FORCE_KILLED) {
            LogUtil.e(tag, "应用被强杀,重启APP");
            //跳转启动界面
            protectApp();
        }
    }

    /**
     * 适用于保护APP的方案
     */
    protected void protectApp() {
        //跳转启动界面
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives ACTION_RESTART_APP under KEY_HOME_ACTION; this activity itself is
        // not finished here.
        intent.putExtra(AppStatusConstant.KEY_HOME_ACTION, AppStatusConstant.ACTION_RESTART_APP);
        startActivity(intent);
    }

    /**
     * 初始化状态栏
     */
    public void initSystemBar(final int color, boolean isDark) {
        initSystemBar(color, isDark, true);
    }


    public void initSystemBar(final int color, boolean isDark, boolean isfitBar) {
        ImmersionBar.with(this).statusBarDarkFont(isDark).fitsSystemWindows(isfitBar).statusBarColor(color).init();
    }

    /**
     * Does nothing when isDark is false; otherwise the status bar becomes transparent with dark
     * icons.
     */
    public void initSystemBar(boolean isDark) {
        if (isDark) {
            ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        }
    }

    /**
     * isDark only decides whether anything happens; isDarkBack chooses the icon shade on the
     * transparent status bar.
     */
    public void initSystemBar(boolean isDark, boolean isDarkBack) {
        if (isDark) {
            ImmersionBar.with(this).statusBarDarkFont(isDarkBack).transparentStatusBar().init();
        }
    }

    /**
     * 解析处理返回结果
     * 统一处理 errno 非成功的情况
     *
     * @return 返回 true 代表数据单一结果无解析和提示,返回false 代表有数据可解析
     */
    public boolean onResult(JSONObject result) {
        return onResult(result, true, null);
    }

    public boolean onResult(JSONObject result, boolean showToast) {
        return onResult(result, showToast, null);
    }

    /**
     * Returns false only on success: errno 200, or errno equal to successErrno when that is given. A
     * null result, a missing errno or any other code returns true. A missing errmsg falls back to
     * a default text.
     */
    public boolean onResult(JSONObject result, boolean showToast, Integer successErrno) {
        if (result == null) {
            if (showToast) {
                ToastUtils.show(R.string.err_data);
            }
            return true;
        }
        // errno is null when the field is absent, and a null errno never matches a success code
        // below.
        Integer errno = result.getInteger("errno");
        // Logs only whether an access token exists, not the token itself.
        LogUtil.e(tag, "==========BaseActivity token=========" + (UserManager.getInstance().getAccessToken() != null));
        if (successErrno == null) {
            if (errno != null && errno == 200) {
                return false;
            }
        } else {
            if (errno != null && errno.equals(successErrno)) {
                return false;
            }
        }

        // Worked case: errno 500 with no errmsg yields the default text, which is toasted when
        // showToast is true. errno 100, or any message containing Exception, shows the generic
        // server error text instead of the raw message.
        String msg = StringUtil.ifNUll(result.getString("errmsg"), "服务器异常:消息为空");
        LogUtil.e(tag, "==============BaseFragment=================" + msg);
        if (showToast) {
            if (errno != null && errno == 100) {
                ToastUtils.show("服务器异常");
            } else {
                if (msg.contains("Exception")) {
                    ToastUtils.show("服务器异常");
                } else {
                    ToastUtils.show(msg);
                }
            }
        }
        return true;
    }

    /**
     * 默认Vertical设置列表样式
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initRecyclerViewWithGrid(RecyclerView recyclerView, int column) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, column));
    }

    /**
     * 设置列表样式
     */
    public void initRecyclerView(RecyclerView recyclerView, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 跳转 Activity 方法
     */
    public void startActivity(Class<?> cls, Bundle b, Uri uri) {
        // Explicit intent to the given class; a null bundle or uri is simply not attached.
        Intent intent = new Intent(this, cls);
        if (b != null) intent.putExtras(b);
        if (uri != null) intent.setData(uri);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls) {
        this.startActivity(cls, null, null);
    }

    public void startActivity(Class<?> cls, Bundle b) {
        this.startActivity(cls, b, null);
    }

    public void startActivity(Class<?> cls, Uri uri) {
        this.startActivity(cls, null, uri);
    }

    public void startActivity(String action) {
        startActivity(action, null, null);
    }

    public void startActivity(String action, Bundle b) {
        startActivity(action, b, null);
    }

    public void startActivity(String action, Uri uri) {
        startActivity(action, null, uri);
    }

    public void startActivity(String action, Bundle b, Uri uri) {
        // Implicit intent, resolved by the system from the action string.
        Intent intent = new Intent(action);
        if (b != null) intent.putExtras(b);
        if (uri != null) intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 显示指定的Fragment,同时隐藏当前的Fragment
     */
    public void switchFragment(int contrainerId, Fragment fragment) {
        // Selecting the fragment that is already current is a no-op, and no transaction is
        // created.
        if (currentFragment == fragment) {
            return;
        }
        FragmentManager mgr = getSupportFragmentManager();
        FragmentTransaction transaction = mgr.beginTransaction();
        if (currentFragment != null) transaction.hide(currentFragment);
        // Fragments are tagged by simple class name, so the manager tracks at most one tagged
        // fragment per class.
        String key = fragment.getClass().getSimpleName();
        Fragment tagged = mgr.findFragmentByTag(key);
        // If this same instance is already registered under the tag, it is only shown again. If
        // the instance is already added but not under this tag, neither branch runs, and the
        // transaction only hides the previous fragment.
        if (tagged == fragment) {
            transaction.show(fragment);
        } else if (!fragment.isAdded()) {
            // A restored fragment of the same class gives way to the instance passed in.
            if (tagged != null) transaction.remove(tagged);
            transaction.add(contrainerId, fragment, key);
            if (key.equals("MeFragment")) {
            }
        }
        // commit runs asynchronously, but currentFragment is updated at once so the next call
        // hides this fragment.
        transaction.commit();
        currentFragment = fragment;
    }

    /**
     * 控制一些快速连击
     * 当有两次点击时间间隔低于300毫秒时,不执行点击响应事件
     * 所有控件的点击事件都会被此方法拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Returning true consumes the press so no view receives it,
        // while later events of the same gesture still go to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前是否是快速连点
     */
    public boolean isFastDoubleClick() {
        // lastClickTime is updated even when a press is rejected, so steady tapping keeps being
        // dropped. Downs at 0, 250 and 500 ms give gaps of 250 and 250, and both later presses are
        // swallowed.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 300) {
            return true;
        }
        return false;
    }

    //统计activity启动周期
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics are paired: onResume here and onPause below.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        //统一设置Activity结束,需要历史中退出时使用
        ActivityManager.getInstance().removeActivity(this);
        LogUtil.e(tag, "onDestroy");
        //对所有的访问服务器的数据取消请求，在Activity销毁的时候。
        OkGo.getInstance().cancelTag(this);
        //关闭状态栏和踢出的沉浸问题
        ImmersionBar.with(this).destroy();
        // super.onDestroy runs last, after the activity has been unregistered, its tagged OkGo
        // requests cancelled and its ImmersionBar state released.
        super.onDestroy();
    }

    /**
     * 显示自定义loading
     */
    public void showLoadingDialog() {
        if (context == null) {
            return;
        }
        // The helper is looked up through LoadingHelper.getInstance with this activity's context
        // on each call; callers pair show with dissmissLoadingDialog.
        LoadingHelper.getInstance(context).setMessage("加载中...").show();
    }

    /**
     * dismiss自定义loading
     */
    public void dissmissLoadingDialog() {
        if (context == null) {
            return;
        }
        LoadingHelper.getInstance(context).dimiss();
    }
}
