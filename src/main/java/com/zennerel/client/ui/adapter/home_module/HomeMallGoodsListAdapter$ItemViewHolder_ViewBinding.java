/*
 * Implements ButterKnife's Unbinder for HomeMallGoodsListAdapter.ItemViewHolder. The constructor
 * looks up the goods image and price views in the source view and assigns them to the holder's
 * fields. unbind later nulls those fields and drops the holder reference.
 */
package com.zennerel.client.ui.adapter.home_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class HomeMallGoodsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public HomeMallGoodsListAdapter.ItemViewHolder target;

  @UiThread
  public HomeMallGoodsListAdapter$ItemViewHolder_ViewBinding(
      HomeMallGoodsListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.iv_mall_goods_img, "field 'goodsImage'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_mall_goods_price, "field 'goodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMallGoodsListAdapter.ItemViewHolder target = this.target;
    // unbind may run only once. A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsPrice = null;
  }
}
