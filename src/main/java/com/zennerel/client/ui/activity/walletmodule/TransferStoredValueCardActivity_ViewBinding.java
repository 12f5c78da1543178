/*
 * Connects TransferStoredValueCardActivity to its layout. It looks up each annotated view by id
 * under a root view, assigns it to the activity's field, and sends clicks on the confirm button,
 * the store chooser row and the all-transfer text to onClickView. It keeps the three clickable
 * views so unbind can remove their listeners and clear the activity's fields.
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

public class TransferStoredValueCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  public TransferStoredValueCardActivity targetActivity;

  public View btnConfirmTransferView;

  public View relChooseBusinessView;

  public View tvAllTransferView;

  @UiThread
  public TransferStoredValueCardActivity_ViewBinding(TransferStoredValueCardActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferStoredValueCardActivity_ViewBinding(final TransferStoredValueCardActivity target,
      View source) {
    this.targetActivity = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", EditText.class);
    target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.tvTransferTips = Utils.findRequiredViewAsType(source, R.id.tv_transfer_tips, "field 'tvTransferTips'", TextView.class);
    target.storedValueCardLinear = Utils.findRequiredViewAsType(source, R.id.linear_stored_value_card_desc, "field 'storedValueCardLinear'", LinearLayout.class);
    // The confirm button is both a field and a click target, so it is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_transfer, "field 'btnConfirmTransfer' and method 'onClickView'");
    target.btnConfirmTransfer = Utils.castView(view, R.id.btn_confirm_transfer, "field 'btnConfirmTransfer'", Button.class);
    btnConfirmTransferView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The store chooser row and all-transfer text only get click handling, with no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rel_choose_business, "method 'onClickView'");
    relChooseBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_transfer, "method 'onClickView'");
    tvAllTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferStoredValueCardActivity target = this.targetActivity;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.etBusinessName = null;
    target.etEnterAmount = null;
    target.tvCurrentBalance = null;
    target.tvTransferTips = null;
    target.storedValueCardLinear = null;
    target.btnConfirmTransfer = null;

    // Removing the listeners drops the anonymous classes that hold the target activity.
    btnConfirmTransferView.setOnClickListener(null);
    btnConfirmTransferView = null;
    relChooseBusinessView.setOnClickListener(null);
    relChooseBusinessView = null;
    tvAllTransferView.setOnClickListener(null);
    tvAllTransferView = null;
  }
}
