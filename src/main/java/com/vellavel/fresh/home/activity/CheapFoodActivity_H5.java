/*
 * Shows a web page inside this screen and lets events send the user back to the main screen.
 * onCreate binds the views, registers with EventBus, and loads the page with the user's access
 * token and storage id in its query. It also exposes a Java object to the page's scripts under the
 * name android. CheapFoodActivity_H5_Event messages arrive on the main thread; types 1 and 2 start
 * MainActivity with a code and close this screen. onDestroy unregisters and tears down the web
 * view.
 */
package com.vellavel.fresh.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.event.CheapFoodActivity_H5_Event;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.web.AndroidInterface_CheapFoodActivity_H5;
import com.telmerix.titlebar.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheapFoodActivity_H5 extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.web)
    LinearLayout web;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheap_food__h5);
        ButterKnife.bind(this);
        // Registration here pairs with the unregister call in onDestroy, so events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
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

        // The web view fills the web container, since -1 means match parent for both sides. The
        // token and storage id are read once here, so later changes reach the page only when the
        // screen opens again.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://m.shop.example/average/?token=" + UserManager.getInstance().getAccessToken() +
                        "&storageId=" + UserManager.getInstance().getwId());
        // Page scripts reach this object under the name android; it is given the AgentWeb instance
        // and the context.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface_CheapFoodActivity_H5(mAgentWeb, context));
    }

    //处理H5的跳转跳转Activity过程的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebEvent(CheapFoodActivity_H5_Event event) {

        int type = event.getType();

        // Type 1 opens MainActivity with code 20 and type 2 with code 21; any other type is
        // ignored and the screen stays open.
        switch (type) {
            case 1:
                Intent intent = new Intent(CheapFoodActivity_H5.this, MainActivity.class);
                intent.putExtra("code", 20);
                startActivity(intent);
                // finish runs after startActivity, so this screen is removed from the back stack
                // and Back does not return to it.
                finish();
                break;
            case 2:
                Intent intent1 = new Intent(CheapFoodActivity_H5.this, MainActivity.class);
                intent1.putExtra("code", 21);
                startActivity(intent1);
                finish();
                break;
        }


    }


    @Override
    protected void onDestroy() {

        // Unregistering before the web view is torn down stops events from arriving during
        // teardown.
        EventBus.getDefault().unregister(this);
        // The web view goes with the screen, with its page, scripts and Java objects.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
