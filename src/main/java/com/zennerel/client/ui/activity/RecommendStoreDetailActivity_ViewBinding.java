/*
 * Binds RecommendStoreDetailActivity's fields to views from its layout and routes ten clickable
 * views to that activity's onClickView method, using Butter Knife's Unbinder contract. The
 * constructor looks up every view under one root view, stores it on the activity, and keeps the
 * clickable ones in this class's own fields. unbind reverses that: it releases the activity,
 * clears every field it set, and detaches every listener it attached. The calls must come in that
 * order, construct once and then unbind once, because a second unbind throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.tencent.smtt.sdk.WebView;

public class RecommendStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is non-null from construction until unbind, and unbind
   * uses its null state to detect that bindings were already cleared.
   */
  public RecommendStoreDetailActivity target;

  /**
   * These ten fields hold the views that got click listeners so unbind can remove them later; the
   * last three are kept only here and never stored on the activity.
   */
  public View storeAddressView;
  public View reimburseDescView;
  public View freeDescView;
  public View lookMoreFreeGoodsView;
  public View lookMoreGoodsView;
  public View moreDescView;
  public View goodsMedicalMoreView;
  public View callIconView;
  public View payBillView;
  public View subscribeIndustryView;

  @UiThread
  public RecommendStoreDetailActivity_ViewBinding(RecommendStoreDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window; the activity's content must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendStoreDetailActivity_ViewBinding(final RecommendStoreDetailActivity target, View source) {
    // Stored first so unbind can later find the activity; the anonymous listeners below capture
    // the final parameter instead.
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted description names the field in that error, so removing or
    // retyping an id in the layout breaks binding here.
    target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", LinearLayout.class);
    target.mRootRel = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootRel'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewPager'", ViewPager.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    // Clickable views follow one pattern: find the raw view, cast it for the activity's field,
    // keep the raw reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress' and method 'onClickView'");
    target.tvStoreAddress = Utils.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    storeAddressView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards itself to the same onClickView method, so that one method
        // receives all ten kinds of click and only the passed view tells them apart.
        target.onClickView(v);
      }
    });
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStoreIntroduceHtml = Utils.findRequiredViewAsType(source, R.id.tv_store_introduce_html, "field 'tvStoreIntroduceHtml'", TextView.class);
    // The class checked here is the Tencent smtt WebView, not android.webkit.WebView, so the
    // layout must declare that type or the cast fails.
    target.storeDescWebView = Utils.findRequiredViewAsType(source, R.id.web_store_desc, "field 'storeDescWebView'", WebView.class);
    target.businessHoursRel = Utils.findRequiredViewAsType(source, R.id.rel_business_hours, "field 'businessHoursRel'", RelativeLayout.class);
    target.reimburseGoodsLinear = Utils.findRequiredViewAsType(source, R.id.linear_reimburse_goods, "field 'reimburseGoodsLinear'", LinearLayout.class);
    target.rvReimburseGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_reimburse_goods_list, "field 'rvReimburseGoodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reimburse_desc, "field 'tvReimburseDesc' and method 'onClickView'");
    target.tvReimburseDesc = Utils.castView(view, R.id.tv_reimburse_desc, "field 'tvReimburseDesc'", TextView.class);
    reimburseDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvReimburseContent = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_content, "field 'tvReimburseContent'", TextView.class);
    target.reimburseDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_reimburse_desc, "field 'reimburseDescLinear'", LinearLayout.class);
    target.freeGoodsLinear = Utils.findRequiredViewAsType(source, R.id.linear_free_goods, "field 'freeGoodsLinear'", LinearLayout.class);
    target.rvFreeGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_free_goods_list, "field 'rvFreeGoodsList'", RecyclerView.class);
    target.freeDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_free_desc, "field 'freeDescLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_free_desc, "field 'tvFreeDesc' and method 'onClickView'");
    target.tvFreeDesc = Utils.castView(view, R.id.tv_free_desc, "field 'tvFreeDesc'", TextView.class);
    freeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvFreeContent = Utils.findRequiredViewAsType(source, R.id.tv_free_content, "field 'tvFreeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_free_goods, "field 'tvLookMoreFreeGoods' and method 'onClickView'");
    target.tvLookMoreFreeGoods = Utils.castView(view, R.id.tv_look_more_free_goods, "field 'tvLookMoreFreeGoods'", TextView.class);
    lookMoreFreeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.shopOnSaleLinear = Utils.findRequiredViewAsType(source, R.id.linear_shop_on_sale, "field 'shopOnSaleLinear'", LinearLayout.class);
    target.saleGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_reimburse_on_sale_goods_list, "field 'saleGoodsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more_goods, "field 'tvLookMoreGoods' and method 'onClickView'");
    target.tvLookMoreGoods = Utils.castView(view, R.id.tv_look_more_goods, "field 'tvLookMoreGoods'", TextView.class);
    lookMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.descListLinear = Utils.findRequiredViewAsType(source, R.id.linear_desc_list, "field 'descListLinear'", LinearLayout.class);
    target.tvFirstDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_first, "field 'tvFirstDesc'", TextView.class);
    target.tvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_two, "field 'tvTwoDesc'", TextView.class);
    target.tvThreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_three, "field 'tvThreeDesc'", TextView.class);
    target.tvFourDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_four, "field 'tvFourDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_desc, "field 'ivMoreDesc' and method 'onClickView'");
    target.ivMoreDesc = Utils.castView(view, R.id.iv_more_desc, "field 'ivMoreDesc'", ImageView.class);
    moreDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlSubscribeIndustry = Utils.findRequiredViewAsType(source, R.id.rl_subscribe_industry, "field 'rlSubscribeIndustry'", RelativeLayout.class);
    // Bound with findRequiredView and no cast, so any View subclass satisfies it.
    target.vSubscribeDividerLine = Utils.findRequiredView(source, R.id.v_subscribe_divider_line, "field 'vSubscribeDividerLine'");
    target.rvGoodsMedicalList = Utils.findRequiredViewAsType(source, R.id.rv_goods_medical_list, "field 'rvGoodsMedicalList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_medical_more, "field 'tvGoodsMedicalMore' and method 'onClickView'");
    target.tvGoodsMedicalMore = Utils.castView(view, R.id.tv_goods_medical_more, "field 'tvGoodsMedicalMore'", TextView.class);
    goodsMedicalMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llGoodsMedical = Utils.findRequiredViewAsType(source, R.id.ll_goods_medical, "field 'llGoodsMedical'", LinearLayout.class);
    // Click only: the description mentions just the method, and no activity field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.iv_call_icon, "method 'onClickView'");
    callIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty_pay_bill, "method 'onClickView'");
    payBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe_industry, "method 'onClickView'");
    subscribeIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStoreDetailActivity target = this.target;
    // A second unbind, or unbind on an instance whose target was never set, fails here before
    // anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's references lets the view tree be collected while the activity object
    // lives on.
    target.loadingHolderView = null;
    target.mRootRel = null;
    target.mViewPager = null;
    target.tvStoreName = null;
    target.tvIndustryType = null;
    target.tvBusinessHours = null;
    target.tvStoreAddress = null;
    target.tvStoreDistance = null;
    target.tvStoreIntroduceHtml = null;
    target.storeDescWebView = null;
    target.businessHoursRel = null;
    target.reimburseGoodsLinear = null;
    target.rvReimburseGoodsList = null;
    target.tvReimburseDesc = null;
    target.tvReimburseContent = null;
    target.reimburseDescLinear = null;
    target.freeGoodsLinear = null;
    target.rvFreeGoodsList = null;
    target.freeDescLinear = null;
    target.tvFreeDesc = null;
    target.tvFreeContent = null;
    target.tvLookMoreFreeGoods = null;
    target.shopOnSaleLinear = null;
    target.saleGoodsRecyclerView = null;
    target.tvLookMoreGoods = null;
    target.descListLinear = null;
    target.tvFirstDesc = null;
    target.tvTwoDesc = null;
    target.tvThreeDesc = null;
    target.tvFourDesc = null;
    target.ivMoreDesc = null;
    target.rlSubscribeIndustry = null;
    target.vSubscribeDividerLine = null;
    target.rvGoodsMedicalList = null;
    target.tvGoodsMedicalMore = null;
    target.llGoodsMedical = null;

    // Listeners are removed before dropping each reference; these fields are never null here
    // because the constructor either found each view or threw.
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    reimburseDescView.setOnClickListener(null);
    reimburseDescView = null;
    freeDescView.setOnClickListener(null);
    freeDescView = null;
    lookMoreFreeGoodsView.setOnClickListener(null);
    lookMoreFreeGoodsView = null;
    lookMoreGoodsView.setOnClickListener(null);
    lookMoreGoodsView = null;
    moreDescView.setOnClickListener(null);
    moreDescView = null;
    goodsMedicalMoreView.setOnClickListener(null);
    goodsMedicalMoreView = null;
    callIconView.setOnClickListener(null);
    callIconView = null;
    payBillView.setOnClickListener(null);
    payBillView = null;
    subscribeIndustryView.setOnClickListener(null);
    subscribeIndustryView = null;
  }
}
