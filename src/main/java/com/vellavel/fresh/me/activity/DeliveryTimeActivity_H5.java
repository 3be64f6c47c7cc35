package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsAccessEntrace;
import com.just.agentweb.WebViewClient;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.telmerix.titlebar.view.TitleBarView;

/**
 * FileName: DeliveryTimeActivity_H5
 * Description: 配送时间-h5
 */
public class DeliveryTimeActivity_H5 extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;

    @BindView(R.id.web)
    LinearLayout web; // 配送时间web

    /**
     * Holds the AgentWeb created in init; it is null before then.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_time);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9, true);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index -1 appends the WebView to web.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        //获取JsAccessEntrace，用于Native 调用JS 的方法
                        JsAccessEntrace jsAccessEntrace = mAgentWeb.getJsAccessEntrace();
                        // Calls the page's JavaScript function callJS with no arguments, once the page
                        // has loaded.
                        jsAccessEntrace.quickCallJs("callJS");
                    }
                })
                .createAgentWeb()
                .ready()
                .go("http://m.freshshop.example/riderTime/");

    }

    @Override
    protected void onDestroy() {
        // The web view goes with the screen, with its page, scripts and Java objects.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
