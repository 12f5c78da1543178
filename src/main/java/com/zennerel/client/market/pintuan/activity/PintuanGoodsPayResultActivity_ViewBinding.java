/*
 * Binds the pay-result activity's six views to its public fields and wires its two clickable
 * views. The constructor looks up each view by id and stores it on the activity. The op text and
 * the back icon are also kept here, and each gets a debouncing listener that forwards to
 * target.onClick. unbind clears target, nulls each field it set, then removes both listeners. It
 * is single-use and must be built on the UI thread after the layout exists.
 */
package com.zennerel.client.market.pintuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PintuanGoodsPayResultActivity_ViewBinding implements Unbinder {
  public PintuanGoodsPayResultActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  public View opView;

  public View backView;

  @UiThread
  public PintuanGoodsPayResultActivity_ViewBinding(PintuanGoodsPayResultActivity target) {
    // Uses the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanGoodsPayResultActivity_ViewBinding(final PintuanGoodsPayResultActivity target,
      android.view.View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted text appears only in
    // that error.
    target.txvPintuanGoodsPayResultTitle = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_pay_result_title, "field 'txvPintuanGoodsPayResultTitle'", TextView.class);
    target.txvPintuanGoodsPayResultSubTitle = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_pay_result_sub_title, "field 'txvPintuanGoodsPayResultSubTitle'", TextView.class);
    opView = Utils.findRequiredView(source, R.id.txv_pintuan_goods_pay_result_op, "field 'txvPintuanGoodsPayResultOp' and method 'onClick'");
    target.txvPintuanGoodsPayResultOp = Utils.castView(opView, R.id.txv_pintuan_goods_pay_result_op, "field 'txvPintuanGoodsPayResultOp'", TextView.class);
    // Debounced so a rapid second tap does not call onClick twice before the first is handled.
    opView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPintuanGoodsPayResultLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_pintuan_goods_pay_result_loadingView, "field 'llPintuanGoodsPayResultLoadingView'", LinearLayout.class);
    target.rlPintuanGoodsPayResultNavBar = Utils.findRequiredViewAsType(source, R.id.rl_pintuan_goods_pay_result_nav_bar, "field 'rlPintuanGoodsPayResultNavBar'", RelativeLayout.class);
    // castView throws if the back view is not an ImageView, matching the activity's field type.
    backView = Utils.findRequiredView(source, R.id.imgv_pintuan_goods_pay_result_back, "field 'imgvPintuanGoodsPayResultBack' and method 'onClick'");
    target.imgvPintuanGoodsPayResultBack = Utils.castView(backView, R.id.imgv_pintuan_goods_pay_result_back, "field 'imgvPintuanGoodsPayResultBack'", ImageView.class);
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanGoodsPayResultActivity target = this.target;
    // A second unbind throws rather than running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvPintuanGoodsPayResultTitle = null;
    target.txvPintuanGoodsPayResultSubTitle = null;
    target.txvPintuanGoodsPayResultOp = null;
    target.llPintuanGoodsPayResultLoadingView = null;
    target.rlPintuanGoodsPayResultNavBar = null;
    target.imgvPintuanGoodsPayResultBack = null;

    // The listeners capture target, so removing them releases the views' hold on the activity.
    opView.setOnClickListener(null);
    opView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
