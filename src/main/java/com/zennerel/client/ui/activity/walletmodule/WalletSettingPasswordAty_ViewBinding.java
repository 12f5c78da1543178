/*
 * Connects WalletSettingPasswordAty to its layout: the constructor looks up the password input and
 * the confirm button in the given root view, stores them in the activity's fields and sends
 * debounced button clicks to onViewClicked. unbind undoes this once, clearing those fields and the
 * click listener so the activity's views can be released.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.password.PasswordView;

/**
 * aty-设置密码
 */

public class WalletSettingPasswordAty_ViewBinding implements Unbinder {
  public WalletSettingPasswordAty target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after the
   * activity's references are nulled.
   */
  public View sureButtonView;

  @UiThread
  public WalletSettingPasswordAty_ViewBinding(WalletSettingPasswordAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSettingPasswordAty_ViewBinding(final WalletSettingPasswordAty target,
                                             View source) {
    this.target = target;

    View view;
    target.mPvInput = Utils.findRequiredViewAsType(source, R.id.payment_password_PvInput, "field 'mPvInput'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.payment_password_BtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.payment_password_BtnSure, "field 'mBtnSure'", Button.class);
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSettingPasswordAty target = this.target;
    // A second unbind finds target already null and fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPvInput = null;
    target.mBtnSure = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;

  }
}
