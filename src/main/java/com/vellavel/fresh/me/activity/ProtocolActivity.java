package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.telmerix.titlebar.view.TitleBarView;

/**
 * Shows the user agreement page inside the web container, with the title bar's left button closing
 * the screen.
 */
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    private AgentWeb mAgentWeb;
    @BindView(R.id.web)
    LinearLayout web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Index -1 appends the web view to web.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout
                // ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Calls the page's callJS with no arguments once the page has loaded.
                        mAgentWeb.getJsAccessEntrace().quickCallJs("callJS");
                    }
                })
                .createAgentWeb()
                .ready()
                .go("http://m.grocer.example/userMes/");
    }

    @Override
    protected void onDestroy() {
        // The web view goes with the screen, with its page, scripts and Java objects.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }



}
