/*
 * Connects a FastLoginAty screen to its layout. The constructor finds the phone field, the code
 * field, the send-code button and the next button under a root view, and stores them in the
 * activity's fields. It also routes clicks on both buttons to the activity's onClick. The two
 * button views are kept here so unbind can detach their listeners, and unbind may run only once,
 * after construction.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FastLoginAty_ViewBinding implements Unbinder {
  public FastLoginAty target;

  public View viewSendMsg;

  public View viewNext;

  @UiThread
  public FastLoginAty_ViewBinding(FastLoginAty target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastLoginAty_ViewBinding(final FastLoginAty target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.fast_login_EtPhone, "field 'mEtPhone'", EditText.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.fast_login_EtMsg, "field 'mEtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fast_login_BtnSendMsg, "field 'mBtnSendMsg' and method 'onClick'");
    target.mBtnSendMsg = Utils.castView(view, R.id.fast_login_BtnSendMsg, "field 'mBtnSendMsg'", Button.class);
    viewSendMsg = view;
    // The debouncing wrapper drops clicks that arrive in rapid succession, so one tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_login_BtnNext, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.fast_login_BtnNext, "field 'mBtnNext'", Button.class);
    viewNext = view;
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
    FastLoginAty target = this.target;
    // Clearing target right after this check makes a second unbind call throw here instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtMsg = null;
    target.mBtnSendMsg = null;
    target.mBtnNext = null;

    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
