/*
 * Finds the usage-record screen's swipe layout and recycler in a root view and stores them in the
 * activity's fields. unbind clears both fields, and calling it a second time throws.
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

public class PackRecordAty_ViewBinding implements Unbinder {
  public PackRecordAty target;

  @UiThread
  public PackRecordAty_ViewBinding(PackRecordAty target) {
    // Searches the whole window content by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackRecordAty_ViewBinding(PackRecordAty target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type. The description names the field
    // in the error message.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout,
        "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target,
        "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackRecordAty target = this.target;
    // A null target means unbind already ran, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mRecycler = null;
  }
}
