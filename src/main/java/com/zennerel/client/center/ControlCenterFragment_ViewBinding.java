/*
 * Binds three view fields of ControlCenterFragment. The constructor looks up each view by id in
 * the inflated source and assigns it to the target, and unbind sets the same fields back to null.
 * unbind may run once per binding; a second call throws because target has already been cleared.
 */
package com.zennerel.client.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

/**
 * 控制中心
 */
public class ControlCenterFragment_ViewBinding implements Unbinder {
  public ControlCenterFragment target;

  @UiThread
  public ControlCenterFragment_ViewBinding(ControlCenterFragment target, View source) {
    this.target = target;

    target.llNavBar = Utils.findRequiredViewAsType(source, R.id.ll_center_nav_bar, "field 'llNavBar'", LinearLayout.class);
    target.svpChildContent = Utils.findRequiredViewAsType(source, R.id.svp_center_child_content, "field 'svpChildContent'", SViewPager.class);
    target.stlTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_center_title_bar, "field 'stlTitleBar'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated unbind call hits the guard above.
    this.target = null;

    target.llNavBar = null;
    target.svpChildContent = null;
    target.stlTitleBar = null;
  }
}
