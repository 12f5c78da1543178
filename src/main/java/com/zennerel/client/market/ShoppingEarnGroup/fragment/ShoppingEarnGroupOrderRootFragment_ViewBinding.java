/*
 * Fills the order root fragment's tab layout and pager fields from its layout, throwing if either
 * view is missing or of another type, and clears both fields on unbind.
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

/**
 * @desc  映射生成类
 */
public class ShoppingEarnGroupOrderRootFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  public ShoppingEarnGroupOrderRootFragment target;

  @UiThread
  public ShoppingEarnGroupOrderRootFragment_ViewBinding(ShoppingEarnGroupOrderRootFragment target,
      View source) {
    this.target = target;

    target.stlEarnGroupOrderRootTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_earn_group_order_root_title_bar, "field 'stlEarnGroupOrderRootTitleBar'", SlidingTabLayout.class);
    target.svpEarnGroupOrderRootChildContent = Utils.findRequiredViewAsType(source, R.id.svp_earn_group_order_root_child_content, "field 'svpEarnGroupOrderRootChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderRootFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlEarnGroupOrderRootTitleBar = null;
    target.svpEarnGroupOrderRootChildContent = null;
  }
}
