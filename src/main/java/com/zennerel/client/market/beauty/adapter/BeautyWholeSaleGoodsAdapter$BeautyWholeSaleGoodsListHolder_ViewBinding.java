/*
 * Wires the two-card row holder used by BeautyWholeSaleGoodsAdapter to its left and right views,
 * and releases them again. For each side, the constructor resolves a cover image, name and price
 * text views, and the enclosing CardView from the source view, then stores all eight on the
 * holder. The adapter reads these fields when binding data and when attaching click listeners, so
 * construction must finish before either step. unbind may be called once and nulls every field the
 * constructor set.
 */
package com.zennerel.client.market.beauty.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeSaleGoodsAdapter$BeautyWholeSaleGoodsListHolder_ViewBinding implements Unbinder {
  public BeautyWholeSaleGoodsAdapter.BeautyWholeSaleGoodsListHolder target;

  @UiThread
  public BeautyWholeSaleGoodsAdapter$BeautyWholeSaleGoodsListHolder_ViewBinding(
      BeautyWholeSaleGoodsAdapter.BeautyWholeSaleGoodsListHolder target, View source) {
    this.target = target;

    // Left and right use separate ids so that one inflated row holds two independent cards. Every
    // id must exist in the inflated layout, or the lookup throws; in the adapter that failure
    // falls back to the empty placeholder holder.
    target.ivBeautyWholeSaleGoodsCoverLeft = Utils.findRequiredViewAsType(source, R.id.iv_beauty_whole_sale_goods_cover_left, "field 'ivBeautyWholeSaleGoodsCoverLeft'", ImageView.class);
    target.tvBeautyWholeSaleGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_name_left, "field 'tvBeautyWholeSaleGoodsNameLeft'", TextView.class);
    target.tvBeautyWholeSaleGoodsPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_price_left, "field 'tvBeautyWholeSaleGoodsPriceLeft'", TextView.class);
    target.cvBeautyWholeSaleGoodsLeft = Utils.findRequiredViewAsType(source, R.id.cv_beauty_whole_sale_goods_left, "field 'cvBeautyWholeSaleGoodsLeft'", CardView.class);
    target.ivBeautyWholeSaleGoodsCoverRight = Utils.findRequiredViewAsType(source, R.id.iv_beauty_whole_sale_goods_cover_right, "field 'ivBeautyWholeSaleGoodsCoverRight'", ImageView.class);
    target.tvBeautyWholeSaleGoodsNameRight = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_name_right, "field 'tvBeautyWholeSaleGoodsNameRight'", TextView.class);
    target.tvBeautyWholeSaleGoodsPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_price_right, "field 'tvBeautyWholeSaleGoodsPriceRight'", TextView.class);
    target.cvBeautyWholeSaleGoodsRight = Utils.findRequiredViewAsType(source, R.id.cv_beauty_whole_sale_goods_right, "field 'cvBeautyWholeSaleGoodsRight'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleGoodsAdapter.BeautyWholeSaleGoodsListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so a repeated unbind reaches the null check and
    // throws rather than touching the holder again.
    this.target = null;

    // After this point the holder no longer keeps its views reachable. Any later bind on it would
    // hit null views, and the adapter's catch blocks swallow those errors.
    target.ivBeautyWholeSaleGoodsCoverLeft = null;
    target.tvBeautyWholeSaleGoodsNameLeft = null;
    target.tvBeautyWholeSaleGoodsPriceLeft = null;
    target.cvBeautyWholeSaleGoodsLeft = null;
    target.ivBeautyWholeSaleGoodsCoverRight = null;
    target.tvBeautyWholeSaleGoodsNameRight = null;
    target.tvBeautyWholeSaleGoodsPriceRight = null;
    target.cvBeautyWholeSaleGoodsRight = null;
  }
}
