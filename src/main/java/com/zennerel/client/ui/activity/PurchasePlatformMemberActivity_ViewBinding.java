/*
 * Connects PurchasePlatformMemberActivity's view fields to the views in its layout and routes taps
 * on the pay button to onClickView. Each lookup by id is required, so a layout without one of
 * these ids fails during construction with a message naming the field. The one-argument
 * constructor searches the window's decor view, so it only works after the content view has been
 * set. unbind clears the activity's view fields and the pay button listener; after the first call
 * the activity reference is null, so a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * @desc 购买平台经纪人
 */
public class PurchasePlatformMemberActivity_ViewBinding implements Unbinder {

    public PurchasePlatformMemberActivity activity;
    /**
     * Kept so unbind can remove the click listener from the same view instance it was set on.
     */
    public View pay_butto_view;

    @UiThread
    public PurchasePlatformMemberActivity_ViewBinding(final PurchasePlatformMemberActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PurchasePlatformMemberActivity_ViewBinding(final PurchasePlatformMemberActivity activity, View rootView) {
        this.activity = activity;

        activity.bannerImg = Utils.findRequiredViewAsType(rootView, R.id.img_banner, "field 'bannerImg'", ImageView.class);
        activity.tvMemberCardName = Utils.findRequiredViewAsType(rootView, R.id.tv_member_card_name, "field 'tvMemberCardName'", TextView.class);
        activity.tvValidityPeriod = Utils.findRequiredViewAsType(rootView, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
        activity.etPartnerPhone = Utils.findRequiredViewAsType(rootView, R.id.et_partner_phone, "field 'etPartnerPhone'", EditText.class);
        pay_butto_view = Utils.findRequiredView(rootView, R.id.btn_member_card_pay, "field 'btnMemberCardPay' and method 'onClickView'");
        activity.btnMemberCardPay = Utils.castView(pay_butto_view, R.id.btn_member_card_pay, "field 'btnMemberCardPay'", Button.class);
        // DebouncingOnClickListener filters rapid repeat taps before onClickView runs, in addition
        // to the activity's own fast-click check.
        pay_butto_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickView(v);
            }
        });
        activity.tvAmountsPayable = Utils.findRequiredViewAsType(rootView, R.id.tv_amounts_payable, "field 'tvAmountsPayable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchasePlatformMemberActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.bannerImg = null;
        target.tvMemberCardName = null;
        target.tvValidityPeriod = null;
        target.etPartnerPhone = null;
        target.btnMemberCardPay = null;
        target.tvAmountsPayable = null;

        pay_butto_view.setOnClickListener(null);
        pay_butto_view = null;
    }
}
