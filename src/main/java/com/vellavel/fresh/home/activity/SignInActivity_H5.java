/*
 * Shows a web page inside the screen. init hosts an AgentWeb view in the web layout and loads the
 * page with the user id, storage id and access token from UserManager as query parameters. It then
 * exposes an object named "android" to the page's scripts. The title bar's back button closes the
 * screen, and onDestroy tears the web view down before the base class finishes.
 */
package com.vellavel.fresh.home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.web.AndroidInterface_SignInActivity_H5;
import com.telmerix.titlebar.view.TitleBarView;

// 签到H5
public class SignInActivity_H5 extends BaseActivity {

    private AgentWeb mAgentWeb;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;


    @BindView(R.id.web)
    LinearLayout web;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init uses the bound title bar and web container, so ButterKnife.bind must run before it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        init();
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

    };

    public void init(){
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAgentWeb = AgentWeb.with(SignInActivity_H5.this)//传入Activity
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件 ,如果父控件为 RelativeLayout ， 会自动使用RelativeLayout 的 LayoutParams ,其他布局也适配，就不一一例举 ， -1 代表使用 布局的样式
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()//
                .ready()//
                .go("https://m.grocer.example/base/?" +
                "userId=" + UserManager.getInstance().getId()+
                "&storageId="+UserManager.getInstance().getwId()+
                "&token="+UserManager.getInstance().getAccessToken());

        // Page scripts reach this object by the name "android"; it is given both the AgentWeb
        // instance and the context.
        mAgentWeb.getJsInterfaceHolder()

                .addJavaObject("android", new AndroidInterface_SignInActivity_H5(mAgentWeb, context));//添加供 Js 调用的 Android 对象
    }

    @Override
    protected void onDestroy() {
        // The web view goes with the screen, with its page, scripts and Java objects.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
