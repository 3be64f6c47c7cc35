/*
 * Shows the signed-in user's avatar, nickname, phone and account-binding state, and reloads them
 * from the server on every resume. Changing the avatar runs a chain: the bottom dialog opens the
 * camera-with-crop or the gallery, the chosen path goes into imgPath, uploadFileData posts the
 * file and stores the returned url in head, uploadHeadImg sends head with the access token, and
 * its success reloads the profile. Binding starts from tv_chained: a UMeng authorization fills
 * openid and the related fields and saves them to sp, then wxBundleData posts openid. Fields pass
 * data between these steps, so each step must run after the one that sets what it reads.
 */
package com.vellavel.fresh.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.ObjectUtils;
import com.vellavel.fresh.utils.OkGoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息
 */
public class PersonalDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;       //昵称
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;         //手机号码
    @BindView(R.id.tv_chained)
    TextView tv_chained;        //绑定微信

    @BindView(R.id.civ_head)
    CircleImageView civ_head;

    /**
     * Built once in initDialog from onCreate; the ll_head click only shows it, so it must exist
     * before any click arrives.
     */
    Dialog customDialog;
    /**
     * Every callback in this class is created on its first request and reused for all later ones.
     */
    StringCallback uploadCallBack, headCallBack;
    /**
     * Last chosen image path, written by the crop or gallery callback and read by uploadImg.
     */
    private String imgPath;
    /**
     * Avatar URL from the upload response, read by uploadHeadImg in the next step of the chain.
     */
    String head;

    /**
     * Both are filled from the last getUserData response. androidOpenId empty means not bound,
     * which decides what a tv_chained click does.
     */
    String nickname, androidOpenId;

    StringCallback userCallBack, wxCallBack;

    /**
     * Filled from the authorization result in onComplete; wxBundleData reads openid.
     */
    String openid, unionid, name, iconurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means a nickname edited in NicknameActivity shows up when the user comes
        // back.
        getUserData();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_nickname, R.id.ll_head, R.id.tv_chained, R.id.btn_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nickname:    //昵称
                Bundle bundle = new Bundle();
                bundle.putString("nickName", nickname);
                startActivity(NicknameActivity.class, bundle);
                break;

            case R.id.tv_chained:            //微信
                // This uses androidOpenId from the last profile response; until one arrives the
                // field is still null.
                if (StringUtil.isEmpty(androidOpenId)) {
                    authorization(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.show("已绑定微信,无须重复绑定");
                }
                break;

            case R.id.ll_head:
                customDialog.show();
                break;

            case R.id.btn_upload:        //退出登录
                logout();
                break;
        }
    }

    public void logout() {
        OkGoUtil.clearHeader();
        UserManager.getInstance().clear();
        startActivity(LoginActivity.class);
        // Finishing removes this screen from the back stack, so Back from the login screen does
        // not return to it.
        finish();
    }

    private void initDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.photograph:
                        //拍照
                        showCamera();
                        // The dialog closes after the camera flow has been started.
                        customDialog.dismiss();
                        break;
                    case R.id.tv_photo_album:
                        //相册打开
                        openGallery();
                        customDialog.dismiss();
                        break;
                    case R.id.cancel:
                        //取消功能
                        customDialog.dismiss();
                        break;
                }
            }
        };
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
        dialogView.findViewById(R.id.photograph).setOnClickListener(listener);
        dialogView.findViewById(R.id.tv_photo_album).setOnClickListener(listener);
        dialogView.findViewById(R.id.cancel).setOnClickListener(listener);

        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(dialogView);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams dialogLayoutParams = dialogWindow.getAttributes();
        // Gravity bottom, full display width and a y offset of 0 place the dialog flush against
        // the bottom edge as a sheet.
        dialogLayoutParams.gravity = Gravity.BOTTOM;
        dialogLayoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        dialogLayoutParams.y = 0;
        dialogWindow.setAttributes(dialogLayoutParams);
    }

    /**
     * Camera and storage permissions must already be granted; this only checks them and shows a
     * toast, it never requests them. A cropped image goes through uploadImg() into the upload chain.
     */
    public void showCamera() {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ToastUtils.show("未授予拍照权限");
            return;
        }
        // Both read and write storage must be held; if either is missing the method returns
        // without opening the camera.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtils.show("未授予读写权限");
            return;
        }
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {

            @Override
            public Activity getSimpleActivity() {
                return PersonalDetailsActivity.this;
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(Uri uri) {
                String path = uri.getPath();
                // An empty path leaves imgPath at its previous value, and uploadImg runs either
                // way.
                if (!TextUtils.isEmpty(path)) {
                    imgPath = path;
                }
                uploadImg();
            }

            @Override
            public void onCropError(String errorMsg) {
                ToastUtils.show("erooro=" + errorMsg);
            }
        }).openCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results reach the listener in showCamera() only through this forwarding.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    //RxGalleryFinal
    private void openGallery() {
        RxGalleryFinalApi.openMultiSelectImage(this, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> list = imageMultipleResultEvent.getResult();
                // Only the last item's path is kept; if the list is empty, imgPath keeps its
                // previous value and the upload still runs.
                for (MediaBean media : list) {
                    imgPath = media.getOriginalPath();
                }
                uploadImg();
            }
        });
    }

    /**
     * Uploads the file. civ_head only changes after getUserData reloads the
     * profile.
     */
    private void uploadImg() {
        uploadFileData(new File(imgPath));
    }

    private void uploadFileData(File file) {
        if (uploadCallBack == null) {
            uploadCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rec = response.body();
                    LogUtil.e(tag, "=============修改头像==========" + rec);
                    JSONObject jsonObject = JSON.parseObject(rec);
                    // When onResult returns true, handling stops here and the chain goes no
                    // further.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The top-level url field becomes the avatar address sent by the next request.
                    head = jsonObject.getString("url");
                    uploadHeadImg();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }

        HttpParams httpParams = new HttpParams();
        // The file is posted as a multipart part named file.
        httpParams.put("file", file);
        // Tagging with this activity lets OkGo cancel this screen's requests as a group by tag.
        OkGo.<String>post("https://api.grocery-shop.example/api/upload/admin")
                .tag(this)
                .params(httpParams)
                .execute(uploadCallBack);
    }

    private void uploadHeadImg() {
        if (headCallBack == null) {
            headCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rec = response.body();
                    JSONObject jsonObject = JSON.parseObject(rec);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The reload is what makes civ_head show the new avatar; the server's errmsg
                    // is then shown as the toast.
                    getUserData();
                    ToastUtils.show(jsonObject.getString("errmsg"));
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // Only avatarUrl is set; nickName is sent empty and the token comes from UserManager.
        String url = "https://api.grocery-shop.example/api/m.api?_gp=user&_mt=updateUser&token=" + UserManager.getInstance().getAccessToken() + "&nickName=&avatarUrl=" + head;
        OkGo.<String>post(url)
                .tag(this)
                .execute(headCallBack);
    }

    public void getUserData() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rec = response.body();
                    JSONObject jsonObject = JSON.parseObject(rec);
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // If data is missing or empty, the views keep what they already show.
                    if (!ObjectUtils.isNullOrEmpty(jsonObject.getJSONObject("data"))) {
                        jsonObject = jsonObject.getJSONObject("data");
                        Glide.with(context).load(jsonObject.getString("avatarUrl")).into(civ_head);
                        nickname = jsonObject.getString("nickname");
                        tv_nickname.setText(nickname);
                        tv_mobile.setText(jsonObject.getString("phone"));
                        androidOpenId = jsonObject.getString("androidOpenId");
                        // The label is chosen by the same emptiness test that the click handler
                        // uses.
                        if (StringUtil.isEmpty(androidOpenId)) {
                            tv_chained.setText("绑定微信号");
                        } else {
                            tv_chained.setText("已绑定");
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        OkGo.<String>get("https://api.grocery-shop.example/api/m.api?_gp=user&_mt=getUserInfoByToken")
                .tag(this)
                .execute(userCallBack);
    }

    private void authorization(SHARE_MEDIA share_media) {
        // Authorization only starts if this app package is installed; otherwise a toast is shown.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.show("请先安装微信");
            return;
        }
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        // This asks UMeng to authorize before returning user info; the config is set before
        // getPlatformInfo is called.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.e(tag, "onStart授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                LogUtil.e(tag, "onComplete授权完成");
                // Only WEIXIN results are stored; any other platform's result is ignored.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    openid = map.get("openid");
                    unionid = map.get("unionid");
                    name = map.get("name");
                    iconurl = map.get("iconurl");

                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("openid", openid);
                    editor.putString("unionid", unionid);
                    editor.putString("name", name);
                    editor.putString("iconurl", iconurl);
                    // commit writes synchronously, so the values are saved before the bind request
                    // starts.
                    editor.commit();

                    Toast.makeText(context, "微信授权成功" + "\nopenid=" + openid + "=name=" + name, Toast.LENGTH_SHORT).show();
                    // This must come after openid is set above, because wxBundleData reads that
                    // field.
                    wxBundleData();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                LogUtil.e(tag, "onError授权失败");
                ToastUtils.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                LogUtil.e(tag, "onCancel授权取消");
                ToastUtils.show("授权取消");
            }
        });
    }

    public void wxBundleData() {
        if (wxCallBack == null) {
            wxCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String rec = response.body();
                    if (onResult(JSON.parseObject(rec))) return;
                    // androidOpenId and the label stay unchanged until the next getUserData, which
                    // runs on the next resume.
                    ToastUtils.show("微信绑定成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // Only openid is sent; unionid, name and iconurl are kept only in preferences.
        String url = "https://api.grocery-shop.example/api/m.api?_gp=user&_mt=thirdBindAPPOpenId&openId=" + openid;
        LogUtil.e(tag, "============微信绑定url==========" + url);
        OkGo.<String>post(url)
                .tag(this)
                .execute(wxCallBack);
    }

}
