/*
 * ButterKnife binding for the phone verification screen. It fills the phone label, SMS code input,
 * send button and Next button fields of the activity. Both buttons get debounced listeners that
 * pass the clicked view to the one onViewClicked method, whose switch on the view id picks the
 * action. unbind nulls the fields, detaches both listeners and clears the target, and a second
 * call throws.
 */
package com.zennerel.client.ui.activity.walletmodule;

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

public class WalletBalancePhoneAty_ViewBinding implements Unbinder {
  public WalletBalancePhoneAty target;

  public View viewBtnSendMsg;

  public View viewBtnNext;

  @UiThread
  public WalletBalancePhoneAty_ViewBinding(WalletBalancePhoneAty target) {
    // The window's decor view is used as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBalancePhoneAty_ViewBinding(final WalletBalancePhoneAty target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.balance_phone_TvPhone, "field 'mTvPhone'", TextView.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.balance_phone_EtInputCode, "field 'mEtInputCode'", EditText.class);
    // The view is looked up once and serves both for the typed field and for its listener.
    view = Utils.findRequiredView(source, R.id.balance_phone_BtnSendMsg, "field 'mBtnSendMsg' and method 'onViewClicked'");
    target.mBtnSendMsg = Utils.castView(view, R.id.balance_phone_BtnSendMsg, "field 'mBtnSendMsg'", Button.class);
    // Kept so that unbind can remove this listener later.
    viewBtnSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The same local variable is reused for the second button after the first listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.balance_phone_BtnNext, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.balance_phone_BtnNext, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBalancePhoneAty target = this.target;
    // Clearing target first makes any further unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEtInputCode = null;
    target.mBtnSendMsg = null;
    target.mBtnNext = null;

    // Listeners are removed from the saved view references, because the activity's fields were
    // already nulled above.
    viewBtnSendMsg.setOnClickListener(null);
    viewBtnSendMsg = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
