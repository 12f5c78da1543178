/*
 * Binds the eight views of a ShoppingEarnGroupGoodsInfoHolder, the row that
 * ShoppingEarnGroupGoodsAdapter builds for each goods entry, and releases them on unbind. The
 * constructor stores the store cover image, the goods name, title, subtitle, action button,
 * currency label, sale price and original price in the holder's public fields. The adapter's
 * onBindViewHolder reads those fields directly, so they must be set before any bind.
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

public class ShoppingEarnGroupGoodsAdapter$ShoppingEarnGroupGoodsInfoHolder_ViewBinding implements Unbinder {
  public ShoppingEarnGroupGoodsAdapter.ShoppingEarnGroupGoodsInfoHolder target;

  @UiThread
  public ShoppingEarnGroupGoodsAdapter$ShoppingEarnGroupGoodsInfoHolder_ViewBinding(
      ShoppingEarnGroupGoodsAdapter.ShoppingEarnGroupGoodsInfoHolder target, View source) {
    this.target = target;

    // The holder's constructor runs this binding through ButterKnife.bind before it styles
    // txvShoppingEarnGroupOrgPrice, so that field is already set there.
    target.ivStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_store_cover, "field 'ivStoreCover'", ImageView.class);
    target.txvShoppingEarnGroupGoodsName = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_goods_name, "field 'txvShoppingEarnGroupGoodsName'", TextView.class);
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvSubTitle = Utils.findRequiredViewAsType(source, R.id.txv_sub_title, "field 'txvSubTitle'", TextView.class);
    target.txvShoppingEarnGroupOp = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_op, "field 'txvShoppingEarnGroupOp'", TextView.class);
    target.txvShoppingEarnGroupRmb = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_rmb, "field 'txvShoppingEarnGroupRmb'", TextView.class);
    target.txvShoppingEarnGroupSalePrice = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_sale_price, "field 'txvShoppingEarnGroupSalePrice'", TextView.class);
    target.txvShoppingEarnGroupOrgPrice = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_org_price, "field 'txvShoppingEarnGroupOrgPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupGoodsAdapter.ShoppingEarnGroupGoodsInfoHolder target = this.target;
    // Calling unbind twice throws; the target is cleared before the fields so this object keeps no
    // reference to the holder either.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreCover = null;
    target.txvShoppingEarnGroupGoodsName = null;
    target.txvTitle = null;
    target.txvSubTitle = null;
    target.txvShoppingEarnGroupOp = null;
    target.txvShoppingEarnGroupRmb = null;
    target.txvShoppingEarnGroupSalePrice = null;
    target.txvShoppingEarnGroupOrgPrice = null;
  }
}
