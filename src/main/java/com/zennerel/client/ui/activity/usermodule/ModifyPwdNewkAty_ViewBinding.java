/*
 * ButterKnife Unbinder for ModifyPwdNewkAty. It finds both password EditTexts, both eye ImageViews
 * and the Confirm Button under the given root and assigns them to the activity's fields. Clicks on
 * the two icons and on Confirm all go to onViewClicked, which tells them apart by view id. The
 * three view fields keep the clickable views so that unbind can remove their listeners.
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

public class ModifyPwdNewkAty_ViewBinding implements Unbinder {
  public ModifyPwdNewkAty target;

  public View viewPwdVisible;

  public View viewAgainPwdVisible;

  public View viewBtnSure;

  @UiThread
  public ModifyPwdNewkAty_ViewBinding(ModifyPwdNewkAty target) {
    // Searches from the window's decor view, so the content view must already be set; the activity
    // also calls ButterKnife.bind straight after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdNewkAty_ViewBinding(final ModifyPwdNewkAty target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.modify_EtPwd, "field 'mEtPwd'", EditText.class);
    // findRequiredView fails when the id is missing, and castView fails when the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.modify_IvPwdVisible, "field 'mIvPwdVisible' and method 'onViewClicked'");
    target.mIvPwdVisible = Utils.castView(view, R.id.modify_IvPwdVisible, "field 'mIvPwdVisible'", ImageView.class);
    viewPwdVisible = view;
    // Debouncing drops a rapid repeat click, so a double tap on Confirm sends a single
    // modifyPassword request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAgainPwd = Utils.findRequiredViewAsType(source, R.id.modify_EtAgainPwd, "field 'mEtAgainPwd'", EditText.class);
    // The repeat field's icon has its own id, so onViewClicked toggles mEtAgainPwd and not mEtPwd.
    view = Utils.findRequiredView(source, R.id.modify_IvAgainPwdVisible, "field 'mIvAgainPwdVisible' and method 'onViewClicked'");
    target.mIvAgainPwdVisible = Utils.castView(view, R.id.modify_IvAgainPwdVisible, "field 'mIvAgainPwdVisible'", ImageView.class);
    viewAgainPwdVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_BtnSure, "field 'mBtnSure' and method 'onViewClicked'");
    // castView fails when modify_BtnSure is not a Button.
    target.mBtnSure = Utils.castView(view, R.id.modify_BtnSure, "field 'mBtnSure'", Button.class);
    viewBtnSure = view;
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
    ModifyPwdNewkAty target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mIvPwdVisible = null;
    target.mEtAgainPwd = null;
    target.mIvAgainPwdVisible = null;
    target.mBtnSure = null;

    // Removes the listeners so the three views no longer call into the activity once it is
    // unbound.
    viewPwdVisible.setOnClickListener(null);
    viewPwdVisible = null;
    viewAgainPwdVisible.setOnClickListener(null);
    viewAgainPwdVisible = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
