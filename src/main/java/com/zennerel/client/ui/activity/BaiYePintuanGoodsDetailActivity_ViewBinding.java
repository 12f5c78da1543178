/*
 * Binds the pintuan goods detail screen's views to fields on BaiYePintuanGoodsDetailActivity and
 * routes taps on four of them to its onClickView method. The constructor looks up every view by id
 * under a root view, casts it and stores it on the activity. Four views also get click listeners
 * and are kept in this object's own fields. unbind reverses the work: it clears the activity's
 * view fields, detaches those listeners and drops the references. It can run only once per
 * binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaiYePintuanGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value means the bindings are already
   * cleared.
   */
  public BaiYePintuanGoodsDetailActivity target;

  /**
   * These four click-bound views are held here, not only on the activity, so unbind can detach
   * their listeners. Two of them have no activity field at all.
   */
  public View tvMorePintuanView;

  public View tvPintuanStoreView;

  public View linearOriginalBuyView;

  public View linearLaunchPintuanView;

  @UiThread
  public BaiYePintuanGoodsDetailActivity_ViewBinding(BaiYePintuanGoodsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views once the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYePintuanGoodsDetailActivity_ViewBinding(final BaiYePintuanGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing under
    // source or has the wrong type. A layout missing any of these ids therefore stops binding at
    // that line.
    target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
    target.mRootRel = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootRel'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewPager'", ViewPager.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvGoodsMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_min_price, "field 'tvGoodsMinPrice'", TextView.class);
    target.tvGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_price, "field 'tvGoodsSalesPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvHtmlText = Utils.findRequiredViewAsType(source, R.id.tv_store_introduce_html, "field 'tvHtmlText'", TextView.class);
    target.buyDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_buy_desc, "field 'buyDescLinear'", LinearLayout.class);
    target.tvExpiredAutoRecede = Utils.findRequiredViewAsType(source, R.id.tv_expired_auto_recede, "field 'tvExpiredAutoRecede'", TextView.class);
    target.tvBuyValid = Utils.findRequiredViewAsType(source, R.id.tv_buy_valid, "field 'tvBuyValid'", TextView.class);
    target.tvPintuanSuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_success_tip, "field 'tvPintuanSuccessTip'", TextView.class);
    target.pintuanListLinear = Utils.findRequiredViewAsType(source, R.id.linear_pintuan_list, "field 'pintuanListLinear'", LinearLayout.class);
    // tv_more_pintuan is both stored as tvMorePintuan and made clickable, so it is found first as
    // a plain View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_more_pintuan, "field 'tvMorePintuan' and method 'onClickView'");
    target.tvMorePintuan = Utils.castView(view, R.id.tv_more_pintuan, "field 'tvMorePintuan'", TextView.class);
    tvMorePintuanView = view;
    // The debouncing listener drops repeated taps that arrive close together, then passes the
    // tapped view to onClickView. onClickView tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvPintuanList = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_list, "field 'rvPintuanList'", RecyclerView.class);
    target.buyRemarkLinear = Utils.findRequiredViewAsType(source, R.id.linear_buy_remark, "field 'buyRemarkLinear'", LinearLayout.class);
    target.tvBuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_buy_remark, "field 'tvBuyRemark'", TextView.class);
    target.tvBottomOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_original_price, "field 'tvBottomOriginalPrice'", TextView.class);
    target.tvLaunchPintuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_launch_pintuan_price, "field 'tvLaunchPintuanPrice'", TextView.class);
    // tv_pintuan_store, linear_original_buy and linear_launch_pintuan are wired only for clicks;
    // the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_pintuan_store, "method 'onClickView'");
    tvPintuanStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_original_buy, "method 'onClickView'");
    linearOriginalBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_launch_pintuan, "method 'onClickView'");
    linearLaunchPintuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYePintuanGoodsDetailActivity target = this.target;
    // A second call to unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingHolderView = null;
    target.mRootRel = null;
    target.mViewPager = null;
    target.tvOriginalPrice = null;
    target.tvGoodsMinPrice = null;
    target.tvGoodsSalesPrice = null;
    target.tvGoodsName = null;
    target.tvStoreName = null;
    target.tvGoodsStock = null;
    target.tvGoodsSpec = null;
    target.tvHtmlText = null;
    target.buyDescLinear = null;
    target.tvExpiredAutoRecede = null;
    target.tvBuyValid = null;
    target.tvPintuanSuccessTip = null;
    target.pintuanListLinear = null;
    target.tvMorePintuan = null;
    target.rvPintuanList = null;
    target.buyRemarkLinear = null;
    target.tvBuyRemark = null;
    target.tvBottomOriginalPrice = null;
    target.tvLaunchPintuanPrice = null;

    // Listeners are detached so the views no longer call back into an activity whose bindings are
    // gone.
    tvMorePintuanView.setOnClickListener(null);
    tvMorePintuanView = null;
    tvPintuanStoreView.setOnClickListener(null);
    tvPintuanStoreView = null;
    linearOriginalBuyView.setOnClickListener(null);
    linearOriginalBuyView = null;
    linearLaunchPintuanView.setOnClickListener(null);
    linearLaunchPintuanView = null;
  }
}
