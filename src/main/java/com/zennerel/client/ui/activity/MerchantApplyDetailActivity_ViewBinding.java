/*
 * Looks up the views of MerchantApplyDetailActivity from a root view, stores them in the
 * activity's fields and sends taps on the contact-customer-service button to the activity's
 * onClickView. The constructor must run after the activity's layout is in place. unbind undoes all
 * of it: it clears every field, detaches the click listener and drops the reference to the
 * activity.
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

public class MerchantApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which nulls it, so a null here means the bindings are already cleared.
   */
  public MerchantApplyDetailActivity target;

  /**
   * Kept here so unbind can still detach the click listener after it has nulled the activity's
   * button field.
   */
  public View contactCustomerServiceView;

  @UiThread
  public MerchantApplyDetailActivity_ViewBinding(MerchantApplyDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantApplyDetailActivity_ViewBinding(final MerchantApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'ivApplyStatus'", ImageView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditReason = Utils.findRequiredViewAsType(source, R.id.tv_audit_reason, "field 'tvAuditReason'", TextView.class);
    target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    target.tvApplyMerchantValue = Utils.findRequiredViewAsType(source, R.id.tv_apply_merchant_value, "field 'tvApplyMerchantValue'", TextView.class);
    target.tvCommissionRadioValue = Utils.findRequiredViewAsType(source, R.id.tv_commission_radio_value, "field 'tvCommissionRadioValue'", TextView.class);
    target.tvNeedPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_people_title, "field 'tvNeedPeopleTitle'", TextView.class);
    target.failedReasonLinear = Utils.findRequiredViewAsType(source, R.id.linear_failed_reason, "field 'failedReasonLinear'", LinearLayout.class);
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    // Looked up once as a plain View because the same view backs both the button field and the
    // click handler, then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_contact_customer_service, "field 'btnContactCustomerService' and method 'onClickView'");
    target.btnContactCustomerService = Utils.castView(view, R.id.btn_contact_customer_service, "field 'btnContactCustomerService'", Button.class);
    contactCustomerServiceView = view;
    // The debouncing listener ignores taps that follow too quickly, so a double tap calls
    // onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantApplyDetailActivity target = this.target;
    // A second unbind throws instead of silently nulling fields on an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApplyStatus = null;
    target.tvAuditStatus = null;
    target.tvAuditReason = null;
    target.tvApplyType = null;
    target.tvApplyMerchantValue = null;
    target.tvCommissionRadioValue = null;
    target.tvNeedPeopleTitle = null;
    target.failedReasonLinear = null;
    target.tvFailedReason = null;
    target.btnContactCustomerService = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // holds the activity.
    contactCustomerServiceView.setOnClickListener(null);
    contactCustomerServiceView = null;
  }
}
