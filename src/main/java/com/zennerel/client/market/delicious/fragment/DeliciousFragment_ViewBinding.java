/*
 * Binds the fragment's six view fields to views found under a root view, and clears them again
 * when unbound. The constructor needs the inflated layout as its source, and unbind may be called
 * only once.
 */
package com.zennerel.client.market.delicious.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliciousFragment_ViewBinding implements Unbinder {
  public DeliciousFragment target;

  @UiThread
  public DeliciousFragment_ViewBinding(DeliciousFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.vbDeliciousBanner = Utils.findRequiredViewAsType(source, R.id.vb_delicious_banner, "field 'vbDeliciousBanner'", MDDAdvertiseBannerView.class);
    target.cvDeliciousBanner = Utils.findRequiredViewAsType(source, R.id.cv_delicious_banner, "field 'cvDeliciousBanner'", CardView.class);
    target.rcvDeliciousNavOpRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_delicious_nav_op_recycleView, "field 'rcvDeliciousNavOpRecycleView'", RecyclerView.class);
    target.llDeliciousBanner = Utils.findRequiredViewAsType(source, R.id.ll_delicious_banner, "field 'llDeliciousBanner'", LinearLayout.class);
    target.rcvDeliciousRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_delicious_recyclerView, "field 'rcvDeliciousRecyclerView'", RecyclerView.class);
    target.srlDeliciousRefresh = Utils.findRequiredViewAsType(source, R.id.srl_delicious_refresh, "field 'srlDeliciousRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliciousFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they are no longer held
    // after unbinding.
    target.vbDeliciousBanner = null;
    target.cvDeliciousBanner = null;
    target.rcvDeliciousNavOpRecycleView = null;
    target.llDeliciousBanner = null;
    target.rcvDeliciousRecyclerView = null;
    target.srlDeliciousRefresh = null;
  }
}
