/*
 * Connects an AgencyCoinInfoHolder to the five child views of its row, and clears them again
 * later. The holder's ButterKnife.bind call finds this class by name and runs the constructor.
 * unbind undoes the binding, and only once. Each lookup goes by resource ID and expected type, so
 * the inflated layout must contain all five views.
 */
package com.zennerel.client.mine.agency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgencyAdapter$AgencyCoinInfoHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  public AgencyAdapter.AgencyCoinInfoHolder target;

  @UiThread
  public AgencyAdapter$AgencyCoinInfoHolder_ViewBinding(
      AgencyAdapter.AgencyCoinInfoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if source lacks the ID, naming the
    // field given in the quoted text.
    target.tvAgencyDcoin = Utils.findRequiredViewAsType(source, R.id.tv_agency_dcoin, "field 'tvAgencyDcoin'", TextView.class);
    target.llAgencyLeft = Utils.findRequiredViewAsType(source, R.id.ll_agency_left, "field 'llAgencyLeft'", LinearLayout.class);
    target.tvAgencyMaxRecharge = Utils.findRequiredViewAsType(source, R.id.tv_agency_max_recharge, "field 'tvAgencyMaxRecharge'", TextView.class);
    target.llAgencyRight = Utils.findRequiredViewAsType(source, R.id.ll_agency_right, "field 'llAgencyRight'", LinearLayout.class);
    target.llAgencyContent = Utils.findRequiredViewAsType(source, R.id.ll_agency_content, "field 'llAgencyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyAdapter.AgencyCoinInfoHolder target = this.target;
    // A second unbind finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgencyDcoin = null;
    target.llAgencyLeft = null;
    target.tvAgencyMaxRecharge = null;
    target.llAgencyRight = null;
    target.llAgencyContent = null;
  }
}
