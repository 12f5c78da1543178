/*
 * Connects GoddessFriendListAty to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the activity's field. It also routes taps on the mask,
 * the popup toggle and the back area to clickEvent. The clickable views are kept here so unbind
 * can remove their listeners and clear every field it set; a second unbind throws.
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

/**
 * @className：GoddessFriendListAty_ViewBinding
 * @description：女神朋友列表页
 */
public class GoddessFriendListAty_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  public GoddessFriendListAty target;

  public View maskPopupListView;

  public View popupToggleView;

  public View backView;

  @UiThread
  public GoddessFriendListAty_ViewBinding(GoddessFriendListAty target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoddessFriendListAty_ViewBinding(final GoddessFriendListAty target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.mSwipeToLoadLayout = Utils
        .findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'",
            SwipeToLoadLayout.class);
    target.rvGoddessFriendList = Utils
        .findRequiredViewAsType(source, R.id.swipe_target, "field 'rvGoddessFriendList'",
            RecyclerView.class);
    target.rvServiceList = Utils
        .findRequiredViewAsType(source, R.id.rv_servicers_list, "field 'rvServiceList'",
            RecyclerView.class);
    target.ivIconTips = Utils
        .findRequiredViewAsType(source, R.id.iv_icon_tips, "field 'ivIconTips'",
            ImageView.class);
    target.tvSelectedItem = Utils
        .findRequiredViewAsType(source, R.id.tv_selected_item, "field 'tvSelectedItem'",
            TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mask_popup_list, "field 'maskPopupList' and method 'clickEvent'");
    target.maskPopupList = view;
    maskPopupListView = view;
    // Debouncing listeners drop a click that arrives before the previous one has been handled, so
    // a fast double tap does not toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_show_popup_window, "method 'clickEvent'");
    popupToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'clickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoddessFriendListAty target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind fails the check above.
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.rvGoddessFriendList = null;
    target.rvServiceList = null;
    target.ivIconTips = null;
    target.tvSelectedItem = null;
    target.maskPopupList = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    maskPopupListView.setOnClickListener(null);
    maskPopupListView = null;
    popupToggleView.setOnClickListener(null);
    popupToggleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
