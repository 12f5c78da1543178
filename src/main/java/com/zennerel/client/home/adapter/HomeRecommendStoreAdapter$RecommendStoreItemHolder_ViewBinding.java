/*
 * Binds and releases the five child views of a recommended-store row holder. The constructor finds
 * each view by id inside the row's root view and stores it in the matching public field of the
 * holder. unbind later drops the holder reference and sets those fields back to null. The
 * constructor must run first, and unbind may run only once for each binding.
 */
package com.zennerel.client.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class HomeRecommendStoreAdapter$RecommendStoreItemHolder_ViewBinding implements Unbinder {
  public HomeRecommendStoreAdapter.RecommendStoreItemHolder target;

  @UiThread
  public HomeRecommendStoreAdapter$RecommendStoreItemHolder_ViewBinding(
      HomeRecommendStoreAdapter.RecommendStoreItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type, so the row layout must contain all five ids with these widget types.
    target.ivRecommendCover = Utils.findRequiredViewAsType(source, R.id.iv_recommend_cover, "field 'ivRecommendCover'", ImageView.class);
    target.tvRecommendStoreName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_store_name, "field 'tvRecommendStoreName'", TextView.class);
    target.tvRecommendStoreIndustry = Utils.findRequiredViewAsType(source, R.id.tv_recommend_store_industry, "field 'tvRecommendStoreIndustry'", TextView.class);
    target.tvRecommendStoreArea = Utils.findRequiredViewAsType(source, R.id.tv_recommend_store_area, "field 'tvRecommendStoreArea'", TextView.class);
    target.tvRecommendStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_recommend_store_distance, "field 'tvRecommendStoreDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendStoreAdapter.RecommendStoreItemHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, this binding no longer holds a reference to the holder.
    this.target = null;

    target.ivRecommendCover = null;
    target.tvRecommendStoreName = null;
    target.tvRecommendStoreIndustry = null;
    target.tvRecommendStoreArea = null;
    target.tvRecommendStoreDistance = null;
  }
}
