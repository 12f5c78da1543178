/*
 * Binds the list activity's swipe layout and RecyclerView into its fields and clears them on
 * unbind.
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

public class BeauticianMoreListAty_ViewBinding implements Unbinder {
  public BeauticianMoreListAty target;

  @UiThread
  public BeauticianMoreListAty_ViewBinding(BeauticianMoreListAty target) {
    // Searches the whole window, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeauticianMoreListAty_ViewBinding(BeauticianMoreListAty target, View source) {
    this.target = target;

    // Throws if either id is missing or bound to a view of another type.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.listRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeauticianMoreListAty target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's null checks on mSwipeToLoadLayout skip any pending
    // completion work.
    target.mSwipeToLoadLayout = null;
    target.listRecycler = null;
  }
}
