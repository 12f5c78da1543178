/*
 * Connects BenefitsListActivity's rvItem and swipeContainer fields to views in its layout and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches the given root.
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

public class BenefitsListActivity_ViewBinding implements Unbinder {
  public BenefitsListActivity boundActivity;

  @UiThread
  public BenefitsListActivity_ViewBinding(BenefitsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitsListActivity_ViewBinding(BenefitsListActivity target, View source) {
    this.boundActivity = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsListActivity target = boundActivity;
    // A second unbind throws, because the first call sets boundActivity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.rvItem = null;
    target.swipeContainer = null;
  }
}
