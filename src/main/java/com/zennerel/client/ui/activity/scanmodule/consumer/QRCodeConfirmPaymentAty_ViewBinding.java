/*
 * Connects the activity's view fields to their layout views by id and routes clicks on the
 * recharge link and the pay button to onBtnClick through debounced listeners. Each view lookup
 * here is required, so a layout missing any of these ids fails at bind time. unbind nulls the
 * fields, removes both listeners and throws if called a second time.
 */
package com.zennerel.client.ui.activity.scanmodule.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class QRCodeConfirmPaymentAty_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; set to null on unbind, which marks the binding as
   * cleared.
   */
  public QRCodeConfirmPaymentAty target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View rechargeDcoinView;

  public View toPayView;

  @UiThread
  public QRCodeConfirmPaymentAty_ViewBinding(QRCodeConfirmPaymentAty target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeConfirmPaymentAty_ViewBinding(final QRCodeConfirmPaymentAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.ivMerchantCover = Utils.findRequiredViewAsType(source, R.id.iv_merchant_cover, "field 'ivMerchantCover'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvNeedPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_price, "field 'tvNeedPayPrice'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    // The recharge link is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_recharge_dcoin, "field 'tvRechargeDcoin' and method 'onBtnClick'");
    target.tvRechargeDcoin = Utils.castView(view, R.id.tv_recharge_dcoin, "field 'tvRechargeDcoin'", TextView.class);
    rechargeDcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountDesc'", TextView.class);
    target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'htmlTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'recyclerView'", RecyclerView.class);
    // The pay button has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "method 'onBtnClick'");
    toPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeConfirmPaymentAty target = this.target;
    // A second unbind fails here instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchantCover = null;
    target.tvMerchantName = null;
    target.tvNeedPayPrice = null;
    target.tvDescTitle = null;
    target.tvRechargeDcoin = null;
    target.tvDiscountDesc = null;
    target.htmlTextView = null;
    target.recyclerView = null;

    // Removing listeners keeps the views from calling onBtnClick on an activity whose bindings
    // were cleared.
    rechargeDcoinView.setOnClickListener(null);
    rechargeDcoinView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
