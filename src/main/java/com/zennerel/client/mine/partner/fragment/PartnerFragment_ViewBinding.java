/*
 * Connects PartnerFragment's two @BindView fields to views in an inflated layout and clears them
 * again on unbind.
 */
package com.zennerel.client.mine.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerFragment_ViewBinding implements Unbinder {

    public PartnerFragment target;

    @UiThread
    public PartnerFragment_ViewBinding(PartnerFragment target, View source) {
        this.target = target;
        // Each lookup finds the view by id and casts it to the field's type;
        // findRequiredViewAsType throws if the id is absent and names the quoted field in the
        // message.
        target.partnerRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rc_partner_recycler_view, "field 'partnerRecyclerView'", RecyclerView.class);
        target.srlPartnerRefresh = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.srl_partner_refresh, "field 'srlPartnerRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PartnerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw; nulling the fields drops the
        // fragment's references to the views.
        this.target = null;
        target.partnerRecyclerView = null;
        target.srlPartnerRefresh = null;
    }
}
