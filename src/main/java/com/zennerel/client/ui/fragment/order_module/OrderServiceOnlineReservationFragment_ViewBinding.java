/*
 * Binds the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor throws if either view is missing or has the wrong type.
 * unbind can run only once per binding, and a second call throws IllegalStateException.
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

public class OrderServiceOnlineReservationFragment_ViewBinding implements Unbinder {
  public OrderServiceOnlineReservationFragment target;

  @UiThread
  public OrderServiceOnlineReservationFragment_ViewBinding(
      OrderServiceOnlineReservationFragment target, View source) {
    this.target = target;

    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceOnlineReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first releases the fragment, and the null check above catches a repeat
    // call.
    this.target = null;

    target.refreshContentLayout = null;
    target.rvOrderList = null;
  }
}
