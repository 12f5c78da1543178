/*
 * Binds the fragment's two view fields to views found in the inflated layout and clears them again
 * on unbind. The constructor fills recyclerView and refreshContentLayout from the source view by
 * id, and unbind sets both fields to null and drops the target.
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

public class ReimburseAlreadyPayGoodsOrderListFragment_ViewBinding implements Unbinder {
  public ReimburseAlreadyPayGoodsOrderListFragment target;

  @UiThread
  public ReimburseAlreadyPayGoodsOrderListFragment_ViewBinding(
      ReimburseAlreadyPayGoodsOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseAlreadyPayGoodsOrderListFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes later null checks on refreshContentLayout in the fragment skip
    // their work.
    target.recyclerView = null;
    target.refreshContentLayout = null;
  }
}
