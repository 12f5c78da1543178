/*
 * Binds MerchantCollectionAty's status text, amount field and pay button, and routes pay-button
 * clicks to onBtnClick; unbind reverses this. The button is both a field and a click source, so
 * the same view goes into toPayBtn and into toPayBtnView for listener removal. unbind may run only
 * once; a second call throws.
 */
package com.zennerel.client.ui.activity.scanmodule.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MerchantCollectionAty_ViewBinding implements Unbinder {
  public MerchantCollectionAty target;

  public View toPayBtnView;

  @UiThread
  public MerchantCollectionAty_ViewBinding(MerchantCollectionAty target) {
    // Looks the ids up under the window's decor view; a missing view or one of the wrong type
    // throws here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCollectionAty_ViewBinding(final MerchantCollectionAty target, View source) {
    this.target = target;

    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'toPayBtn' and method 'onBtnClick'");
    target.toPayBtn = Utils.castView(view, R.id.btn_to_pay, "field 'toPayBtn'", Button.class);
    toPayBtnView = view;
    // Quick repeated taps are debounced before they reach onBtnClick, which applies its own
    // canHandleClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCollectionAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the null check above.
    this.target = null;

    target.tvPayStatus = null;
    target.etEnterAmount = null;
    target.toPayBtn = null;

    toPayBtnView.setOnClickListener(null);
    toPayBtnView = null;
  }
}
