/*
 * Connects the activity's swipe layout and record list fields to the views with matching ids under
 * a root view, and sets them back to null on unbind.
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

public class MemberPresentRecordListAty_ViewBinding implements Unbinder {
  public MemberPresentRecordListAty target;

  @UiThread
  public MemberPresentRecordListAty_ViewBinding(MemberPresentRecordListAty target) {
    // Uses the window's decor view as the root, so the content view has to be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPresentRecordListAty_ViewBinding(MemberPresentRecordListAty target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvPresentRecordList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPresentRecordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPresentRecordListAty target = this.target;
    // Calling unbind a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what refreshCompleted checks for before it touches the swipe layout.
    target.mSwipeToLoadLayout = null;
    target.rvPresentRecordList = null;
  }
}
