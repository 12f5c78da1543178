/*
 * Connects a FamousBrandFoodHolder's view fields to the views inside its row layout, and later
 * releases them. The constructor looks up each of the nine views by resource id under the given
 * root and assigns it to the matching holder field. The lookup fails if a required view is missing
 * or has another type. unbind clears the stored target before nulling every field, so it can
 * succeed only once per binding.
 */
package com.zennerel.client.market.FamousBrandFood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class FamousBrandFoodAdapter$FamousBrandFoodHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. It is set to null by unbind, which is how a repeated call
   * is detected.
   */
  public FamousBrandFoodAdapter.FamousBrandFoodHolder target;

  @UiThread
  public FamousBrandFoodAdapter$FamousBrandFoodHolder_ViewBinding(
      FamousBrandFoodAdapter.FamousBrandFoodHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent under source or its
    // view is not a SelectableRoundedImageView.
    target.sriImgFamousBrandFood = Utils.findRequiredViewAsType(source, R.id.sri_img_famous_brand_food, "field 'sriImgFamousBrandFood'", SelectableRoundedImageView.class);
    target.txvFamousBrandFoodName = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_name, "field 'txvFamousBrandFoodName'", TextView.class);
    target.txvFamousBrandFoodStoreName = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_store_name, "field 'txvFamousBrandFoodStoreName'", TextView.class);
    target.txvFamousBrandFoodStoreArea = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_store_area, "field 'txvFamousBrandFoodStoreArea'", TextView.class);
    target.txvFamousBrandFoodPriceTip = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_price_tip, "field 'txvFamousBrandFoodPriceTip'", TextView.class);
    target.txvFamousBrandFoodPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_price_value, "field 'txvFamousBrandFoodPriceValue'", TextView.class);
    target.txvFamousBrandFoodMemberPriceTip = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_member_price_tip, "field 'txvFamousBrandFoodMemberPriceTip'", TextView.class);
    target.txvFamousBrandFoodMemberPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_member_price_value, "field 'txvFamousBrandFoodMemberPriceValue'", TextView.class);
    target.txvFamousBrandFoodDistance = Utils.findRequiredViewAsType(source, R.id.txv_famous_brand_food_distance, "field 'txvFamousBrandFoodDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousBrandFoodAdapter.FamousBrandFoodHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views of the released layout.
    target.sriImgFamousBrandFood = null;
    target.txvFamousBrandFoodName = null;
    target.txvFamousBrandFoodStoreName = null;
    target.txvFamousBrandFoodStoreArea = null;
    target.txvFamousBrandFoodPriceTip = null;
    target.txvFamousBrandFoodPriceValue = null;
    target.txvFamousBrandFoodMemberPriceTip = null;
    target.txvFamousBrandFoodMemberPriceValue = null;
    target.txvFamousBrandFoodDistance = null;
  }
}
