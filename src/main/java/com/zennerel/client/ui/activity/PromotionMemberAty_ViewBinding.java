/*
 * Binds the views of PromotionMemberAty by id and routes clicks on the withdraw button to its
 * onClick; unbind clears those fields and the listener and may be called only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PromotionMemberAty_ViewBinding implements Unbinder {
  public PromotionMemberAty target;

  public View withdrawView;

  @UiThread
  public PromotionMemberAty_ViewBinding(PromotionMemberAty target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionMemberAty_ViewBinding(final PromotionMemberAty target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scv_container, "field 'scrollView'", NestedScrollView.class);
    target.tvIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_amount, "field 'tvIncomeAmount'", TextView.class);
    target.tvCanExtract = Utils.findRequiredViewAsType(source, R.id.tv_can_extract, "field 'tvCanExtract'", TextView.class);
    target.tvPromotionDesc = Utils.findRequiredViewAsType(source, R.id.tv_promotion_desc, "field 'tvPromotionDesc'", TextView.class);
    // The withdraw view is looked up once and serves as both the field and the click source; it is
    // kept in withdrawView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_to_withdraw, "field 'ibWithdraw' and method 'onClick'");
    target.ibWithdraw = Utils.castView(view, R.id.iv_to_withdraw, "field 'ibWithdraw'", ImageButton.class);
    withdrawView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionMemberAty target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvIncomeAmount = null;
    target.tvCanExtract = null;
    target.tvPromotionDesc = null;
    target.ibWithdraw = null;

    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
