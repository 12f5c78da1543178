/*
 * Connects AgencyIncomeRecordFragment's recycler view and refresh layout fields to the views with
 * these ids in the layout, and releases them in unbind.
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

public class AgencyIncomeRecordFragment_ViewBinding implements Unbinder {
  public AgencyIncomeRecordFragment target;

  @UiThread
  public AgencyIncomeRecordFragment_ViewBinding(AgencyIncomeRecordFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view cannot be cast to the requested class; the field
    // name text only labels that error.
    target.incomeRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_income_record_recycler_view, "field 'incomeRecordRecyclerView'", RecyclerView.class);
    target.srlAgencyIncomeRecordRefresh = Utils.findRequiredViewAsType(source, R.id.srl_agency_income_record_refresh, "field 'srlAgencyIncomeRecordRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyIncomeRecordFragment target = this.target;
    // Guards against a second unbind: target is null after the first call, so the check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeRecordRecyclerView = null;
    target.srlAgencyIncomeRecordRefresh = null;
  }
}
