/*
 * Butter Knife view binding for ApplyBusinessResultAty. The constructor finds each bound view in
 * the given root and assigns it to the activity's public fields, and it wires the resubmit and
 * look-detail buttons to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the click listeners, and it can run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ApplyBusinessResultAty_ViewBinding implements Unbinder {
  public ApplyBusinessResultAty target;

  public View viewResubmit;

  public View viewLookDetail;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public ApplyBusinessResultAty_ViewBinding(ApplyBusinessResultAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessResultAty_ViewBinding(final ApplyBusinessResultAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the activity's layout must contain every one of these ids.
    target.headerStepLinear = Utils.findRequiredViewAsType(source, R.id.linear_header_step, "field 'headerStepLinear'", LinearLayout.class);
    target.tvStepInfo = Utils.findRequiredViewAsType(source, R.id.tv_step_info, "field 'tvStepInfo'", TextView.class);
    target.applyStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'applyStatusIcon'", ImageView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditReason = Utils.findRequiredViewAsType(source, R.id.tv_audit_reason, "field 'tvAuditReason'", TextView.class);
    target.tvApplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_apply_number, "field 'tvApplyNumber'", TextView.class);
    target.tvApplyBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_apply_business_name, "field 'tvApplyBusinessName'", TextView.class);
    target.tvManagerAccount = Utils.findRequiredViewAsType(source, R.id.tv_manager_account_value, "field 'tvManagerAccount'", TextView.class);
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    // The resubmit view is also kept in viewResubmit, so unbind can detach its listener after the
    // target field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "field 'btnResubmit' and method 'onClick'");
    target.btnResubmit = Utils.castView(view, R.id.btn_resubmit, "field 'btnResubmit'", Button.class);
    viewResubmit = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled; both buttons forward to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from com.zennerel.platform.R, unlike the others.
    target.managerItemLinear = Utils.findRequiredViewAsType(source, com.zennerel.platform.R.id.linear_manager_item, "field 'managerItemLinear'", LinearLayout.class);
    target.failedReasonLinear = Utils.findRequiredViewAsType(source, R.id.linear_failed_reason, "field 'failedReasonLinear'", LinearLayout.class);
    target.btnBottomLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_btn, "field 'btnBottomLinear'", LinearLayout.class);
    // btn_look_detail has no field in the activity; the binding keeps it only in viewLookDetail.
    view = Utils.findRequiredView(source, R.id.btn_look_detail, "method 'onClick'");
    viewLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBusinessResultAty target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerStepLinear = null;
    target.tvStepInfo = null;
    target.applyStatusIcon = null;
    target.tvAuditStatus = null;
    target.tvAuditReason = null;
    target.tvApplyNumber = null;
    target.tvApplyBusinessName = null;
    target.tvManagerAccount = null;
    target.tvFailedReason = null;
    target.btnResubmit = null;
    target.managerItemLinear = null;
    target.failedReasonLinear = null;
    target.btnBottomLinear = null;

    viewResubmit.setOnClickListener(null);
    viewResubmit = null;
    viewLookDetail.setOnClickListener(null);
    viewLookDetail = null;
  }
}
