/*
 * Connects BaseTabBarCenterRootFragment to its views. The constructor finds each of the four views
 * by id in the inflated root and stores it in the matching public field. unbind sets those fields
 * and the target reference back to null.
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

public class BaseTabBarCenterRootFragment_ViewBinding implements Unbinder {
  public BaseTabBarCenterRootFragment target;

  @UiThread
  public BaseTabBarCenterRootFragment_ViewBinding(BaseTabBarCenterRootFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name identifies the failing view in that error.
    target.llBaseTabBarCenterNavBar = Utils.findRequiredViewAsType(source, R.id.ll_base_tab_bar_center_nav_bar, "field 'llBaseTabBarCenterNavBar'", LinearLayout.class);
    target.tvBaseTabBarCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_tab_bar_center_title, "field 'tvBaseTabBarCenterTitle'", TextView.class);
    target.stlBaseTabBarCenterTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_base_tab_bar_center_title_bar, "field 'stlBaseTabBarCenterTitleBar'", SlidingTabLayout.class);
    target.svpBaseTabBarCenterChildContent = Utils.findRequiredViewAsType(source, R.id.svp_base_tab_bar_center_child_content, "field 'svpBaseTabBarCenterChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabBarCenterRootFragment target = this.target;
    // A second unbind call finds target already null and throws, so bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails the
    // check above.
    this.target = null;

    target.llBaseTabBarCenterNavBar = null;
    target.tvBaseTabBarCenterTitle = null;
    target.stlBaseTabBarCenterTitleBar = null;
    target.svpBaseTabBarCenterChildContent = null;
  }
}
