/*
 * Connects AgencyFragment's recycler view and refresh layout fields to views found by id, and
 * clears both fields when unbind is called.
 */
package com.zennerel.client.mine.agency.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyFragment_ViewBinding implements Unbinder {
  public AgencyFragment target;

  @UiThread
  public AgencyFragment_ViewBinding(AgencyFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or the view is not the
    // expected type.
    target.agencyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_agency_recycler_view, "field 'agencyRecyclerView'", RecyclerView.class);
    target.srlAgencyRefresh = Utils.findRequiredViewAsType(source, R.id.srl_agency_refresh, "field 'srlAgencyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agencyRecyclerView = null;
    target.srlAgencyRefresh = null;
  }
}
