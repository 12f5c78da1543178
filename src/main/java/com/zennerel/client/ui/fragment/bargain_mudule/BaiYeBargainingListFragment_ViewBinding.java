/*
 * Finds the fragment's pull-to-load container and its list view in the given root view, and
 * assigns them to the fragment's fields. unbind drops both view references and the target.
 */
package com.zennerel.client.ui.fragment.bargain_mudule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class BaiYeBargainingListFragment_ViewBinding implements Unbinder {
  public BaiYeBargainingListFragment target;

  @UiThread
  public BaiYeBargainingListFragment_ViewBinding(BaiYeBargainingListFragment target, View source) {
    this.target = target;

    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYeBargainingListFragment target = this.target;
    // A second unbind call finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshContentLayout = null;
    target.recyclerView = null;
  }
}
