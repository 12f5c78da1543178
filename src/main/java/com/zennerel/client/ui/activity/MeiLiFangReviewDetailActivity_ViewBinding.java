/*
 * Binds the review-detail screen's views into the activity's fields and routes clicks on the
 * commit-apply button to the activity's onClickView, then undoes all of it in unbind. The
 * one-argument constructor searches from the window's decor view, so it must run after the
 * activity's layout is set. Every lookup is required: Butter Knife's Utils throws if an id is
 * missing from the layout or has the wrong type, and the quoted text names the field or method in
 * that error. The expected order is one constructor call while the layout is live and one unbind
 * call when the activity is torn down.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class MeiLiFangReviewDetailActivity_ViewBinding implements Unbinder {
    /**
     * Reference to the bound activity; unbind nulls it first, so a second unbind finds null and
     * throws.
     */
    public MeiLiFangReviewDetailActivity activity;
    /**
     * Kept only so unbind can remove the click listener from the commit-apply button.
     */
    public View viewCommitApply;

    @UiThread
    public MeiLiFangReviewDetailActivity_ViewBinding(MeiLiFangReviewDetailActivity activity) {
        // Uses the whole window as the search root, so views anywhere in the activity's layout can
        // be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MeiLiFangReviewDetailActivity_ViewBinding(final MeiLiFangReviewDetailActivity activity, View view) {
        this.activity = activity;
        View view2 = view;
        activity.loadingView = Utils.findRequiredViewAsType(view2, R.id.loadingView, "field 'loadingView'", NestedScrollView.class);
        activity.ivApplyStatus = Utils.findRequiredViewAsType(view2, R.id.iv_apply_status, "field 'ivApplyStatus'", ImageView.class);
        activity.tvAuditStatus = Utils.findRequiredViewAsType(view2, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
        activity.tvAuditReason = Utils.findRequiredViewAsType(view2, R.id.tv_audit_reason, "field 'tvAuditReason'", TextView.class);
        activity.gridLayoutList = Utils.findRequiredViewAsType(view2, R.id.grid_layout_list, "field 'gridLayoutList'", GridLayoutList.class);
        activity.tvAgencyName = Utils.findRequiredViewAsType(view2, R.id.tv_agency_name, "field 'tvAgencyName'", TextView.class);
        activity.tvProjectCategoryValue = Utils.findRequiredViewAsType(view2, R.id.tv_project_category_value, "field 'tvProjectCategoryValue'", TextView.class);
        activity.tvConsumerAmountValue = Utils.findRequiredViewAsType(view2, R.id.tv_consumer_amount_value, "field 'tvConsumerAmountValue'", TextView.class);
        activity.tvReferrerValue = Utils.findRequiredViewAsType(view2, R.id.tv_referrer_value, "field 'tvReferrerValue'", TextView.class);
        // tvRemarkTitle is looked up by the tv_plan_title id, not by a remark id, so a layout
        // change to either name must keep this pair in step.
        activity.tvRemarkTitle = Utils.findRequiredViewAsType(view2, R.id.tv_plan_title, "field 'tvRemarkTitle'", TextView.class);
        activity.tvRemarkInfo = Utils.findRequiredViewAsType(view2, R.id.tv_remark_info, "field 'tvRemarkInfo'", TextView.class);
        activity.failedReasonLinear = Utils.findRequiredViewAsType(view2, R.id.linear_failed_reason, "field 'failedReasonLinear'", LinearLayout.class);
        activity.tvFailedReason = Utils.findRequiredViewAsType(view2, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
        activity.reimburseAreaLinear = Utils.findRequiredViewAsType(view2, R.id.linear_reimburse_area, "field 'reimburseAreaLinear'", LinearLayout.class);
        activity.tvCardGoldValue = Utils.findRequiredViewAsType(view2, R.id.tv_card_gold_value, "field 'tvCardGoldValue'", TextView.class);
        activity.oneCardGoldRel = Utils.findRequiredViewAsType(view2, R.id.rel_one_card_gold, "field 'oneCardGoldRel'", RelativeLayout.class);
        activity.reimburseAmountRel = Utils.findRequiredViewAsType(view2, R.id.rel_reimburse_amount, "field 'reimburseAmountRel'", RelativeLayout.class);
        activity.tvReimburseAmountValue = Utils.findRequiredViewAsType(view2, R.id.tv_reimburse_amount_value, "field 'tvReimburseAmountValue'", TextView.class);
        activity.tvReimburseProgram = Utils.findRequiredViewAsType(view2, R.id.tv_reimburse_program, "field 'tvReimburseProgram'", TextView.class);
        activity.relReimburseProgram = Utils.findRequiredViewAsType(view2, R.id.rel_reimburse_program, "field 'relReimburseProgram'", RelativeLayout.class);
        activity.tvReimburseProgramTitle = Utils.findRequiredViewAsType(view2, R.id.tv_reimburse_program_title, "field 'tvReimburseProgramTitle'", TextView.class);
        activity.tvReimburseProgramValue = Utils.findRequiredViewAsType(view2, R.id.tv_reimburse_program_value, "field 'tvReimburseProgramValue'", TextView.class);
        activity.tvDetailDesc = Utils.findRequiredViewAsType(view2, R.id.tv_detail_desc, "field 'tvDetailDesc'", TextView.class);
        activity.bottomLayoutRel = Utils.findRequiredViewAsType(view2, R.id.rel_bottom_layout, "field 'bottomLayoutRel'", RelativeLayout.class);
        // The view is looked up untyped because only its click listener is needed, and the
        // activity gets no field for it.
        View findRequiredView = Utils.findRequiredView(view2, R.id.btn_commit_apply, "method 'onClickView'");
        this.viewCommitApply = findRequiredView;
        // Butter Knife's debouncing listener drops clicks that arrive right after an earlier one
        // it has just handled, so a fast double tap calls onClickView once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Captures the final activity parameter instead of the field, so a click that
                // fires after unbind still reaches the activity rather than hitting a null field.
                activity.onClickView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeiLiFangReviewDetailActivity activity = this.activity;
        // A non-null activity means the bindings are still live. Each field is nulled so the
        // activity holds no views after teardown.
        if (activity != null) {
            this.activity = null;
            activity.loadingView = null;
            activity.ivApplyStatus = null;
            activity.tvAuditStatus = null;
            activity.tvAuditReason = null;
            activity.gridLayoutList = null;
            activity.tvAgencyName = null;
            activity.tvProjectCategoryValue = null;
            activity.tvConsumerAmountValue = null;
            activity.tvReferrerValue = null;
            activity.tvRemarkTitle = null;
            activity.tvRemarkInfo = null;
            activity.failedReasonLinear = null;
            activity.tvFailedReason = null;
            activity.reimburseAreaLinear = null;
            activity.tvCardGoldValue = null;
            activity.oneCardGoldRel = null;
            activity.reimburseAmountRel = null;
            activity.tvReimburseAmountValue = null;
            activity.tvReimburseProgram = null;
            activity.relReimburseProgram = null;
            activity.tvReimburseProgramTitle = null;
            activity.tvReimburseProgramValue = null;
            activity.tvDetailDesc = null;
            activity.bottomLayoutRel = null;
            // Removing the listener drops the anonymous instance that holds the activity, so the
            // button no longer keeps the activity reachable.
            this.viewCommitApply.setOnClickListener(null);
            this.viewCommitApply = null;
            return;
        }
        // A second unbind, or one after the first has cleared the activity, ends up here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
