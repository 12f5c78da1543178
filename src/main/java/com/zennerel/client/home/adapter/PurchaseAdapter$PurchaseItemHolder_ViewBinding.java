/*
 * Connects the ten child views of a goods row layout to the public fields of PurchaseAdapter's
 * item holder and later releases them. The constructor looks up each id in the row's root view and
 * assigns the result. unbind nulls its own holder reference first and then every field it
 * assigned, so each binding can be unbound only once.
 */
package com.zennerel.client.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PurchaseAdapter$PurchaseItemHolder_ViewBinding implements Unbinder {
  public PurchaseAdapter.PurchaseItemHolder target;

  @UiThread
  public PurchaseAdapter$PurchaseItemHolder_ViewBinding(PurchaseAdapter.PurchaseItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, so the whole
    // binding fails if the layout lacks any of these ten views.
    target.ivRecommendCover = Utils.findRequiredViewAsType(source, R.id.iv_recommend_cover, "field 'ivRecommendCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tvLowestPrice'", TextView.class);
    target.tvLowestPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price_value, "field 'tvLowestPriceValue'", TextView.class);
    // This is the only view here bound as a LinearLayout, and its id must name a LinearLayout in
    // the row layout.
    target.linearPfPrice = Utils.findRequiredViewAsType(source, R.id.linear_pf_price, "field 'linearPfPrice'", LinearLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvOriginalPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_original_price_value, "field 'tvOriginalPriceValue'", TextView.class);
    target.imgvGoodsType = Utils.findRequiredViewAsType(source, R.id.imgv_goods_type, "field 'imgvGoodsType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local so its fields can still be cleared after the shared
    // reference is dropped.
    PurchaseAdapter.PurchaseItemHolder target = this.target;
    // Calling unbind again finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled, matching the constructor's assignments one for one.
    target.ivRecommendCover = null;
    target.tvGoodsName = null;
    target.tvStoreName = null;
    target.tvStoreDistance = null;
    target.tvLowestPrice = null;
    target.tvLowestPriceValue = null;
    target.linearPfPrice = null;
    target.tvOriginalPrice = null;
    target.tvOriginalPriceValue = null;
    target.imgvGoodsType = null;
  }
}
