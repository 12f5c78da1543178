/*
 * Connects the fragment's list and swipe-layout fields to views found by id in the inflated
 * layout, and clears them again on unbind. The fragment's null checks on the swipe layout depend
 * on that clearing.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class HomeStoreListFragment_ViewBinding implements Unbinder {
  public HomeStoreListFragment target;

  @UiThread
  public HomeStoreListFragment_ViewBinding(HomeStoreListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredViewAsType fails if a view with this id is missing or of another type.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreListFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
