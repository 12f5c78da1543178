/*
 * Binds the recharge screen's four views by id and routes clicks on the customer service view to
 * clickEvent. That view is also kept in callCustomerServiceView, so unbind can remove its click
 * listener after the target's fields are cleared. A missing view or wrong type throws while
 * binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
* D值充值活动界面
*/
public class DCoinRechargeActivity_ViewBinding implements Unbinder {

    public DCoinRechargeActivity target;
    /**
     * Held separately because unbind nulls the target's tvCallCustomerService field but still
     * needs the view to detach its listener.
     */
    public View callCustomerServiceView;

    @UiThread
    public DCoinRechargeActivity_ViewBinding(DCoinRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DCoinRechargeActivity_ViewBinding(final DCoinRechargeActivity target, View source) {
        this.target = target;
        target.tvCurrentDcoin = Utils.findRequiredViewAsType(source, R.id.tv_current_dcoin, "field 'tvCurrentDcoin'", TextView.class);
        // The view is found once, and then both cast into the field and given the click listener,
        // so the field and the listener refer to the same view.
        View view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService' and method 'clickEvent'");
        target.tvCallCustomerService = Utils.castView(view, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
        callCustomerServiceView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so quick
        // repeated taps do not start several calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.clickEvent(source);
            }
        });
        target.tvDcoinAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_dcoin_amount_desc, "field 'tvDcoinAmountDesc'", TextView.class);
        target.rvRechargeList = Utils.findRequiredViewAsType(source, R.id.rv_recharge_list, "field 'rvRechargeList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DCoinRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvCurrentDcoin = null;
        target.tvCallCustomerService = null;
        target.tvDcoinAmountDesc = null;
        target.rvRechargeList = null;

        // The listener holds the activity through its captured target, so clearing it drops that
        // reference from the view.
        callCustomerServiceView.setOnClickListener(null);
        callCustomerServiceView = null;
    }
}
