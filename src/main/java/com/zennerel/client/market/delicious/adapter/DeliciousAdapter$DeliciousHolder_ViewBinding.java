/*
 * Wires a DeliciousHolder's five view fields to the views with matching ids in its item view, and
 * clears them on unbind; the binder keeps the holder as target until unbind runs.
 */
package com.zennerel.client.market.delicious.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class DeliciousAdapter$DeliciousHolder_ViewBinding implements Unbinder {
  public DeliciousAdapter.DeliciousHolder target;

  @UiThread
  public DeliciousAdapter$DeliciousHolder_ViewBinding(DeliciousAdapter.DeliciousHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the required type, so the item layout must contain all five views.
    target.imgvDeliciousIcon = Utils.findRequiredViewAsType(source, R.id.imgv_delicious_icon, "field 'imgvDeliciousIcon'", ImageView.class);
    target.tvDeliciousName = Utils.findRequiredViewAsType(source, R.id.tv_delicious_name, "field 'tvDeliciousName'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvStoreIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_store_industry_type, "field 'tvStoreIndustryType'", TextView.class);
    target.tvDeliciousDistance = Utils.findRequiredViewAsType(source, R.id.tv_delicious_distance, "field 'tvDeliciousDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliciousAdapter.DeliciousHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than run a second time.
    this.target = null;

    target.imgvDeliciousIcon = null;
    target.tvDeliciousName = null;
    target.tvAreaName = null;
    target.tvStoreIndustryType = null;
    target.tvDeliciousDistance = null;
  }
}
