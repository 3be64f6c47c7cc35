/*
 * Shows a web page inside the screen's LinearLayout through AgentWeb and exposes a Java object to
 * that page's scripts. The page address carries the signed-in user's access token and id as query
 * parameters. onCreate binds the views before init runs, so the container and title bar exist when
 * the web view is attached.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.web.AndroidInterface_CheapFoodActivity_H5;
import com.telmerix.titlebar.view.TitleBarView;

public class NoticeActivity_H5 extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.web)
    LinearLayout web;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice__h5);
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

        // The web view fills the container. Token and id are read from UserManager when the page
        // loads, so the page sees whichever user is signed in at the moment the screen opens.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(web, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://m.grocer.example/invitePage/?token="+ UserManager.getInstance().getAccessToken()+"&userId="+UserManager.getInstance().getId());
        // Scripts in the page reach this object under the name android; it holds the same AgentWeb
        // instance and the activity's context.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android",new AndroidInterface_CheapFoodActivity_H5(mAgentWeb,context));
    }

    @Override
    protected void onDestroy() {
        // The web view goes with the screen, with its page, scripts and Java objects.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


}
