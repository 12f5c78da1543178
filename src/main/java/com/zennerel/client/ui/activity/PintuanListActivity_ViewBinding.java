/*
 * Binds PintuanListActivity's tab layout, pager, container and mask view from a source view.
 * unbind releases the target and nulls those fields, and it may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class PintuanListActivity_ViewBinding implements Unbinder {
  public PintuanListActivity target;

  @UiThread
  public PintuanListActivity_ViewBinding(PintuanListActivity target) {
    // The default source is the window's decor view, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanListActivity_ViewBinding(PintuanListActivity target, View source) {
    this.target = target;

    target.SlTabPintuan = Utils.findRequiredViewAsType(source, R.id.SlTab_pintuan, "field 'SlTabPintuan'", SlidingTabLayout.class);
    target.vpPintuanList = Utils.findRequiredViewAsType(source, R.id.vp_pintuan_list, "field 'vpPintuanList'", ViewPager.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    // viewMask is bound as a plain View with no type check, since the field's type is View.
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SlTabPintuan = null;
    target.vpPintuanList = null;
    target.rlContainer = null;
    target.viewMask = null;
  }
}
