/*
 * Connects the ten views of a recommended-goods row to the public fields of
 * HomeRecommendGoodsAdapter.RecommendItemHolder, and releases them again. The constructor resolves
 * each id inside the source view and casts it to the field's type. unbind sets the same ten fields
 * to null and drops the holder reference.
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

public class HomeRecommendGoodsAdapter$RecommendItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it is what makes a second unbind fail.
   */
  public HomeRecommendGoodsAdapter.RecommendItemHolder target;

  /**
   * A missing id or a view of the wrong class makes its lookup throw, naming the field given in
   * the quoted text. ImageView, TextView and LinearLayout fields are all resolved the same way.
   */
  @UiThread
  public HomeRecommendGoodsAdapter$RecommendItemHolder_ViewBinding(
      HomeRecommendGoodsAdapter.RecommendItemHolder target, View source) {
    this.target = target;

    target.ivRecommendCover = Utils.findRequiredViewAsType(source, R.id.iv_recommend_cover, "field 'ivRecommendCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tvLowestPrice'", TextView.class);
    target.tvLowestPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price_value, "field 'tvLowestPriceValue'", TextView.class);
    target.linearPfPrice = Utils.findRequiredViewAsType(source, R.id.linear_pf_price, "field 'linearPfPrice'", LinearLayout.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvOriginalPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_original_price_value, "field 'tvOriginalPriceValue'", TextView.class);
    target.imgvGoodsType = Utils.findRequiredViewAsType(source, R.id.imgv_goods_type, "field 'imgvGoodsType'", ImageView.class);
  }

  /**
   * Order matters here. The reference is read and nulled before the fields, so a repeated call
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendGoodsAdapter.RecommendItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
