/*
 * Binds the views of TransferOneCardAty by id and sends clicks on the confirm button and the
 * transfer-all text to its onViewClicked, then undoes both in unbind. The one-argument constructor
 * uses the activity's decor view as the search root. The two clickable views are also kept in
 * their own fields, so unbind can detach their listeners after the activity's fields are nulled.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.scanmodule;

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

public class TransferOneCardAty_ViewBinding implements Unbinder {
  public TransferOneCardAty target;

  public View confirmTransferBtnView;

  public View tvAllTransferView;

  @UiThread
  public TransferOneCardAty_ViewBinding(TransferOneCardAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOneCardAty_ViewBinding(final TransferOneCardAty target, View source) {
    this.target = target;

    target.rootViewLinear = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootViewLinear'", LinearLayout.class);
    target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
    View view;
    // Both clickable views share onViewClicked, which tells them apart by view id, so the clicked
    // view is passed through.
    view = Utils.findRequiredView(source, R.id.btn_confirm_transfer, "field 'confirmTransferBtn' and method 'onViewClicked'");
    target.confirmTransferBtn = Utils.castView(view, R.id.btn_confirm_transfer, "field 'confirmTransferBtn'", Button.class);
    confirmTransferBtnView = view;
    // Each view gets its own debouncing listener, so repeated taps in quick succession on the same
    // view are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.tvTransferTips = Utils.findRequiredViewAsType(source, R.id.tv_transfer_tips, "field 'tvTransferTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_transfer, "field 'tvAllTransfer' and method 'onViewClicked'");
    target.tvAllTransfer = Utils.castView(view, R.id.tv_all_transfer, "field 'tvAllTransfer'", TextView.class);
    tvAllTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.oneCardDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_one_card_desc, "field 'oneCardDescLinear'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TransferOneCardAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootViewLinear = null;
    target.etEnterAmount = null;
    target.confirmTransferBtn = null;
    target.tvCurrentBalance = null;
    target.tvTransferTips = null;
    target.tvAllTransfer = null;
    target.oneCardDescLinear = null;

    // Listeners are cleared through the kept views because target.confirmTransferBtn and
    // target.tvAllTransfer are already null at this point.
    confirmTransferBtnView.setOnClickListener(null);
    confirmTransferBtnView = null;
    tvAllTransferView.setOnClickListener(null);
    tvAllTransferView = null;
  }
}
