/*
 * Binds StoreFiltrateFragment's four view fields to the inflated layout by id, following the
 * ButterKnife binding pattern, and clears them on unbind.
 */
package com.zennerel.client.market.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFiltrateFragment_ViewBinding implements Unbinder {
  public StoreFiltrateFragment target;

  @UiThread
  public StoreFiltrateFragment_ViewBinding(final StoreFiltrateFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or has another view type,
    // so the layout and the field types must agree.
    target.rcvStoreFiltrateOpRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_store_filtrate_op_recycleView, "field 'rcvStoreFiltrateOpRecycleView'", RecyclerView.class);
    target.llStoreFiltrateOp = Utils.findRequiredViewAsType(source, R.id.ll_store_filtrate_op, "field 'llStoreFiltrateOp'", LinearLayout.class);
    target.rcvStoreFiltrateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_store_filtrate_recyclerView, "field 'rcvStoreFiltrateRecyclerView'", RecyclerView.class);
    target.srlStoreFiltrateRefresh = Utils.findRequiredViewAsType(source, R.id.srl_store_filtrate_refresh, "field 'srlStoreFiltrateRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFiltrateFragment target = this.target;
    // `unbind` can run only once: `target` is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to views that are being destroyed;
    // code that touches them afterwards sees null.
    target.rcvStoreFiltrateOpRecycleView = null;
    target.llStoreFiltrateOp = null;
    target.rcvStoreFiltrateRecyclerView = null;
    target.srlStoreFiltrateRefresh = null;
  }
}
