/*
 * Connects BaseTabBarHomeRootFragment to its views. The constructor finds the four views by id in
 * the inflated root and assigns them to the fragment's public fields. unbind releases those fields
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

public class BaseTabBarHomeRootFragment_ViewBinding implements Unbinder {
  public BaseTabBarHomeRootFragment target;

  @UiThread
  public BaseTabBarHomeRootFragment_ViewBinding(BaseTabBarHomeRootFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is not a TextView. The quoted field name is
    // used in that error message.
    target.tvBaseTabBarHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_tab_bar_home_title, "field 'tvBaseTabBarHomeTitle'", TextView.class);
    target.llBaseTabBarHomeNavBar = Utils.findRequiredViewAsType(source, R.id.ll_base_tab_bar_home_nav_bar, "field 'llBaseTabBarHomeNavBar'", LinearLayout.class);
    target.stlBaseTabBarHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_base_tab_bar_home_title_bar, "field 'stlBaseTabBarHomeTitleBar'", SlidingTabLayout.class);
    target.svpBaseTabBarHomeChildContent = Utils.findRequiredViewAsType(source, R.id.svp_base_tab_bar_home_child_content, "field 'svpBaseTabBarHomeChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabBarHomeRootFragment target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so the guard above catches any further call.
    this.target = null;

    target.tvBaseTabBarHomeTitle = null;
    target.llBaseTabBarHomeNavBar = null;
    target.stlBaseTabBarHomeTitleBar = null;
    target.svpBaseTabBarHomeChildContent = null;
  }
}
