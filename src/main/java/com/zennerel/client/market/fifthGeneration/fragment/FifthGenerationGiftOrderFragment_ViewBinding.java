/*
 * Binds the gift-order fragment's recycler list and refresh layout from an inflated view with
 * Butterknife, and unbind clears them again. The constructor fills both fields; unbind may run
 * only once after it.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FifthGenerationGiftOrderFragment_ViewBinding implements Unbinder {
    public FifthGenerationGiftOrderFragment target;

    @UiThread
    public FifthGenerationGiftOrderFragment_ViewBinding(FifthGenerationGiftOrderFragment fifthGenerationGiftOrderFragment, View view) {
        this.target = fifthGenerationGiftOrderFragment;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type, so a layout change shows up here rather than at first use.
        fifthGenerationGiftOrderFragment.rcvFifthGenerationGiftOrderRecyclerView = Utils.findRequiredViewAsType(view, R.id.rcv_fifth_generation_gift_order_recyclerView, "field 'rcvFifthGenerationGiftOrderRecyclerView'", RecyclerView.class);
        fifthGenerationGiftOrderFragment.srlFifthGenerationGiftOrderRefresh = Utils.findRequiredViewAsType(view, R.id.srl_fifth_generation_gift_order_refresh, "field 'srlFifthGenerationGiftOrderRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FifthGenerationGiftOrderFragment fifthGenerationGiftOrderFragment = this.target;
        if (fifthGenerationGiftOrderFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so a second unbind hits the null check above
            // and throws instead of passing silently.
            this.target = null;
            fifthGenerationGiftOrderFragment.rcvFifthGenerationGiftOrderRecyclerView = null;
            fifthGenerationGiftOrderFragment.srlFifthGenerationGiftOrderRefresh = null;
        }
    }
}
