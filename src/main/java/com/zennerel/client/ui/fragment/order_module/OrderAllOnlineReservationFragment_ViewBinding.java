/*
 * Binds the refresh layout and the order RecyclerView of OrderAllOnlineReservationFragment from an
 * inflated view, and nulls them on unbind. Butter Knife's findRequiredViewAsType fails when either
 * id is missing or has the wrong view type. The fragment's delayed refresh task checks the nulled
 * layout.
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

public class OrderAllOnlineReservationFragment_ViewBinding implements Unbinder {
  public OrderAllOnlineReservationFragment target;

  @UiThread
  public OrderAllOnlineReservationFragment_ViewBinding(OrderAllOnlineReservationFragment target,
      View source) {
    this.target = target;

    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllOnlineReservationFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // refreshCompleted tests this field for null, so clearing it stops pending indicator updates.
    target.refreshContentLayout = null;
    target.rvOrderList = null;
  }
}
