/*
 * Wires the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor runs once per inflated view tree, and unbind may follow at most
 * once, because the held fragment reference also serves as the "still bound" flag.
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

public class BaseTabBarMineRootFragment_ViewBinding implements Unbinder {
  public BaseTabBarMineRootFragment fragment;

  @UiThread
  public BaseTabBarMineRootFragment_ViewBinding(BaseTabBarMineRootFragment fragment, View source) {
    this.fragment = fragment;

        // Each lookup casts to the field's type and fails with an exception naming the field when
        // the id is missing, so the layout must contain all five ids.
        fragment.tvBaseTabBarMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_tab_bar_mine_title, "field 'tvBaseTabBarMineTitle'", TextView.class);
        fragment.llBaseTabBarMineNavBar = Utils.findRequiredViewAsType(source, R.id.ll_base_tab_bar_mine_nav_bar, "field 'llBaseTabBarMineNavBar'", LinearLayout.class);
        fragment.stlBaseTabBarMineTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_base_tab_bar_mine_title_bar, "field 'stlBaseTabBarMineTitleBar'", SlidingTabLayout.class);
        fragment.svpBaseTabBarMineChildContent = Utils.findRequiredViewAsType(source, R.id.svp_base_tab_bar_mine_child_content, "field 'svpBaseTabBarMineChildContent'", SViewPager.class);
        fragment.llBaseTabBarMineContent = Utils.findRequiredViewAsType(source, R.id.ll_base_tab_bar_mine_content, "field 'llBaseTabBarMineContent'", LinearLayout.class);
      }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabBarMineRootFragment fragment = this.fragment;
    // A second unbind finds the reference already null and throws.
    if (fragment  == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment  = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        fragment.tvBaseTabBarMineTitle = null;
        fragment.llBaseTabBarMineNavBar = null;
        fragment.stlBaseTabBarMineTitleBar = null;
        fragment.svpBaseTabBarMineChildContent = null;
        fragment.llBaseTabBarMineContent = null;
      }
    }
