/*
 * Binds the two views of StorePresentRecordListAty by id and later clears them. The one-argument
 * constructor searches the activity's decor view. unbind nulls both fields and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class StorePresentRecordListAty_ViewBinding implements Unbinder{
 public StorePresentRecordListAty target;

 @UiThread
 public StorePresentRecordListAty_ViewBinding(StorePresentRecordListAty target) {
  this(target, target.getWindow().getDecorView());
 }

 @UiThread
 public StorePresentRecordListAty_ViewBinding(StorePresentRecordListAty target, View source) {
  this.target = target;

  // findRequiredViewAsType fails when the id is missing or the view has another type, and names
  // the field in its message.
  target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  target.rvPresentRecordList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPresentRecordList'", RecyclerView.class);
 }

 @CallSuper
 @Override
 public void unbind() {
  StorePresentRecordListAty target = this.target;
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.mSwipeToLoadLayout = null;
  target.rvPresentRecordList = null;
 }
}
