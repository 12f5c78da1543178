/*
 * Binds PartnerShoppingTeamFragment's recycler view, refresh layout and two counter text views to
 * views in an inflated layout, and nulls them again on unbind.
 */
package com.zennerel.client.mine.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerShoppingTeamFragment_ViewBinding implements Unbinder {

    public PartnerShoppingTeamFragment target;

    @UiThread
    public PartnerShoppingTeamFragment_ViewBinding(PartnerShoppingTeamFragment target, View source) {
        this.target = target;
        // Each required view is found by id and cast to the field's type. A missing id makes
        // findRequiredViewAsType throw, with the quoted field name in the message, so the layout
        // ids and the fields must stay in step.
        target.rcPartnerShoppingTeamRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rc_partner_shopping_team_recycler_view, "field 'rcPartnerShoppingTeamRecyclerView'", RecyclerView.class);
        target.srlPartnerShoppingTeamRefresh = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.srl_partner_shopping_team_refresh, "field 'srlPartnerShoppingTeamRefresh'", SmartRefreshLayout.class);
        target.txvPartnerShoppingTeamLeft = (TextView) Utils.findRequiredViewAsType(source, R.id.txv_partner_shopping_team_left, "field 'txvPartnerShoppingTeamLeft'", TextView.class);
        target.txvPartnerShoppingTeamRight = (TextView) Utils.findRequiredViewAsType(source, R.id.txv_partner_shopping_team_right, "field 'txvPartnerShoppingTeamRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PartnerShoppingTeamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind throws "Bindings already cleared."; all
        // four fields are then nulled so the fragment no longer holds the views.
        this.target = null;
        target.rcPartnerShoppingTeamRecyclerView = null;
        target.srlPartnerShoppingTeamRefresh = null;
        target.txvPartnerShoppingTeamLeft = null;
        target.txvPartnerShoppingTeamRight = null;
    }
}
