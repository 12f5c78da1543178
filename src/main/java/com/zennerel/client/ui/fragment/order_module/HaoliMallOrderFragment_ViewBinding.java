/*
 * Binds HaoliMallOrderFragment's tab strip and pager from its layout by id, failing when either
 * view is missing or of another type, and sets both fields back to null on unbind.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class HaoliMallOrderFragment_ViewBinding implements Unbinder {
  public HaoliMallOrderFragment target;

  @UiThread
  public HaoliMallOrderFragment_ViewBinding(HaoliMallOrderFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.order_service_Tab, "field 'mTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoliMallOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.mTab = null;
    target.viewPager = null;
  }
}
