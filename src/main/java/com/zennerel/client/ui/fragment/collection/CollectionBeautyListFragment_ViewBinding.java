/*
 * Binds the fragment's three layout views to its public fields and clears them again. The
 * constructor looks each view up by id with findRequiredViewAsType, which throws if the view is
 * missing or of another type. unbind nulls those fields, and the fragment's null checks on
 * mSwipeToLoadLayout rely on that.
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

public class CollectionBeautyListFragment_ViewBinding implements Unbinder {
  public CollectionBeautyListFragment target;

  @UiThread
  public CollectionBeautyListFragment_ViewBinding(CollectionBeautyListFragment target,
      View source) {
    this.target = target;

    target.mTvCountNum = Utils.findRequiredViewAsType(source, R.id.mine_collection_TvCountNum, "field 'mTvCountNum'", TextView.class);
    target.mRc = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRc'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBeautyListFragment target = this.target;
    // Because target is cleared before the fields, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountNum = null;
    target.mRc = null;
    target.mSwipeToLoadLayout = null;
  }
}
