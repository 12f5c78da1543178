/*
 * Finds the title and subtitle text views of BaseDevelopFragment in a root view and assigns them
 * to its fields, then clears them on unbind.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaseDevelopFragment_ViewBinding implements Unbinder {
  public BaseDevelopFragment target;

  @UiThread
  public BaseDevelopFragment_ViewBinding(BaseDevelopFragment target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDevelopFragment target = this.target;
    // Calling unbind twice throws; dropping the target first makes later calls fail at once
    // instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
  }
}
