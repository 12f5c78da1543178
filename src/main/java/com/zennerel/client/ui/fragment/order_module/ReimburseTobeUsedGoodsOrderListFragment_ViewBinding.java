/*
 * Binds the fragment's RecyclerView and SwipeToLoadLayout fields from the inflated layout and
 * clears them again on unbind.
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

public class ReimburseTobeUsedGoodsOrderListFragment_ViewBinding implements Unbinder {
  public ReimburseTobeUsedGoodsOrderListFragment fragment;

  @UiThread
  public ReimburseTobeUsedGoodsOrderListFragment_ViewBinding(
      ReimburseTobeUsedGoodsOrderListFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the view is missing or of the wrong type, and the quoted
    // field name goes into that message.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseTobeUsedGoodsOrderListFragment fragment = this.fragment;
    // A second unbind throws. Because the fields are nulled here, the fragment's delayed runnable
    // checks refreshContentLayout for null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.recyclerView = null;
    fragment.refreshContentLayout = null;
  }
}
