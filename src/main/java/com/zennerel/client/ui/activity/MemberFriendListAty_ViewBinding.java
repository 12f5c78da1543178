/*
 * Binds MemberFriendListAty's views for Butter Knife by looking up each required id under a root
 * view, storing the results in the activity's fields, and wiring three views to the activity's
 * clickEvent through debounced listeners. The three view fields keep the views that carry
 * listeners so that unbind can detach them later. The constructor must run on the UI thread after
 * the layout holding these ids is in place, because any missing or wrongly typed view fails the
 * lookup. unbind reverses the binding once and throws if called again.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class MemberFriendListAty_ViewBinding implements Unbinder {
  public MemberFriendListAty target;

  /**
   * Kept only so unbind can remove this row's click listener; the same view is also stored on the
   * activity as showPopWindowLienar.
   */
  public View viewShowPopWindow;

  public View viewMaskPopupList;

  public View viewBack;

  @UiThread
  public MemberFriendListAty_ViewBinding(MemberFriendListAty target) {
    // Uses the window's decor view as the search root, so ids are resolved anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberFriendListAty_ViewBinding(final MemberFriendListAty target, View source) {
    this.target = target;

    View view;
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvMemberFriendList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvMemberFriendList'", RecyclerView.class);
    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_servicers_list, "field 'rvServiceList'", RecyclerView.class);
    target.ivIconTips = Utils.findRequiredViewAsType(source, R.id.iv_icon_tips, "field 'ivIconTips'", ImageView.class);
    // Looked up once and reused for both the typed field and the click handler; castView then
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_is_show_popup_window, "field 'showPopWindowLienar' and method 'clickEvent'");
    target.showPopWindowLienar = Utils.castView(view, R.id.ll_is_show_popup_window, "field 'showPopWindowLienar'", LinearLayout.class);
    viewShowPopWindow = view;
    // Debouncing suppresses rapid repeated clicks, so one tap reaches clickEvent only once.
    // clickEvent receives the clicked view and must tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.tvSelectedItem = Utils.findRequiredViewAsType(source, R.id.tv_selected_item, "field 'tvSelectedItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mask_popup_list, "field 'maskPopupList' and method 'clickEvent'");
    target.maskPopupList = view;
    viewMaskPopupList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.viewLayoutHolder = Utils.findRequiredView(source, R.id.view_layout_holder, "field 'viewLayoutHolder'");
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    // The back row gets a click handler but no activity field, so this binding holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'clickEvent'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFriendListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the check above instead of
    // touching null fields.
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.rvMemberFriendList = null;
    target.rvServiceList = null;
    target.ivIconTips = null;
    target.showPopWindowLienar = null;
    target.tvSelectedItem = null;
    target.maskPopupList = null;
    target.viewLayoutHolder = null;
    target.tvRightButton = null;

    // Each listener holds a reference to the activity, so it is detached here before the view
    // reference is dropped.
    viewShowPopWindow.setOnClickListener(null);
    viewShowPopWindow = null;
    viewMaskPopupList.setOnClickListener(null);
    viewMaskPopupList = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
