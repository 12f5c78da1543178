/*
 * Connects BeautyListAty's three view fields and its back-button click to views in a layout, and
 * undoes that in unbind. The one-argument constructor searches the activity window's decor view.
 * unbind nulls the fields, detaches the click listener, and may run only once per binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class BeautyListAty_ViewBinding implements Unbinder {
  public BeautyListAty target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View titleBarLeftView;

  @UiThread
  public BeautyListAty_ViewBinding(BeautyListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyListAty_ViewBinding(final BeautyListAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and
    // these fields must stay in step.
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvBeautyList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvBeautyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClickAction'");
    titleBarLeftView = view;
    // The debouncing listener drops clicks that repeat in quick succession before calling
    // onClickAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyListAty target = this.target;
    // A second unbind fails with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationCity = null;
    target.mSwipeToLoadLayout = null;
    target.rvBeautyList = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
