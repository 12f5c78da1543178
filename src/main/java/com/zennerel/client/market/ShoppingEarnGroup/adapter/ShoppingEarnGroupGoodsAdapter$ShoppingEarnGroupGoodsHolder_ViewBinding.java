/*
 * Connects the eight views of a ShoppingEarnGroupGoodsHolder to its row layout and later releases
 * them. The constructor looks up each view by resource id inside source, casts it to the declared
 * type and stores it in the matching public field of the holder: cover, name, price and card, once
 * for the left column and once for the right. unbind may run only once; it drops the holder
 * reference and nulls every field so the holder no longer keeps the views.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupGoodsAdapter$ShoppingEarnGroupGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  public ShoppingEarnGroupGoodsAdapter.ShoppingEarnGroupGoodsHolder target;

  @UiThread
  public ShoppingEarnGroupGoodsAdapter$ShoppingEarnGroupGoodsHolder_ViewBinding(
      ShoppingEarnGroupGoodsAdapter.ShoppingEarnGroupGoodsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type, and the
    // quoted text names the field in that error.
    target.ivShoppingEarnGroupGoodsCoverLeft = Utils.findRequiredViewAsType(source, R.id.iv_shopping_earn_group_goods_cover_left, "field 'ivShoppingEarnGroupGoodsCoverLeft'", ImageView.class);
    target.tvShoppingEarnGroupGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_goods_name_left, "field 'tvShoppingEarnGroupGoodsNameLeft'", TextView.class);
    target.tvShoppingEarnGroupGoodsPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_goods_price_left, "field 'tvShoppingEarnGroupGoodsPriceLeft'", TextView.class);
    target.cvShoppingEarnGroupGoodsLeft = Utils.findRequiredViewAsType(source, R.id.cv_shopping_earn_group_goods_left, "field 'cvShoppingEarnGroupGoodsLeft'", CardView.class);
    target.ivShoppingEarnGroupGoodsCoverRight = Utils.findRequiredViewAsType(source, R.id.iv_shopping_earn_group_goods_cover_right, "field 'ivShoppingEarnGroupGoodsCoverRight'", ImageView.class);
    target.tvShoppingEarnGroupGoodsNameRight = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_goods_name_right, "field 'tvShoppingEarnGroupGoodsNameRight'", TextView.class);
    target.tvShoppingEarnGroupGoodsPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_goods_price_right, "field 'tvShoppingEarnGroupGoodsPriceRight'", TextView.class);
    target.cvShoppingEarnGroupGoodsRight = Utils.findRequiredViewAsType(source, R.id.cv_shopping_earn_group_goods_right, "field 'cvShoppingEarnGroupGoodsRight'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupGoodsAdapter.ShoppingEarnGroupGoodsHolder target = this.target;
    // A repeat call fails here instead of nulling the fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShoppingEarnGroupGoodsCoverLeft = null;
    target.tvShoppingEarnGroupGoodsNameLeft = null;
    target.tvShoppingEarnGroupGoodsPriceLeft = null;
    target.cvShoppingEarnGroupGoodsLeft = null;
    target.ivShoppingEarnGroupGoodsCoverRight = null;
    target.tvShoppingEarnGroupGoodsNameRight = null;
    target.tvShoppingEarnGroupGoodsPriceRight = null;
    target.cvShoppingEarnGroupGoodsRight = null;
  }
}
