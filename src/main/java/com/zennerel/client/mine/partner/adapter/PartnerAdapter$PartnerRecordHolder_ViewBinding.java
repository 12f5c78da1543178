/*
 * Binds the title, time and right-hand text views of a PartnerAdapter.PartnerRecordHolder by
 * resource id within source, and unbind nulls those three fields again. Utils fails, quoting the
 * field name, when an id is missing or is not a TextView.
 */
package com.zennerel.client.mine.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PartnerAdapter$PartnerRecordHolder_ViewBinding implements Unbinder {
  public PartnerAdapter.PartnerRecordHolder target;

  @UiThread
  public PartnerAdapter$PartnerRecordHolder_ViewBinding(PartnerAdapter.PartnerRecordHolder target,
      View source) {
    this.target = target;

    target.tvPartnerRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_partner_record_title, "field 'tvPartnerRecordTitle'", TextView.class);
    target.tvPartnerRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_partner_record_time, "field 'tvPartnerRecordTime'", TextView.class);
    target.tvPartnerRecordRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_partner_record_right_title, "field 'tvPartnerRecordRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerAdapter.PartnerRecordHolder target = this.target;
    // Only one unbind is allowed; target becomes null on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerRecordTitle = null;
    target.tvPartnerRecordTime = null;
    target.tvPartnerRecordRightTitle = null;
  }
}
