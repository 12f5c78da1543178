/*
 * Connects the fragment's @BindView fields and its @OnClick handler to views in an inflated
 * layout, and later undoes this. The constructor looks up each id under source, checks the view's
 * type and writes it into the target's field. The three top buttons are also kept here so that
 * unbind can detach their click listeners. unbind may run at most once after construction, and it
 * clears both the target's fields and this object's own fields.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.viewpager.SViewPager;

public class BeautyWholeSaleGoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  public BeautyWholeSaleGoodsListFragment target;

  /**
   * The left button as found, kept only so unbind can remove its click listener; middleOpView and
   * rightOpView do the same for their buttons.
   */
  public View leftOpView;

  public View middleOpView;

  public View rightOpView;

  @UiThread
  public BeautyWholeSaleGoodsListFragment_ViewBinding(
      final BeautyWholeSaleGoodsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.viewPager2 =
        Utils.findRequiredViewAsType(source, R.id.vp2, "field 'viewPager2'", SViewPager.class);
    target.stlBeautyWholeTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_beauty_whole_title_bar, 
        "field 'stlBeautyWholeTitleBar'", SlidingTabLayout.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.cdlRootContent = Utils.findRequiredViewAsType(source, R.id.cdl_root_content, "field 'cdlRootContent'", CoordinatorLayout.class);
    // The button is found as a plain View first, so the same reference can take the click
    // listener, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_bar_beauty_op_left, "field 'btnBarBeautyOpLeft' and method 'onClick'");
    target.btnBarBeautyOpLeft = Utils.castView(view, R.id.btn_bar_beauty_op_left, "field 'btnBarBeautyOpLeft'", Button.class);
    leftOpView = view;
    // DebouncingOnClickListener ignores taps that follow closely on one it just handled, then
    // forwards to target.onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_beauty_op_middle, "field 'btnBarBeautyOpMiddle' and method 'onClick'");
    target.btnBarBeautyOpMiddle = Utils.castView(view, R.id.btn_bar_beauty_op_middle, "field 'btnBarBeautyOpMiddle'", Button.class);
    middleOpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_beauty_op_right, "field 'btnBarBeautyOpRight' and method 'onClick'");
    target.btnBarBeautyOpRight = Utils.castView(view, R.id.btn_bar_beauty_op_right, "field 'btnBarBeautyOpRight'", Button.class);
    rightOpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTitleBarContent = Utils.findRequiredViewAsType(source, R.id.rl_title_bar_content, "field 'rlTitleBarContent'", RelativeLayout.class);
    target.rlBarBeautyOpLeft = Utils.findRequiredViewAsType(source, R.id.rl_bar_beauty_op_left, "field 'rlBarBeautyOpLeft'", RelativeLayout.class);
    target.rlBarBeautyOpMiddle = Utils.findRequiredViewAsType(source, R.id.rl_bar_beauty_op_middle, "field 'rlBarBeautyOpMiddle'", RelativeLayout.class);
    target.rlBarBeautyOpRight = Utils.findRequiredViewAsType(source, R.id.rl_bar_beauty_op_right, "field 'rlBarBeautyOpRight'", RelativeLayout.class);
    target.vbBeautyWholeBanner = Utils.findRequiredViewAsType(source, R.id.vb_beauty_whole_banner, "field 'vbBeautyWholeBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleGoodsListFragment target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.stlBeautyWholeTitleBar = null;
    target.llTopBar = null;
    target.cdlRootContent = null;
    target.btnBarBeautyOpLeft = null;
    target.btnBarBeautyOpMiddle = null;
    target.btnBarBeautyOpRight = null;
    target.rlTitleBarContent = null;
    target.rlBarBeautyOpLeft = null;
    target.rlBarBeautyOpMiddle = null;
    target.rlBarBeautyOpRight = null;
    target.vbBeautyWholeBanner = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    leftOpView.setOnClickListener(null);
    leftOpView = null;
    middleOpView.setOnClickListener(null);
    middleOpView = null;
    rightOpView.setOnClickListener(null);
    rightOpView = null;
  }
}
