/*
 * Binds and releases the two text views of a discount row holder: the constructor looks them up by
 * id in the row view, and unbind nulls them again.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class DiscountAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public DiscountAdapter.ItemViewHolder holder;

  @UiThread
  public DiscountAdapter$ItemViewHolder_ViewBinding(DiscountAdapter.ItemViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // mismatch shows up at bind time.
    holder.tvActType = Utils.findRequiredViewAsType(source, R.id.tv_act_type, "field 'tvActType'", TextView.class);
    holder.tvActTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_title, "field 'tvActTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAdapter.ItemViewHolder holder = this.holder;
    // A second unbind throws, since the holder reference is cleared on the first.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvActType = null;
    holder.tvActTitle = null;
  }
}
