/*
 * Binds swipeToLoadLayout and swipe_target to the activity's refreshLayout and recyclerView
 * fields, and nulls both again on unbind. The one-argument constructor searches the window's decor
 * view. unbind may run once only, because target is cleared and a second call throws
 * IllegalStateException.
 */
package com.zennerel.client.ui.activity.fanbeihua_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class PurchaseOrderBackActivity_ViewBinding implements Unbinder {
  public PurchaseOrderBackActivity target;

  @UiThread
  public PurchaseOrderBackActivity_ViewBinding(PurchaseOrderBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderBackActivity_ViewBinding(PurchaseOrderBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type. Once unbind has set
    // refreshLayout to null, the activity's delayed refreshCompleted callback checks for that null
    // before using it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
