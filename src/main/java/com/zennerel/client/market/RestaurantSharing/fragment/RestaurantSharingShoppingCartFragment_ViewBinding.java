/*
 * Binds the confirm-order fragment's views and its generate-order click, as the ButterKnife
 * binding for its @BindView and @OnClick fields. The constructor looks up six views in the
 * inflated layout and stores them in the fragment's public fields, then routes clicks on the order
 * button to the fragment's onClick. unbind may run once; it clears those fields and removes the
 * listener.
 */
package com.zennerel.client.market.RestaurantSharing.fragment;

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

public class RestaurantSharingShoppingCartFragment_ViewBinding implements Unbinder {
  public RestaurantSharingShoppingCartFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  public View generateOrderView;

  @UiThread
  public RestaurantSharingShoppingCartFragment_ViewBinding(
      final RestaurantSharingShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views fails at binding time, not on first use.
    target.tvRestaurantSharingStoreName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_store_name, "field 'tvRestaurantSharingStoreName'", TextView.class);
    target.ivRestaurantSharingCover = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_sharing_cover, "field 'ivRestaurantSharingCover'", ImageView.class);
    target.tvRestaurantSharingName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_name, "field 'tvRestaurantSharingName'", TextView.class);
    target.txvRestaurantSharingPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_restaurant_sharing_price_value, "field 'txvRestaurantSharingPriceValue'", TextView.class);
    target.tvRestaurantSharingTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_total_price, "field 'tvRestaurantSharingTotalPrice'", TextView.class);
    target.llRestaurantSharingShoppingCartContent = Utils.findRequiredViewAsType(source, R.id.ll_restaurant_sharing_shopping_cart_content, "field 'llRestaurantSharingShoppingCartContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_generate_order, "method 'onClick'");
    generateOrderView = view;
    // The debouncing listener ignores further clicks until its posted re-enable step runs, which
    // stops a rapid double tap from submitting the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantSharingShoppingCartFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestaurantSharingStoreName = null;
    target.ivRestaurantSharingCover = null;
    target.tvRestaurantSharingName = null;
    target.txvRestaurantSharingPriceValue = null;
    target.tvRestaurantSharingTotalPrice = null;
    target.llRestaurantSharingShoppingCartContent = null;

    generateOrderView.setOnClickListener(null);
    generateOrderView = null;
  }
}
