/*
 * Looks up the order fragment's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * public fields. unbind nulls those fields and the target. A second call to unbind throws
 * IllegalStateException.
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

public class ShoppingEarnGroupOrderExFragment_ViewBinding implements Unbinder {
  public ShoppingEarnGroupOrderExFragment target;

  @UiThread
  public ShoppingEarnGroupOrderExFragment_ViewBinding(ShoppingEarnGroupOrderExFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type. The quoted field
    // name appears in that failure message.
    target.rcvShoppingEarnGroupOrderExRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_shopping_earn_group_order_ex_recyclerView, "field 'rcvShoppingEarnGroupOrderExRecyclerView'", RecyclerView.class);
    target.srlShoppingEarnGroupOrderExRefresh = Utils.findRequiredViewAsType(source, R.id.srl_shopping_earn_group_order_ex_refresh, "field 'srlShoppingEarnGroupOrderExRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderExFragment target = this.target;
    // Stops a second unbind once the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvShoppingEarnGroupOrderExRecyclerView = null;
    target.srlShoppingEarnGroupOrderExRefresh = null;
  }
}
