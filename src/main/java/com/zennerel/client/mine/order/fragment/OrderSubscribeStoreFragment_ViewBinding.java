/*
 * Attaches OrderSubscribeStoreFragment's refresh layout and recycler view fields to views found by
 * id in its inflated layout. A missing or wrongly typed view throws during construction, with the
 * quoted field name in the message. unbind clears both fields and the stored target, and calling
 * it again throws because target is already null.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSubscribeStoreFragment_ViewBinding implements Unbinder {
  public OrderSubscribeStoreFragment target;

  @UiThread
  public OrderSubscribeStoreFragment_ViewBinding(OrderSubscribeStoreFragment target,
      View source) {
    this.target = target;

    target.srlOrderSubscribeStoreRefresh = Utils.findRequiredViewAsType(source, R.id.srl_order_subscribe_store_refresh, "field 'srlOrderSubscribeStoreRefresh'", SmartRefreshLayout.class);
    target.rcvOrderSubscribeStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_order_subscribe_store_recyclerView, "field 'rcvOrderSubscribeStoreRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubscribeStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these views until it is bound again.
    target.srlOrderSubscribeStoreRefresh = null;
    target.rcvOrderSubscribeStoreRecyclerView = null;
  }
}
