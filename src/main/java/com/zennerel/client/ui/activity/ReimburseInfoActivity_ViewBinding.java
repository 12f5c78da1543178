/*
 * Connects ReimburseInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id and stores it in the matching public field. It routes taps
 * on the invoice image and the apply button to onClickView through debouncing listeners. unbind
 * reverses this: it clears the fields and both listeners and drops the activity reference, so it
 * can be called only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class ReimburseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind call sees null and throws.
     */
    public ReimburseInfoActivity target;

    /**
     * Kept only so unbind can remove the listener from the invoice image; the same view is also
     * stored in sdvInvoicePhoto.
     */
    public View invoicePhotoView;
    public View commitApplyView;

    @UiThread
    public ReimburseInfoActivity_ViewBinding(ReimburseInfoActivity target) {
        // For an activity, lookups start from the window's decor view, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReimburseInfoActivity_ViewBinding(final ReimburseInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout without one of these ids fails here at bind time,
        // with the field name in the message, rather than later with a null field.
        target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_reimburse_content_view, "field 'contentViewLinear'", NestedScrollView.class);
        target.statusViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_status_view, "field 'statusViewLinear'", LinearLayout.class);
        target.ivApplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'ivApplyStatus'", ImageView.class);
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
        target.tvAuditReason = Utils.findRequiredViewAsType(source, R.id.tv_audit_reason, "field 'tvAuditReason'", TextView.class);
        // This view is both a field and a click target, so it is first found as a plain View and
        // then cast, keeping one reference for the listener.
        view = Utils.findRequiredView(source, R.id.sdv_invoice_photo, "field 'sdvInvoicePhoto' and method 'onClickView'");
        target.sdvInvoicePhoto = Utils.castView(view, R.id.sdv_invoice_photo, "field 'sdvInvoicePhoto'", SimpleDraweeView.class);
        invoicePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        target.tvReimburseInvoiceAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_invoice_amount_value, "field 'tvReimburseInvoiceAmountValue'", TextView.class);
        target.tvRechargeAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount_value, "field 'tvRechargeAmountValue'", TextView.class);
        target.tvTotalReimburseAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_total_reimburse_amount_value, "field 'tvTotalReimburseAmountValue'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_distribution_plan, "field 'recyclerView'", RecyclerView.class);
        target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'tvPlanTitle'", TextView.class);
        target.failedReasonLinear = Utils.findRequiredViewAsType(source, R.id.linear_failed_reason, "field 'failedReasonLinear'", LinearLayout.class);
        target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
        target.rechargeAmountRel = Utils.findRequiredViewAsType(source, R.id.rel_recharge_amount, "field 'rechargeAmountRel'", RelativeLayout.class);
        target.bottomLayoutRel = Utils.findRequiredViewAsType(source, R.id.rel_bottom_layout, "field 'bottomLayoutRel'", RelativeLayout.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_ad_img, "field 'gridLayout'", GridLayoutList.class);
        target.tvAdImg = Utils.findRequiredViewAsType(source, R.id.tv_ad_img, "field 'tvAdImg'", TextView.class);
        target.tipTnfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_tip_info, "field 'tipTnfoLinear'", LinearLayout.class);
        target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        // The apply button has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_commit_apply, "method 'onClickView'");
        commitApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReimburseInfoActivity target = this.target;
        // Guards against a double unbind, and against using a binding whose target has already
        // been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentViewLinear = null;
        target.statusViewLinear = null;
        target.ivApplyStatus = null;
        target.tvAuditStatus = null;
        target.tvAuditReason = null;
        target.sdvInvoicePhoto = null;
        target.tvReimburseInvoiceAmountValue = null;
        target.tvRechargeAmountValue = null;
        target.tvTotalReimburseAmountValue = null;
        target.recyclerView = null;
        target.tvPlanTitle = null;
        target.failedReasonLinear = null;
        target.tvFailedReason = null;
        target.rechargeAmountRel = null;
        target.bottomLayoutRel = null;
        target.gridLayout = null;
        target.tvAdImg = null;
        target.tipTnfoLinear = null;
        target.tvTipTitle = null;
        target.tvTipContent = null;

        // Removing the listeners drops their references to the activity, whose views may outlive
        // this binding.
        invoicePhotoView.setOnClickListener(null);
        invoicePhotoView = null;
        commitApplyView.setOnClickListener(null);
        commitApplyView = null;
    }
}
