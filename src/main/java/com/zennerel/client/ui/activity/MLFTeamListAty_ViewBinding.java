/*
 * Binds MLFTeamListAty's views and click handlers and releases them again in unbind. The
 * constructor looks up each view under a root view, stores six typed views and the popup mask on
 * the activity, and wires three clickable views to the activity's clickEvent. Those three views
 * are also kept here because unbind must detach their listeners after it nulls the activity's
 * fields. A second unbind fails instead of doing nothing.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class MLFTeamListAty_ViewBinding implements Unbinder {
  public MLFTeamListAty target;

  /**
   * Held only so unbind can clear the click listener; it is set in the constructor along with the
   * other two listener views.
   */
  public View viewMaskPopupList;

  public View viewIsShowPopupWindow;

  public View viewBack;

  @UiThread
  public MLFTeamListAty_ViewBinding(MLFTeamListAty target) {
    // With no explicit root, the activity window's decor view is searched, so every id below must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MLFTeamListAty_ViewBinding(final MLFTeamListAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tvFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'tvFriendNumber'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvGoddessFriendList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvGoddessFriendList'", RecyclerView.class);
    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_servicers_list, "field 'rvServiceList'", RecyclerView.class);
    target.ivIconTips = Utils.findRequiredViewAsType(source, R.id.iv_icon_tips, "field 'ivIconTips'", ImageView.class);
    target.tvSelectedItem = Utils.findRequiredViewAsType(source, R.id.tv_selected_item, "field 'tvSelectedItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mask_popup_list, "field 'maskPopupList' and method 'clickEvent'");
    target.maskPopupList = view;
    viewMaskPopupList = view;
    // All three clicks go to the same clickEvent, which has to tell them apart by the clicked
    // view; the debouncing listener keeps a rapid double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });

    // Unlike the mask, this view and the back view are not assigned to the activity; only their
    // listeners are wired.
    view = Utils.findRequiredView(source, R.id.ll_is_show_popup_window, "method 'clickEvent'");
    viewIsShowPopupWindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_back, "method 'clickEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvent(clicked);
      }
    });

  }

  @CallSuper
  @Override
  public void unbind() {
    MLFTeamListAty target = this.target;
    // Clearing target right after this check makes any later call fail here instead of running the
    // clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFriendNumber = null;
    target.mSwipeToLoadLayout = null;
    target.rvGoddessFriendList = null;
    target.rvServiceList = null;
    target.ivIconTips = null;
    target.tvSelectedItem = null;
    target.maskPopupList = null;

    viewMaskPopupList.setOnClickListener(null);
    viewMaskPopupList = null;
    viewIsShowPopupWindow.setOnClickListener(null);
    viewIsShowPopupWindow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

  }

}
