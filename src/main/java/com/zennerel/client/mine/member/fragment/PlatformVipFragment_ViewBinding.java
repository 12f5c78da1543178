/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to their views, and clears them
 * on unbind.
 */
package com.zennerel.client.mine.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformVipFragment_ViewBinding implements Unbinder {
    public PlatformVipFragment target;

    @UiThread
    public PlatformVipFragment_ViewBinding(PlatformVipFragment target, View source) {
        this.target = target;

        // The Butterknife required lookup throws if the view is missing from the layout or has a
        // different type.
        target.rcplatformVipRcyview = Utils.findRequiredViewAsType(source, R.id.rcplatform_vip_rcyview, "field 'rcplatformVipRcyview'", RecyclerView.class);
        target.srlplatformVipRefresh = Utils.findRequiredViewAsType(source, R.id.srlplatform_vip_refresh, "field 'srlplatformVipRefresh'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformVipFragment target = this.target;
        // A second unbind throws because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcplatformVipRcyview = null;
        target.srlplatformVipRefresh = null;

    }
}
