package com.vellavel.fresh;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.OkGoUtil;
import com.vellavel.fresh.view.CustomToastStyle;

/**
 * The app's start: readies the libraries the screens use and restores a saved login, so the
 * access token goes out with every request again.
 */
public class FreshApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ToastUtils.init(this);
        ToastUtils.initStyle(new CustomToastStyle(this));
        UserManager.init(this);
        UserManager.getInstance().loadData();
        if (UserManager.getInstance().isLogin()) {
            OkGoUtil.addHeader("accessToken", UserManager.getInstance().getAccessToken());
        }
    }
}
