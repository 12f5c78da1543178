/*
 * Binds the bargain goods detail activity's view fields to views found by id under a source view,
 * and routes clicks on three of those views to the activity's onClickView. Each lookup goes
 * through Butter Knife's Utils, which throws when a required view is missing or has the wrong
 * type, so binding fails fast instead of leaving a null field. The three clickable views are also
 * kept in this object's own fields so that unbind can remove their listeners later. The binding is
 * meant to be undone once: unbind clears the target and throws if it is called again.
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

public class BaiYeBargainGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings are already
   * released.
   */
  public BaiYeBargainGoodsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the send-bargain view.
   */
  public View viewSendBargain;

  public View viewBargainStore;

  public View viewOriginalBuy;

  @UiThread
  public BaiYeBargainGoodsDetailActivity_ViewBinding(BaiYeBargainGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYeBargainGoodsDetailActivity_ViewBinding(final BaiYeBargainGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception message when the view is missing or
    // has the wrong type.
    target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
    target.mRootRel = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootRel'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewPager'", ViewPager.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvGoodsMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_min_price, "field 'tvGoodsMinPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvHtmlText = Utils.findRequiredViewAsType(source, R.id.tv_store_introduce_html, "field 'tvHtmlText'", TextView.class);
    target.buyDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_buy_desc, "field 'buyDescLinear'", LinearLayout.class);
    target.tvExpiredAutoRecede = Utils.findRequiredViewAsType(source, R.id.tv_expired_auto_recede, "field 'tvExpiredAutoRecede'", TextView.class);
    target.tvBuyValid = Utils.findRequiredViewAsType(source, R.id.tv_buy_valid, "field 'tvBuyValid'", TextView.class);
    target.tvBottomOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_original_price, "field 'tvBottomOriginalPrice'", TextView.class);
    // This view is fetched once as a plain View and then cast, because it backs both the
    // tvLaunchBargain field and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_send_bargain, "field 'tvLaunchBargain' and method 'onClickView'");
    target.tvLaunchBargain = Utils.castView(view, R.id.tv_send_bargain, "field 'tvLaunchBargain'", TextView.class);
    viewSendBargain = view;
    // The debouncing listener filters out rapid repeated taps before forwarding the click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so onClickView can tell the three clickable views
        // apart by their ids.
        target.onClickView(v);
      }
    });
    target.bottomDetailLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_detail, "field 'bottomDetailLinear'", LinearLayout.class);
    // This view has a click handler but no field on the activity, so it is stored only here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_bargain_store, "method 'onClickView'");
    viewBargainStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_original_buy, "method 'onClickView'");
    viewOriginalBuy = view;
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
    BaiYeBargainGoodsDetailActivity target = this.target;
    // A second call to unbind lands here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingHolderView = null;
    target.mRootRel = null;
    target.mViewPager = null;
    target.tvOriginalPrice = null;
    target.tvGoodsMinPrice = null;
    target.tvGoodsName = null;
    target.tvStoreName = null;
    target.tvGoodsStock = null;
    target.tvGoodsSpec = null;
    target.tvHtmlText = null;
    target.buyDescLinear = null;
    target.tvExpiredAutoRecede = null;
    target.tvBuyValid = null;
    target.tvBottomOriginalPrice = null;
    target.tvLaunchBargain = null;
    target.bottomDetailLinear = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it after unbind.
    viewSendBargain.setOnClickListener(null);
    viewSendBargain = null;
    viewBargainStore.setOnClickListener(null);
    viewBargainStore = null;
    viewOriginalBuy.setOnClickListener(null);
    viewOriginalBuy = null;
  }
}
