/*
 * Connects BaseChildRootFragment's tab bar and pager fields to views found in a root view, and
 * clears them again on unbind.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class BaseChildRootFragment_ViewBinding implements Unbinder {
  public BaseChildRootFragment target;

  @UiThread
  public BaseChildRootFragment_ViewBinding(BaseChildRootFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain both views.
    target.stlBaseTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_base_title_bar, "field 'stlBaseTitleBar'", SlidingTabLayout.class);
    target.svpBaseChildContent = Utils.findRequiredViewAsType(source, R.id.svp_base_child_content, "field 'svpBaseChildContent'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChildRootFragment target = this.target;
    // A second unbind throws. The target reference is cleared before its fields, so the binding
    // holds no fragment afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlBaseTitleBar = null;
    target.svpBaseChildContent = null;
  }
}
