/*
 * Binds the activity's views and click handlers by id: each required view is looked up in the
 * source view and cast to its field type, and the three clickable views get debounced listeners
 * that all call onClickView. Those three views are kept in fields so unbind can clear their
 * listeners; unbind also nulls every bound field and the target, and a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ReimburseGoodsDetailActivity_ViewBinding implements Unbinder {
  public ReimburseGoodsDetailActivity target;

  public View viewBuyNow;

  public View viewToStore;

  public View viewPurchaseGoods;

  @UiThread
  public ReimburseGoodsDetailActivity_ViewBinding(ReimburseGoodsDetailActivity target) {
    // Given only an activity, binding searches its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimburseGoodsDetailActivity_ViewBinding(final ReimburseGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
    target.mRootRel = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootRel'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewPager'", ViewPager.class);
    target.tvGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_price, "field 'tvGoodsSalesPrice'", TextView.class);
    target.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'tvGoodsOriginalPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvHtmlText = Utils.findRequiredViewAsType(source, R.id.tv_store_introduce_html, "field 'tvHtmlText'", TextView.class);
    // tv_buy_now both fills tvNowBuy and gets a listener, so it is looked up once and then cast;
    // tv_to_store and tv_purchase_goods only get listeners.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvNowBuy' and method 'onClickView'");
    target.tvNowBuy = Utils.castView(view, R.id.tv_buy_now, "field 'tvNowBuy'", TextView.class);
    viewBuyNow = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClickView, on top
    // of the activity's own isClickValid check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.freeGoodsBottomLinear = Utils.findRequiredViewAsType(source, R.id.linear_free_goods_bottom, "field 'freeGoodsBottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_store, "method 'onClickView'");
    viewToStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_goods, "method 'onClickView'");
    viewPurchaseGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseGoodsDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingHolderView = null;
    target.mRootRel = null;
    target.mViewPager = null;
    target.tvGoodsSalesPrice = null;
    target.tvGoodsOriginalPrice = null;
    target.tvGoodsName = null;
    target.tvStoreName = null;
    target.tvHtmlText = null;
    target.tvNowBuy = null;
    target.freeGoodsBottomLinear = null;

    // Listeners are removed so the views no longer hold the activity through them.
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewToStore.setOnClickListener(null);
    viewToStore = null;
    viewPurchaseGoods.setOnClickListener(null);
    viewPurchaseGoods = null;
  }
}
