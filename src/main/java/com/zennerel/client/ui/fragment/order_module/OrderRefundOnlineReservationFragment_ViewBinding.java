/*
 * Connects the refund-order fragment to its layout: the constructor looks up the swipe layout and
 * the list by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class OrderRefundOnlineReservationFragment_ViewBinding implements Unbinder {
  @UiThread
  public OrderRefundOnlineReservationFragment_ViewBinding(OrderRefundOnlineReservationFragment target,
      View source) {
    this.target = target;

    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundOnlineReservationFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on refreshContentLayout is null, which is why the fragment's refreshCompleted
    // checks it.
    target.refreshContentLayout = null;
    target.rvOrderList = null;
  }

  public OrderRefundOnlineReservationFragment target;
}
