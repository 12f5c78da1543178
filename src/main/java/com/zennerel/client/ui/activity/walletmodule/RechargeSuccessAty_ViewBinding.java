/*
 * Connects a RechargeSuccessAty to the views in its layout and later releases them, following the
 * Butter Knife Unbinder contract. The two-argument constructor fills the activity's ten view
 * fields and attaches a debouncing click listener to each of four buttons. All four listeners
 * forward to the activity's single onClick, which tells the buttons apart by view id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RechargeSuccessAty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as a sign that it has already run.
   */
  public RechargeSuccessAty target;

  /**
   * The four button views are kept only so that unbind can remove their listeners, since the
   * activity has no fields for them.
   */
  public View toHomeView;
  public View continueRechargeView;
  public View finishPayView;
  public View receiveGiftsView;

  @UiThread
  public RechargeSuccessAty_ViewBinding(RechargeSuccessAty target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessAty_ViewBinding(final RechargeSuccessAty target, View source) {
    this.target = target;
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout mismatch fails at bind time rather than on first use.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.pay_success_TvCounts, "field 'tvIntegral'", TextView.class);
    target.tvRechargeDesc = Utils.findRequiredViewAsType(source, R.id.tv_recharge_desc, "field 'tvRechargeDesc'", TextView.class);
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", TextView.class);
    target.tvAwardValue = Utils.findRequiredViewAsType(source, R.id.tv_award_value, "field 'tvAwardValue'", TextView.class);
    target.integralLinear = Utils.findRequiredViewAsType(source, R.id.linear_integral, "field 'integralLinear'", LinearLayout.class);
    target.rechargeDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_recharge_desc, "field 'rechargeDescLinear'", LinearLayout.class);
    target.backHomeLinear = Utils.findRequiredViewAsType(source, R.id.linear_back_home, "field 'backHomeLinear'", LinearLayout.class);
    target.freeRechargeLinear = Utils.findRequiredViewAsType(source, R.id.linear_free_recharge, "field 'freeRechargeLinear'", LinearLayout.class);
    target.beautyRechargeLinear = Utils.findRequiredViewAsType(source, R.id.linear_beauty_recharge, "field 'beautyRechargeLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'recyclerView'", RecyclerView.class);
    // The buttons are needed only for their clicks, so they are found without a type cast.
    view = Utils.findRequiredView(source, R.id.btn_to_home, "method 'onClick'");
    toHomeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_recharge, "method 'onClick'");
    continueRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish_pay, "method 'onClick'");
    finishPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive_gifts, "method 'onClick'");
    receiveGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessAty target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a second unbind throws before it touches any field.
    this.target = null;

    target.tvIntegral = null;
    target.tvRechargeDesc = null;
    target.tvSuccessTitle = null;
    target.tvAwardValue = null;
    target.integralLinear = null;
    target.rechargeDescLinear = null;
    target.backHomeLinear = null;
    target.freeRechargeLinear = null;
    target.beautyRechargeLinear = null;
    target.recyclerView = null;

    // Removing the listeners means the buttons no longer point back at the activity through the
    // anonymous listener classes.
    toHomeView.setOnClickListener(null);
    toHomeView = null;
    continueRechargeView.setOnClickListener(null);
    continueRechargeView = null;
    finishPayView.setOnClickListener(null);
    finishPayView = null;
    receiveGiftsView.setOnClickListener(null);
    receiveGiftsView = null;
  }
}
