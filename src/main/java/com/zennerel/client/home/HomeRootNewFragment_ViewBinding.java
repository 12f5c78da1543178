/*
 * Binds a HomeRootNewFragment to its layout: the constructor finds the refresh container, title
 * bar, banner card, recycler views, the many image and linear-layout tiles of the grid and ad
 * areas, and the tab strip with its pager, and stores each in the matching fragment field. Four
 * views get debounced click listeners that pass the clicked view to the fragment's single onClick,
 * and those four are kept in this binding's fields. unbind must run at most once, after the views
 * are no longer needed; it nulls every fragment field it set and removes the four listeners.
 */
package com.zennerel.client.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.viewpager.SViewPager;

public class HomeRootNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; nulled by unbind, and a null here means the bindings are
   * already cleared.
   */
  public HomeRootNewFragment target;

  /**
   * These four fields exist only so unbind can reach the clicked views again and remove their
   * listeners.
   */
  public View opSearchView;

  public View tvLocalCityView;

  public View rlAdditionOpAddView;

  public View imgvLocationCityView;

  /**
   * The constructor must run on the UI thread; target is final so the anonymous listeners can
   * capture it and call its onClick.
   */
  @UiThread
  public HomeRootNewFragment_ViewBinding(final HomeRootNewFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from source or if the found view is not of
    // the given class, so a layout change that drops or retypes one of these views fails here at
    // bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_home_title_bar, "field 'llHomeTitleBar'", LinearLayout.class);
    View view;
    // Fetched as a plain View first so the same instance is cast into the fragment field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_home_op_search, "field 'opSearch' and method 'onClick'");
    target.opSearch = Utils.castView(view, R.id.rl_home_op_search, "field 'opSearch'", RelativeLayout.class);
    opSearchView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick; every clickable
    // view here shares the same onClick, receiving the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_city, "field 'tvLocalCity' and method 'onClick'");
    target.tvLocalCity = Utils.castView(view, R.id.tv_local_city, "field 'tvLocalCity'", TextView.class);
    tvLocalCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addition_op_add, "field 'rlAdditionOpAdd' and method 'onClick'");
    target.rlAdditionOpAdd = Utils.castView(view, R.id.rl_addition_op_add, "field 'rlAdditionOpAdd'", RelativeLayout.class);
    rlAdditionOpAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on views are bound only into fields with no listener, so unbind just nulls them.
    target.bannerRoot = Utils.findRequiredViewAsType(source, R.id.cv_banner_root, "field 'bannerRoot'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.vb_recommend_banner, "field 'banner'", ConvenientBanner.class);
    target.rvNav = Utils.findRequiredViewAsType(source, R.id.rcv_nav_op_recycleView, "field 'rvNav'", RecyclerView.class);
    target.rvMoreFun = Utils.findRequiredViewAsType(source, R.id.rcv_fun_recycleView, "field 'rvMoreFun'", RecyclerView.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.llGrid, "field 'llGrid'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRightTop = Utils.findRequiredViewAsType(source, R.id.ivRightTop, "field 'ivRightTop'", ImageView.class);
    target.ivRightBottom = Utils.findRequiredViewAsType(source, R.id.ivRightBottom, "field 'ivRightBottom'", ImageView.class);
    target.imgvHomeAdOpLeft = Utils.findRequiredViewAsType(source, R.id.imgv_home_ad_op_left, "field 'imgvHomeAdOpLeft'", ImageView.class);
    target.imgvHomeAdOpMiddle = Utils.findRequiredViewAsType(source, R.id.imgv_home_ad_op_middle, "field 'imgvHomeAdOpMiddle'", ImageView.class);
    target.llHomeAdOpLeft = Utils.findRequiredViewAsType(source, R.id.ll_home_ad_left, "field 'llHomeAdOpLeft'", LinearLayout.class);
    target.llHomeAdOpMiddle = Utils.findRequiredViewAsType(source, R.id.ll_home_ad_middle, "field 'llHomeAdOpMiddle'", LinearLayout.class);
    target.llOpGridImgStart = Utils.findRequiredViewAsType(source, R.id.ll_op_grid_img_start, "field 'llOpGridImgStart'", LinearLayout.class);
    target.llOpGridImgLeft = Utils.findRequiredViewAsType(source, R.id.ll_op_grid_img_left, "field 'llOpGridImgLeft'", LinearLayout.class);
    target.llOpGridImgMiddle = Utils.findRequiredViewAsType(source, R.id.ll_op_grid_img_middle, "field 'llOpGridImgMiddle'", LinearLayout.class);
    target.llOpGridImgRight = Utils.findRequiredViewAsType(source, R.id.ll_op_grid_img_right, "field 'llOpGridImgRight'", LinearLayout.class);
    target.llOpGridImgEnd = Utils.findRequiredViewAsType(source, R.id.ll_op_grid_img_end, "field 'llOpGridImgEnd'", LinearLayout.class);
    target.imgOpGridImgLeft = Utils.findRequiredViewAsType(source, R.id.imgv_op_grid_img_left, "field 'imgOpGridImgLeft'", ImageView.class);
    target.imgOpGridImgMiddle = Utils.findRequiredViewAsType(source, R.id.imgv_op_grid_img_middle, "field 'imgOpGridImgMiddle'", ImageView.class);
    target.imgOpGridImgRight = Utils.findRequiredViewAsType(source, R.id.imgv_op_grid_img_right, "field 'imgOpGridImgRight'", ImageView.class);
    target.imgOpGridImgStart = Utils.findRequiredViewAsType(source, R.id.imgv_op_grid_img_start, "field 'imgOpGridImgStart'", ImageView.class);
    target.imgOpGridImgEnd = Utils.findRequiredViewAsType(source, R.id.imgv_op_grid_img_end, "field 'imgOpGridImgEnd'", ImageView.class);
    target.llIvLeft = Utils.findRequiredViewAsType(source, R.id.ll_ivLeft, "field 'llIvLeft'", LinearLayout.class);
    target.llIvRightTop = Utils.findRequiredViewAsType(source, R.id.ll_ivRightTop, "field 'llIvRightTop'", LinearLayout.class);
    target.llIvRightBottom = Utils.findRequiredViewAsType(source, R.id.ll_ivRightBottom, "field 'llIvRightBottom'", LinearLayout.class);
    target.llOpSubBannerImg = Utils.findRequiredViewAsType(source, R.id.ll_op_sub_banner_img, "field 'llOpSubBannerImg'", LinearLayout.class);
    target.imgvOpSubBannerImg = Utils.findRequiredViewAsType(source, R.id.imgv_op_sub_banner_img, "field 'imgvOpSubBannerImg'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SViewPager.class);
    // This view has no fragment field; only the click is bound, so it lives solely in
    // imgvLocationCityView.
    view = Utils.findRequiredView(source, R.id.imgv_location_city, "method 'onClick'");
    imgvLocationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRootNewFragment target = this.target;
    // A second call finds target null and throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields below are cleared, so the local copy is what is used for the
    // clearing.
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment does not keep the
    // destroyed view hierarchy alive.
    target.refreshLayout = null;
    target.llHomeTitleBar = null;
    target.opSearch = null;
    target.tvLocalCity = null;
    target.rlAdditionOpAdd = null;
    target.bannerRoot = null;
    target.banner = null;
    target.rvNav = null;
    target.rvMoreFun = null;
    target.llGrid = null;
    target.ivLeft = null;
    target.ivRightTop = null;
    target.ivRightBottom = null;
    target.imgvHomeAdOpLeft = null;
    target.imgvHomeAdOpMiddle = null;
    target.llHomeAdOpLeft = null;
    target.llHomeAdOpMiddle = null;
    target.llOpGridImgStart = null;
    target.llOpGridImgLeft = null;
    target.llOpGridImgMiddle = null;
    target.llOpGridImgRight = null;
    target.llOpGridImgEnd = null;
    target.imgOpGridImgLeft = null;
    target.imgOpGridImgMiddle = null;
    target.imgOpGridImgRight = null;
    target.imgOpGridImgStart = null;
    target.imgOpGridImgEnd = null;
    target.llIvLeft = null;
    target.llIvRightTop = null;
    target.llIvRightBottom = null;
    target.llOpSubBannerImg = null;
    target.imgvOpSubBannerImg = null;
    target.tablayout = null;
    target.viewPager = null;

    // Each listener captures the fragment, so it is detached before the view reference is dropped;
    // imgvLocationCityView is handled here too although it has no fragment field.
    opSearchView.setOnClickListener(null);
    opSearchView = null;
    tvLocalCityView.setOnClickListener(null);
    tvLocalCityView = null;
    rlAdditionOpAddView.setOnClickListener(null);
    rlAdditionOpAddView = null;
    imgvLocationCityView.setOnClickListener(null);
    imgvLocationCityView = null;
  }
}
