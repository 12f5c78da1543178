/*
 * Wires NewRetailActivity's view fields to views found in a layout and routes their clicks to the
 * activity's onClickView. The constructor looks up each required id under the source view, casts
 * it where a typed field is needed, and stores it on the activity. Six clickable views are also
 * kept in this binding so unbind can detach their listeners. unbind clears the activity's fields
 * and those listeners, and it may run only once; a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

// 新零售
public class NewRetailActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields get filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  public NewRetailActivity activity;

  /**
   * This field and the five below hold the views that get a click listener, kept only so unbind
   * can remove those listeners; the pay-back, wait-pay-back and guide-tip views have no field on
   * the activity.
   */
  public View voucherLinearView;

  public View btnTransferWalletView;

  public View btnGetCashView;

  public View payBackView;

  public View waitPayBackView;

  public View shoppingGuideTipView;

  @UiThread
  public NewRetailActivity_ViewBinding(NewRetailActivity activity) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewRetailActivity_ViewBinding(final NewRetailActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup fails rather than yielding null when the id is absent under source, so
    // every bound field is non-null once the constructor returns; the quoted text only names the
    // target in that failure.
    activity.tvCanWithdrawBalance = Utils.findRequiredViewAsType(source,
        R.id.tv_can_withdraw_balance, "field 'tvCanWithdrawBalance'", TextView.class);
    activity.tvBackAmount = Utils.findRequiredViewAsType(source, R.id.tv_back_amount, "field 'tvBackAmount'", TextView.class);
    activity.tvWaitBackAmount = Utils.findRequiredViewAsType(source, R.id.tv_wait_back_amount, "field 'tvWaitBackAmount'", TextView.class);
    activity.tvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'tvVoucherNum'", TextView.class);
    activity.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    activity.tvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tvDescContent'", TextView.class);
    activity.dividerLineVoucher = Utils.findRequiredView(source, R.id.divider_line_voucher, "field 'dividerLineVoucher'");
    // The found view is used twice: it is cast into the activity's LinearLayout field and given a
    // click listener. The same pattern repeats for the two buttons below.
    view = Utils.findRequiredView(source, R.id.linear_voucher, "field 'voucherLinear' and method 'onClickView'");
    activity.voucherLinear = Utils.castView(view, R.id.linear_voucher, "field 'voucherLinear'", LinearLayout.class);
    voucherLinearView = view;
    // Clicks pass through a debouncing listener, which drops a second click that lands before the
    // main thread re-enables clicking, so a quick double tap reaches onClickView once. All six
    // listeners call the same onClickView, which must tell the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickView(v);
      }
    });
    activity.tvVoucherTitle = Utils.findRequiredViewAsType(source, R.id.tv_voucher_title, "field 'tvVoucherTitle'", TextView.class);
    activity.tvBackAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_amount_title, "field 'tvBackAmountTitle'", TextView.class);
    activity.tvWaitBackAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_wait_back_amount_title, "field 'tvWaitBackAmountTitle'", TextView.class);
    activity.pifaTotalLinear = Utils.findRequiredViewAsType(source, R.id.linear_pifa_total, "field 'pifaTotalLinear'", LinearLayout.class);
    activity.pifaTotalDividerLine = Utils.findRequiredView(source, R.id.divider_line_pifa_total, "field 'pifaTotalDividerLine'");
    activity.tvPifaTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_pifa_total_value, "field 'tvPifaTotalValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer_wallet, "field 'btnTransferWallet' and method 'onClickView'");
    activity.btnTransferWallet = Utils.castView(view, R.id.btn_transfer_wallet, "field 'btnTransferWallet'", Button.class);
    btnTransferWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_cash, "field 'btnGetCash' and method 'onClickView'");
    activity.btnGetCash = Utils.castView(view, R.id.btn_get_cash, "field 'btnGetCash'", Button.class);
    btnGetCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickView(v);
      }
    });
    activity.linearOneCardOperation = Utils.findRequiredViewAsType(source, R.id.linear_one_card_operation, "field 'linearOneCardOperation'", LinearLayout.class);
    activity.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    activity.lineaShoppingGuiden = Utils.findRequiredViewAsType(source, R.id.ll_shopping_guide, "field 'lineaShoppingGuiden'", LinearLayout.class);
    // Only a method is bound here, so this view is never stored on the activity, only in
    // payBackView for later listener removal.
    view = Utils.findRequiredView(source, R.id.linear_pay_back, "method 'onClickView'");
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wait_pay_back, "method 'onClickView'");
    waitPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_shopping_guide_tip, "method 'onClickView'");
    shoppingGuideTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the activity into a local and clears the field before any other step, so a repeated
    // call hits the null check and throws instead of clearing twice.
    NewRetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the activity's fields stops it from holding on to views after unbind.
    activity.tvCanWithdrawBalance = null;
    activity.tvBackAmount = null;
    activity.tvWaitBackAmount = null;
    activity.tvVoucherNum = null;
    activity.tvDescTitle = null;
    activity.tvDescContent = null;
    activity.dividerLineVoucher = null;
    activity.voucherLinear = null;
    activity.tvVoucherTitle = null;
    activity.tvBackAmountTitle = null;
    activity.tvWaitBackAmountTitle = null;
    activity.pifaTotalLinear = null;
    activity.pifaTotalDividerLine = null;
    activity.tvPifaTotalValue = null;
    activity.btnTransferWallet = null;
    activity.btnGetCash = null;
    activity.linearOneCardOperation = null;
    activity.dividerLine = null;
    activity.lineaShoppingGuiden = null;

    // Listeners are removed before the references are dropped because each listener captures the
    // activity; leaving them attached would let the views keep the activity reachable.
    voucherLinearView.setOnClickListener(null);
    voucherLinearView = null;
    btnTransferWalletView.setOnClickListener(null);
    btnTransferWalletView = null;
    btnGetCashView.setOnClickListener(null);
    btnGetCashView = null;
    payBackView.setOnClickListener(null);
    payBackView = null;
    waitPayBackView.setOnClickListener(null);
    waitPayBackView = null;
    shoppingGuideTipView.setOnClickListener(null);
    shoppingGuideTipView = null;
  }
}
