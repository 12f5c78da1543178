/*
 * Binds the fragment's six view fields to views found by id in the inflated layout and clears them
 * again on unbind. The constructor assigns each field through Utils.findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind may run only once per binding.
 */
package com.zennerel.client.market.gold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldGoodsFragment_ViewBinding implements Unbinder {
    public GoldGoodsFragment boundFragment;

    @UiThread
    public GoldGoodsFragment_ViewBinding(GoldGoodsFragment target, View view) {
        // Keeping the target lets unbind reach the same fragment later.
        this.boundFragment = target;
        target.vbGoldGoodsBanner = Utils.findRequiredViewAsType(view, R.id.vb_gold_goods_banner, "field 'vbGoldGoodsBanner'", MDDAdvertiseBannerView.class);
        target.rcvNavOpRecycleView = Utils.findRequiredViewAsType(view, R.id.rcv_nav_op_recycleView, "field 'rcvNavOpRecycleView'", RecyclerView.class);
        target.rcGoldGoodsRecyclerView = Utils.findRequiredViewAsType(view, R.id.rc_gold_goods_recycler_view, "field 'rcGoldGoodsRecyclerView'", RecyclerView.class);
        target.retailScrollView = Utils.findRequiredViewAsType(view, R.id.retail_scroll_view, "field 'retailScrollView'", MDDToppingNestedScrollView.class);
        target.srlGoldGoodsRefresh = Utils.findRequiredViewAsType(view, R.id.srl_gold_goods_refresh, "field 'srlGoldGoodsRefresh'", SmartRefreshLayout.class);
        target.cvGoldGoodsBanner = Utils.findRequiredViewAsType(view, R.id.cv_gold_goods_banner, "field 'cvGoldGoodsBanner'", CardView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        GoldGoodsFragment target = this.boundFragment;
        if (target == null) {
            // A second unbind finds boundFragment already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.boundFragment = null;

        // After unbind the fragment's view fields are null, so code running later must check them,
        // as onResume and onPause do for the banner.
        target.vbGoldGoodsBanner = null;
        target.rcvNavOpRecycleView = null;
        target.rcGoldGoodsRecyclerView = null;
        target.retailScrollView = null;
        target.srlGoldGoodsRefresh = null;
        target.cvGoldGoodsBanner = null;
    }
}
