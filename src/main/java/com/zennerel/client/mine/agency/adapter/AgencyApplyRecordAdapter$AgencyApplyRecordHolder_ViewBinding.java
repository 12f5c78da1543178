/*
 * Links an AgencyApplyRecordHolder to the seven views of one application record row: tip, level,
 * audit status, applied content, reply content, date and the reply container. unbind clears them
 * again. The holder's ButterKnife.bind call finds this class by name, and the constructor fills
 * every field before the adapter binds data.
 */
package com.zennerel.client.mine.agency.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgencyApplyRecordAdapter$AgencyApplyRecordHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  public AgencyApplyRecordAdapter.AgencyApplyRecordHolder target;

  @UiThread
  public AgencyApplyRecordAdapter$AgencyApplyRecordHolder_ViewBinding(
      AgencyApplyRecordAdapter.AgencyApplyRecordHolder target, View source) {
    this.target = target;

    target.tvAgencyIndentifyTip = Utils.findRequiredViewAsType(source, R.id.tv_agency_indentify_tip, "field 'tvAgencyIndentifyTip'", TextView.class);
    target.tvAgencyIndentifyTextView = Utils.findRequiredViewAsType(source, R.id.tv_agency_indentify_textView, "field 'tvAgencyIndentifyTextView'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAgencyApplyContent = Utils.findRequiredViewAsType(source, R.id.tv_agency_apply_content, "field 'tvAgencyApplyContent'", TextView.class);
    target.tvAgencyReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_agency_reply_content, "field 'tvAgencyReplyContent'", TextView.class);
    target.tvAgencyApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_agency_apply_date, "field 'tvAgencyApplyDate'", TextView.class);
    // The reply container is looked up as a RelativeLayout, so ll_agency_reply in the layout must
    // be that type or construction fails.
    target.llAgencyReply = Utils.findRequiredViewAsType(source, R.id.ll_agency_reply, "field 'llAgencyReply'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyApplyRecordAdapter.AgencyApplyRecordHolder target = this.target;
    // A second call throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgencyIndentifyTip = null;
    target.tvAgencyIndentifyTextView = null;
    target.tvAuditStatus = null;
    target.tvAgencyApplyContent = null;
    target.tvAgencyReplyContent = null;
    target.tvAgencyApplyDate = null;
    target.llAgencyReply = null;
  }
}
