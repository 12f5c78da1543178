/*
 * Binds the fragment's two views: the constructor finds each required view in source by id, checks
 * its type and assigns it to the fragment field, and fails if either is missing. unbind clears
 * those fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.zennerel.client.market.RestaurantSharing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RestaurantSharingFragment_ViewBinding implements Unbinder {
  public RestaurantSharingFragment target;

  @UiThread
  public RestaurantSharingFragment_ViewBinding(RestaurantSharingFragment target, View source) {
    this.target = target;

    target.rcvRestaurantSharingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_restaurant_sharing_recyclerView, "field 'rcvRestaurantSharingRecyclerView'", RecyclerView.class);
    target.srlRestaurantSharingRefresh = Utils.findRequiredViewAsType(source, R.id.srl_restaurant_sharing_refresh, "field 'srlRestaurantSharingRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantSharingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call is detected by the
    // null check above.
    this.target = null;

    target.rcvRestaurantSharingRecyclerView = null;
    target.srlRestaurantSharingRefresh = null;
  }
}
