/*
 * Connects WallPaymentPasswordAty to its layout. It assigns the phone text, the code input and
 * both buttons from views found by id, and sends clicks on the send and Next buttons to the
 * activity's onClick through debouncing listeners. unbind clears those fields and listeners.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WallPaymentPasswordAty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind then throws.
   */
  public WallPaymentPasswordAty targetAty;

  public View btnSendMsgView;

  public View btnNextView;

  @UiThread
  public WallPaymentPasswordAty_ViewBinding(WallPaymentPasswordAty target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallPaymentPasswordAty_ViewBinding(final WallPaymentPasswordAty target, View source) {
    this.targetAty = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.payment_password_TvPhone, "field 'mTvPhone'", TextView.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.payment_password_EtInputCode, "field 'mEtInputCode'", EditText.class);
    // Each button is found once, cast for its field and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.payment_password_BtnSendMsg, "field 'mBtnSendMsg' and method 'onClick'");
    target.mBtnSendMsg = Utils.castView(view, R.id.payment_password_BtnSendMsg, "field 'mBtnSendMsg'", Button.class);
    btnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_password_BtnNext, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.payment_password_BtnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPaymentPasswordAty target = this.targetAty;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetAty = null;

    target.mTvPhone = null;
    target.mEtInputCode = null;
    target.mBtnSendMsg = null;
    target.mBtnNext = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    btnSendMsgView.setOnClickListener(null);
    btnSendMsgView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
