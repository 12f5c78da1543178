/*
 * Binds six display fields of MddWalletRechargeAty and one recharge button from a root view. The
 * button's debounced click calls the activity's no-argument onViewClicked. unbind nulls the
 * fields, detaches the listener and throws if called twice.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MddWalletRechargeAty_ViewBinding implements Unbinder {

    public MddWalletRechargeAty target;

    /**
     * Looks views up under the window's decor view, so the activity's content must be set before
     * this runs.
     */
    @UiThread
    public MddWalletRechargeAty_ViewBinding(MddWalletRechargeAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MddWalletRechargeAty_ViewBinding(MddWalletRechargeAty target, View source) {
        this.target = target;
        View view;
        // Every lookup is required and type-checked. A missing id or a wrong widget class throws,
        // with the quoted field name in the message.
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvBalance, "field 'mTvBalance'", TextView.class);
        target.mRvMoney = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_RvMoney, "field 'mRvMoney'", RecyclerView.class);
        target.mRechargePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_pay_money, "field 'mRechargePayMoney'", TextView.class);
        target.mTvAtyMoeny = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvAtyMoeny, "field 'mTvAtyMoeny'", TextView.class);
        target.txvCoinTip = Utils.findRequiredViewAsType(source, R.id.txv_coin_tip, "field 'txvCoinTip'", TextView.class);
        target.mTvAtyMsg = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvAtyMsg, "field 'mTvAtyMsg'", TextView.class);
        view =
                Utils.findRequiredView(source, R.id.wallet_recharge_TvWallRecharge,
                "method 'onViewClicked'");
        walletRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, so the activity's handler cannot tell which
                // view fired it. It only serves this one button.
                target.onViewClicked();
            }
        });
    }

    /**
     * Kept only so unbind can remove the listener from the button.
     */
    public View walletRechargeView;

    @CallSuper
    @Override
    public void unbind() {
        MddWalletRechargeAty target = this.target;
        // target is nulled on the first unbind, so a repeated call throws here instead of clearing
        // the fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvBalance = null;
        target.mRvMoney = null;
        target.mRechargePayMoney = null;
        target.mTvAtyMoeny = null;
        target.txvCoinTip = null;
        target.mTvAtyMsg = null;

        walletRechargeView.setOnClickListener(null);
        walletRechargeView = null;
    }
}
