/*
 * Connects OrderServiceFragment to its layout by looking up the tab bar and the view pager by id
 * into the fragment's fields; unbind sets both back to null.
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

public class OrderServiceFragment_ViewBinding implements Unbinder {
  @UiThread
  public OrderServiceFragment_ViewBinding(OrderServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is of another
    // type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.order_service_Tab, "field 'mTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.viewPager = null;
  }

  public OrderServiceFragment target;
}
