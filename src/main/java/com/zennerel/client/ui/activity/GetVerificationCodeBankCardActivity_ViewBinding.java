/*
 * Connects the five view fields of GetVerificationCodeBankCardActivity to views by id, and routes
 * clicks on the send and check buttons to its onClick. Both click listeners are
 * DebouncingOnClickListener instances, which ignore a click arriving right after another, so a
 * double tap does not send two requests. The two button views are kept in fields so unbind can
 * remove their listeners as well as clear the activity's fields. A second unbind throws because
 * target is already null.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class GetVerificationCodeBankCardActivity_ViewBinding implements Unbinder {
  public GetVerificationCodeBankCardActivity target;

  /**
   * Send button view, kept only so unbind can detach its click listener.
   */
  public View sendMsgView;

  public View checkCodeView;

  @UiThread
  public GetVerificationCodeBankCardActivity_ViewBinding(GetVerificationCodeBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVerificationCodeBankCardActivity_ViewBinding(final GetVerificationCodeBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvWhichPhone = Utils.findRequiredViewAsType(source, R.id.tv_which_phone, "field 'tvWhichPhone'", TextView.class);
    target.forgetPwdPgoneEtMsg = Utils.findRequiredViewAsType(source, R.id.forget_pwd_pgone_EtMsg, "field 'forgetPwdPgoneEtMsg'", ClearEditText.class);
    // The description names both the field and the onClick method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.forget_pwd_pgone_BtnSendMsg, "field 'mBtnSendMsg' and method 'onClick'");
    target.mBtnSendMsg = Utils.castView(view, R.id.forget_pwd_pgone_BtnSendMsg, "field 'mBtnSendMsg'", Button.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same wiring as the send button; onClick tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_check_code, "field 'btnCheckCode' and method 'onClick'");
    target.btnCheckCode = Utils.castView(view, R.id.btn_check_code, "field 'btnCheckCode'", Button.class);
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVerificationCodeBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWhichPhone = null;
    target.forgetPwdPgoneEtMsg = null;
    target.mBtnSendMsg = null;
    target.btnCheckCode = null;
    target.tvWarning = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
  }
}
