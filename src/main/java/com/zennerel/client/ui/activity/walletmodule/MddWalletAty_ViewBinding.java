/*
 * Connects MddWalletAty to its layout. It assigns three view fields and attaches a click listener
 * to thirteen rows, each forwarding the clicked view to target.onViewClicked. Every row view is
 * also kept in a field of this object, so unbind can later remove its listener. unbind nulls the
 * activity's fields and this object's references. A second unbind throws, using the nulled target
 * as the marker.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.numberview.NumberAnimTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MddWalletAty_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and unbind. unbind checks it to detect a repeated call.
     */
    public MddWalletAty target;

    /**
     * Uses the window's decor view as the lookup root. The activity's content view must already be
     * set, or the required lookups below find nothing and throw.
     */
    @UiThread
    public MddWalletAty_ViewBinding(MddWalletAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MddWalletAty_ViewBinding(MddWalletAty target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing or the view is not of the given class. The
        // quoted string names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mTvRechargeAty = Utils.findRequiredViewAsType(source, R.id.mdd_wallet_TvRechargeAty, "field 'mTvRechargeAty'", TextView.class);
        target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.mdd_wallet_TvWallet, "field 'mTvWallet'", NumberAnimTextView.class);
        // Same pattern for every row: find the required view, keep it for unbind, then attach a
        // listener that forwards to onViewClicked.
        view =
                Utils.findRequiredView(source, R.id.mdd_wallet_LlExchange,
                "method 'onViewClicked'");
        exchangeView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // re-enable has been posted to the main thread. Rapid double taps therefore open one
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, because onViewClicked picks its branch from the
                // view id.
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.mdd_wallet_LlRechargeRecord,
                "method 'onViewClicked'");
        // Kept so unbind can detach this listener. Without it, the view would keep a listener that
        // holds the activity.
        rechargeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.mdd_wallet_LlPaymentPassword,
                "method 'onViewClicked'");
        paymentPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_one_card,
                "method 'onViewClicked'");
        oneCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.ll_replace_fee,
                "method 'onViewClicked'");
        replaceFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_store_recharge,
                "method 'onViewClicked'");
        storeRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_common_gold,
                "method 'onViewClicked'");
        commonGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_beauty_consumer_gold,
                "method 'onViewClicked'");
        beautyConsumerGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_healthy_beautiful_gold,
                "method 'onViewClicked'");
        healthyBeautifulGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_one_card_consumer_gold,
                "method 'onViewClicked'");
        oneCardConsumerGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_mdd_digital_integration,
                "method 'onViewClicked'");
        digitalIntegrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The balance recharge row is bound like the others, even though it is listed first in the
        // activity's @OnClick set.
        view =
                Utils.findRequiredView(source, R.id.linear_balance_recharge,
                "method 'onViewClicked'");
        balanceRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.linear_transfer_card,
                "method 'onViewClicked'");
        transferCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Each row field below is assigned once in the constructor and read only by unbind. They have
     * no other use here.
     */
    public View exchangeView;

    public View rechargeRecordView;

    public View paymentPasswordView;

    public View oneCardView;

    public View replaceFeeView;

    public View storeRechargeView;

    public View commonGoldView;

    public View beautyConsumerGoldView;

    public View healthyBeautifulGoldView;

    public View oneCardConsumerGoldView;

    public View digitalIntegrationView;

    public View balanceRechargeView;

    public View transferCardView;

    /**
     * Must be called once, after which neither this object nor the activity holds the bound views.
     */
    @CallSuper
    @Override
    public void unbind() {
        MddWalletAty target = this.target;
        // A second call fails here, because target was nulled by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work, so the object is marked unbound even though the steps
        // below run afterwards.
        this.target = null;
        target.refreshLayout = null;
        target.mTvRechargeAty = null;
        target.mTvWallet = null;

        // Removing each listener breaks the view-to-activity link that the anonymous listener
        // formed by capturing target.
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        rechargeRecordView.setOnClickListener(null);
        rechargeRecordView = null;
        paymentPasswordView.setOnClickListener(null);
        paymentPasswordView = null;
        oneCardView.setOnClickListener(null);
        oneCardView = null;
        replaceFeeView.setOnClickListener(null);
        replaceFeeView = null;
        storeRechargeView.setOnClickListener(null);
        storeRechargeView = null;
        commonGoldView.setOnClickListener(null);
        commonGoldView = null;
        beautyConsumerGoldView.setOnClickListener(null);
        beautyConsumerGoldView = null;
        healthyBeautifulGoldView.setOnClickListener(null);
        healthyBeautifulGoldView = null;
        oneCardConsumerGoldView.setOnClickListener(null);
        oneCardConsumerGoldView = null;
        digitalIntegrationView.setOnClickListener(null);
        digitalIntegrationView = null;
        balanceRechargeView.setOnClickListener(null);
        balanceRechargeView = null;
        transferCardView.setOnClickListener(null);
        transferCardView = null;
    }
}
