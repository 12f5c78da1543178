/*
 * Connects FifthGenerationGiftFragment to its layout: the constructor finds six views by id and
 * stores them in the fragment's fields, and routes clicks on the order button to the fragment's
 * onClick; unbind undoes both. findRequiredViewAsType throws an exception naming the field when a
 * view is absent or of another type, so the layout must contain every one of these ids.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 领体验卡-N代列表
 */
public class FifthGenerationGiftFragment_ViewBinding implements Unbinder {
    public FifthGenerationGiftFragment target;

    @UiThread
    public FifthGenerationGiftFragment_ViewBinding(FifthGenerationGiftFragment target, View source) {
        this.target = target;

        // The quoted field name only serves the error message if the lookup fails.
        target.vbFifthGenerationGiftBanner = Utils.findRequiredViewAsType(source, R.id.vb_fifth_generation_gift_banner, "field 'vbFifthGenerationGiftBanner'", MDDAdvertiseBannerView.class);
        target.cvFifthGenerationGiftBannerRoot = Utils.findRequiredViewAsType(source, R.id.cv_fifth_generation_gift_banner_root, "field 'cvFifthGenerationGiftBannerRoot'", CardView.class);
        target.rlFifthGenerationGiftBanner = Utils.findRequiredViewAsType(source, R.id.rl_fifth_generation_gift_banner, "field 'rlFifthGenerationGiftBanner'", RelativeLayout.class);
        target.rcvFifthGenerationGiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_fifth_generation_gift_recyclerView, "field 'rcvFifthGenerationGiftRecyclerView'", RecyclerView.class);
        target.retailScrollView = Utils.findRequiredViewAsType(source, R.id.retail_scroll_view, "field 'retailScrollView'", MDDToppingNestedScrollView.class);
        target.srlFifthGenerationGiftRefresh = Utils.findRequiredViewAsType(source, R.id.srl_fifth_generation_gift_refresh, "field 'srlFifthGenerationGiftRefresh'", SmartRefreshLayout.class);

        // The button is kept in the view field so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.btn_fifth_generation_gift_op, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FifthGenerationGiftFragment target = this.target;
        // A second unbind throws; target is cleared before the fields so this check holds
        // afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After unbind the fragment's view fields are all null.
        target.vbFifthGenerationGiftBanner = null;
        target.cvFifthGenerationGiftBannerRoot = null;
        target.rlFifthGenerationGiftBanner = null;
        target.rcvFifthGenerationGiftRecyclerView = null;
        target.retailScrollView = null;
        target.srlFifthGenerationGiftRefresh = null;

        view.setOnClickListener(null);
        view = null;
    }

    /**
     * Set in the constructor and cleared in unbind.
     */
    public View view;
}
