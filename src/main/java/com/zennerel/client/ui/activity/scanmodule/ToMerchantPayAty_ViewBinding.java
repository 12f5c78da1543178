/*
 * Binds the views of ToMerchantPayAty by id and wires its pay button, then undoes both in unbind.
 * The constructor fills the activity's fields from source, which defaults to the window's decor
 * view. It also attaches a debouncing listener that calls the activity's onClickView. unbind must
 * run once, after construction: it nulls every field and detaches the listener, and a second call
 * throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ToMerchantPayAty_ViewBinding implements Unbinder {
  public ToMerchantPayAty target;

  /**
   * Kept so unbind can still reach the pay button and remove its listener after target.toPayBtn
   * has been nulled.
   */
  public View toPayBtnView;

  @UiThread
  public ToMerchantPayAty_ViewBinding(ToMerchantPayAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToMerchantPayAty_ViewBinding(final ToMerchantPayAty target, View source) {
    this.target = target;

    target.ivMerchantCover = Utils.findRequiredViewAsType(source, R.id.iv_merchant_cover, "field 'ivMerchantCover'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
    target.switchVoucher = Utils.findRequiredViewAsType(source, R.id.switch_voucher, "field 'switchVoucher'", Switch.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.switchOneCard = Utils.findRequiredViewAsType(source, R.id.switch_one_card, "field 'switchOneCard'", Switch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'recyclerView'", RecyclerView.class);
    target.discountInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_discount_info, "field 'discountInfoLinear'", LinearLayout.class);
    target.tvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'tvTableNumber'", TextView.class);
    target.remarkInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_remark_info, "field 'remarkInfoLinear'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    View view;
    // The button is looked up as a plain View first, because the same view serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'toPayBtn' and method 'onClickView'");
    target.toPayBtn = Utils.castView(view, R.id.btn_to_pay, "field 'toPayBtn'", Button.class);
    toPayBtnView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ToMerchantPayAty target = this.target;
    // Guards against a second unbind. target is copied to a local before the field is cleared so
    // the activity's fields can still be nulled through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchantCover = null;
    target.tvMerchantName = null;
    target.etEnterAmount = null;
    target.tvVoucherPrice = null;
    target.switchVoucher = null;
    target.tvDiscountPrice = null;
    target.switchOneCard = null;
    target.recyclerView = null;
    target.discountInfoLinear = null;
    target.tvTableNumber = null;
    target.remarkInfoLinear = null;
    target.etRemark = null;
    target.toPayBtn = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    toPayBtnView.setOnClickListener(null);
    toPayBtnView = null;
  }
}
