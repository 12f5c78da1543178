/*
 * Assigns PartnerShoppingFragment's recycler view and refresh layout from an inflated layout and
 * releases them on unbind.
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

public class PartnerShoppingFragment_ViewBinding implements Unbinder {

    public PartnerShoppingFragment target;

    @UiThread
    public PartnerShoppingFragment_ViewBinding(PartnerShoppingFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up each id and casts the view to the field type, throwing
        // if the view is missing; the quoted string names the field in that error.
        target.rcPartnerShoppingRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rc_partner_shopping_recycler_view, "field 'rcPartnerShoppingRecyclerView'", RecyclerView.class);
        target.srlPartnerShoppingRefresh = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.srl_partner_shopping_refresh, "field 'srlPartnerShoppingRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PartnerShoppingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind throw "Bindings already
        // cleared.", and the nulled fields no longer hold the views.
        this.target = null;
        target.rcPartnerShoppingRecyclerView = null;
        target.srlPartnerShoppingRefresh = null;
    }
}
