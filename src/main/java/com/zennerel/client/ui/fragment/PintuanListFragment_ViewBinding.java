/*
 * Assigns PintuanListFragment's list and refresh-layout fields from the inflated view, and nulls
 * them on unbind. ButterKnife throws during construction if either id is missing or has the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PintuanListFragment_ViewBinding implements Unbinder {
  public PintuanListFragment target;

  @UiThread
  public PintuanListFragment_ViewBinding(PintuanListFragment target, View source) {
    this.target = target;

    target.rvPintuanItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvPintuanItem'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanListFragment target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPintuanItem = null;
    target.smartRefreshLayout = null;
  }
}
