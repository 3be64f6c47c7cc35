/*
 * Hosts a web page inside an AgentWeb view and sends the user back to MainActivity when asked to.
 * The page URL carries the user's access token and storage id from UserManager. The page is given
 * a Java object registered under the name "android" to call into the app. The activity subscribes
 * to the default EventBus in onCreate and unsubscribes in onDestroy. A FruitsActivity_H5_Event of
 * type 1 or 2 opens MainActivity with code 20 or 21 and closes this screen; any other type is
 * ignored.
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
import com.vellavel.fresh.event.FruitsActivity_H5_Event;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.web.AndroidInterface_FruitsActivity_H5;
import com.telmerix.titlebar.view.TitleBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FruitsActivity_H5 extends BaseActivity {
    /**
     * Set in init and used again in onDestroy, which assumes init has run.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.web)
    LinearLayout web;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruits__h5);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy. Without that call, the finished activity
        // would stay subscribed and keep receiving events.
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

        // Built when init runs. The page receives the token and storage id current at that moment,
        // and later changes reach it only when the screen is opened again.
        String url = "https://m.grocer-app.example/fruits/"+
                "?token=" + UserManager.getInstance().getAccessToken()+
                "&storageId=" + UserManager.getInstance().getwId();

        // An index of -1 appends the web view as the last child of the web container. Width and
        // height of -1 are MATCH_PARENT, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams   ，第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);
        // The object is exposed to the page's scripts under the name "android". It is given both
        // the AgentWeb and the context.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface_FruitsActivity_H5(mAgentWeb, context));
    }

    //-----------------------------------------------------EventBus回调----------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebEvent(FruitsActivity_H5_Event e) {
        // Handled on the main thread because of ThreadMode.MAIN, so startActivity and finish run
        // on the UI thread whichever thread posted the event.
        int type = e.getType();
        switch (type) {
            case 1:
                Intent intent = new Intent(FruitsActivity_H5.this, MainActivity.class);
                intent.putExtra("code", 20);
                startActivity(intent);
                // finish follows startActivity, so this web screen is removed and does not stay
                // beneath MainActivity.
                finish();
                break;
            case 2:
                Intent i = new Intent(FruitsActivity_H5.this, MainActivity.class);
                i.putExtra("code", 21);
                startActivity(i);
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unsubscribed first, so no event can start MainActivity while the web view is being torn
        // down.
        EventBus.getDefault().unregister(this);
        // The web view goes with the screen, with its page, scripts and Java objects.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
