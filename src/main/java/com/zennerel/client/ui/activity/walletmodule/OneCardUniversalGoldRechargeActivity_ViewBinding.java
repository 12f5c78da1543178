/*
 * Connects a OneCardUniversalGoldRechargeActivity to the views in its layout and later releases
 * them, following the Butter Knife Unbinder contract. The two-argument constructor finds each
 * required view under a root view and stores it in an activity field. It also sends clicks on the
 * confirm-transfer button to the activity's onViewClicked. unbind undoes all of this and may run
 * only once.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class OneCardUniversalGoldRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value marks the bindings as already cleared.
   */
  public OneCardUniversalGoldRechargeActivity activity;

  /**
   * Kept apart from the activity's button field so that unbind can still remove the click listener
   * after that field has been nulled.
   */
  public View confirmTransferView;

  @UiThread
  public OneCardUniversalGoldRechargeActivity_ViewBinding(OneCardUniversalGoldRechargeActivity activity) {
    // Searches from the window's decor view, so a view anywhere in the activity's content can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OneCardUniversalGoldRechargeActivity_ViewBinding(final OneCardUniversalGoldRechargeActivity activity,
                                                          View view) {
    this.activity = activity;
    View view1;
    activity.rootViewLinear = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootViewLinear'", LinearLayout.class);
    activity.etEnterAmount = Utils.findRequiredViewAsType(view, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
    // One lookup serves both the field and the click handler. The description string appears only
    // in the error thrown when the id is missing or the view has the wrong type.
    view1 = Utils.findRequiredView(view, R.id.btn_confirm_transfer, "field 'confirmTransferBtn' and method 'onViewClicked'");
    activity.confirmTransferBtn = Utils.castView(view1, R.id.btn_confirm_transfer, "field 'confirmTransferBtn'", Button.class);
    confirmTransferView = view1;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCurrentBalance = Utils.findRequiredViewAsType(view, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    activity.tvTransferTips = Utils.findRequiredViewAsType(view, R.id.tv_transfer_tips, "field 'tvTransferTips'", TextView.class);
    activity.oneCardDescLinear = Utils.findRequiredViewAsType(view, R.id.linear_one_card_desc, "field 'oneCardDescLinear'", LinearLayout.class);
    activity.tvAmountArrival = Utils.findRequiredViewAsType(view, R.id.tv_amount_arrival, "field 'tvAmountArrival'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardUniversalGoldRechargeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so a second call fails at the check above instead of
    // repeating the work.
    this.activity = null;

    activity.rootViewLinear = null;
    activity.etEnterAmount = null;
    activity.confirmTransferBtn = null;
    activity.tvCurrentBalance = null;
    activity.tvTransferTips = null;
    activity.oneCardDescLinear = null;
    activity.tvAmountArrival = null;

    confirmTransferView.setOnClickListener(null);
    confirmTransferView = null;
  }
}
