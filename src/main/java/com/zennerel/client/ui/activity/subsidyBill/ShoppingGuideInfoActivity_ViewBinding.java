/*
 * Attaches ShoppingGuideInfoActivity's view fields to views found by id under a root view, and
 * routes pay-button clicks to onClickView. The constructor assigns every field, and unbind
 * reverses each assignment and removes the click listener. unbind is valid only once per
 * construction.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingGuideInfoActivity_ViewBinding implements Unbinder {
  public ShoppingGuideInfoActivity boundActivity;
  public View payButtonView;

  @UiThread
  public ShoppingGuideInfoActivity_ViewBinding(ShoppingGuideInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set for the lookups
    // to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingGuideInfoActivity_ViewBinding(final ShoppingGuideInfoActivity target,
      View source) {
    boundActivity = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title,
        "field 'tvGuideTitle'", TextView.class);
    target.tvShoppingGuideName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_guide_name,
        "field 'tvShoppingGuideName'", TextView.class);
    target.tvShoppingGuideMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopping_guide_money,
        "field 'tvShoppingGuideMoney'", TextView.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_topContent,
        "field 'llTopContent'", NestedScrollView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title,
        "field 'tvDescTitle'", TextView.class);
    target.tvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content,
        "field 'tvDescContent'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_op_pay,
        "field 'btnMemberCardPay' and method 'onClickView'");
    target.btnMemberCardPay = Utils.castView(view, R.id.btn_op_pay, "field 'btnMemberCardPay'",
        Button.class);
    // The button is kept as a plain View so unbind can remove its listener.
    payButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which limits duplicate order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingGuideInfoActivity target = boundActivity;
    // A second unbind throws, because the first one nulls boundActivity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundActivity = null;

    target.tvGuideTitle = null;
    target.tvShoppingGuideName = null;
    target.tvShoppingGuideMoney = null;
    target.llTopContent = null;
    target.tvDescTitle = null;
    target.tvDescContent = null;
    target.btnMemberCardPay = null;

    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
