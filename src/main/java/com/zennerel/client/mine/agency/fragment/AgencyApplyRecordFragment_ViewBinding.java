/*
 * Connects AgencyApplyRecordFragment's recycler view and refresh layout fields to the views with
 * the matching ids in the inflated layout, and sets the fields back to null on unbind.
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

public class AgencyApplyRecordFragment_ViewBinding implements Unbinder {
  public AgencyApplyRecordFragment target;

  @UiThread
  public AgencyApplyRecordFragment_ViewBinding(AgencyApplyRecordFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used only
    // in that error message.
    target.agencyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_apply_record_recycler_view, "field 'agencyRecyclerView'", RecyclerView.class);
    target.srlAgencyRefresh = Utils.findRequiredViewAsType(source, R.id.srl_agency_apply_record_refresh, "field 'srlAgencyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyApplyRecordFragment target = this.target;
    // Unbinding works once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agencyRecyclerView = null;
    target.srlAgencyRefresh = null;
  }
}
