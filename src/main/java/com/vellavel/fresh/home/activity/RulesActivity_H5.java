/*
 * Shows a rules web page through AgentWeb inside the web LinearLayout, with a title bar whose left
 * button closes the screen. Each time a page finishes loading, a function in that page is called.
 * The web view's lifecycle is ended in onDestroy.
 */
package com.vellavel.fresh.home.activity;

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

public class RulesActivity_H5 extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    private AgentWeb mAgentWeb;
    @BindView(R.id.web)
    LinearLayout web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The parent index -1 and LayoutParams(-1, -1) add the web view to the end of the layout
        // and make it fill the layout, since -1 is MATCH_PARENT.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    // This callback reads mAgentWeb, which is assigned only once the whole chain,
                    // go() included, has returned. Page events are delivered later on the main
                    // thread, so the field is already set by then.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Calls the page's JavaScript function callJS with no arguments, once the page
                        // has loaded.
                        mAgentWeb. getJsAccessEntrace().quickCallJs("callJS");
                    }
                })
                .createAgentWeb()
                .ready()
                .go("https://m.shop-app.example/recommendRule/");
    }

    @Override
    protected void onDestroy() {
        // The web view goes with the screen, with its page, scripts and Java objects.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
