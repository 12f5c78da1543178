/*
 * Connects LoginAty to its layout with Butter Knife, looking up its two inputs, the visibility
 * icon, the login button and the third-party login row by id. It also attaches click listeners to
 * those three clickable views and to the forgot-password and fast-login texts, and every listener
 * forwards to target.onClick. The five clicked views are kept so unbind can remove their
 * listeners. unbind nulls the activity's fields and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class LoginAty_ViewBinding implements Unbinder {
  public LoginAty target;

  public View pwdVisibleView;

  public View loginView;

  public View wechatLoginView;

  public View forgetView;

  public View loginFastView;

  @UiThread
  public LoginAty_ViewBinding(LoginAty target) {
    // Uses the window's decor view so every id in the activity content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.login_EtPhone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.login_EtPwd, "field 'mEtPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_IvPwdVisible, "field 'mIvPwdVisible' and method 'onClick'");
    target.mIvPwdVisible = Utils.castView(view, R.id.login_IvPwdVisible, "field 'mIvPwdVisible'", ImageView.class);
    pwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_BtnLogin, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.login_BtnLogin, "field 'mBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onClick'");
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The forgot-password and fast-login views have no field on the activity; they are looked up
    // only to attach their listeners.
    view = Utils.findRequiredView(source, R.id.login_TvForget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_TvLoginFast, "method 'onClick'");
    loginFastView = view;
    // Each DebouncingOnClickListener forwards to the same onClick, which chooses the action from
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail on the check above instead of running
    // twice.
    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mIvPwdVisible = null;
    target.mBtnLogin = null;
    target.llWechatLogin = null;

    // Listeners are removed from the views this object kept, because the forget and fast-login
    // views exist only here.
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginFastView.setOnClickListener(null);
    loginFastView = null;
  }
}
