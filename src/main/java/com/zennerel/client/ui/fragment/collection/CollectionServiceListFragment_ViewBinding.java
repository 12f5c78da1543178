/*
 * Looks up the service fragment's count text, RecyclerView and swipe layout by id in the inflated
 * root and stores them in its public fields. unbind nulls those fields and the target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.zennerel.client.ui.fragment.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class CollectionServiceListFragment_ViewBinding implements Unbinder {
  public CollectionServiceListFragment target;

  @UiThread
  public CollectionServiceListFragment_ViewBinding(CollectionServiceListFragment target, View source) {
    this.target = target;

    target.mTvCountNum = Utils.findRequiredViewAsType(source, R.id.mine_collection_TvCountNum, "field 'mTvCountNum'", TextView.class);
    target.mRc = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRc'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionServiceListFragment target = this.target;
    // Clearing the target first means any later unbind call reaches this throw instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountNum = null;
    target.mRc = null;
    target.mSwipeToLoadLayout = null;
  }
}
