/*
 * Connects a refund-deposit activity's layout to its public view fields and sends clicks on the
 * contact-customer-service button to the activity's onClickView. The two-argument constructor
 * looks up each required view by id under the source view, and the one-argument form uses the
 * window's decor view as that source. A lookup throws when a view is absent or of the wrong type.
 * unbind undoes this work once: it drops the target, nulls each field and detaches the click
 * listener.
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

public class MemberRefundDepositActivity_ViewBinding implements Unbinder {
  public MemberRefundDepositActivity target;

  /**
   * Kept so unbind can remove the click listener from the same button view after the activity's
   * field has been nulled.
   */
  public View callTelView;

  @UiThread
  public MemberRefundDepositActivity_ViewBinding(MemberRefundDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRefundDepositActivity_ViewBinding(MemberRefundDepositActivity target, View source) {
    this.target = target;

    target.loadViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_load_view, "field 'loadViewLinear'", LinearLayout.class);
    target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'ivApplyStatus'", ImageView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditReason = Utils.findRequiredViewAsType(source, R.id.tv_audit_reason, "field 'tvAuditReason'", TextView.class);
    target.tvRefundTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_refund_title_value, "field 'tvRefundTitleValue'", TextView.class);
    target.tvRefundAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_value, "field 'tvRefundAmountValue'", TextView.class);
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
    target.failedReasonLinear = Utils.findRequiredViewAsType(source, R.id.linear_failed_reason, "field 'failedReasonLinear'", LinearLayout.class);
    // The button is found once as a plain View and then cast, so one lookup feeds both the typed
    // field and the listener.
    View view = Utils.findRequiredView(source, R.id.btn_contact_customer_service, "field 'btnCallTel' and method 'onClickView'");
    target.btnCallTel = Utils.castView(view, R.id.btn_contact_customer_service, "field 'btnCallTel'", Button.class);
    callTelView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRefundDepositActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadViewLinear = null;
    target.ivApplyStatus = null;
    target.tvAuditStatus = null;
    target.tvAuditReason = null;
    target.tvRefundTitleValue = null;
    target.tvRefundAmountValue = null;
    target.tvFailedReason = null;
    target.failedReasonLinear = null;
    target.btnCallTel = null;

    callTelView.setOnClickListener(null);
    callTelView = null;
  }
}
