/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given root, and sets them back to null on unbind.
 */
package com.zennerel.client.recommend.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendStoreFragment_ViewBinding implements Unbinder {
	public RecommendStoreFragment fragment;

	@UiThread
	public RecommendStoreFragment_ViewBinding(RecommendStoreFragment fragment, View source) {
		this.fragment = fragment;
		// findRequiredViewAsType requires each view to exist with the given type; the quoted field
		// name appears in its error message.
		fragment.storeRecyclerView = Utils.findRequiredViewAsType(source,
				R.id.rc_recommend_store_recycler_view, "field 'storeRecyclerView'", RecyclerView.class);
		fragment.srlStoreRefresh = Utils.findRequiredViewAsType(source,
				R.id.srl_recommend_store_refresh, "field 'srlStoreRefresh'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RecommendStoreFragment fragment = this.fragment;
		// A second unbind finds the reference already cleared and throws.
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are nulled, so the binding holds no fragment
		// after unbind.
		this.fragment = null;

		fragment.storeRecyclerView = null;
		fragment.srlStoreRefresh = null;
	}
}
