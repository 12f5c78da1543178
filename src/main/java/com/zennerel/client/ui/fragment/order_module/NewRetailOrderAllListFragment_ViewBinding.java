/*
 * Copies the swipe layout and the order list view from the inflated layout into the fragment's
 * fields, and sets them back to null on unbind. Butter Knife's required lookup throws if an id is
 * missing or the view has the wrong type.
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

public class NewRetailOrderAllListFragment_ViewBinding implements Unbinder {
  public NewRetailOrderAllListFragment target;

  @UiThread
  public NewRetailOrderAllListFragment_ViewBinding(NewRetailOrderAllListFragment target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRe = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRe'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRetailOrderAllListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mRe = null;
  }
}
