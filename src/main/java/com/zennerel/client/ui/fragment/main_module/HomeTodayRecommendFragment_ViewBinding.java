/*
 * ButterKnife binding for the fragment. The constructor looks up the swipe layout and its target
 * list in the given root view and stores them on the fragment. unbind clears both fields and the
 * target reference, and a second call throws IllegalStateException.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class HomeTodayRecommendFragment_ViewBinding implements Unbinder {
  public HomeTodayRecommendFragment target;

  @UiThread
  public HomeTodayRecommendFragment_ViewBinding(HomeTodayRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the view is missing or of the
    // wrong type.
    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTodayRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshContentLayout = null;
    target.recyclerView = null;
  }
}
