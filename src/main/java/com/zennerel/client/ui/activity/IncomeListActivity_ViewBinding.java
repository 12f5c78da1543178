/*
 * Binds IncomeListActivity's swipe layout and RecyclerView fields by view id and clears them again
 * on unbind.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class IncomeListActivity_ViewBinding implements Unbinder {
  public IncomeListActivity targetActivity;

  @UiThread
  public IncomeListActivity_ViewBinding(IncomeListActivity target) {
    // With no view given, lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeListActivity_ViewBinding(IncomeListActivity target, View source) {
    this.targetActivity = target;

    // findRequiredViewAsType throws if the id is missing or of the wrong type; the string names
    // the field in that message.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvPresentRecordList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPresentRecordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeListActivity target = this.targetActivity;
    // targetActivity is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    // Nulled fields are why refreshCompleted rechecks mSwipeToLoadLayout.
    target.mSwipeToLoadLayout = null;
    target.rvPresentRecordList = null;
  }
}
