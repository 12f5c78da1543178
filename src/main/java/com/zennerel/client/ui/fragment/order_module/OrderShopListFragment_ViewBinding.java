/*
 * Looks up the fragment's swipe layout and list by id in the inflated view, failing if either is
 * missing or of another type. unbind clears both fields and may run only once; a second call
 * throws because the target is already gone.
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

public class OrderShopListFragment_ViewBinding implements Unbinder {
  public OrderShopListFragment target;

  @UiThread
  public OrderShopListFragment_ViewBinding(OrderShopListFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view cannot be found.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRe = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRe'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mRe = null;
  }
}
