/*
 * ButterKnife binding that puts the exchange screen's code input and Next button into the
 * activity's fields. It gives the Next button a debounced click listener that calls onViewClicked.
 * unbind clears those fields and the listener.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WalletBalanceExchangeAty_ViewBinding implements Unbinder {
  public WalletBalanceExchangeAty target;

  public View viewBtnNext;

  @UiThread
  public WalletBalanceExchangeAty_ViewBinding(WalletBalanceExchangeAty target) {
    // With no source view given, the window's decor view is the root used to find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBalanceExchangeAty_ViewBinding(final WalletBalanceExchangeAty target, View source) {
    this.target = target;

    View view;
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.balance_exchange_EtInputCode, "field 'mEtInputCode'", EditText.class);
    // The view is looked up once and used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.balance_exchange_BtnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.balance_exchange_BtnNext, "field 'mBtnNext'", Button.class);
    // Kept so that unbind can detach the listener.
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBalanceExchangeAty target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputCode = null;
    target.mBtnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
