/*
 * Binds the recharge fragment's views by id into its public fields and routes clicks on the
 * recharge button to onViewClicked through a debouncing listener. unbind reverses this: it nulls
 * those fields, detaches the click listener and clears the target.
 */
package com.zennerel.client.ui.fragment.wallet_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.MDDLayoutLoadingView;

/**
 * RechargeFragment UI Binding
 */
public class WalletRechargeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public WalletRechargeFragment target;

    public View viewWallRecharge;

    @UiThread
    public WalletRechargeFragment_ViewBinding(final WalletRechargeFragment target, View source) {
        this.target = target;

        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvBalance, "field 'mTvBalance'", TextView.class);
        target.mRvMoney = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_RvMoney, "field 'mRvMoney'", RecyclerView.class);
        target.mRechargePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_pay_money, "field 'mRechargePayMoney'", TextView.class);
        target.mTvAtyMoeny = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvAtyMoeny, "field 'mTvAtyMoeny'", TextView.class);
        target.mTvAtyMsg = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvAtyMsg, "field 'mTvAtyMsg'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", MDDLayoutLoadingView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.wallet_recharge_TvWallRecharge, "method 'onViewClicked'");
        // Kept so that unbind can remove the click listener it attaches.
        viewWallRecharge = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment, on
        // top of the fragment's own click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        WalletRechargeFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

	    target.mTvBalance = null;
	    target.mRvMoney = null;
	    target.mRechargePayMoney = null;
	    target.mTvAtyMoeny = null;
	    target.mTvAtyMsg = null;
	    target.loadingView = null;

        viewWallRecharge.setOnClickListener(null);
        viewWallRecharge = null;
    }
}
