/*
 * Binds the activity's annotated view fields and its click handler to the view tree, and releases
 * them again. The constructor looks up each required view by id under source, and Utils throws
 * when a view is missing or of the wrong type. It keeps the two button views and routes both to
 * the activity's onClick through debouncing listeners. unbind reverses all of this and may run
 * only once.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class TransferOneCardSuccessAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  public TransferOneCardSuccessAty target;

  /**
   * Kept so unbind can detach this button's listener.
   */
  public View toHomeBtnView;

  public View arrivalStatusBtnView;

  @UiThread
  public TransferOneCardSuccessAty_ViewBinding(TransferOneCardSuccessAty target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOneCardSuccessAty_ViewBinding(final TransferOneCardSuccessAty target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception message when the view is absent or of the
    // wrong type.
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
    target.tvWalletOneCardPath = Utils.findRequiredViewAsType(source, R.id.tv_wallet_one_card, "field 'tvWalletOneCardPath'", TextView.class);
    target.tvTransferTips = Utils.findRequiredViewAsType(source, R.id.tv_transfer_tips, "field 'tvTransferTips'", TextView.class);
    target.oneCardDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_one_card_desc, "field 'oneCardDescLinear'", LinearLayout.class);
    target.tvMDDTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer_mdd, "field 'tvMDDTransfer'", TextView.class);
    target.mddDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_mdd_desc, "field 'mddDescLinear'", LinearLayout.class);
    target.tipInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_tip_info, "field 'tipInfoLinear'", LinearLayout.class);
    target.tvOneLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_level_title, "field 'tvOneLevelTitle'", TextView.class);
    target.tvTwoLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_level_title, "field 'tvTwoLevelTitle'", TextView.class);
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    target.buttonInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_button_info, "field 'buttonInfoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_home_btn, "method 'onClick'");
    toHomeBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, before the activity's
    // own isClickValid check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrival_status_btn, "method 'onClick'");
    arrivalStatusBtnView = view;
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
    TransferOneCardSuccessAty target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTip = null;
    target.tvWalletOneCardPath = null;
    target.tvTransferTips = null;
    target.oneCardDescLinear = null;
    target.tvMDDTransfer = null;
    target.mddDescLinear = null;
    target.tipInfoLinear = null;
    target.tvOneLevelTitle = null;
    target.tvTwoLevelTitle = null;
    target.tvRuleDetail = null;
    target.buttonInfoLinear = null;

    // Listeners are detached so the button views no longer reach back to the activity.
    toHomeBtnView.setOnClickListener(null);
    toHomeBtnView = null;
    arrivalStatusBtnView.setOnClickListener(null);
    arrivalStatusBtnView = null;
  }
}
