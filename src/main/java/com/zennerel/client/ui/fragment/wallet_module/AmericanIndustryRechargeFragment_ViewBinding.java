/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the recharge button and gift row to onViewClicked through debouncing listeners. The
 * constructor needs the layout already inflated; unbind undoes every assignment and may run only
 * once, since a second call throws.
 */
package com.zennerel.client.ui.fragment.wallet_module;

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
import com.zennerel.client.view.MDDLayoutLoadingView;

public class AmericanIndustryRechargeFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; null after unbind.
   */
  public AmericanIndustryRechargeFragment target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  public View viewRechargeGift;

  public View viewWallRecharge;

  @UiThread
  public AmericanIndustryRechargeFragment_ViewBinding(final AmericanIndustryRechargeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is absent or the view has
    // another type, instead of leaving a null.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvBalance, "field 'mTvBalance'", TextView.class);
    target.mRvMoney = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_RvMoney, "field 'mRvMoney'", RecyclerView.class);
    target.mRechargePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_pay_money, "field 'mRechargePayMoney'", TextView.class);
    target.mTvAtyMoeny = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvAtyMoeny, "field 'mTvAtyMoeny'", TextView.class);
    target.mTvAtyMsg = Utils.findRequiredViewAsType(source, R.id.wallet_recharge_TvAtyMsg, "field 'mTvAtyMsg'", TextView.class);
    target.tvBigGift = Utils.findRequiredViewAsType(source, R.id.tv_big_gift, "field 'tvBigGift'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", MDDLayoutLoadingView.class);
    target.tvAmericanRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_american_recharge_tips, "field 'tvAmericanRechargeTips'", TextView.class);
    // The gift row is both a bound field and a click target, so it is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.linear_recharge_gift, "field 'rechargeGiftLinear' and method 'onViewClicked'");
    target.rechargeGiftLinear = Utils.castView(view, R.id.linear_recharge_gift, "field 'rechargeGiftLinear'", LinearLayout.class);
    viewRechargeGift = view;
    // The debouncing listener suppresses near-simultaneous repeat clicks, on top of the fragment's
    // own isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_recharge_TvWallRecharge, "method 'onViewClicked'");
    viewWallRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmericanIndustryRechargeFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mRvMoney = null;
    target.mRechargePayMoney = null;
    target.mTvAtyMoeny = null;
    target.mTvAtyMsg = null;
    target.tvBigGift = null;
    target.loadingView = null;
    target.tvAmericanRechargeTips = null;
    target.rechargeGiftLinear = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
    viewRechargeGift.setOnClickListener(null);
    viewRechargeGift = null;
    viewWallRecharge.setOnClickListener(null);
    viewWallRecharge = null;
  }
}
