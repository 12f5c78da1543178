/*
 * Binds the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind. findRequiredViewAsType fails at binding time if a view is missing or has
 * another type.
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

public class OrderPayOnlineReservationFragment_ViewBinding implements Unbinder {
  public OrderPayOnlineReservationFragment target;

  @UiThread
  public OrderPayOnlineReservationFragment_ViewBinding(OrderPayOnlineReservationFragment target,
      View source) {
    this.target = target;

    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayOnlineReservationFragment target = this.target;
    // A second unbind throws, because the first one sets target to null. Clearing the fragment's
    // fields makes refreshCompleted skip any work it has already posted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshContentLayout = null;
    target.rvOrderList = null;
  }
}
