/*
 * Binds the six views of PurchaseAmericanMemberActivity by id and sends clicks on both the store
 * row and the pay button to its onClickView, which tells them apart by view id. unbind clears
 * every field and both listeners and may be called only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PurchaseAmericanMemberActivity_ViewBinding implements Unbinder {
  public PurchaseAmericanMemberActivity target;

  public View chooseBeautyView;
  public View memberCardPayView;

  @UiThread
  public PurchaseAmericanMemberActivity_ViewBinding(PurchaseAmericanMemberActivity target) {
    // Uses the window's decor view as root, so all six ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseAmericanMemberActivity_ViewBinding(final PurchaseAmericanMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'bannerImg'", ImageView.class);
    target.tvMemberCardName = Utils.findRequiredViewAsType(source, R.id.tv_member_card_name, "field 'tvMemberCardName'", TextView.class);
    target.tvAmountsPayable = Utils.findRequiredViewAsType(source, R.id.tv_amounts_payable, "field 'tvAmountsPayable'", TextView.class);
    // The store row is both a bound field and a click source; the view is kept in chooseBeautyView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_beauty, "field 'tvChooseBeauty' and method 'onClickView'");
    target.tvChooseBeauty = Utils.castView(view, R.id.tv_choose_beauty, "field 'tvChooseBeauty'", TextView.class);
    chooseBeautyView = view;
    // Debouncing drops rapid repeat taps before onClickView, on top of the activity's own interval
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.etPartnerPhone = Utils.findRequiredViewAsType(source, R.id.et_partner_phone, "field 'etPartnerPhone'", EditText.class);
    // The pay button follows the same pattern and is kept in memberCardPayView.
    view = Utils.findRequiredView(source, R.id.btn_member_card_pay, "field 'btnMemberCardPay' and method 'onClickView'");
    target.btnMemberCardPay = Utils.castView(view, R.id.btn_member_card_pay, "field 'btnMemberCardPay'", Button.class);
    memberCardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseAmericanMemberActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
    target.tvMemberCardName = null;
    target.tvAmountsPayable = null;
    target.tvChooseBeauty = null;
    target.etPartnerPhone = null;
    target.btnMemberCardPay = null;

    chooseBeautyView.setOnClickListener(null);
    chooseBeautyView = null;
    memberCardPayView.setOnClickListener(null);
    memberCardPayView = null;
  }
}
