/*
 * Binds the referrer field and confirm button of ProxyMyReferrerActivity and forwards confirm
 * clicks, with the tapped view, to its onClick; unbind releases both and may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class ProxyMyReferrerActivity_ViewBinding implements Unbinder {
  public ProxyMyReferrerActivity target;

  public View confirmView;

  @UiThread
  public ProxyMyReferrerActivity_ViewBinding(ProxyMyReferrerActivity target) {
    // Searches from the window's decor view, so both ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyMyReferrerActivity_ViewBinding(final ProxyMyReferrerActivity target, View source) {
    this.target = target;

    View view;
    target.etReferrerMobile = Utils.findRequiredViewAsType(source, R.id.et_referrer_mobile, "field 'etReferrerMobile'", ClearEditText.class);
    // The confirm view is stored in confirmView so unbind can remove the debouncing listener
    // attached below.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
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
    ProxyMyReferrerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReferrerMobile = null;
    target.btnConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
