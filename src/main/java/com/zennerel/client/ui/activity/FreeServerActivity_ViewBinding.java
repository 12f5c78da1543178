/*
 * Connects FreeServerActivity's RecyclerView and SmartRefreshLayout fields to the views with the
 * matching ids, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view. Utils.findRequiredViewAsType throws an exception naming the field if a
 * view is missing or has the wrong type.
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

public class FreeServerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; once it is null, a second unbind throws.
   */
  public FreeServerActivity target;

  @UiThread
  public FreeServerActivity_ViewBinding(FreeServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeServerActivity_ViewBinding(FreeServerActivity target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.swipeContainer = null;
  }
}
