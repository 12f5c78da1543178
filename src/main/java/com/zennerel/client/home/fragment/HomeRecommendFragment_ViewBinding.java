/*
 * Wires HomeRecommendFragment to its layout: the constructor looks up each view by resource id
 * under the given source view, stores it in the fragment's fields and attaches click listeners
 * that all forward to fragment.onClick. The nine clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind drops the fragment reference, nulls
 * every field it bound on the fragment and removes the listeners. A second unbind on the same
 * binding throws. The constructor is marked to run on the UI thread because it reads and modifies
 * views.
 */
package com.zennerel.client.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.convenientbanner.ConvenientBanner;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public HomeRecommendFragment fragment;

  /**
   * Clickable views are held here apart from the fragment's fields, so unbind can clear their
   * listeners, including the five that have no fragment field.
   */
  public View imgvHomeAdOpLeftView;

  public View imgvHomeAdOpMiddleView;

  public View imgvHomeAdOpRightView;

  public View imgvSaleActivityAdView;

  public View tvBrandFoodMoreView;

  public View imgMeiyuehuiOpView;

  public View imgYimeitemaiOpView;

  public View imgKaijiaOpView;

  public View imgPintuanOpView;

  /**
   * Each required lookup throws if the id is absent under source, and the quoted description names
   * the field or method in that error, so a layout that drops an id fails at bind time rather than
   * leaving a null field.
   */
  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType finds and casts in one step, so an id that points at a view of
    // another class also fails here.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.vbRecommendBanner = Utils.findRequiredViewAsType(source, R.id.vb_recommend_banner, "field 'vbRecommendBanner'", ConvenientBanner.class);
    fragment.cvBannerRoot = Utils.findRequiredViewAsType(source, R.id.cv_banner_root, "field 'cvBannerRoot'", CardView.class);
    fragment.rcvNavOpRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_nav_op_recycleView, "field 'rcvNavOpRecycleView'", RecyclerView.class);
    fragment.rcvRestaurantSharingRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_restaurant_sharing_recycleView, "field 'rcvRestaurantSharingRecycleView'", RecyclerView.class);
    fragment.llRestaurantSharingContent = Utils.findRequiredViewAsType(source, R.id.ll_restaurant_sharing_content, "field 'llRestaurantSharingContent'", LinearLayout.class);
    fragment.rcvFifthGenerationRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_fifth_generation_recycleView, "field 'rcvFifthGenerationRecycleView'", RecyclerView.class);
    fragment.llFifthGenerationContent = Utils.findRequiredViewAsType(source, R.id.ll_fifth_generation_content, "field 'llFifthGenerationContent'", LinearLayout.class);
    fragment.imgvFifthGenerationAdLeft = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_generation_ad_left, "field 'imgvFifthGenerationAdLeft'", ImageView.class);
    fragment.imgvFifthGenerationAdRight = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_generation_ad_right, "field 'imgvFifthGenerationAdRight'", ImageView.class);
    fragment.llFifthGenerationAdContent = Utils.findRequiredViewAsType(source, R.id.ll_fifth_generation_ad_content, "field 'llFifthGenerationAdContent'", LinearLayout.class);
    fragment.txtRestaurantName = Utils.findRequiredViewAsType(source, R.id.txt_restaurant_name, "field 'txtRestaurantName'", TextView.class);
    fragment.txvFifthGeneration = Utils.findRequiredViewAsType(source, R.id.txv_fifth_generation, "field 'txvFifthGeneration'", TextView.class);
    fragment.llHomeAdOpLeft = Utils.findRequiredViewAsType(source, R.id.ll_home_ad_left, "field 'llHomeAdOpLeft'", LinearLayout.class);
    fragment.llHomeAdOpMiddle = Utils.findRequiredViewAsType(source, R.id.ll_home_ad_middle, "field 'llHomeAdOpMiddle'", LinearLayout.class);
    fragment.llvHomeAdOpRight = Utils.findRequiredViewAsType(source, R.id.ll_home_ad_right, "field 'llvHomeAdOpRight'", LinearLayout.class);
    fragment.bannerAds = Utils.findRequiredViewAsType(source, R.id.splashid_banner, "field 'bannerAds'", FrameLayout.class);
    // For clickable fields the lookup and cast are split: the untyped View is kept for the
    // listener and the ImageView cast goes to the fragment.
    View imgvHomeAdOpLeft;
    imgvHomeAdOpLeft = Utils.findRequiredView(source, R.id.imgv_home_ad_op_left, "field 'imgvHomeAdOpLeft' and method 'onClick'");
    fragment.imgvHomeAdOpLeft = Utils.castView(imgvHomeAdOpLeft, R.id.imgv_home_ad_op_left, "field 'imgvHomeAdOpLeft'", ImageView.class);
    imgvHomeAdOpLeftView = imgvHomeAdOpLeft;
    // Every listener passes the clicked view to the same fragment.onClick, so that method receives
    // the view and can branch on it; the debouncing wrapper ignores a click while an earlier one
    // is still pending, so a quick double tap calls onClick once.
    imgvHomeAdOpLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View imgvHomeAdOpMiddle;
    imgvHomeAdOpMiddle = Utils.findRequiredView(source, R.id.imgv_home_ad_op_middle, "field 'imgvHomeAdOpMiddle' and method 'onClick'");
    fragment.imgvHomeAdOpMiddle = Utils.castView(imgvHomeAdOpMiddle, R.id.imgv_home_ad_op_middle, "field 'imgvHomeAdOpMiddle'", ImageView.class);
    imgvHomeAdOpMiddleView = imgvHomeAdOpMiddle;
    imgvHomeAdOpMiddle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View imgvHomeAdOpRight;
    imgvHomeAdOpRight = Utils.findRequiredView(source, R.id.imgv_home_ad_op_right, "field 'imgvHomeAdOpRight' and method 'onClick'");
    fragment.imgvHomeAdOpRight = Utils.castView(imgvHomeAdOpRight, R.id.imgv_home_ad_op_right, "field 'imgvHomeAdOpRight'", ImageView.class);
    imgvHomeAdOpRightView = imgvHomeAdOpRight;
    imgvHomeAdOpRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View imgvSaleActivityAd;
    imgvSaleActivityAd = Utils.findRequiredView(source, R.id.imgv_sale_activity_ad, "field 'imgvSaleActivityAd' and method 'onClick'");
    fragment.imgvSaleActivityAd = Utils.castView(imgvSaleActivityAd, R.id.imgv_sale_activity_ad, "field 'imgvSaleActivityAd'", ImageView.class);
    imgvSaleActivityAdView = imgvSaleActivityAd;
    imgvSaleActivityAd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View tvBrandFoodMore;
    // From here the views are bound only for clicks: the fragment gets no field for them, only the
    // listener.
    tvBrandFoodMore = Utils.findRequiredView(source, R.id.tv_brand_food_more, "method 'onClick'");
    tvBrandFoodMoreView = tvBrandFoodMore;
    tvBrandFoodMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View imgMeiyuehuiOp;
    imgMeiyuehuiOp = Utils.findRequiredView(source, R.id.img_meiyuehui_op, "method 'onClick'");
    imgMeiyuehuiOpView = imgMeiyuehuiOp;
    imgMeiyuehuiOp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View imgYimeitemaiOp;
    imgYimeitemaiOp = Utils.findRequiredView(source, R.id.img_yimeitemai_op, "method 'onClick'");
    imgYimeitemaiOpView = imgYimeitemaiOp;
    imgYimeitemaiOp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View imgKaijiaOp;
    imgKaijiaOp = Utils.findRequiredView(source, R.id.img_kaijia_op, "method 'onClick'");
    imgKaijiaOpView = imgKaijiaOp;
    imgKaijiaOp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    View imgPintuanOp;
    imgPintuanOp = Utils.findRequiredView(source, R.id.img_pintuan_op, "method 'onClick'");
    imgPintuanOpView = imgPintuanOp;
    imgPintuanOp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and the listeners that captured the fragment, so the
   * views stop pointing back at it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment fragment = this.fragment;
    // A null fragment means unbind already ran; it throws instead of silently repeating.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field loop, so this binding counts as unbound even if a later step
    // throws.
    this.fragment = null;

    // Nulls all 22 fragment fields the constructor assigned, in the same order they were bound.
    fragment.recyclerView = null;
    fragment.refreshLayout = null;
    fragment.vbRecommendBanner = null;
    fragment.cvBannerRoot = null;
    fragment.rcvNavOpRecycleView = null;
    fragment.rcvRestaurantSharingRecycleView = null;
    fragment.llRestaurantSharingContent = null;
    fragment.rcvFifthGenerationRecycleView = null;
    fragment.llFifthGenerationContent = null;
    fragment.imgvFifthGenerationAdLeft = null;
    fragment.imgvFifthGenerationAdRight = null;
    fragment.llFifthGenerationAdContent = null;
    fragment.txtRestaurantName = null;
    fragment.txvFifthGeneration = null;
    fragment.llHomeAdOpLeft = null;
    fragment.llHomeAdOpMiddle = null;
    fragment.llvHomeAdOpRight = null;
    fragment.bannerAds = null;
    fragment.imgvHomeAdOpLeft = null;
    fragment.imgvHomeAdOpMiddle = null;
    fragment.imgvHomeAdOpRight = null;
    fragment.imgvSaleActivityAd = null;

    // Each listener captured the fragment, so it is removed from its view before the stored view
    // reference is dropped.
    imgvHomeAdOpLeftView.setOnClickListener(null);
    imgvHomeAdOpLeftView = null;
    imgvHomeAdOpMiddleView.setOnClickListener(null);
    imgvHomeAdOpMiddleView = null;
    imgvHomeAdOpRightView.setOnClickListener(null);
    imgvHomeAdOpRightView = null;
    imgvSaleActivityAdView.setOnClickListener(null);
    imgvSaleActivityAdView = null;
    tvBrandFoodMoreView.setOnClickListener(null);
    tvBrandFoodMoreView = null;
    imgMeiyuehuiOpView.setOnClickListener(null);
    imgMeiyuehuiOpView = null;
    imgYimeitemaiOpView.setOnClickListener(null);
    imgYimeitemaiOpView = null;
    imgKaijiaOpView.setOnClickListener(null);
    imgKaijiaOpView = null;
    imgPintuanOpView.setOnClickListener(null);
    imgPintuanOpView = null;
  }
}
