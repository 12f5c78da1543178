/*
 * Connects an AgencyIdentifyInfoHolder to its balance, tip, content and withdraw views by resource
 * ID, and clears them again in unbind. The holder's ButterKnife.bind call locates this class by
 * name.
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

public class AgencyAdapter$AgencyIdentifyInfoHolder_ViewBinding implements Unbinder {
  public AgencyAdapter.AgencyIdentifyInfoHolder target;

  @UiThread
  public AgencyAdapter$AgencyIdentifyInfoHolder_ViewBinding(
      AgencyAdapter.AgencyIdentifyInfoHolder target, View source) {
    // Stored first so unbind can later reach the same holder.
    this.target = target;

    // Each lookup fails during construction, with an exception naming the field, when the inflated
    // layout lacks that ID or holds another view type there.
    target.tvAgencyBalance = Utils.findRequiredViewAsType(source, R.id.tv_agency_balance, "field 'tvAgencyBalance'", TextView.class);
    target.tvAgencyTip = Utils.findRequiredViewAsType(source, R.id.tv_agency_tip, "field 'tvAgencyTip'", TextView.class);
    target.llAgencyContent = Utils.findRequiredViewAsType(source, R.id.ll_agency_content, "field 'llAgencyContent'", LinearLayout.class);
    target.tvAgencyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_agency_withdraw, "field 'tvAgencyWithdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyAdapter.AgencyIdentifyInfoHolder target = this.target;
    // Clearing this.target before the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgencyBalance = null;
    target.tvAgencyTip = null;
    target.llAgencyContent = null;
    target.tvAgencyWithdraw = null;
  }
}
