/*
 * Connects MyStoreActivity's view fields to views found under a source view, and sends clicks on
 * six of those views to target.onClick. The constructor looks up every field by id and checks its
 * type. For each clickable view it also installs a debouncing listener and keeps the view in a
 * field of this object. unbind undoes this: it clears the target reference, nulls the target's
 * view fields and removes the installed listeners, and a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a repeated call.
     */
    public MyStoreActivity target;

    /**
     * The six clickable views are retained only so unbind can remove the listeners installed on
     * them.
     */
    public View cashFlowView;
    public View downlineCustomerView;
    public View todayCouponView;
    public View storeIncomeView;
    public View receiptCodeView;
    public View storeOfferView;

    @UiThread
    public MyStoreActivity_ViewBinding(MyStoreActivity target) {
        // Searches from the window's decor view, so the activity's content layout must already be
        // set; an id not found there makes the required lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and checks its class; the quoted
        // description names the field in the exception raised when the view is absent or of
        // another type.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvManagerAccount = Utils.findRequiredViewAsType(source, R.id.tv_manager_account, "field 'tvManagerAccount'", TextView.class);
        target.llMoneyStatistics = Utils.findRequiredViewAsType(source, R.id.ll_money_statistics, "field 'llMoneyStatistics'", LinearLayout.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvGettingCashable = Utils.findRequiredViewAsType(source, R.id.tv_getting_cashable, "field 'tvGettingCashable'", TextView.class);
        target.mineTvIncome = Utils.findRequiredViewAsType(source, R.id.mine_TvIncome, "field 'mineTvIncome'", TextView.class);
        target.mineLlPartner = Utils.findRequiredViewAsType(source, R.id.mine_LlPartner, "field 'mineLlPartner'", LinearLayout.class);

        // Clickable views are found once, cast into the target field, retained here and given a
        // listener; the description also names onClick because one view serves both bindings.
        View view = Utils.findRequiredView(source, R.id.ll_cash_flow, "field 'llCashFlow' and method 'onClick'");
        target.llCashFlow = (LinearLayout) Utils.castView(view, R.id.ll_cash_flow, "field 'llCashFlow'", LinearLayout.class);
        cashFlowView = view;
        // The debouncing listener ignores further clicks, on this or the other bound views, until
        // the current one has been handled, then forwards to target.onClick, which dispatches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_downline_customer, "field 'llMyDownlineCustomer' and method 'onClick'");
        target.llMyDownlineCustomer = (LinearLayout) Utils.castView(view, R.id.ll_my_downline_customer, "field 'llMyDownlineCustomer'", LinearLayout.class);
        downlineCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_today_coupon, "field 'llTodayCoupon' and method 'onClick'");
        target.llTodayCoupon = (LinearLayout) Utils.castView(view, R.id.ll_today_coupon, "field 'llTodayCoupon'", LinearLayout.class);
        todayCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_store_income, "field 'rlStoreIncome' and method 'onClick'");
        target.rlStoreIncome = (RelativeLayout) Utils.castView(view, R.id.rel_store_income, "field 'rlStoreIncome'", RelativeLayout.class);
        storeIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_store_receipt_code, "field 'storeReceiptCodeRel' and method 'onClick'");
        target.storeReceiptCodeRel = (RelativeLayout) Utils.castView(view, R.id.rel_store_receipt_code, "field 'storeReceiptCodeRel'", RelativeLayout.class);
        receiptCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_store_offer, "field 'storeOfferRel' and method 'onClick'");
        target.storeOfferRel = (RelativeLayout) Utils.castView(view, R.id.rel_store_offer, "field 'storeOfferRel'", RelativeLayout.class);
        storeOfferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Annotated so that any overriding unbind must call this one, or the views keep listeners that
     * reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing this.target before anything else makes a second unbind throw
        // instead of nulling fields twice.
        MyStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's bound fields are null, so activity code reading them
        // after unbind sees null.
        target.ivCover = null;
        target.llCover = null;
        target.tvStoreName = null;
        target.tvManagerName = null;
        target.tvManagerAccount = null;
        target.llMoneyStatistics = null;
        target.tvTotalIncome = null;
        target.tvGettingCashable = null;
        target.mineTvIncome = null;
        target.mineLlPartner = null;
        target.llCashFlow = null;
        target.llMyDownlineCustomer = null;
        target.llTodayCoupon = null;
        target.rlStoreIncome = null;
        target.storeReceiptCodeRel = null;
        target.storeOfferRel = null;
        // Removing each listener drops the view's reference back to the activity held through the
        // listener's captured target.
        cashFlowView.setOnClickListener(null);
        cashFlowView = null;
        downlineCustomerView.setOnClickListener(null);
        downlineCustomerView = null;
        todayCouponView.setOnClickListener(null);
        todayCouponView = null;
        storeIncomeView.setOnClickListener(null);
        storeIncomeView = null;
        receiptCodeView.setOnClickListener(null);
        receiptCodeView = null;
        storeOfferView.setOnClickListener(null);
        storeOfferView = null;
    }
}
