/*
 * Butter Knife view binder for the list fragment: the constructor finds the required RecyclerView
 * and SmartRefreshLayout in the inflated view and stores them in the fragment's fields, and unbind
 * sets those fields back to null. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyWholeSaleGoodsFragment_ViewBinding implements Unbinder {
  public BeautyWholeSaleGoodsFragment target;

  @UiThread
  public BeautyWholeSaleGoodsFragment_ViewBinding(BeautyWholeSaleGoodsFragment target,
      View source) {
    this.target = target;

    target.rcvBeautyWholeSaleGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_beauty_whole_sale_goods_recyclerView, "field 'rcvBeautyWholeSaleGoodsRecyclerView'", RecyclerView.class);
    target.srlBeautyWholeSaleGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.srl_beauty_whole_sale_goods_refresh, "field 'srlBeautyWholeSaleGoodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleGoodsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBeautyWholeSaleGoodsRecyclerView = null;
    target.srlBeautyWholeSaleGoodsRefresh = null;
  }
}
