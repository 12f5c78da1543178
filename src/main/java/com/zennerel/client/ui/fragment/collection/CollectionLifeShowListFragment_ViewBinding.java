/*
 * Connects three views of the shared collection layout to the fragment's fields and later clears
 * them. The constructor looks each one up by id with findRequiredViewAsType, which throws when the
 * view is absent or has the wrong type. unbind nulls the fields, and the fragment checks
 * mSwipeToLoadLayout for null because of this.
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

public class CollectionLifeShowListFragment_ViewBinding implements Unbinder {
  public CollectionLifeShowListFragment target;

  @UiThread
  public CollectionLifeShowListFragment_ViewBinding(CollectionLifeShowListFragment target,
      View source) {
    this.target = target;

    target.mTvCountNum = Utils.findRequiredViewAsType(source, R.id.mine_collection_TvCountNum, "field 'mTvCountNum'", TextView.class);
    target.mRc = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRc'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionLifeShowListFragment target = this.target;
    // Clearing target before the fields makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountNum = null;
    target.mRc = null;
    target.mSwipeToLoadLayout = null;
  }
}
