/*
 * ButterKnife Unbinder for ModifyNameAty: finds the EditText mine_modify_TvModiName under the
 * given root, assigns it to mTvModiName, and sets that field back to null on unbind.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ModifyNameAty_ViewBinding implements Unbinder {
  public ModifyNameAty target;

  @UiThread
  public ModifyNameAty_ViewBinding(ModifyNameAty target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameAty_ViewBinding(ModifyNameAty target, View source) {
    this.target = target;

    target.mTvModiName = Utils.findRequiredViewAsType(source, R.id.mine_modify_TvModiName, "field 'mTvModiName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNameAty target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvModiName = null;
  }
}
