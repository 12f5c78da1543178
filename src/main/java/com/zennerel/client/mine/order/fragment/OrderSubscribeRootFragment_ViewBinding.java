/*
 * Looks up OrderSubscribeRootFragment's tab strip and pager in its inflated layout and assigns
 * them to the fragment's fields. If either id is absent or has the wrong type, construction fails
 * with the quoted field name. unbind nulls both fields and the stored target, and it throws on a
 * second call because target is already null by then.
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

public class OrderSubscribeRootFragment_ViewBinding implements Unbinder {
  public OrderSubscribeRootFragment target;

  @UiThread
  public OrderSubscribeRootFragment_ViewBinding(OrderSubscribeRootFragment target, View source) {
    this.target = target;

    target.stlOrderTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_order_title_bar, "field 'stlOrderTitleBar'", SlidingTabLayout.class);
    target.svpOrderChildContent = Utils.findRequiredViewAsType(source, R.id.svp_order_child_content, "field 'svpOrderChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubscribeRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlOrderTitleBar = null;
    target.svpOrderChildContent = null;
  }
}
