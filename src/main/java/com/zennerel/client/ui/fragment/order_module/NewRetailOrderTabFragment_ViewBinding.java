/*
 * Binds the tab layout and pager views of NewRetailOrderTabFragment from an inflated view, and
 * clears them on unbind. Butter Knife's findRequiredViewAsType fails when either id is missing or
 * has the wrong view type.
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

public class NewRetailOrderTabFragment_ViewBinding implements Unbinder {
  public NewRetailOrderTabFragment target;

  @UiThread
  public NewRetailOrderTabFragment_ViewBinding(NewRetailOrderTabFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.order_service_Tab, "field 'mTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRetailOrderTabFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's code see that its views are gone.
    target.mTab = null;
    target.vp = null;
  }
}
