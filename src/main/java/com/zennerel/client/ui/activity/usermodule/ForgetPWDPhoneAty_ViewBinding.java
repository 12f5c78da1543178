/*
 * Connects ForgetPWDPhoneAty to its layout with Butter Knife, looking up the two text inputs and
 * two buttons by id in a source view and storing them in the activity's fields. Both buttons get
 * debouncing listeners that forward to target.onClick, and this object keeps them so unbind can
 * detach them. The constructor must run before the activity touches those fields, and unbind may
 * be called once: it nulls the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ForgetPWDPhoneAty_ViewBinding implements Unbinder {
  public ForgetPWDPhoneAty target;

  public View sendMsgView;

  public View nextView;

  @UiThread
  public ForgetPWDPhoneAty_ViewBinding(ForgetPWDPhoneAty target) {
    // The decor view is the window's root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPWDPhoneAty_ViewBinding(final ForgetPWDPhoneAty target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_EtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pgone_EtMsg, "field 'mEtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_pgone_BtnSendMsg, "field 'mBtnSendMsg' and method 'onClick'");
    target.mBtnSendMsg = Utils.castView(view, R.id.forget_pwd_pgone_BtnSendMsg, "field 'mBtnSendMsg'", Button.class);
    // Kept only so unbind can detach the listener; the typed button is already on target.
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_pgone_BtnNext, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.forget_pwd_pgone_BtnNext, "field 'mBtnNext'", Button.class);
    nextView = view;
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
    ForgetPWDPhoneAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the null check above.
    this.target = null;

    target.mEtPhone = null;
    target.mEtMsg = null;
    target.mBtnSendMsg = null;
    target.mBtnNext = null;

    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
