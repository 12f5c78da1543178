/*
 * Binds the ranking activity's recycler view and refresh layout to its fields, ButterKnife style,
 * and clears them in unbind. No click listeners are attached, so unbind has nothing to detach, and
 * a second unbind throws IllegalStateException.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingEarnGroupLuckyMoneyRankActivity_ViewBinding implements Unbinder {
    public ShoppingEarnGroupLuckyMoneyRankActivity target;

    @UiThread
    public ShoppingEarnGroupLuckyMoneyRankActivity_ViewBinding(ShoppingEarnGroupLuckyMoneyRankActivity target) {
        // Uses the decor view as the root, so the ids are found anywhere in the activity's layout
        // once its content is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingEarnGroupLuckyMoneyRankActivity_ViewBinding(ShoppingEarnGroupLuckyMoneyRankActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if either id is missing or the view has
        // another type.
        target.rcEarnGroupLuckyMoneyRankRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_earn_group_lucky_money_rank_recycler_view, "field 'rcEarnGroupLuckyMoneyRankRecyclerView'", RecyclerView.class);
        target.srlEarnGroupLuckyMoneyRankRefresh = Utils.findRequiredViewAsType(source, R.id.srl_earn_group_lucky_money_rank_refresh, "field 'srlEarnGroupLuckyMoneyRankRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingEarnGroupLuckyMoneyRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcEarnGroupLuckyMoneyRankRecyclerView = null;
        target.srlEarnGroupLuckyMoneyRankRefresh = null;

    }
}
