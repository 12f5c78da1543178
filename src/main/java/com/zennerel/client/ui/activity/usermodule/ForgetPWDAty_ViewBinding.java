/*
 * Connects a ForgetPWDAty to its layout. It finds both password fields, both eye icons and the
 * submit button under a root view and assigns them to the activity's fields. Clicks on the three
 * clickable views go to the activity's onClick, whose switch tells them apart by view id. The
 * clickable views are held here so unbind can remove their listeners, and unbind may be called
 * only once.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ForgetPWDAty_ViewBinding implements Unbinder {
  public ForgetPWDAty target;

  public View viewPwdVisible;

  public View viewAgainPwdVisible;

  public View viewRegister;

  @UiThread
  public ForgetPWDAty_ViewBinding(ForgetPWDAty target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPWDAty_ViewBinding(final ForgetPWDAty target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd_EtPwd, "field 'mEtPwd'", EditText.class);
    // A missing id makes the lookup throw, and the quoted description names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.forget_pwd_IvPwdVisible, "field 'mIvPwdVisible' and method 'onClick'");
    target.mIvPwdVisible = Utils.castView(view, R.id.forget_pwd_IvPwdVisible, "field 'mIvPwdVisible'", ImageView.class);
    viewPwdVisible = view;
    // Debounced so a quick double tap toggles visibility once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAgainPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd_EtAgainPwd, "field 'mEtAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_IvAgainPwdVisible, "field 'mIvAgainPwdVisible' and method 'onClick'");
    target.mIvAgainPwdVisible = Utils.castView(view, R.id.forget_pwd_IvAgainPwdVisible, "field 'mIvAgainPwdVisible'", ImageView.class);
    viewAgainPwdVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_BtnRegister, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.forget_pwd_BtnRegister, "field 'mBtnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPWDAty target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mIvPwdVisible = null;
    target.mEtAgainPwd = null;
    target.mIvAgainPwdVisible = null;
    target.mBtnRegister = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewPwdVisible.setOnClickListener(null);
    viewPwdVisible = null;
    viewAgainPwdVisible.setOnClickListener(null);
    viewAgainPwdVisible = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
