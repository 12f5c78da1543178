/*
 * ButterKnife view binding for PartnerUpgradeFragment. The constructor looks up four required
 * views by id in the inflated layout and assigns them to the fragment's @BindView fields. unbind
 * nulls those fields and the binding's reference to the fragment.
 */
package com.zennerel.client.mine.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerUpgradeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public PartnerUpgradeFragment target;

    @UiThread
    public PartnerUpgradeFragment_ViewBinding(PartnerUpgradeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.partnerUpgradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.partner_upgrade_recycler_view, "field 'partnerUpgradeRecyclerView'", RecyclerView.class);
        target.tvBuyBtn = Utils.findRequiredViewAsType(source, R.id.tv_buy_btn, "field 'tvBuyBtn'", TextView.class);
        target.srlAgencyUpgradeRefresh = Utils.findRequiredViewAsType(source, R.id.srl_agency_upgrade_refresh, "field 'srlAgencyUpgradeRefresh'", SmartRefreshLayout.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerUpgradeFragment target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partnerUpgradeRecyclerView = null;
        target.tvBuyBtn = null;
        target.srlAgencyUpgradeRefresh = null;
        target.linearBottom = null;
    }
}
