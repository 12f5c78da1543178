/*
 * Connects the fragment's six annotated view fields to views in a layout and clears them again.
 * The constructor looks up each view by id and assigns it into the target. unbind nulls the same
 * fields, and may run only once per instance.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.convenientbanner.ConvenientBanner;

public class BeautyStoreFragment_ViewBinding implements Unbinder {
    public BeautyStoreFragment target;

    @UiThread
    public BeautyStoreFragment_ViewBinding(BeautyStoreFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // so a layout without any of these six views fails here.
        target.vbBeautyStoreBanner = Utils.findRequiredViewAsType(source, R.id.vb_beauty_store_banner, "field 'vbBeautyStoreBanner'", ConvenientBanner.class);
        target.rcvNavOpRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_nav_op_recycleView, "field 'rcvNavOpRecycleView'", RecyclerView.class);
        target.rcBeautyStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_beauty_store_recycler_view, "field 'rcBeautyStoreRecyclerView'", RecyclerView.class);
        target.retailScrollView = Utils.findRequiredViewAsType(source, R.id.retail_scroll_view, "field 'retailScrollView'", MDDToppingNestedScrollView.class);
        target.srlBeautyStoreRefresh = Utils.findRequiredViewAsType(source, R.id.srl_beauty_store_refresh, "field 'srlBeautyStoreRefresh'", SmartRefreshLayout.class);
        target.cvBeautyStoreBanner = Utils.findRequiredViewAsType(source, R.id.cv_beauty_store_banner, "field 'cvBeautyStoreBanner'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyStoreFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the instance counts as unbound from this
        // point on.
        this.target = null;

        target.vbBeautyStoreBanner = null;
        target.rcvNavOpRecycleView = null;
        target.rcBeautyStoreRecyclerView = null;
        target.retailScrollView = null;
        target.srlBeautyStoreRefresh = null;
        target.cvBeautyStoreBanner = null;
    }
}
