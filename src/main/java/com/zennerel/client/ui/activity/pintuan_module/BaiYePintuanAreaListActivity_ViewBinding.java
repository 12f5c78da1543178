/*
 * Finds the swipe layout and the list by id and stores them in the activity's public fields,
 * searching the window's decor view unless another root is given. unbind nulls those fields and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.pintuan_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class BaiYePintuanAreaListActivity_ViewBinding implements Unbinder {
  public BaiYePintuanAreaListActivity target;

  @UiThread
  public BaiYePintuanAreaListActivity_ViewBinding(BaiYePintuanAreaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYePintuanAreaListActivity_ViewBinding(BaiYePintuanAreaListActivity target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has another type, and
    // the quoted text names the field in that message.
    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYePintuanAreaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail instead of clearing the fields
    // twice.
    this.target = null;

    target.refreshContentLayout = null;
    target.recyclerView = null;
  }
}
