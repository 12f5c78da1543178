/*
 * Looks up the card screen's views in the inflated layout `source`, stores eleven of them into the
 * fragment's fields, and sends taps on five views to the fragment's `onClickView(View)`. Every id
 * is looked up with a required lookup, so the layout must contain them all or construction fails
 * at that lookup. `unbind()` undoes the work once: it clears the fragment fields, detaches the
 * five listeners and forgets the fragment, and a second call throws.
 */
package com.zennerel.client.ui.fragment.beautyhui_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 美丽房  我的卡
 */
public class MeiLiFangCardFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; `unbind` sets this to null so a repeated `unbind` can be
     * detected.
     */
    public MeiLiFangCardFragment fragment;
    /**
     * The five click targets are kept here only so `unbind` can detach their listeners; only the
     * upgrade icon also has a field in the fragment.
     */
    public View ivCardUpgradeView;
    public View linearMyIncomeView;
    public View linearMyTeamView;
    public View relInviteFriendView;
    public View tvAllPrivilegeView;

    @UiThread
    public MeiLiFangCardFragment_ViewBinding(final MeiLiFangCardFragment fragment, View source) {
        this.fragment = fragment;
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        // The upgrade icon is both a field and a click target, so it is found once with a
        // description naming both uses, then cast to `ImageView` separately.
        View view = Utils.findRequiredView(source, R.id.iv_card_upgrade, "field 'ivCardUpgrade' and method 'onClickView'");
        fragment.ivCardUpgrade = Utils.castView(view, R.id.iv_card_upgrade, "field 'ivCardUpgrade'", ImageView.class);
        ivCardUpgradeView = view;
        // The debouncing listener ignores repeated taps that arrive before it re-enables, and
        // forwards the accepted ones through `doClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners pass the tapped view, so `onClickView` has to tell them apart
                // by the view's id.
                fragment.onClickView(view);
            }
        });
        fragment.SpokesPersonRel = Utils.findRequiredViewAsType(source, R.id.rel_spokes_person, "field 'SpokesPersonRel'", RelativeLayout.class);
        fragment.careerPartnerLinear = Utils.findRequiredViewAsType(source, R.id.career_partner_linear, "field 'careerPartnerLinear'", LinearLayout.class);
        fragment.tvSpokesPerson = Utils.findRequiredViewAsType(source, R.id.tv_spokes_person, "field 'tvSpokesPerson'", TextView.class);
        fragment.tvMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_income, "field 'tvMyIncome'", TextView.class);
        fragment.tvMyTeam = Utils.findRequiredViewAsType(source, R.id.tv_my_team, "field 'tvMyTeam'", TextView.class);
        fragment.tvBusinessPartner = Utils.findRequiredViewAsType(source, R.id.tv_business_partner, "field 'tvBusinessPartner'", TextView.class);
        fragment.tvBusinessDesc = Utils.findRequiredViewAsType(source, R.id.tv_business_desc, "field 'tvBusinessDesc'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_privilege_list, "field 'recyclerView'", RecyclerView.class);
        // The income, team, invite and privilege views have no fragment field; they are looked up
        // only to attach the shared click handler.
        View view2 = Utils.findRequiredView(source, R.id.linear_my_income, "method 'onClickView'");
        linearMyIncomeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.linear_my_team, "method 'onClickView'");
        linearMyTeamView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rel_invite_friend, "method 'onClickView'");
        relInviteFriendView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_all_privilege, "method 'onClickView'");
        tvAllPrivilegeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is read into a local and `this.fragment` is nulled before anything else, so
        // any later call finds null and reaches the throw.
        MeiLiFangCardFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            this.fragment = null;
            fragment2.refreshLayout = null;
            fragment2.ivUserAvatar = null;
            fragment2.ivCardUpgrade = null;
            fragment2.SpokesPersonRel = null;
            fragment2.careerPartnerLinear = null;
            fragment2.tvSpokesPerson = null;
            fragment2.tvMyIncome = null;
            fragment2.tvMyTeam = null;
            fragment2.tvBusinessPartner = null;
            fragment2.tvBusinessDesc = null;
            fragment2.recyclerView = null;
            // Detaching each listener stops the views from keeping the fragment reachable through
            // the anonymous listeners after unbinding.
            this.ivCardUpgradeView.setOnClickListener(null);
            this.ivCardUpgradeView = null;
            this.linearMyIncomeView.setOnClickListener(null);
            this.linearMyIncomeView = null;
            this.linearMyTeamView.setOnClickListener(null);
            this.linearMyTeamView = null;
            this.relInviteFriendView.setOnClickListener(null);
            this.relInviteFriendView = null;
            this.tvAllPrivilegeView.setOnClickListener(null);
            this.tvAllPrivilegeView = null;
            return;
        }
        // Only reached when `unbind` has already run once on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
