/*
 * Connects BeautyUnionActivity's refresh layout and list fields to views found by id, by default
 * in the activity window's decor view, and clears them in unbind. Each lookup throws if the view
 * is missing or has another type.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyUnionActivity_ViewBinding implements Unbinder {
  public BeautyUnionActivity target;

  @UiThread
  public BeautyUnionActivity_ViewBinding(BeautyUnionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyUnionActivity_ViewBinding(BeautyUnionActivity target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyUnionActivity target = this.target;
    // Unbinding twice throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so later code that touches them needs a null
    // check.
    target.swipeContainer = null;
    target.rvItem = null;
  }
}
