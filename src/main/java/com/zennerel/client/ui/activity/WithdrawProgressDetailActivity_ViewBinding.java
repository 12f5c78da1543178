/*
 * Binds the withdrawal-detail screen's views into the activity's fields and releases them again.
 * The constructor looks up each view by id under a source view and assigns it to the matching
 * activity field; the one-argument form uses the window's decor view as that source. unbind nulls
 * the same fields and its own activity reference. Calls must come in that order, with unbind
 * called only once, because a second call finds the stored activity already null.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WithdrawProgressDetailActivity_ViewBinding implements Unbinder {
    public WithdrawProgressDetailActivity activity;

    @UiThread
    public WithdrawProgressDetailActivity_ViewBinding(WithdrawProgressDetailActivity activity) {
        // Uses the whole window as the search root, so the activity's layout must already be set
        // before this runs, or none of the ids are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawProgressDetailActivity_ViewBinding(WithdrawProgressDetailActivity activity, View source) {
        this.activity = activity;
        // Each lookup fails with an exception naming the quoted field when the id is absent or the
        // view is not the requested type, so a layout change that drops or retypes one of these
        // ids breaks binding at once.
        activity.withdrawStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_status, "field 'withdrawStatusImg'", ImageView.class);
        activity.tvWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'", TextView.class);
        activity.tvTotalWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_withdraw_amount, "field 'tvTotalWithdrawAmount'", TextView.class);
        activity.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
        activity.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
        activity.tvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tv_handling_fee, "field 'tvHandlingFee'", TextView.class);
        activity.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        activity.tvWithdrawSource = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_source, "field 'tvWithdrawSource'", TextView.class);
        activity.arrivalTimeLinear = Utils.findRequiredViewAsType(source, R.id.linear_arrival_time, "field 'arrivalTimeLinear'", LinearLayout.class);
        activity.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WithdrawProgressDetailActivity target = this.activity;
        // Guards against a second unbind; clearing this.activity on the next line is what makes
        // any later call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.withdrawStatusImg = null;
        target.tvWithdrawTitle = null;
        target.tvTotalWithdrawAmount = null;
        target.tvWithdrawStatus = null;
        target.tvWithdrawAmount = null;
        target.tvHandlingFee = null;
        target.tvApplyTime = null;
        target.tvWithdrawSource = null;
        target.arrivalTimeLinear = null;
        target.tvArrivalTime = null;
    }
}
