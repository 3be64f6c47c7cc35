/*
 * Connects LoginActivity's three @BindView fields and routes clicks on four views to its onClick
 * method, then undoes both on unbind. The four view fields are kept so that unbind can remove the
 * listeners it installed.
 */
package com.vellavel.fresh.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellavel.fresh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0900c2;

  private View view7f090399;

  private View view7f090451;

  private View view7f090428;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    // btn_gain is looked up once and used both for the field and for a click listener, so the
    // lookup message names both roles.
    view = Utils.findRequiredView(source, R.id.btn_gain, "field 'btn_gain' and method 'onClick'");
    target.btn_gain = Utils.castView(view, R.id.btn_gain, "field 'btn_gain'", Button.class);
    view7f0900c2 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // titleBarView, tv_we_chat and tv_qq only get listeners; LoginActivity has no fields for them,
    // and its onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.titleBarView, "method 'onClick'");
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "method 'onClick'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_html = null;
    target.et_phone_number = null;
    target.btn_gain = null;

    // Each listener is detached before its reference is dropped, so later taps on these views no
    // longer call into the unbound activity.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
  }
}
