/*
 * Connects the recharge fragment's four view fields and its confirm click when constructed, and
 * releases them in unbind. The constructor looks up each view by id in source and fails if a view
 * is absent or of the wrong type. The confirm button gets a debouncing listener that forwards to
 * onViewClicked. unbind may run once; a second call throws because the fragment reference is
 * already null.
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

public class MDDRechargeFragment_ViewBinding implements Unbinder {

    public MDDRechargeFragment fragment;

    /**
     * Kept so unbind can detach the click listener from this exact view.
     */
    public View confirmRechargeView;

    @UiThread
    public MDDRechargeFragment_ViewBinding(MDDRechargeFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mTvBalance = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvBalance, "field 'mTvBalance'", TextView.class);
        fragment.mRvMoney = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_RvMoney, "field 'mRvMoney'", RecyclerView.class);
        fragment.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", MDDLayoutLoadingView.class);
        fragment.mTvAtyMsg = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvAtyMsg, "field 'mTvAtyMsg'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_recharge, "method 'onViewClicked'");
        confirmRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        MDDRechargeFragment targetFragment = this.fragment;
        // A null fragment means unbind has already run.
        if (targetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        targetFragment.mTvBalance = null;
        targetFragment.mRvMoney = null;
        targetFragment.loadingView = null;
        targetFragment.mTvAtyMsg = null;

        // Removing the listener drops the view's reference back to the fragment through the
        // anonymous listener.
        confirmRechargeView.setOnClickListener(null);
        confirmRechargeView = null;
    }
}
