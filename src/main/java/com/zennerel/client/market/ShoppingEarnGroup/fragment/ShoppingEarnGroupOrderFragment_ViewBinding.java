/*
 * Connects the recycler view and refresh layout of the order-list fragment to its public fields by
 * resource id, and clears them on unbind.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingEarnGroupOrderFragment_ViewBinding implements Unbinder {
  public ShoppingEarnGroupOrderFragment target;

  @UiThread
  public ShoppingEarnGroupOrderFragment_ViewBinding(ShoppingEarnGroupOrderFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another type, so a mismatched
    // layout fails during binding rather than later.
    target.rcvShoppingEarnGroupOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_shopping_earn_group_order_recyclerView, "field 'rcvShoppingEarnGroupOrderRecyclerView'", RecyclerView.class);
    target.srlShoppingEarnGroupOrderRefresh = Utils.findRequiredViewAsType(source, R.id.srl_shopping_earn_group_order_refresh, "field 'srlShoppingEarnGroupOrderRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderFragment target = this.target;
    // Unbinding twice throws, because target is already null. Otherwise the reference is dropped
    // first and then both view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvShoppingEarnGroupOrderRecyclerView = null;
    target.srlShoppingEarnGroupOrderRefresh = null;
  }
}
