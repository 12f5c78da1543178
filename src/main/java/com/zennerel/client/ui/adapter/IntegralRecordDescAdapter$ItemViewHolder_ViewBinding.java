/*
 * Connects the single tvItemText field of an IntegralRecordDescAdapter.ItemViewHolder to its view
 * by ID, and clears both it and the target on unbind.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class IntegralRecordDescAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public IntegralRecordDescAdapter.ItemViewHolder target;

  @UiThread
  public IntegralRecordDescAdapter$ItemViewHolder_ViewBinding(IntegralRecordDescAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the ID is absent or the view is not a TextView.
    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tvItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordDescAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemText = null;
  }
}
