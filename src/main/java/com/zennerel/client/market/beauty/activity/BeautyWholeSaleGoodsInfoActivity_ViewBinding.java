/*
 * Binds the goods-info container field to its FrameLayout in the activity's layout, and releases
 * it on unbind.
 */
package com.zennerel.client.market.beauty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeSaleGoodsInfoActivity_ViewBinding implements Unbinder {
  public BeautyWholeSaleGoodsInfoActivity target;

  @UiThread
  public BeautyWholeSaleGoodsInfoActivity_ViewBinding(BeautyWholeSaleGoodsInfoActivity target) {
    // The one-argument constructor looks the view up from the window's decor view, so the layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyWholeSaleGoodsInfoActivity_ViewBinding(BeautyWholeSaleGoodsInfoActivity target,
      View source) {
    this.target = target;

    // This throws with the quoted field name if the id is absent or the view is not a FrameLayout.
    target.fgBeautyWholeSaleGoodsInfoContainer = Utils.findRequiredViewAsType(source, R.id.fg_beauty_whole_sale_goods_info_container, "field 'fgBeautyWholeSaleGoodsInfoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleGoodsInfoActivity target = this.target;
    // Setting target to null before clearing the field makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgBeautyWholeSaleGoodsInfoContainer = null;
  }
}
