/*
 * Binds the sharing holder's RecyclerView field to the view with id
 * rcv_restaurant_sharing_recycleView in the source view, and nulls it on unbind. The holder
 * reference is dropped first, so a repeated unbind fails at the null check rather than touching
 * the holder twice.
 */
package com.zennerel.client.recommend.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RecommendStoreAdapter$RestaurantSharingInfoHolder_ViewBinding implements Unbinder {
  public RecommendStoreAdapter.RestaurantSharingInfoHolder holder;

  @UiThread
  public RecommendStoreAdapter$RestaurantSharingInfoHolder_ViewBinding(
      RecommendStoreAdapter.RestaurantSharingInfoHolder holder, View source) {
    this.holder = holder;
    // Throws if the id is missing from the layout or the view there is not a RecyclerView.
    holder.rcvRestaurantSharingRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_restaurant_sharing_recycleView, "field 'rcvRestaurantSharingRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStoreAdapter.RestaurantSharingInfoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rcvRestaurantSharingRecycleView = null;
  }
}
