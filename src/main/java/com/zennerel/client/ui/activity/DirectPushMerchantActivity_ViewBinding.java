/*
 * Binds the activity's three view fields (placeholder container, swipe layout and list) from a
 * view tree, and clears them again on unbind. The one-argument constructor looks them up under the
 * activity window's decor view. unbind nulls the fields, which the activity's delayed spinner
 * callback checks before touching the layout.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class DirectPushMerchantActivity_ViewBinding implements Unbinder {
  public DirectPushMerchantActivity target;

  @UiThread
  public DirectPushMerchantActivity_ViewBinding(DirectPushMerchantActivity target) {
    // The decor view is the root of the whole window, so the lookups search the full layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectPushMerchantActivity_ViewBinding(DirectPushMerchantActivity target, View source) {
    this.target = target;

    target.loadPlaceHolderRel = Utils.findRequiredViewAsType(source, R.id.rel_load_place_holder, "field 'loadPlaceHolderRel'", RelativeLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectPushMerchantActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadPlaceHolderRel = null;
    target.swipeToLoadLayout = null;
    // With swipeToLoadLayout null, refreshCompleted and its pending runnable skip their work.
    target.recyclerView = null;
  }
}
