/*
 * Binds the fragment's recyclerView and refreshContentLayout to the views with ids swipe_target
 * and swipeToLoadLayout in the inflated root, failing if either is missing or of another type;
 * unbind clears both fields.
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

public class ReimburseRefundGoodsOrderListFragment_ViewBinding implements Unbinder {
  public ReimburseRefundGoodsOrderListFragment target;

  @UiThread
  public ReimburseRefundGoodsOrderListFragment_ViewBinding(
      ReimburseRefundGoodsOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseRefundGoodsOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the fragment again;
    // the fragment's delayed runnable checks for the cleared layout.
    this.target = null;

    target.recyclerView = null;
    target.refreshContentLayout = null;
  }
}
