/*
 * Fills the six view fields of ShoppingEarnGroupRecommendInfoHolder from the inflated info row,
 * and clears them again on unbind. The constructor runs inside ButterKnife.bind in the holder's
 * own constructor. As a result, every field is set before onBindHeaderViewHolder writes the price,
 * name, status, number text and cover image into them.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupRecommendAdapter$ShoppingEarnGroupRecommendInfoHolder_ViewBinding implements Unbinder {
  public ShoppingEarnGroupRecommendAdapter.ShoppingEarnGroupRecommendInfoHolder target;

  @UiThread
  public ShoppingEarnGroupRecommendAdapter$ShoppingEarnGroupRecommendInfoHolder_ViewBinding(
      ShoppingEarnGroupRecommendAdapter.ShoppingEarnGroupRecommendInfoHolder target, View source) {
    // The target is kept so unbind can reach the same holder; it is the only state here, and it is
    // null after unbinding.
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the info row layout has to
    // contain all six ids with these widget types.
    target.tvShoppingEarnGroupRecommendInfoMum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_recommend_info_mum, "field 'tvShoppingEarnGroupRecommendInfoMum'", TextView.class);
    target.tvShoppingEarnGroupRecommendInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_recommend_info_status, "field 'tvShoppingEarnGroupRecommendInfoStatus'", TextView.class);
    target.imgvShoppingEarnGroupRecommendInfoCover = Utils.findRequiredViewAsType(source, R.id.imgv_shopping_earn_group_recommend_info_cover, "field 'imgvShoppingEarnGroupRecommendInfoCover'", ImageView.class);
    target.tvShoppingEarnGroupRecommendInfoName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_recommend_info_name, "field 'tvShoppingEarnGroupRecommendInfoName'", TextView.class);
    target.tvShoppingEarnGroupRecommendInfoPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_recommend_info_price_tip, "field 'tvShoppingEarnGroupRecommendInfoPriceTip'", TextView.class);
    target.tvShoppingEarnGroupRecommendInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_recommend_info_price, "field 'tvShoppingEarnGroupRecommendInfoPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupRecommendAdapter.ShoppingEarnGroupRecommendInfoHolder target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // any view field is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoppingEarnGroupRecommendInfoMum = null;
    target.tvShoppingEarnGroupRecommendInfoStatus = null;
    target.imgvShoppingEarnGroupRecommendInfoCover = null;
    target.tvShoppingEarnGroupRecommendInfoName = null;
    target.tvShoppingEarnGroupRecommendInfoPriceTip = null;
    target.tvShoppingEarnGroupRecommendInfoPrice = null;
  }
}
