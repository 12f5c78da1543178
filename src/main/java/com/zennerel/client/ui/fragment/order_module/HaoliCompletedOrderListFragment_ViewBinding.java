/*
 * Wires the fragment's swipe layout and list views from an inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and casts it to its field's type, so the
 * layout must contain both. unbind may run only once and throws if the bindings are already
 * cleared.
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

public class HaoliCompletedOrderListFragment_ViewBinding implements Unbinder {
  public HaoliCompletedOrderListFragment target;

  @UiThread
  public HaoliCompletedOrderListFragment_ViewBinding(HaoliCompletedOrderListFragment target,
      View source) {
    this.target = target;

    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoliCompletedOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshContentLayout = null;
    target.rvOrderList = null;
  }
}
