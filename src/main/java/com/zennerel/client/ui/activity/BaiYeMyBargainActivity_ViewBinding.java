/*
 * Looks up the my-bargain screen's tab strip and view pager under a root view and stores them in
 * the activity's fields. initFragments then uses them. unbind nulls both fields again and may run
 * only once per binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class BaiYeMyBargainActivity_ViewBinding implements Unbinder {
  public BaiYeMyBargainActivity target;

  @UiThread
  public BaiYeMyBargainActivity_ViewBinding(BaiYeMyBargainActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYeMyBargainActivity_ViewBinding(BaiYeMyBargainActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYeMyBargainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
