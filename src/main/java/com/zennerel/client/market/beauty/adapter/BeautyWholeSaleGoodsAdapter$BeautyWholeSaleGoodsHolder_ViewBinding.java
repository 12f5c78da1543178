/*
 * Connects a BeautyWholeSaleGoodsHolder to the single-goods views found under a given root view,
 * and later detaches them. The constructor looks up a cover image, a name text view and a price
 * text view and stores them on the holder. unbind clears those references and may be called only
 * once.
 */
package com.zennerel.client.market.beauty.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeSaleGoodsAdapter$BeautyWholeSaleGoodsHolder_ViewBinding implements Unbinder {
  public BeautyWholeSaleGoodsAdapter.BeautyWholeSaleGoodsHolder target;

  @UiThread
  public BeautyWholeSaleGoodsAdapter$BeautyWholeSaleGoodsHolder_ViewBinding(
      BeautyWholeSaleGoodsAdapter.BeautyWholeSaleGoodsHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to the expected class. If a
    // view is missing, the lookup throws rather than leaving the field null, and the error message
    // uses the quoted field description.
    target.ivBeautyWholeSaleGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_beauty_whole_sale_goods_cover, "field 'ivBeautyWholeSaleGoodsCover'", ImageView.class);
    target.tvBeautyWholeSaleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_name, "field 'tvBeautyWholeSaleGoodsName'", TextView.class);
    target.tvBeautyWholeSaleGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_price, "field 'tvBeautyWholeSaleGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleGoodsAdapter.BeautyWholeSaleGoodsHolder target = this.target;
    // this.target is cleared before the fields are reset, so a second unbind fails here with
    // IllegalStateException instead of quietly nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeautyWholeSaleGoodsCover = null;
    target.tvBeautyWholeSaleGoodsName = null;
    target.tvBeautyWholeSaleGoodsPrice = null;
  }
}
