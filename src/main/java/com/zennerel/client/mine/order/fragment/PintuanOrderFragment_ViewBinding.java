/*
 * Connects the order list fragment to its layout by finding its RecyclerView and refresh layout in
 * the given root view. unbind clears both fields and can run only once per binding.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PintuanOrderFragment_ViewBinding implements Unbinder {
    public PintuanOrderFragment target;

    @UiThread
    public PintuanOrderFragment_ViewBinding(PintuanOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, so the layout must contain both views.
        target.rcvPtorderRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_ptorder_recyclerView, "field 'rcvPtorderRecyclerView'", RecyclerView.class);
        target.srlPtorderRefresh = Utils.findRequiredViewAsType(source, R.id.srl_ptorder_refresh, "field 'srlPtorderRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PintuanOrderFragment target = this.target;
        // A second call throws because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvPtorderRecyclerView = null;
        target.srlPtorderRefresh = null;
    }
}
