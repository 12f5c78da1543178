/*
 * Binds the views of ConfirmOrderAty's confirm-order screen to its fields and attaches the submit
 * button's click handler, in the form of a ButterKnife Unbinder. The constructor looks up each
 * view by its resource id under a root view and assigns it straight into the activity's public
 * fields. It registers one debounced click listener that forwards to target.onViewClicked.
 * unbind() releases all of this again and may run only once per binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * Holds two pieces of state between construction and unbind: the bound activity and the one view
 * that carries a listener.
 */
public class ConfirmOrderAty_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs. unbind() uses it as its "already cleared"
     * check, so a second unbind() call throws.
     */
    public ConfirmOrderAty target;

    /**
     * Kept only so that unbind() can detach the click listener it attached to this view.
     */
    public View submitView;

    @UiThread
    public ConfirmOrderAty_ViewBinding(ConfirmOrderAty target) {
        // Searches from the window's decor view, so every id below must be present in the
        // activity's window hierarchy. The activity's content must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderAty_ViewBinding(final ConfirmOrderAty target, View source) {
        // Stored before any lookup, so the target is already recorded if a lookup throws partway
        // through.
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class. The quoted string names the field in that error message.
        target.countdownRel = Utils.findRequiredViewAsType(source, R.id.rel_countdown, "field 'countdownRel'", RelativeLayout.class);
        target.mSRIvBpAvar = Utils.findRequiredViewAsType(source, R.id.confirm_order_SRIvBpAvar, "field 'mSRIvBpAvar'", ImageView.class);
        target.mTvBpName = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvBpName, "field 'mTvBpName'", TextView.class);
        target.mTvBpAdress = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvBpAdress, "field 'mTvBpAdress'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvTag, "field 'mTvTag'", TextView.class);
        target.rvOrderServiceList = Utils.findRequiredViewAsType(source, R.id.rv_order_service_list, "field 'rvOrderServiceList'", RecyclerView.class);
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvUserName, "field 'mTvUserName'", TextView.class);
        target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvUserPhone, "field 'mTvUserPhone'", TextView.class);
        target.mTvAppoTime = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvAppoTime, "field 'mTvAppoTime'", TextView.class);
        target.mTvAppoAdress = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvAppoAdress, "field 'mTvAppoAdress'", TextView.class);
        target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvPayPrice, "field 'mTvPayPrice'", TextView.class);
        target.mEtReamrk = Utils.findRequiredViewAsType(source, R.id.confirm_order_EtReamrk, "field 'mEtReamrk'", EditText.class);
        target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.confirm_order_LlCoupon, "field 'mLlCoupon'", LinearLayout.class);
        target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvCouponName, "field 'mTvCouponName'", TextView.class);
        target.ivCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivCouponArrow'", ImageView.class);
        target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvCouponPrice, "field 'mTvCouponPrice'", TextView.class);
        target.beautyInfoRel = Utils.findRequiredViewAsType(source, R.id.rel_beauty_info, "field 'beautyInfoRel'", RelativeLayout.class);
        target.cardRel = Utils.findRequiredViewAsType(source, R.id.rel_card, "field 'cardRel'", RelativeLayout.class);
        target.itemCouponLinear = Utils.findRequiredViewAsType(source, R.id.linear_coupon_layout, "field 'itemCouponLinear'", LinearLayout.class);
        target.serviceAddressLinear = Utils.findRequiredViewAsType(source, R.id.linear_service_address, "field 'serviceAddressLinear'", LinearLayout.class);
        target.remarkLinear = Utils.findRequiredViewAsType(source, R.id.linear_remark, "field 'remarkLinear'", LinearLayout.class);
        target.amountSelectionLinear = Utils.findRequiredViewAsType(source, R.id.linear_amount_selection, "field 'amountSelectionLinear'", LinearLayout.class);
        target.rvRechargeAmountSelection = Utils.findRequiredViewAsType(source, R.id.rv_recharge_amount_selection, "field 'rvRechargeAmountSelection'", RecyclerView.class);
        target.tvTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_price_title, "field 'tvTotalPriceTitle'", TextView.class);
        target.tvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'tvPayTip'", TextView.class);
        target.tvStoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_store_desc, "field 'tvStoreDesc'", TextView.class);
        target.tvEventOfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_offer_title, "field 'tvEventOfferTitle'", TextView.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        target.mTvActPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_TvActPrice, "field 'mTvActPrice'", TextView.class);
        target.universalGoldLinear = Utils.findRequiredViewAsType(source, R.id.linear_universal_gold, "field 'universalGoldLinear'", LinearLayout.class);
        target.tvUniversalGoldTitle = Utils.findRequiredViewAsType(source, R.id.tv_universal_gold_title, "field 'tvUniversalGoldTitle'", TextView.class);
        target.tvUniversalGold = Utils.findRequiredViewAsType(source, R.id.tv_universal_gold, "field 'tvUniversalGold'", TextView.class);
        target.switchUniversalGold = Utils.findRequiredViewAsType(source, R.id.switch_universal_gold, "field 'switchUniversalGold'", Switch.class);
        target.beautyConsumerGoldLinear = Utils.findRequiredViewAsType(source, R.id.linear_beauty_consumer_gold, "field 'beautyConsumerGoldLinear'", LinearLayout.class);
        target.tvBeautyConsumerGoldTitle = Utils.findRequiredViewAsType(source, R.id.tv_beauty_consumer_gold_title, "field 'tvBeautyConsumerGoldTitle'", TextView.class);
        target.tvBeautyConsumerGold = Utils.findRequiredViewAsType(source, R.id.tv_beauty_consumer_gold, "field 'tvBeautyConsumerGold'", TextView.class);
        target.switchBeautyConsumerGold = Utils.findRequiredViewAsType(source, R.id.switch_beauty_consumer_gold, "field 'switchBeautyConsumerGold'", Switch.class);
        // Uses the untyped lookup because only View.setOnClickListener is needed here. The view is
        // not stored in any activity field, only in submitView.
        view = Utils.findRequiredView(source, R.id.confirm_order_TvSubim, "method 'onViewClicked'");
        submitView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through, so the activity can tell the source apart by
                // its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first because the field is cleared next and the local is still needed
        // to null the activity's fields.
        ConfirmOrderAty target = this.target;
        // Guards against a second unbind(); the first call left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so code that runs after
        // unbind() sees null instead of detached views.
        target.countdownRel = null;
        target.mSRIvBpAvar = null;
        target.mTvBpName = null;
        target.mTvBpAdress = null;
        target.mTvTag = null;
        target.rvOrderServiceList = null;
        target.switch1 = null;
        target.mTvUserName = null;
        target.mTvUserPhone = null;
        target.mTvAppoTime = null;
        target.mTvAppoAdress = null;
        target.mTvPayPrice = null;
        target.mEtReamrk = null;
        target.mLlCoupon = null;
        target.mTvCouponName = null;
        target.ivCouponArrow = null;
        target.mTvCouponPrice = null;
        target.beautyInfoRel = null;
        target.cardRel = null;
        target.itemCouponLinear = null;
        target.serviceAddressLinear = null;
        target.remarkLinear = null;
        target.amountSelectionLinear = null;
        target.rvRechargeAmountSelection = null;
        target.tvTotalPriceTitle = null;
        target.tvPayTip = null;
        target.tvStoreDesc = null;
        target.tvEventOfferTitle = null;
        target.tvCouponTitle = null;
        target.mTvActPrice = null;
        target.universalGoldLinear = null;
        target.tvUniversalGoldTitle = null;
        target.tvUniversalGold = null;
        target.switchUniversalGold = null;
        target.beautyConsumerGoldLinear = null;
        target.tvBeautyConsumerGoldTitle = null;
        target.tvBeautyConsumerGold = null;
        target.switchBeautyConsumerGold = null;

        // The anonymous listener captures target, so detaching it stops the view from keeping the
        // activity reachable through the listener.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
