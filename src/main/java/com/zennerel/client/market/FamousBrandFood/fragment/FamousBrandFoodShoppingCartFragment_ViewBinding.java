/*
 * Binds the confirmation fragment's views and order button by resource id and releases them again.
 * The constructor looks up each required view, assigns it into the fragment's public fields and
 * routes clicks on the generate-order button to the fragment's onClick. unbind nulls those fields
 * and the listener, and it may only run once per binding.
 */
package com.zennerel.client.market.FamousBrandFood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FamousBrandFoodShoppingCartFragment_ViewBinding implements Unbinder {
  public FamousBrandFoodShoppingCartFragment target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  public View generateOrderView;

  @UiThread
  public FamousBrandFoodShoppingCartFragment_ViewBinding(
      final FamousBrandFoodShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain every bound id.
    target.tvFamousBrandFoodStoreName = Utils.findRequiredViewAsType(source, R.id.tv_famous_brand_food_store_name, "field 'tvFamousBrandFoodStoreName'", TextView.class);
    target.ivFamousBrandFoodCover = Utils.findRequiredViewAsType(source, R.id.iv_famous_brand_food_cover, "field 'ivFamousBrandFoodCover'", ImageView.class);
    target.tvFamousBrandFoodName = Utils.findRequiredViewAsType(source, R.id.tv_famous_brand_food_name, "field 'tvFamousBrandFoodName'", TextView.class);
    target.tvFamousBrandFoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_famous_brand_food_total_price, "field 'tvFamousBrandFoodTotalPrice'", TextView.class);
    target.llFamousBrandFoodShoppingCartContent = Utils.findRequiredViewAsType(source, R.id.ll_famous_brand_food_shopping_cart_content, "field 'llFamousBrandFoodShoppingCartContent'", LinearLayout.class);
    target.txvBrandFoodCartPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_brand_food_cart_price_value, "field 'txvBrandFoodCartPriceValue'", TextView.class);
    target.txvBrandFoodCartMemberPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_brand_food_cart_member_price_value, "field 'txvBrandFoodCartMemberPriceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_generate_order, "method 'onClick'");
    generateOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, which limits duplicate order submissions from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousBrandFoodShoppingCartFragment target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamousBrandFoodStoreName = null;
    target.ivFamousBrandFoodCover = null;
    target.tvFamousBrandFoodName = null;
    target.tvFamousBrandFoodTotalPrice = null;
    target.llFamousBrandFoodShoppingCartContent = null;
    target.txvBrandFoodCartPriceValue = null;
    target.txvBrandFoodCartMemberPriceValue = null;

    // The listener is removed so the button no longer holds a reference back to the fragment.
    generateOrderView.setOnClickListener(null);
    generateOrderView = null;
  }
}
