/*
 * Connects the views of AliPayWithdrawalActivity to its fields and handlers and undoes that on
 * unbind. The amount field passes each text change to textChangeEvent. The withdraw button and the
 * refresh view both send their clicks to onClickView. The three views that carry listeners are
 * kept in fields of this binding, so unbind can detach the watcher and click listeners before
 * dropping the references.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AliPayWithdrawalActivity_ViewBinding implements Unbinder {
  public AliPayWithdrawalActivity target;

  /**
   * Kept as a pair so unbind removes the same watcher instance that was added.
   */
  public View etEnterAmountView;
  public TextWatcher etEnterAmountTextWatcher;

  public View withdrawBtnView;

  /**
   * Only a click target; the activity has no field for this view.
   */
  public View refreshInfoView;

  @UiThread
  public AliPayWithdrawalActivity_ViewBinding(AliPayWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayWithdrawalActivity_ViewBinding(final AliPayWithdrawalActivity target, View source) {
    this.target = target;

    target.tvWithdrawWay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_way, "field 'tvWithdrawWay'", TextView.class);
    target.aliPayUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_user_avatar, "field 'aliPayUserAvatar'", ImageView.class);
    target.tvAliPayUserName = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay_user_name, "field 'tvAliPayUserName'", TextView.class);
    target.tvCanWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_amount, "field 'tvCanWithdrawAmount'", TextView.class);
    // The view is first found without a type because the watcher needs it as a TextView and the
    // field needs it as an EditText. The message names both the field and the method for the
    // missing-view error.
    etEnterAmountView = Utils.findRequiredView(source, R.id.et_enter_amount, "field 'etEnterAmount' and method 'textChangeEvent'");
    target.etEnterAmount = Utils.castView(etEnterAmountView, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
    etEnterAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged passes anything on, and it passes just the new text; the other two
        // callbacks do nothing.
        target.textChangeEvent(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) etEnterAmountView).addTextChangedListener(etEnterAmountTextWatcher);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPercentageToTake = Utils.findRequiredViewAsType(source, R.id.tv_percentage_to_take, "field 'tvPercentageToTake'", TextView.class);
    target.tvAliPayAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_alipay_amount_desc, "field 'tvAliPayAmountDesc'", TextView.class);
    target.tvAliPayRealNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_alipay_real_name_desc, "field 'tvAliPayRealNameDesc'", TextView.class);
    withdrawBtnView = Utils.findRequiredView(source, R.id.btn_to_withdraw_ali_pay, "field 'toAliPatWithdrawBtn' and method 'onClickView'");
    target.toAliPatWithdrawBtn = Utils.castView(withdrawBtnView, R.id.btn_to_withdraw_ali_pay, "field 'toAliPatWithdrawBtn'", Button.class);
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap reaches onClickView once.
    withdrawBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    // Uses the same handler as the button, and onClickView receives the view that was clicked.
    refreshInfoView = Utils.findRequiredView(source, R.id.tv_refresh_ali_pay_info, "method 'onClickView'");
    refreshInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayWithdrawalActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawWay = null;
    target.aliPayUserAvatar = null;
    target.tvAliPayUserName = null;
    target.tvCanWithdrawAmount = null;
    target.etEnterAmount = null;
    target.tvDesc = null;
    target.tvPercentageToTake = null;
    target.tvAliPayAmountDesc = null;
    target.tvAliPayRealNameDesc = null;
    target.toAliPatWithdrawBtn = null;

    ((TextView) etEnterAmountView).removeTextChangedListener(etEnterAmountTextWatcher);
    etEnterAmountTextWatcher = null;
    etEnterAmountView = null;

    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;

    refreshInfoView.setOnClickListener(null);
    refreshInfoView = null;
  }
}
