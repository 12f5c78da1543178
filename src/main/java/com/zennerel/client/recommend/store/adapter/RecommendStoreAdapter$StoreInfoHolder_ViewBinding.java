/*
 * Binds the five store-card views (cover image, name, area, category and distance) from the source
 * view into the store holder's fields, and nulls them all on unbind. Every lookup is required, so
 * a layout lacking any of these ids or holding a view of the wrong type makes construction throw.
 * The holder reference is cleared before the fields, so a second unbind throws
 * IllegalStateException.
 */
package com.zennerel.client.recommend.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RecommendStoreAdapter$StoreInfoHolder_ViewBinding implements Unbinder {
  public RecommendStoreAdapter.StoreInfoHolder holder;

  @UiThread
  public RecommendStoreAdapter$StoreInfoHolder_ViewBinding(RecommendStoreAdapter.StoreInfoHolder holder,
      View source) {
    this.holder = holder;
    holder.ivStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_store_cover, "field 'ivStoreCover'", ImageView.class);
    holder.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    holder.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    holder.tvStoreIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_store_industry_type, "field 'tvStoreIndustryType'", TextView.class);
    holder.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStoreAdapter.StoreInfoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivStoreCover = null;
    holder.tvStoreName = null;
    holder.tvAreaName = null;
    holder.tvStoreIndustryType = null;
    holder.tvStoreDistance = null;
  }
}
