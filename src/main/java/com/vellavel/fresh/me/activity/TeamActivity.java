/*
 * Collects a team-leader application (name, ID number, address, occupation and up to three
 * photos), confirms the user's phone by SMS code and then posts everything to the server. Tapping
 * a photo slot sets picType and opens a bottom picker; the camera or gallery callback stores the
 * local path, and uploadImg() routes it to the upload method for that slot, whose callback keeps
 * the returned URL in zm, fm or wx. The submit button opens the code dialog and sends an SMS. A
 * complete code is checked by getVerifyData(), whose success calls upData(), which validates with
 * checkData() and posts the form; success swaps the code dialog for the finish dialog. A single
 * Timer drives the resend countdown, whose ticks reach the UI through the Handler.
 */
package com.vellavel.fresh.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.PermissionHelper;
import com.vellavel.fresh.view.PhoneCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telmerix.titlebar.view.TitleBarView;
import com.telmerix.utils.utils.LogUtil;
import com.telmerix.utils.utils.StringUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen state is shared through fields: picType and imgPath carry a picked image to the right
 * slot, and zm, fm and wx carry server URLs from the upload callbacks to the final submit.
 */
public class TeamActivity extends BaseActivity {
    @BindView(R.id.cbx)
    CheckBox cbx;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_profession)
    EditText et_profession;
    @BindView(R.id.riv_front)
    RoundedImageView riv_front;
    @BindView(R.id.riv_verso)
    RoundedImageView riv_verso;
    @BindView(R.id.riv_wx)
    RoundedImageView riv_wx;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_wx)
    RelativeLayout ll_wx;

    /**
     * Each callback is built lazily on the first request of its kind and then reused for every
     * later request, so its handlers must not depend on per-request locals.
     */
    StringCallback zmCallBack;
    StringCallback fmCallBack;
    StringCallback wxCallBack;
    StringCallback smsCallBack;
    StringCallback verifyCallBack;

    /**
     * Target number for the SMS code, read once in init() and shown in the code dialog's text.
     */
    String phone;

    /**
     * Server URLs returned by the upload endpoint, not local paths; zm and fm are required by
     * checkData(), and all three are sent by upData().
     */
    String zm;
    String fm;
    String wx;
    /**
     * Last path produced by the camera crop or gallery pick; uploadImg() copies it into the slot
     * chosen by picType.
     */
    private String imgPath;

    Dialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        // Views must be bound before init() and the dialog builders run, since they set listeners
        // on bound views and codeDialog() reads phone, which init() sets.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        codeDialog();
        okDialog();
        // All three dialogs are built once here and only shown or dismissed later, so onClick can
        // call show() on them directly.
        initDialog();
        PermissionHelper.requestCameraPermissions(context, null);
    }

    public void init() {
        // Falls back to the literal default number when the intent extras lack "phone"; the code
        // dialog and both SMS URLs use this value.
        phone = getIntent().getExtras().getString("phone", "13800000000");
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_upload, R.id.riv_front, R.id.riv_verso, R.id.riv_wx, R.id.cbx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload:
                // The dialog is shown before the SMS request is sent, and getSMSData() restarts
                // the countdown that the dialog displays.
                codeDialog.show();
                getSMSData();
                break;
            case R.id.cbx:
                // The checkbox only toggles visibility of the storefront photo row and its
                // divider; a hidden row still keeps any wx URL already uploaded.
                if (cbx.isChecked()) {
                    ll_wx.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                } else {
                    ll_wx.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
                break;
            case R.id.riv_front://正面
                // Each photo slot checks the camera permissions first; with none granted, a toast
                // is shown and picType stays at its previous value.
                if (!PermissionHelper.hasCameraPermissions(context)) {
                    ToastUtils.show("请授予拍照及读写权限");
                    return;
                }
                customDialog.show();
                // picType chooses which slot gets the next picked image. uploadImg() reads it when
                // the camera or gallery returns, not now.
                picType = 0;
                break;
            case R.id.riv_verso://反面
                if (!PermissionHelper.hasCameraPermissions(context)) {
                    ToastUtils.show("请授予拍照及读写权限");
                    return;
                }
                customDialog.show();
                picType = 1;
                break;
            case R.id.riv_wx://店铺门头
                if (!PermissionHelper.hasCameraPermissions(context)) {
                    ToastUtils.show("请授予拍照及读写权限");
                    return;
                }
                customDialog.show();
                picType = 2;
                break;
        }
    }

    boolean isSuccess_ZM_ID = false;

    /**
     * Uploads the front ID image as a multipart "file" field, and on success stores the returned
     * URL and shows it in riv_front.
     */
    private void uploadFileData_ZM() {
        if (zmCallBack == null) {
            zmCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult() returns true, the handler stops, so zm and the preview stay
                    // unchanged.
                    if (onResult(json)) return;
                    ToastUtils.show(json.getString("errmsg"));
                    zm = json.getString("url");
                    Glide.with(context).load(zm).into(riv_front);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isSuccess_ZM_ID = false;
                }
            };
        }
        // Guards the case where no path was ever routed to this slot; the request is skipped with
        // a toast.
        if (StringUtil.isEmpty(imgPath_im_zm_ID)) {
            ToastUtils.show("请选择图片");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", new File(imgPath_im_zm_ID));
        OkGo.<String>post("https://api.shop.example/api/upload/admin").tag(this).params(httpParams).execute(zmCallBack);
    }

    /**
     * Same flow as the front-side upload, but for the back of the ID card: the URL goes to fm and
     * the image into riv_verso.
     */
    private void uploadFileData_FM() {
        if (fmCallBack == null) {
            fmCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    ToastUtils.show(json.getString("errmsg"));
                    fm = json.getString("url");
                    Glide.with(context).load(fm).into(riv_verso);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isSuccess_ZM_ID = false;
                }
            };
        }
        if (StringUtil.isEmpty(imgPath_im_fm_ID)) {
            ToastUtils.show("请选择图片");
            return;
        }
        PostRequest postRequest = OkGo.post("https://api.shop.example/api/upload/admin");
        postRequest.tag(this);
        HttpParams httpParams = new HttpParams();
        File file = new File(imgPath_im_fm_ID);
        httpParams.put("file", file);
        postRequest.params(httpParams);
        postRequest.execute(fmCallBack);
    }

    /**
     * Same flow for the storefront photo: the URL goes to wx and the image into riv_wx.
     */
    private void uploadFileData_WX() {
        if (wxCallBack == null) {
            wxCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    ToastUtils.show(json.getString("errmsg"));
                    wx = json.getString("url");
                    Glide.with(context).load(wx).into(riv_wx);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isSuccess_ZM_ID = false;
                }
            };
        }
        if (StringUtil.isEmpty(imgPath_im_wx)) {
            ToastUtils.show("请选择图片");
            return;
        }
        PostRequest postRequest = OkGo.post("https://api.shop.example/api/upload/admin");
        postRequest.tag(this);
        HttpParams httpParams = new HttpParams();
        File file = new File(imgPath_im_wx);
        httpParams.put("file", file);
        postRequest.params(httpParams);
        postRequest.execute(wxCallBack);
    }

    /**
     * Set after a submit request is sent and cleared in both callbacks, so a second verify success
     * during a pending submit only shows a toast.
     */
    boolean isUpData = false;

    StringCallback upCallBack;

    private void upData() {
        // Checked before validation, so a repeat call while a request is pending neither
        // re-validates nor re-sends.
        if (isUpData) {
            ToastUtils.show("上传中...");
            return;
        }
        if (upCallBack == null) {
            upCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared first in both handlers, so the flag is reset even when onResult()
                    // ends the success path early.
                    isUpData = false;
                    String resp = response.body();
                    LogUtil.e(tag, "=================上传信息resp===============" + resp);
                    JSONObject json = JSON.parseObject(resp);
                    if (onResult(json)) return;

                    // The code dialog is closed only after the server accepts the form; the finish
                    // dialog then offers the only exit through img_finish.
                    codeDialog.dismiss();
                    okDialog.show();
                }

                @Override
                public void onError(Response<String> response) {
                    isUpData = false;
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // Validation runs after the callback exists but before the request is built; on failure
        // isUpData stays false, so the user can fix a field and verify again.
        if (!checkData()) {
            return;
        }
        PostRequest postRequest = OkGo.post("https://api.shop.example/api/upload/updateChiefUser");
        postRequest.tag(this);
        HttpParams httpParams = new HttpParams();
        httpParams.put("idCardFront", zm);
        httpParams.put("idCardBack", fm);
        // The storefront URL is not checked by checkData(), so it is sent as whatever wx holds,
        // including null when no storefront image was uploaded.
        httpParams.put("facade", wx);
        httpParams.put("realName", et_name.getText().toString());
        httpParams.put("realAddress", et_address.getText().toString());
        httpParams.put("idCard", et_id.getText().toString());
        httpParams.put("occupation", et_profession.getText().toString());
        httpParams.put("token", UserManager.getInstance().getAccessToken());
        postRequest.params(httpParams);
        postRequest.execute(upCallBack);
        // Set after execute() returns; the callbacks reset it once the request finishes.
        isUpData = true;
    }

    /**
     * Fields are checked in screen order. The first empty one gets a toast and stops the check.
     * Image checks look at the uploaded URLs, not at local paths.
     */
    public boolean checkData() {
        //注册信息
        if (StringUtil.isEmpty(et_name.getText().toString())) {
            ToastUtils.show("您的用户名不能为空");
            return false;
        }
        String idCard = et_id.getText().toString();
        if (StringUtil.isEmpty(idCard)) {
            ToastUtils.show("您的身份证号码不能为空");
            return false;
        }
        // The entered text must be exactly 18 characters long, for example a 17-character entry
        // gets this toast and submission stops.
        if (idCard.replaceAll(" ", " ").length() != 18) {
            ToastUtils.show("身份证号长度应为18位");
            return false;
        }
        if (StringUtil.isEmpty(et_address.getText().toString())) {
            ToastUtils.show("您的常住地址不能为空");
            return false;
        }
        if (StringUtil.isEmpty(et_profession.getText().toString())) {
            ToastUtils.show("您的职业不能为空");
            return false;
        }
        // The front and back images count only once their upload succeeded and set zm or fm, so a
        // picked but failed image still fails here.
        if (StringUtil.isEmpty(zm)) {
            ToastUtils.show("请选择身份证正面图片");
            return false;
        }
        if (StringUtil.isEmpty(fm)) {
            ToastUtils.show("请选择身份证反面图片");
            return false;
        }
        return true;
    }

    /**
     * Slot selector written by onClick and read later by uploadImg(); values other than 0, 1 and 2
     * route nowhere.
     */
    int picType = 0;     //0-身份证正面  1-身份证反面  2-店铺门头

    /**
     * Builds the bottom sheet offered for each photo slot; the camera and album items close it
     * after starting their flow, and cancel just closes it.
     */
    private void initDialog() {
        //item的点击事件
        View.OnClickListener popupWindowItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.photograph:
                        showCamera();
                        customDialog.dismiss();
                        break;
                    case R.id.tv_photo_album:
                        openGallery();
                        customDialog.dismiss();
                        break;
                    case R.id.cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
        view.findViewById(R.id.photograph).setOnClickListener(popupWindowItemListener);
        view.findViewById(R.id.tv_photo_album).setOnClickListener(popupWindowItemListener);
        view.findViewById(R.id.cancel).setOnClickListener(popupWindowItemListener);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(view);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The sheet spans the full display width and sits at the bottom edge with no vertical
        // offset.
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        lp.y = 0;
        customDialog.getWindow().setAttributes(lp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded so the gallery library can deliver camera and crop
        // results to the listener set in showCamera().
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs the camera permission plus both storage permissions; each missing group gives its own
     * toast and no camera is opened.
     */
    public void showCamera() {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ToastUtils.show("未授予拍照权限");
            return;
        }
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtils.show("未授予读写权限");
            return;
        }
        // The crop listener is registered on each call before openCamera(), so the latest listener
        // receives the crop for the current slot.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            public Activity getSimpleActivity() {
                return TeamActivity.this;
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(Uri uri) {
                // When the path is empty, imgPath keeps the previous image. uploadImg() still runs,
                // so that older file is uploaded into the current slot.
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    imgPath = path;
                }
                uploadImg();
            }

            @Override
            public void onCropError(String errorMessage) {
                ToastUtils.show("erooro=" + errorMessage);
            }
        }).openCamera();
    }

    //打开相册
    private void openGallery() {
        // Asks for at most one image; the event handler runs after the user confirms a selection.
        RxGalleryFinalApi.openMultiSelectImage(TeamActivity.this, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) {
                // With several results, the last path wins; with none, imgPath keeps its old value
                // and uploadImg() still runs.
                for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                    imgPath = mediaBean.getOriginalPath();
                }
                uploadImg();
            }
        });
    }

    /**
     * Local paths per slot, each overwritten on every new pick for that slot and read by its
     * upload method.
     */
    String imgPath_im_zm_ID;//身份证正面
    String imgPath_im_fm_ID;//身份证反面
    String imgPath_im_wx;//店铺门头

    /**
     * Routes the shared imgPath into the slot chosen when the picker opened, then starts that
     * slot's upload; for example, picType 1 sets imgPath_im_fm_ID and calls uploadFileData_FM().
     */
    private void uploadImg() {
        switch (picType) {
            case 0:
                imgPath_im_zm_ID = imgPath;
                uploadFileData_ZM();
                break;
            case 1:
                imgPath_im_fm_ID = imgPath;
                uploadFileData_FM();
                break;
            case 2:
                imgPath_im_wx = imgPath;
                uploadFileData_WX();
                break;
        }
    }

    /**
     * Requests a verification code for phone; a server error is passed to onResult() with the
     * extra true flag, and a network failure shows net_fail.
     */
    private void getSMSData() {
        if (smsCallBack == null) {
            smsCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json, true)) return;
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        // The phone number is appended to the query string as is, without encoding.
        GetRequest get = OkGo.get("https://api.shop.example/api/m.api?_gp=user&_mt=sendVerifyCode&phone=" + phone);
        get.tag(this).execute(smsCallBack);
        // Each send restarts the countdown on the same Timer.
        startTimer();
    }

    /**
     * Called with the code entered in the dialog; only a response that onResult() does not stop
     * leads on to upData(), so the form is never posted before the code passes.
     */
    public void getVerifyData(String code) {
        if (verifyCallBack == null) {
            verifyCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) return;
                    upData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            };
        }
        // Both phone and the entered code are put into the query string of a GET request.
        GetRequest get = OkGo.get("https://api.shop.example/api/m.api?_gp=user&_mt=checkVerifyCode&phone=" + phone + "&verifyCode=" + code);
        get.tag(this).execute(verifyCallBack);
    }

    /**
     * tv_time is also the resend button and is updated by the Handler on every tick.
     */
    Dialog codeDialog;
    TextView tv_time;

    private void codeDialog() {
        //item的点击事件
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_time:
                        // A resend is allowed only when countSeconds is 60, which is true after
                        // message 2 resets it or just before the first tick; otherwise the
                        // remaining seconds are shown, for example "42s后再获取".
                        if (countSeconds == 60) {
                            getSMSData();
                        } else {
                            Toast.makeText(context, countSeconds + "s后再获取", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.dialog_code, null);
        PhoneCodeView pcv = view.findViewById(R.id.pcv);
        ((TextView) view.findViewById(R.id.tv_phone)).setText("已发送验证码至" + phone);
        tv_time = view.findViewById(R.id.tv_time);
        tv_time.setOnClickListener(mListener);
        // onSucess fires once the PhoneCodeView reports a finished code, and starts the server
        // check.
        pcv.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onSucess(String code) {
                LogUtil.e(tag, "=================输入的code==============" + code);
                getVerifyData(code);
            }
        });
        codeDialog = new Dialog(context, R.style.dialog_transparent);
        codeDialog.setContentView(view);
        WindowManager.LayoutParams lp = codeDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px wide screen.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        codeDialog.getWindow().setAttributes(lp);
        // The countdown starts when the dialog is built in onCreate, before it is shown; the
        // upload button's getSMSData() later restarts it from 60.
        startTimer();
    }

    Timer timer;
    TimerTask task;
    /**
     * Written on the Timer thread and read on the main thread by the Handler and the resend click.
     */
    private int countSeconds = 60;
    /**
     * Moves timer ticks to the main thread: what 1 shows the remaining seconds, and what 2 resets
     * the count to 60 and shows the resend text.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_time.setText(countSeconds + "秒后重新获取验证码");
                    break;
                case 2:
                    // Setting 60 here, not in the TimerTask, is what re-enables resending in the
                    // tv_time click handler.
                    countSeconds = 60;
                    tv_time.setText("重新获取验证码");
                    break;
            }
        }
    };

    /**
     * Ticks start at once and repeat every 1000 ms. Starting from 60, the first tick shows 59 and
     * the 60th shows 0. The 61st tick takes the count to -1, sends message 2 and cancels only this
     * task. The Timer itself stays alive for later sends, and each start cancels the task before.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task != null) task.cancel();
        countSeconds = 60;
        task = new TimerTask() {
            @Override
            public void run() {
                countSeconds--;
                if (countSeconds >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Shown only after a successful submit; its close image finishes the activity.
     */
    Dialog okDialog;
    ImageView img_finish;

    private void okDialog() {
        //item的点击事件
        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_finish:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.dialog_ok, null);
        img_finish = view.findViewById(R.id.img_finish);
        img_finish.setOnClickListener(mListener);
        // Uses a separate dialog style from the other two dialogs; the only exit shown in code is
        // the img_finish click.
        okDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        okDialog.setContentView(view);
        WindowManager.LayoutParams lp = okDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Sized and centred like the code dialog, at 80% of the screen width.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        okDialog.getWindow().setAttributes(lp);
    }
}
