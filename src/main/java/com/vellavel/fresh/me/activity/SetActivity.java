/*
 * Settings screen: after binding its views, it makes the title bar's left action close the screen.
 * Three rows open ProtocolActivity, PrivacyPolicyActivity or InRegardActivity, and the fourth row
 * logs the user out.
 */
package com.vellavel.fresh.me.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellavel.fresh.R;
import com.vellavel.fresh.base.BaseActivity;
import com.vellavel.fresh.manager.UserManager;
import com.vellavel.fresh.utils.OkGoUtil;
import com.telmerix.titlebar.view.TitleBarView;

public class SetActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must come before init, because init dereferences titleBarView.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_f9f9f9,true);
        init();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Ids not in this list never reach the switch; an id listed here but missing from the layout
     * makes binding throw.
     */
    @OnClick({R.id.ll_user_agreement, R.id.ll_privacy_policy,R.id.log_out,R.id.ll_regard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_agreement:
                startActivity(ProtocolActivity.class);
                break;
            case R.id.ll_privacy_policy:
                startActivity(PrivacyPolicyActivity.class);
                break;
            case R.id.ll_regard:
                startActivity(InRegardActivity.class);
                break;
            case R.id.log_out:
                logout();
                break;
        }
    }

    /**
     * Clears the shared request header and the stored user before opening the login screen; finish
     * then removes this screen from the back stack.
     */
    public void logout() {
        OkGoUtil.clearHeader();

        UserManager.getInstance().clear();

        startActivity(LoginActivity.class);
        finish();
    }
}
