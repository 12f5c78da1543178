/*
 * Fills the view fields of a WalletPaySuccessAty by looking up each id under a root view, and
 * clears them again in unbind. Each lookup uses ButterKnife's findRequiredViewAsType, so a missing
 * id or a view of the wrong class fails at bind time with a message naming the field, rather than
 * later as a null or cast error. One instance serves one bind and one unbind.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WalletPaySuccessAty_ViewBinding implements Unbinder {
    public WalletPaySuccessAty target;

    @UiThread
    public WalletPaySuccessAty_ViewBinding(WalletPaySuccessAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletPaySuccessAty_ViewBinding(WalletPaySuccessAty target, View source) {
        this.target = target;

        // These thirteen assignments match the thirteen @BindView fields of the activity; a field
        // added there without a line here would stay null.
        target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'contentViewLinear'", LinearLayout.class);
        target.tvStoreRecharge = Utils.findRequiredViewAsType(source, R.id.tv_store_recharge, "field 'tvStoreRecharge'", TextView.class);
        target.tvYouRecharge = Utils.findRequiredViewAsType(source, R.id.tv_you_recharge, "field 'tvYouRecharge'", TextView.class);
        target.tvPlatformSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_platform_subsidy, "field 'tvPlatformSubsidy'", TextView.class);
        target.tvPlatformGold = Utils.findRequiredViewAsType(source, R.id.tv_platform_gold, "field 'tvPlatformGold'", TextView.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
        target.tvOfferDetail = Utils.findRequiredViewAsType(source, R.id.tv_offer_detail, "field 'tvOfferDetail'", TextView.class);
        target.platformCouponInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_platform_coupon_info, "field 'platformCouponInfoLinear'", LinearLayout.class);
        target.smallRechargeLinear = Utils.findRequiredViewAsType(source, R.id.linear_small_recharge, "field 'smallRechargeLinear'", LinearLayout.class);
        target.givePresentsDetailLinear = Utils.findRequiredViewAsType(source, R.id.linear_give_presents_detail, "field 'givePresentsDetailLinear'", LinearLayout.class);
        target.tvAwardInfo = Utils.findRequiredViewAsType(source, R.id.tv_award_info, "field 'tvAwardInfo'", TextView.class);
        target.tvAwardValue = Utils.findRequiredViewAsType(source, R.id.tv_award_value, "field 'tvAwardValue'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletPaySuccessAty target = this.target;
        // A second unbind throws because target is nulled on the first call; target is cleared
        // before the fields so the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once the binding is
        // released.
        target.contentViewLinear = null;
        target.tvStoreRecharge = null;
        target.tvYouRecharge = null;
        target.tvPlatformSubsidy = null;
        target.tvPlatformGold = null;
        target.tvPaymentAmount = null;
        target.tvOfferDetail = null;
        target.platformCouponInfoLinear = null;
        target.smallRechargeLinear = null;
        target.givePresentsDetailLinear = null;
        target.tvAwardInfo = null;
        target.tvAwardValue = null;
        target.recyclerView = null;
    }
}
