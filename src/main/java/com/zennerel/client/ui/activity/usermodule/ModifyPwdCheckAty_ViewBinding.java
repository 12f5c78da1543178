/*
 * ButterKnife Unbinder for ModifyPwdCheckAty. It finds the password EditText, the eye ImageView
 * and the Next Button under the given root and stores them in the activity's fields. Clicks on the
 * eye icon and on Next are routed to onViewClicked. viewPwdVisible and viewBtnNext keep the
 * clickable views so that unbind can remove their listeners.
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

public class ModifyPwdCheckAty_ViewBinding implements Unbinder {
  public ModifyPwdCheckAty target;

  public View viewPwdVisible;

  public View viewBtnNext;

  @UiThread
  public ModifyPwdCheckAty_ViewBinding(ModifyPwdCheckAty target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdCheckAty_ViewBinding(final ModifyPwdCheckAty target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.modify_EtPwd, "field 'mEtPwd'", EditText.class);
    // findRequiredView fails when the id is missing, and castView fails when the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.modify_IvPwdVisible, "field 'mIvPwdVisible' and method 'onViewClicked'");
    target.mIvPwdVisible = Utils.castView(view, R.id.modify_IvPwdVisible, "field 'mIvPwdVisible'", ImageView.class);
    viewPwdVisible = view;
    // A DebouncingOnClickListener drops a rapid repeat click, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_BtnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.modify_BtnNext, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdCheckAty target = this.target;
    // A second unbind throws. Otherwise the fields are cleared and both click listeners removed,
    // so the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mIvPwdVisible = null;
    target.mBtnNext = null;

    viewPwdVisible.setOnClickListener(null);
    viewPwdVisible = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
