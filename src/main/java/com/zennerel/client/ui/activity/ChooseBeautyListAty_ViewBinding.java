/*
 * Fills ChooseBeautyListAty's swipe layout and RecyclerView fields from a view tree and clears
 * them again later. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is missing or has the wrong type. A second unbind throws
 * because the first one cleared the activity reference.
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

public class ChooseBeautyListAty_ViewBinding implements Unbinder {
  public ChooseBeautyListAty activity;

  @UiThread
  public ChooseBeautyListAty_ViewBinding(ChooseBeautyListAty activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBeautyListAty_ViewBinding(ChooseBeautyListAty activity, View source) {
    this.activity = activity;

    activity.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    activity.rvBeautyList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvBeautyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBeautyListAty activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Once this is null, refreshCompleted posts nothing, and a runnable already posted skips its
    // spinner update.
    activity.mSwipeToLoadLayout = null;
    activity.rvBeautyList = null;
  }
}
