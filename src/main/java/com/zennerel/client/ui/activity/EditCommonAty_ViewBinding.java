/*
 * Binds the three views of the edit screen (input field, counter and tips) onto the activity's
 * fields, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view. A second unbind throws because the target reference is cleared on the first call.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class EditCommonAty_ViewBinding implements Unbinder {
  public EditCommonAty target;

  @UiThread
  public EditCommonAty_ViewBinding(EditCommonAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommonAty_ViewBinding(EditCommonAty target, View source) {
    this.target = target;

    // A required binding: layout lookups by these ids feed the activity's setupUI and TextWatcher,
    // which both assume the views are present.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.edit_common_EtInput, "field 'mEtInput'", EditText.class);
    target.mTvInputCount = Utils.findRequiredViewAsType(source, R.id.edit_common_TvInputCount, "field 'mTvInputCount'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.edit_common_TvTips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCommonAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail fast instead of clearing fields
    // again.
    this.target = null;

    target.mEtInput = null;
    target.mTvInputCount = null;
    target.mTvTips = null;
  }
}
