/*
 * Looks up the activity's views under a root view, stores them into the activity's fields, and
 * sends clicks on six of them to the activity's single onClick. The one-argument constructor uses
 * the window's decor view as the root, so it needs the content view to be set already. Every
 * lookup is required: a missing id or a view of the wrong class throws during construction instead
 * of leaving a null field. unbind clears the fields and detaches the listeners, and it may run
 * only once per binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.CenterTextView;

/**
 * The activity is held only from construction until unbind; a null target is what marks the
 * bindings as cleared.
 */
public class LuckyMoneyEarnActivity_ViewBinding implements Unbinder {
    public LuckyMoneyEarnActivity target;
    /**
     * The six click targets are kept here so unbind can detach their listeners; viewMoneyWithdraw
     * and viewRedBag have no field on the activity, so this is the only reference to them.
     */
    public View viewRankList;
    public View viewMyRecord;
    public View viewTotalToWithdraw;
    public View viewOpenLuckyMoney;
    public View viewMoneyWithdraw;
    public View viewRedBag;

    @UiThread
    public LuckyMoneyEarnActivity_ViewBinding(LuckyMoneyEarnActivity target) {
        // Searches the whole window, so each id below may sit anywhere in the activity's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckyMoneyEarnActivity_ViewBinding(final LuckyMoneyEarnActivity target, View source) {
        // Assigned before any lookup, because unbind later uses this field to tell whether the
        // bindings still exist.
        this.target = target;
        // If the id is absent or the view is not the given class, this throws, and the quoted
        // field name appears in the message.
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon2'", ImageView.class);
        target.tvTxtTotal = Utils.findRequiredViewAsType(source, R.id.tv_txt_total, "field 'tvTxtTotal'", TextView.class);
        target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
        target.tvTxtSum = Utils.findRequiredViewAsType(source, R.id.tv_txt_sum, "field 'tvTxtSum'", TextView.class);
        target.tvDeecoinCount = Utils.findRequiredViewAsType(source, R.id.tv_deecoin_count, "field 'tvDeecoinCount'", TextView.class);
        // The view is fetched as a plain View first so that one instance can be cast into the
        // field and also kept for its listener; the text names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_rank_list, "field 'tvRankList' and method 'onClick'");
        target.tvRankList = Utils.castView(view, R.id.tv_rank_list, "field 'tvRankList'", TextView.class);
        this.viewRankList = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled; every click target forwards to the same onClick, which must tell them apart by
        // v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_my_record, "field 'tvMyRecord' and method 'onClick'");
        target.tvMyRecord = Utils.castView(view2, R.id.tv_my_record, "field 'tvMyRecord'", TextView.class);
        this.viewMyRecord = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.tvSignToday = Utils.findRequiredViewAsType(source, R.id.tv_sign_today, "field 'tvSignToday'", TextView.class);
        target.tvSignalAdd = Utils.findRequiredViewAsType(source, R.id.tv_signal_add, "field 'tvSignalAdd'", TextView.class);
        target.tvEarnTodayAdd = Utils.findRequiredViewAsType(source, R.id.tv_earn_today_add, "field 'tvEarnTodayAdd'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.rl_total_to_withdraw, "field 'rlTotalToWithdraw' and method 'onClick'");
        target.rlTotalToWithdraw = Utils.castView(view3, R.id.rl_total_to_withdraw, "field 'rlTotalToWithdraw'", RelativeLayout.class);
        this.viewTotalToWithdraw = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The check is against CenterTextView, so a plain TextView with this id in the layout
        // fails here.
        target.tvUnluckyTips = Utils.findRequiredViewAsType(source, R.id.tv_unlucky_tips, "field 'tvUnluckyTips'", CenterTextView.class);
        target.tvWhatAPity = Utils.findRequiredViewAsType(source, R.id.tv_what_a_pity, "field 'tvWhatAPity'", TextView.class);
        target.tvEarnToday = Utils.findRequiredViewAsType(source, R.id.tv_earn_today, "field 'tvEarnToday'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.rl_open_lucky_money, "field 'rlOpenLuckyMoney' and method 'onClick'");
        target.rlOpenLuckyMoney = Utils.castView(view4, R.id.rl_open_lucky_money, "field 'rlOpenLuckyMoney'", RelativeLayout.class);
        this.viewOpenLuckyMoney = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // The view is bound for its click only, so onClick is the only place it is reachable from
        // the activity.
        View view5 = Utils.findRequiredView(source, R.id.iv_money_withdraw, "method 'onClick'");
        this.viewMoneyWithdraw = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rel_mdd_red_bag, "method 'onClick'");
        this.viewRedBag = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and this.target is nulled before the fields are cleared,
        // so a second unbind finds null and throws.
        LuckyMoneyEarnActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.icon2 = null;
            target.tvTxtTotal = null;
            target.tvMoneyCount = null;
            target.icon1 = null;
            target.tvTxtSum = null;
            target.tvDeecoinCount = null;
            target.tvRankList = null;
            target.tvMyRecord = null;
            target.llTab = null;
            target.flContainer = null;
            target.tvSignToday = null;
            target.tvSignalAdd = null;
            target.tvEarnTodayAdd = null;
            target.rlTotalToWithdraw = null;
            target.tvUnluckyTips = null;
            target.tvWhatAPity = null;
            target.tvEarnToday = null;
            target.rlOpenLuckyMoney = null;
            target.llContainer = null;
            // Removing the listeners drops the views' references to the anonymous listeners, and
            // through them to the activity.
            this.viewRankList.setOnClickListener(null);
            this.viewRankList = null;
            this.viewMyRecord.setOnClickListener(null);
            this.viewMyRecord = null;
            this.viewTotalToWithdraw.setOnClickListener(null);
            this.viewTotalToWithdraw = null;
            this.viewOpenLuckyMoney.setOnClickListener(null);
            this.viewOpenLuckyMoney = null;
            this.viewMoneyWithdraw.setOnClickListener(null);
            this.viewMoneyWithdraw = null;
            this.viewRedBag.setOnClickListener(null);
            this.viewRedBag = null;
            return;
        }
        // A repeated unbind is an error, not a no-op.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
