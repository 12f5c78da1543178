/*
 * Connects the four view fields of the store fragment to views found by id in its inflated layout,
 * and clears them on unbind. The held fragment reference marks the binding as live, so unbind may
 * run only once per construction.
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

public class BaseTabBarRightRootFragment_ViewBinding implements Unbinder {
  public BaseTabBarRightRootFragment fragment;

  @UiThread
  public BaseTabBarRightRootFragment_ViewBinding(BaseTabBarRightRootFragment fragment, View source) {
    this.fragment = fragment;

        // A missing id or a view of another type raises an exception that names the field, so the
        // layout must hold all four ids.
        fragment.tvBaseTabBarRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_tab_bar_right_title, "field 'tvBaseTabBarRightTitle'", TextView.class);
        fragment.stlBaseTabBarRightTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_base_tab_bar_right_title_bar, "field 'stlBaseTabBarRightTitleBar'", SlidingTabLayout.class);
        fragment.svpBaseTabBarRightChildContent = Utils.findRequiredViewAsType(source, R.id.svp_base_tab_bar_right_child_content, "field 'svpBaseTabBarRightChildContent'", SViewPager.class);
        fragment.llBaseTabBarRightNavBar = Utils.findRequiredViewAsType(source, R.id.ll_base_tab_bar_right_nav_bar, "field 'llBaseTabBarRightNavBar'", LinearLayout.class);
      }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabBarRightRootFragment fragment = this.fragment;
    // Throws on a second call because the first already nulled the reference.
    if (fragment  == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment  = null;

        // Releases the fragment's hold on the destroyed view tree.
        fragment.tvBaseTabBarRightTitle = null;
        fragment.stlBaseTabBarRightTitleBar = null;
        fragment.svpBaseTabBarRightChildContent = null;
        fragment.llBaseTabBarRightNavBar = null;
      }
    }
