/*
 * Butter Knife binding for TabHomeFragment3. The constructor assigns thirteen view fields on the
 * fragment and attaches a debounced click listener to five views, each of which forwards to
 * target.onClick(v). Three of those five clickable views are also fragment fields, while the left
 * icon and the message area are bound only for clicks. Each clickable view is also kept in a field
 * of this class, so that unbind can remove its listener after it clears the fragment's fields.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class TabHomeFragment3_ViewBinding implements Unbinder {
  public TabHomeFragment3 target;

  /**
   * Held only so that unbind can remove this view's listener; the fragment's own flShowDrawer
   * field is cleared separately.
   */
  public View flShowDrawerView;

  public View searchRelView;

  public View cityView;

  public View leftIconView;

  public View messageView;

  @UiThread
  public TabHomeFragment3_ViewBinding(final TabHomeFragment3 target, View source) {
    this.target = target;

    target.searchLayoutLinear = Utils.findRequiredViewAsType(source, R.id.linear_search_layout, "field 'searchLayoutLinear'", LinearLayout.class);
    // The local variable is reused for each clickable view: the view is looked up once, cast for
    // the fragment field, stored here and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_show_drawer, "field 'flShowDrawer' and method 'onClick'");
    // The cast checks the same view found above; the description string is used only in the error
    // message.
    target.flShowDrawer = Utils.castView(view, R.id.fl_show_drawer, "field 'flShowDrawer'", FrameLayout.class);
    flShowDrawerView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // and reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, which has to tell the views apart by v.
        target.onClick(v);
      }
    });
    target.ivShowDrawer = Utils.findRequiredViewAsType(source, R.id.iv_show_drawer, "field 'ivShowDrawer'", ImageView.class);
    target.placeHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'placeHolder'");
    view = Utils.findRequiredView(source, R.id.title_bar_home_RlSearch, "field 'searchRel' and method 'onClick'");
    target.searchRel = Utils.castView(view, R.id.title_bar_home_RlSearch, "field 'searchRel'", RelativeLayout.class);
    searchRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_home_TvCity, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.title_bar_home_TvCity, "field 'mTvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'mTvMessageNum'", TextView.class);
    target.flContentView = Utils.findRequiredViewAsType(source, R.id.fl_content_view, "field 'flContentView'", FrameLayout.class);
    target.homeContentLinear = Utils.findRequiredViewAsType(source, R.id.linear_home_content, "field 'homeContentLinear'", LinearLayout.class);
    target.tabHomeLifeShowTitle = Utils.findRequiredViewAsType(source, R.id.tab_home_life_show_title, "field 'tabHomeLifeShowTitle'", SlidingTabLayout.class);
    target.vpHomeLifeShow = Utils.findRequiredViewAsType(source, R.id.vp_home_life_show, "field 'vpHomeLifeShow'", SViewPager.class);
    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method, so the fragment gets no field for this view; the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.title_bar_IvLeft, "method 'onClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeFragment3 target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayoutLinear = null;
    target.flShowDrawer = null;
    target.ivShowDrawer = null;
    target.placeHolder = null;
    target.searchRel = null;
    target.mTvCity = null;
    target.mTvMessageNum = null;
    target.flContentView = null;
    target.homeContentLinear = null;
    target.tabHomeLifeShowTitle = null;
    target.vpHomeLifeShow = null;
    target.refreshContentLayout = null;
    target.recyclerView = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the fragment reachable.
    flShowDrawerView.setOnClickListener(null);
    flShowDrawerView = null;
    searchRelView.setOnClickListener(null);
    searchRelView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
