/*
 * Connects QRCodePayOrderActivity to its layout. The constructor looks up the price, merchant and
 * pay-method views by id, stores them in the activity's fields, and sends clicks on the confirm
 * button to onViewClick through a debouncing listener. unbind reverses this and can run once.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class QRCodePayOrderActivity_ViewBinding implements Unbinder {
  public QRCodePayOrderActivity target;

  public View confirmPayView;

  @UiThread
  public QRCodePayOrderActivity_ViewBinding(QRCodePayOrderActivity target) {
    // With only the activity given, views are found under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodePayOrderActivity_ViewBinding(final QRCodePayOrderActivity target, View source) {
    this.target = target;

    target.tvNeedPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_price, "field 'tvNeedPayPrice'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.GridLayoutPayWayList = Utils.findRequiredViewAsType(source, R.id.gl_pay_way, "field 'GridLayoutPayWayList'", GridLayoutList.class);
    View view;
    confirmPayView = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onViewClick'");
    view = confirmPayView;
    // Debouncing means closely repeated clicks reach onViewClick only once, in addition to the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodePayOrderActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNeedPayPrice = null;
    target.tvMerchantName = null;
    target.GridLayoutPayWayList = null;

    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
