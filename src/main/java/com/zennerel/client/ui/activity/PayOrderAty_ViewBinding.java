/*
 * Binds PayOrderAty's views to the layout found under a source view, in the Butter Knife style.
 * The constructor assigns each required view to its target field and routes clicks on the pay
 * button to target.onViewClicked through a debouncing listener. unbind releases the target, nulls
 * the same fields and detaches the click listener. It may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class PayOrderAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  public PayOrderAty target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  public View viewToPay;

  @UiThread
  public PayOrderAty_ViewBinding(PayOrderAty target) {
    // The default source is the window's decor view, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderAty_ViewBinding(final PayOrderAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name appears in that error.
    target.payTimeRel = Utils.findRequiredViewAsType(source, R.id.rel_pay_time, "field 'payTimeRel'", RelativeLayout.class);
    target.mGlPayWay = Utils.findRequiredViewAsType(source, R.id.pay_order_GlPayWay, "field 'mGlPayWay'", GridLayoutList.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.pay_order_TvPayPrcie, "field 'mTvPayPrice'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.pay_order_TvPayTime, "field 'mTvPayTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.pay_order_TvOrderNumber, "field 'mTvOrderNumber'", TextView.class);
    target.tvOrderPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_order_TvPriceTXT, "field 'tvOrderPayTitle'", TextView.class);
    target.tvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.pay_order_Tvicon, "field 'tvPriceSymbol'", TextView.class);
    target.tvMyDcoinValue = Utils.findRequiredViewAsType(source, R.id.tv_my_dcoin_value, "field 'tvMyDcoinValue'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_pay_countdown_time, "field 'countdownView'", CountdownView.class);
    target.dcoinRelLayout = Utils.findRequiredViewAsType(source, R.id.rel_dcoin_layout, "field 'dcoinRelLayout'", RelativeLayout.class);
    target.storeInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_store_info, "field 'storeInfoLinear'", LinearLayout.class);
    target.tvBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.tv_beneficiary_name, "field 'tvBeneficiaryName'", TextView.class);
    target.normalPayLinear = Utils.findRequiredViewAsType(source, R.id.linear_normal_pay, "field 'normalPayLinear'", LinearLayout.class);
    target.mallMDDPayLinear = Utils.findRequiredViewAsType(source, R.id.linear_mall_mdd_pay, "field 'mallMDDPayLinear'", LinearLayout.class);
    target.tvMallOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_amount, "field 'tvMallOrderTotalAmount'", TextView.class);
    target.tvMallNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tvMallNeedPayMoney'", TextView.class);
    target.tvUsedMDD = Utils.findRequiredViewAsType(source, R.id.tv_used_mdd, "field 'tvUsedMDD'", TextView.class);
    // Looked up as a plain View because it is used only for its click listener.
    view = Utils.findRequiredView(source, R.id.pay_order_TvToPay, "method 'onViewClicked'");
    viewToPay = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls
    // onViewClicked at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderAty target = this.target;
    // A second unbind fails here instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.payTimeRel = null;
    target.mGlPayWay = null;
    target.mTvPayPrice = null;
    target.mTvPayTime = null;
    target.mTvOrderNumber = null;
    target.tvOrderPayTitle = null;
    target.tvPriceSymbol = null;
    target.tvMyDcoinValue = null;
    target.countdownView = null;
    target.dcoinRelLayout = null;
    target.storeInfoLinear = null;
    target.tvBeneficiaryName = null;
    target.normalPayLinear = null;
    target.mallMDDPayLinear = null;
    target.tvMallOrderTotalAmount = null;
    target.tvMallNeedPayMoney = null;
    target.tvUsedMDD = null;

    // Removing the listener drops the view's reference to the target, since the anonymous listener
    // captured it.
    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
