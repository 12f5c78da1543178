/*
 * Connects the twelve view fields of a RestaurantSharingGoodsHolder to the views inside one row
 * layout, and later clears them. The constructor looks up each id under the given source view and
 * stores the result on the holder, in two mirrored sets of six views for the left and right cards.
 * unbind nulls the same fields and drops its reference to the holder. The two must run in that
 * order, and unbind may run only once, since a second call throws.
 */
package com.zennerel.client.market.RestaurantSharing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RestaurantSharingAdapter$RestaurantSharingGoodsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public RestaurantSharingAdapter.RestaurantSharingGoodsHolder target;

  @UiThread
  public RestaurantSharingAdapter$RestaurantSharingGoodsHolder_ViewBinding(
      RestaurantSharingAdapter.RestaurantSharingGoodsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.ivRestaurantSharingGoodsCoverLeft = Utils
        .findRequiredViewAsType(source, R.id.iv_restaurant_sharing_goods_cover_left,
            "field 'ivRestaurantSharingGoodsCoverLeft'", ImageView.class);
    target.tvRestaurantSharingGoodsNameLeft = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_goods_name_left,
            "field 'tvRestaurantSharingGoodsNameLeft'", TextView.class);
    target.tvRestaurantSharingStoreNameLeft = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_store_name_left,
            "field 'tvRestaurantSharingStoreNameLeft'", TextView.class);
    target.tvRestaurantSharingStoreDistanceLeft = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_store_distance_left,
            "field 'tvRestaurantSharingStoreDistanceLeft'", TextView.class);
    target.tvRestaurantSharingGoodsPriceLeft = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_goods_price_left,
            "field 'tvRestaurantSharingGoodsPriceLeft'", TextView.class);
    target.cvRestaurantSharingGoodsLeft = Utils
        .findRequiredViewAsType(source, R.id.cv_restaurant_sharing_goods_left,
            "field 'cvRestaurantSharingGoodsLeft'", CardView.class);
    // The right-card views are the same six kinds as the left ones, looked up by their _right ids.
    target.ivRestaurantSharingGoodsCoverRight = Utils
        .findRequiredViewAsType(source, R.id.iv_restaurant_sharing_goods_cover_right,
            "field 'ivRestaurantSharingGoodsCoverRight'", ImageView.class);
    target.tvRestaurantSharingGoodsNameRight = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_goods_name_right,
            "field 'tvRestaurantSharingGoodsNameRight'", TextView.class);
    target.tvRestaurantSharingStoreNameRight = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_store_name_right,
            "field 'tvRestaurantSharingStoreNameRight'", TextView.class);
    target.tvRestaurantSharingStoreDistanceRight = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_store_distance_right,
            "field 'tvRestaurantSharingStoreDistanceRight'", TextView.class);
    target.tvRestaurantSharingGoodsPriceRight = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_sharing_goods_price_right,
            "field 'tvRestaurantSharingGoodsPriceRight'", TextView.class);
    target.cvRestaurantSharingGoodsRight = Utils
        .findRequiredViewAsType(source, R.id.cv_restaurant_sharing_goods_right,
            "field 'cvRestaurantSharingGoodsRight'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantSharingAdapter.RestaurantSharingGoodsHolder target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This binding drops its own reference before the fields are cleared, so it no longer holds
    // the holder.
    this.target = null;

    // Nulling each field lets the row's views be released even if the holder object itself stays
    // referenced.
    target.ivRestaurantSharingGoodsCoverLeft = null;
    target.tvRestaurantSharingGoodsNameLeft = null;
    target.tvRestaurantSharingStoreNameLeft = null;
    target.tvRestaurantSharingStoreDistanceLeft = null;
    target.tvRestaurantSharingGoodsPriceLeft = null;
    target.cvRestaurantSharingGoodsLeft = null;
    target.ivRestaurantSharingGoodsCoverRight = null;
    target.tvRestaurantSharingGoodsNameRight = null;
    target.tvRestaurantSharingStoreNameRight = null;
    target.tvRestaurantSharingStoreDistanceRight = null;
    target.tvRestaurantSharingGoodsPriceRight = null;
    target.cvRestaurantSharingGoodsRight = null;
  }
}
