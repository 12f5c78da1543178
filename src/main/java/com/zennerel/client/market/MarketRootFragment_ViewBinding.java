/*
 * Binds MarketRootFragment's four view fields from the inflated layout and sets them back to null
 * on unbind.
 */
package com.zennerel.client.market;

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

public class MarketRootFragment_ViewBinding implements Unbinder {
  public MarketRootFragment target;

  @UiThread
  public MarketRootFragment_ViewBinding(MarketRootFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so the layout must contain all four.
    target.mkTitleView = Utils.findRequiredViewAsType(source, R.id.tv_mk_title, "field 'mkTitleView'", TextView.class);
    target.llNavBar = Utils.findRequiredViewAsType(source, R.id.ll_mk_nav_bar, "field 'llNavBar'", LinearLayout.class);
    target.svpChildContent = Utils.findRequiredViewAsType(source, R.id.svp_mk_child_content, "field 'svpChildContent'", SViewPager.class);
    target.stlTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_mk_title_bar, "field 'stlTitleBar'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketRootFragment target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the fragment object lives on.
    target.mkTitleView = null;
    target.llNavBar = null;
    target.svpChildContent = null;
    target.stlTitleBar = null;
  }
}
