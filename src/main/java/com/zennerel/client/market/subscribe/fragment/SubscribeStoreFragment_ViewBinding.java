/*
 * Looks up the fragment's pull-to-refresh layout and recycler view in an inflated view tree and
 * assigns them to the fragment's fields, then clears those fields again on unbind. The constructor
 * runs after the layout is inflated. Unbind works once: a second call finds target null and
 * throws.
 */
package com.zennerel.client.market.subscribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscribeStoreFragment_ViewBinding implements Unbinder {
    public SubscribeStoreFragment target;

    @UiThread
    public SubscribeStoreFragment_ViewBinding(SubscribeStoreFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type, so a layout change fails here instead of as a later null.
        target.srlOrderSubscribeStoreRefresh = Utils.findRequiredViewAsType(source, R.id.srl_subscribe_store_refresh, "field 'srlOrderSubscribeStoreRefresh'", SmartRefreshLayout.class);
        target.rcvOrderSubscribeStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_subscribe_store_recyclerView, "field 'rcvOrderSubscribeStoreRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        SubscribeStoreFragment target = this.target;
        if (target == null)
        { throw new IllegalStateException("Bindings already cleared."); }
        // Target is nulled before the fields are cleared, so any repeat call hits the guard above.
        this.target = null;

        target.srlOrderSubscribeStoreRefresh = null;
        target.rcvOrderSubscribeStoreRecyclerView = null;
    }
}
