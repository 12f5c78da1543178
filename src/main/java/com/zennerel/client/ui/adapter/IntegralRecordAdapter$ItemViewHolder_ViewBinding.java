/*
 * Connects the three record TextViews of an IntegralRecordAdapter.ItemViewHolder to their views by
 * ID, and clears them again on unbind.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class IntegralRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public IntegralRecordAdapter.ItemViewHolder target;

  @UiThread
  public IntegralRecordAdapter$ItemViewHolder_ViewBinding(IntegralRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is missing from source or the
    // view is not a TextView.
    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'tvRecordType'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_record_count, "field 'tvRecordCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target before it clears the fields, so a
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordType = null;
    target.tvRecordTime = null;
    target.tvRecordCount = null;
  }
}
