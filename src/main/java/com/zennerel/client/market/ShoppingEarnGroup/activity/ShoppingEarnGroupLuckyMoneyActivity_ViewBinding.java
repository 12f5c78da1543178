/*
 * Binds the lucky-money activity's views to its fields and wires its two tappable texts, in the
 * ButterKnife pattern. The constructor looks up each id under a root view, casts it to the field
 * type, and attaches a debouncing listener that forwards to the activity's onClick. unbind undoes
 * all of this. It must be created after the activity's layout is set, since the lookups fail
 * otherwise, and unbind may be called only once.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.viewpager.SViewPager;

public class ShoppingEarnGroupLuckyMoneyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    public ShoppingEarnGroupLuckyMoneyActivity target;

    /**
     * Kept so unbind can detach the listeners from these two views.
     */
    public View viewOpReceive;
    public View viewQueueInfo;

    @UiThread
    public ShoppingEarnGroupLuckyMoneyActivity_ViewBinding(ShoppingEarnGroupLuckyMoneyActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingEarnGroupLuckyMoneyActivity_ViewBinding(final ShoppingEarnGroupLuckyMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.tvEarnGroupLuckyMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_lucky_money_title, "field 'tvEarnGroupLuckyMoneyTitle'", TextView.class);
        target.tvEarnGroupLuckyMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_lucky_money_amount, "field 'tvEarnGroupLuckyMoneyAmount'", TextView.class);
        target.llEarnGroupLuckyMoney = Utils.findRequiredViewAsType(source, R.id.ll_earn_group_lucky_money, "field 'llEarnGroupLuckyMoney'", LinearLayout.class);
        target.imgbEarnGroupLuckyMoney = Utils.findRequiredViewAsType(source, R.id.imgb_earn_group_lucky_money, "field 'imgbEarnGroupLuckyMoney'", ImageButton.class);
        target.llEarnGroupLuckyMoneyWithdrawal = Utils.findRequiredViewAsType(source, R.id.ll_earn_group_lucky_money_withdrawal, "field 'llEarnGroupLuckyMoneyWithdrawal'", LinearLayout.class);
        // Looked up untyped first, so the same view can both fill the field and receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_earn_group_lucky_money_op_receive, "field 'tvEarnGroupLuckyMoneyOpReceive' and method 'onClick'");
        target.tvEarnGroupLuckyMoneyOpReceive = Utils.castView(view, R.id.tv_earn_group_lucky_money_op_receive, "field 'tvEarnGroupLuckyMoneyOpReceive'", TextView.class);
        viewOpReceive = view;
        // The debouncing listener ignores taps that arrive in quick succession. Both texts route
        // to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEarnGroupLuckyMoneyOpReceive = Utils.findRequiredViewAsType(source, R.id.ll_earn_group_lucky_money_op_receive, "field 'llEarnGroupLuckyMoneyOpReceive'", LinearLayout.class);
        // Bound as a plain View, so no cast is needed.
        target.viewVerticalLine = Utils.findRequiredView(source, R.id.view_vertical_line, "field 'viewVerticalLine'");
        view = Utils.findRequiredView(source, R.id.tv_earn_group_lucky_mone_queue_info, "field 'tvEarnGroupLuckyMoneQueueInfo' and method 'onClick'");
        target.tvEarnGroupLuckyMoneQueueInfo = Utils.castView(view, R.id.tv_earn_group_lucky_mone_queue_info, "field 'tvEarnGroupLuckyMoneQueueInfo'", TextView.class);
        viewQueueInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SViewPager.class);
        target.srlEarnGroupLuckyMoney = Utils.findRequiredViewAsType(source, R.id.srl_earn_group_lucky_money, "field 'srlEarnGroupLuckyMoney'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingEarnGroupLuckyMoneyActivity target = this.target;
        // A second call throws here instead of failing later on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected with the window; the activity must not
        // touch them afterwards.
        target.tvEarnGroupLuckyMoneyTitle = null;
        target.tvEarnGroupLuckyMoneyAmount = null;
        target.llEarnGroupLuckyMoney = null;
        target.imgbEarnGroupLuckyMoney = null;
        target.llEarnGroupLuckyMoneyWithdrawal = null;
        target.tvEarnGroupLuckyMoneyOpReceive = null;
        target.llEarnGroupLuckyMoneyOpReceive = null;
        target.viewVerticalLine = null;
        target.tvEarnGroupLuckyMoneQueueInfo = null;
        target.viewPager = null;
        target.srlEarnGroupLuckyMoney = null;

        // Listeners are removed so these views no longer hold the activity through the anonymous
        // listeners that capture it.
        viewOpReceive.setOnClickListener(null);
        viewOpReceive = null;
        viewQueueInfo.setOnClickListener(null);
        viewQueueInfo = null;
    }
}
