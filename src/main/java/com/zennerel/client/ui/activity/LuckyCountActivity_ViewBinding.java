/*
 * Binds LuckyCountActivity's text views, layouts and button to its fields, and routes taps on
 * three views to the activity's single onClick method. ButterKnife's DebouncingOnClickListener
 * wraps each handler and ignores a repeat click until the previous one has been processed on the
 * main thread. The three View fields keep the clickable views so that unbind can detach their
 * listeners, because two of those views have no field on the activity. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class LuckyCountActivity_ViewBinding implements Unbinder {
  public LuckyCountActivity target;

  /**
   * Holds the same view as target.btnGetCash so that unbind can still remove its listener after
   * the activity field has been nulled.
   */
  public View btnGetCashView;

  /**
   * The withdraw and buy-member views are bound for clicks only, so these two references are the
   * only handles unbind has on them.
   */
  public View btnWithdrawView;

  public View btnBuyMemberView;

  @UiThread
  public LuckyCountActivity_ViewBinding(LuckyCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyCountActivity_ViewBinding(final LuckyCountActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvAccumulatingGather = Utils.findRequiredViewAsType(source, R.id.tv_accumulating_gather, "field 'tvAccumulatingGather'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The lookup message names both the field and the method so that a missing id points at both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.btn_get_cash, "field 'btnGetCash' and method 'onClick'");
    // castView only checks the type of the view that was already found, so one lookup serves both
    // the Button field and the click listener.
    target.btnGetCash = Utils.castView(view, R.id.btn_get_cash, "field 'btnGetCash'", Button.class);
    btnGetCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners forward to the same onClick, and the activity tells them apart by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mallRedEnvelopeLinear = Utils.findRequiredViewAsType(source, R.id.linear_mall_red_envelope, "field 'mallRedEnvelopeLinear'", LinearLayout.class);
    // Only a method is bound here and no activity field is assigned, so btnWithdrawView is the
    // sole reference to this view.
    view = Utils.findRequiredView(source, R.id.btn_mall_red_envelope_withdraw, "method 'onClick'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_red_envelope_buy_member, "method 'onClick'");
    btnBuyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind fails fast at the null check.
    this.target = null;

    target.tvTotalCount = null;
    target.tvAccumulatingGather = null;
    target.tvTips = null;
    target.tvDesc = null;
    target.btnGetCash = null;
    target.rlContainer = null;
    target.mallRedEnvelopeLinear = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity as its final target.
    btnGetCashView.setOnClickListener(null);
    btnGetCashView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnBuyMemberView.setOnClickListener(null);
    btnBuyMemberView = null;
  }
}
