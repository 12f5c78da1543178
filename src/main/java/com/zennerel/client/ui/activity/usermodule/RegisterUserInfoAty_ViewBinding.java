/*
 * Binds the seven views of the RegisterUserInfoAty layout to the activity's fields. It forwards
 * clicks on the two visibility toggles, the register button and the agreement text to the
 * activity's onClick(View). The views are found under the given root, or under the window decor
 * view through the one-argument constructor, so the content view must already be set. The four
 * clickable views are also kept here so that unbind() can detach their listeners. unbind() then
 * clears every bound field and fails on a second call.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RegisterUserInfoAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what lets a repeated unbind() be rejected.
   */
  public RegisterUserInfoAty target;

  public View pwdVisibleView;
  public View againPwdVisibleView;
  public View registerButtonView;
  public View tvAgreementView;

  @UiThread
  public RegisterUserInfoAty_ViewBinding(RegisterUserInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUserInfoAty_ViewBinding(final RegisterUserInfoAty target, View source) {
    this.target = target;

    View view;
    // Lookups throw at bind time if an id is absent or the view has another type, so the layout
    // and the field types must stay in step.
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.register_EtPwd, "field 'mEtPwd'", EditText.class);
    target.mEtAgainPwd = Utils.findRequiredViewAsType(source, R.id.register_EtAgainPwd, "field 'mEtAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_IvPwdVisible, "field 'mIvPwdVisible' and method 'onClick'");
    target.mIvPwdVisible = Utils.castView(view, R.id.register_IvPwdVisible, "field 'mIvPwdVisible'", ImageView.class);
    pwdVisibleView = view;
    // Debounced, so a quick burst of taps reaches onClick once. All four listeners share that
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_IvAgainPwdVisible, "field 'mIvAgainPwdVisible' and method 'onClick'");
    target.mIvAgainPwdVisible = Utils.castView(view, R.id.register_IvAgainPwdVisible, "field 'mIvAgainPwdVisible'", ImageView.class);
    againPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.register_EtUserName, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_BtnRegister, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.register_BtnRegister, "field 'mBtnRegister'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_TvAgreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = Utils.castView(view, R.id.register_TvAgreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserInfoAty target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mEtAgainPwd = null;
    target.mIvPwdVisible = null;
    target.mIvAgainPwdVisible = null;
    target.mEtUserName = null;
    target.mBtnRegister = null;
    target.mTvAgreement = null;

    // Detaching the listeners releases the anonymous classes that hold the activity reference.
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    againPwdVisibleView.setOnClickListener(null);
    againPwdVisibleView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
