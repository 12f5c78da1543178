/*
 * Connects a TabNewRetailGoodsListFragment to its inflated layout. The constructor looks up each
 * view by resource id under the given root and stores it in the matching target field, and unbind
 * clears those fields again. The constructor must run before the fragment reads any of these
 * fields, and unbind may succeed only once per binding.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.countdownview.CountdownView;

public class TabNewRetailGoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks a binding that has already been cleared.
   */
  public TabNewRetailGoodsListFragment target;

  /**
   * Every lookup uses ButterKnife's required-view helpers, which throw if the id is absent from
   * source or, for the typed variant, if the view is not of the given class. The quoted string
   * names the field in that error. Call it on the UI thread with the root view of the fragment's
   * layout.
   */
  @UiThread
  public TabNewRetailGoodsListFragment_ViewBinding(TabNewRetailGoodsListFragment target,
      View source) {
    this.target = target;

    // statusBar is fetched as a plain View, so no class check is made for it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.retailScrollView = Utils.findRequiredViewAsType(source, R.id.retail_scroll_view, "field 'retailScrollView'", MDDToppingNestedScrollView.class);
    target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshContentLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.new_retail_count_down, "field 'countdownView'", CountdownView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.common_banner_view, "field 'bannerView'", ConvenientBanner.class);
    target.pifaCountdownTitleRel = Utils.findRequiredViewAsType(source, R.id.rel_pifa_countdown_title, "field 'pifaCountdownTitleRel'", RelativeLayout.class);
    target.pifaCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_pifa_countdown, "field 'pifaCountdownView'", CountdownView.class);
    target.pifaFloatingCountdownTitleRel = Utils.findRequiredViewAsType(source, R.id.pifa_floating_countdown_title, "field 'pifaFloatingCountdownTitleRel'", RelativeLayout.class);
    target.pifaFloatingCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_pifa_floating_countdown, "field 'pifaFloatingCountdownView'", CountdownView.class);
    target.frameLoadView = Utils.findRequiredViewAsType(source, R.id.fl_load_view, "field 'frameLoadView'", FrameLayout.class);
    target.spaceListTop = Utils.findRequiredViewAsType(source, R.id.space_list_top, "field 'spaceListTop'", Space.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
  }

  /**
   * Clears each field the constructor set, so the fragment no longer holds these views after this
   * call. Overriding classes must call this method too.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabNewRetailGoodsListFragment target = this.target;
    // A second call finds target already null and fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding keeps no reference to the fragment once cleared.
    this.target = null;

    target.statusBar = null;
    target.tvTitle = null;
    target.retailScrollView = null;
    target.refreshContentLayout = null;
    target.recyclerView = null;
    target.countdownView = null;
    target.bannerView = null;
    target.pifaCountdownTitleRel = null;
    target.pifaCountdownView = null;
    target.pifaFloatingCountdownTitleRel = null;
    target.pifaFloatingCountdownView = null;
    target.frameLoadView = null;
    target.spaceListTop = null;
    target.titleBar = null;
  }
}
