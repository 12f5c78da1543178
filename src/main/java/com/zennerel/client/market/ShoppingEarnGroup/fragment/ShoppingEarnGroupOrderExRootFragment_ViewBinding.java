/*
 * Connects the two views of the tab root fragment to its public fields by resource id, and clears
 * them again on unbind.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class ShoppingEarnGroupOrderExRootFragment_ViewBinding implements Unbinder {
  public ShoppingEarnGroupOrderExRootFragment target;

  @UiThread
  public ShoppingEarnGroupOrderExRootFragment_ViewBinding(ShoppingEarnGroupOrderExRootFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has a different type, so a mismatched
    // layout fails as soon as binding runs.
    target.stlEarnGroupOrderRootExTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_earn_group_order_root_ex_title_bar, "field 'stlEarnGroupOrderRootExTitleBar'", SlidingTabLayout.class);
    target.svpEarnGroupOrderRootExChildContent = Utils.findRequiredViewAsType(source, R.id.svp_earn_group_order_root_ex_child_content, "field 'svpEarnGroupOrderRootExChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderExRootFragment target = this.target;
    // A second unbind finds target already null and throws. Otherwise the reference is dropped
    // before the view fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlEarnGroupOrderRootExTitleBar = null;
    target.svpEarnGroupOrderRootExChildContent = null;
  }
}
