/*
 * Binds OrderRootFragment's tab strip and pager fields to views found in its inflated layout, and
 * clears them on unbind. Both views are required: a missing id or a wrong view type throws during
 * construction, and the error names the quoted field. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class OrderRootFragment_ViewBinding implements Unbinder {
  public OrderRootFragment target;

  @UiThread
  public OrderRootFragment_ViewBinding(OrderRootFragment target, View source) {
    this.target = target;

    target.stlOrderRootTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_order_root_title_bar, "field 'stlOrderRootTitleBar'", SlidingTabLayout.class);
    target.svpOrderChildContent = Utils.findRequiredViewAsType(source, R.id.svp_order_child_content, "field 'svpOrderChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRootFragment target = this.target;
    // target also serves as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlOrderRootTitleBar = null;
    target.svpOrderChildContent = null;
  }
}
