/*
 * Binds SubsidyBillActivity's view fields from a root view, routes six row clicks to its onClick,
 * and releases both in unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Every lookup is required, so a layout that lacks an id, or has a view of the wrong
 * type, throws while the binding is built. The clickable views are also kept in the view7f fields
 * so unbind can detach their listeners. unbind works once: it nulls target first, and a second
 * call throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.imageview.SelectableRoundedImageView;

/**
 * Implements Unbinder, whose unbind drops every reference this object placed on the activity and
 * its views.
 */
public class SubsidyBillActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it stays non-null until unbind, and null marks the binding as
     * cleared.
     */
    public SubsidyBillActivity target;

    /**
     * These six fields hold the clickable views only so that unbind can remove their listeners.
     * view7f09033d is rel_mine_mddcoin, and view7f090333 is rel_mine_md_transfer, which has no
     * field in the activity.
     */
    public View view7f09033d;
    public View view7f090337;
    public View view7f090335;
    public View view7f09033a;
    public View view7f090336;
        public View view7f090333;

    @UiThread
    public SubsidyBillActivity_ViewBinding(SubsidyBillActivity target) {
        // The decor view covers the whole window, so it holds the content layout. Binding before
        // the layout is set would make the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsidyBillActivity_ViewBinding(final SubsidyBillActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.srvUserAvatar = Utils.findRequiredViewAsType(source, R.id.srv_user_avatar, "field 'srvUserAvatar'", SelectableRoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.tvMddIssue = Utils.findRequiredViewAsType(source, R.id.tv_mdd_issue, "field 'tvMddIssue'", TextView.class);
        target.linearMddIssue = Utils.findRequiredViewAsType(source, R.id.linear_mdd_issue, "field 'linearMddIssue'", LinearLayout.class);
        target.tvMddBalance = Utils.findRequiredViewAsType(source, R.id.tv_mdd_balance, "field 'tvMddBalance'", TextView.class);
        target.linearMddBalance = Utils.findRequiredViewAsType(source, R.id.linear_mdd_balance, "field 'linearMddBalance'", LinearLayout.class);
        target.tvMdBalance = Utils.findRequiredViewAsType(source, R.id.tv_md_balance, "field 'tvMdBalance'", TextView.class);
        target.linearMdBalance = Utils.findRequiredViewAsType(source, R.id.linear_md_balance, "field 'linearMdBalance'", LinearLayout.class);
        target.linearContentView = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'linearContentView'", LinearLayout.class);
        target.tvSubsidyRecharge = Utils.findRequiredViewAsType(source, R.id.tv_mine_mddcoin, "field 'tvSubsidyRecharge'", TextView.class);
        // A view that is both a field and a click source is found once with findRequiredView and
        // then cast, so one reference serves both uses.
        View view = Utils.findRequiredView(source, R.id.rel_mine_mddcoin, "field 'relSubsidyRecharge' and method 'onClick'");
        target.relSubsidyRecharge = Utils.castView(view, R.id.rel_mine_mddcoin, "field 'relSubsidyRecharge'", RelativeLayout.class);
        view7f09033d = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap sends only one onClick. Every row forwards to the same
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWithdrawOperation = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_operation, "field 'tvWithdrawOperation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_withdraw_operation, "field 'relWithdrawOperation' and method 'onClick'");
        target.relWithdrawOperation = Utils.castView(view, R.id.rel_withdraw_operation, "field 'relWithdrawOperation'", RelativeLayout.class);
        view7f090337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMineTeam = Utils.findRequiredViewAsType(source, R.id.tv_mine_team, "field 'tvMineTeam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_mine_team, "field 'relMineTeam' and method 'onClick'");
        target.relMineTeam = Utils.castView(view, R.id.rel_mine_team, "field 'relMineTeam'", RelativeLayout.class);
        view7f09033a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rootContentView = Utils.findRequiredViewAsType(source, R.id.root_content_view, "field 'rootContentView'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sb_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMineInitiate = Utils.findRequiredViewAsType(source, R.id.tv_mine_initiate, "field 'tvMineInitiate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_mine_initiate, "field 'relMineInitiate' and method 'onClick'");
        target.relMineInitiate = Utils.castView(view, R.id.rel_mine_initiate, "field 'relMineInitiate'", RelativeLayout.class);
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMineReceive = Utils.findRequiredViewAsType(source, R.id.tv_mine_receive, "field 'tvMineReceive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_mine_dcoin_receive, "field 'relMineDcoinReceive' and method 'onClick'");
        target.relMineDcoinReceive = Utils.castView(view, R.id.rel_mine_dcoin_receive, "field 'relMineDcoinReceive'", RelativeLayout.class);
        view7f090336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        // Bound only for its click: findRequiredView is not followed by castView, and no activity
        // field is set.
        view = Utils.findRequiredView(source, R.id.rel_mine_md_transfer, "method 'onClick'");
        view7f090333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and then nulled before the fields are cleared, so a second unbind fails
        // at the null check instead of clearing twice.
        SubsidyBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after its layout has been
        // discarded.
        target.srvUserAvatar = null;
        target.tvUserName = null;
        target.tvUserMobile = null;
        target.tvMddIssue = null;
        target.linearMddIssue = null;
        target.tvMddBalance = null;
        target.linearMddBalance = null;
        target.tvMdBalance = null;
        target.linearMdBalance = null;
        target.linearContentView = null;
        target.tvSubsidyRecharge = null;
        target.relSubsidyRecharge = null;
        target.tvWithdrawOperation = null;
        target.relWithdrawOperation = null;
        target.tvMineTeam = null;
        target.relMineTeam = null;
        target.rootContentView = null;
        target.refreshLayout = null;
        target.tvMineInitiate = null;
        target.relMineInitiate = null;
        target.tvMineReceive = null;
        target.relMineDcoinReceive = null;
        target.tvUserType = null;

        // Each listener captures target, so clearing them removes the views' references back to
        // the activity. Every view7f field is then nulled as well.
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f09033a.setOnClickListener(null);
        view7f09033a = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
    }
}
