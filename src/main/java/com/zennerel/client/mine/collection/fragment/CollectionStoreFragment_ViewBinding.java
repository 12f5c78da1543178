/*
 * Attaches the store fragment's recycler view and refresh layout fields to views found under the
 * given source view, and detaches them on unbind. The fragment reference doubles as a bound flag:
 * unbind nulls it first, so calling unbind again throws IllegalStateException instead of clearing
 * twice.
 */
package com.zennerel.client.mine.collection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionStoreFragment_ViewBinding implements Unbinder {
    public CollectionStoreFragment fragment;

    @UiThread
    public CollectionStoreFragment_ViewBinding(CollectionStoreFragment fragment, View source) {
        this.fragment = fragment;

        // Each lookup fails when the id is missing or the view is not the expected class, naming
        // the quoted field in the error.
        fragment.rcvCollectionStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_collection_store_recyclerView, "field 'rcvCollectionStoreRecyclerView'", RecyclerView.class);
        fragment.srlCollectionStoreRefresh = Utils.findRequiredViewAsType(source, R.id.srl_collection_store_refresh, "field 'srlCollectionStoreRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionStoreFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.rcvCollectionStoreRecyclerView = null;
        fragment.srlCollectionStoreRefresh = null;
    }
}
