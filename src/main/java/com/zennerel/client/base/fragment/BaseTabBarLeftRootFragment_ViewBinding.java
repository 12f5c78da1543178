/*
 * Connects BaseTabBarLeftRootFragment to its views. The constructor looks up the four views by id
 * in the inflated root and stores them in the fragment's public fields. unbind nulls those fields
 * and the target reference.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class BaseTabBarLeftRootFragment_ViewBinding implements Unbinder {
  public BaseTabBarLeftRootFragment target;

  @UiThread
  public BaseTabBarLeftRootFragment_ViewBinding(BaseTabBarLeftRootFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout. The quoted field name labels
    // that error.
    target.llBaseTabBarLeftNavBar = Utils.findRequiredViewAsType(source, R.id.ll_base_tab_bar_left_nav_bar, "field 'llBaseTabBarLeftNavBar'", LinearLayout.class);
    target.tvBaseTabBarLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_tab_bar_left_title, "field 'tvBaseTabBarLeftTitle'", TextView.class);
    target.stlBaseTabBarLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_base_tab_bar_left_title_bar, "field 'stlBaseTabBarLeftTitleBar'", SlidingTabLayout.class);
    target.svpBaseTabBarLeftChildContent = Utils.findRequiredViewAsType(source, R.id.svp_base_tab_bar_left_child_content, "field 'svpBaseTabBarLeftChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabBarLeftRootFragment target = this.target;
    // Guards against unbinding twice by throwing once the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails the guard before touching any field.
    this.target = null;

    target.llBaseTabBarLeftNavBar = null;
    target.tvBaseTabBarLeftTitle = null;
    target.stlBaseTabBarLeftTitleBar = null;
    target.svpBaseTabBarLeftChildContent = null;
  }
}
