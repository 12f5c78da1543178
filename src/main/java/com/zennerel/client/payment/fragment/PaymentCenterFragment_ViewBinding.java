/*
 * Connects PaymentCenterFragment to its inflated layout. The constructor looks up the recycler
 * view and the refresh layout by id and stores them in the fragment's fields, and it sends
 * pay-button clicks to onClick; unbind undoes all of this.
 */
package com.zennerel.client.payment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentCenterFragment_ViewBinding implements Unbinder {
  public PaymentCenterFragment fragment;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View payButton;

  @UiThread
  public PaymentCenterFragment_ViewBinding(final PaymentCenterFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.rcPaymentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_payment_cente_recycler_view, "field 'rcPaymentRecyclerView'", RecyclerView.class);
    fragment.srlPaymentRefresh = Utils.findRequiredViewAsType(source, R.id.srl_payment_center_refresh, "field 'srlPaymentRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_payment_center_op_pay, "method 'onClick'");
    payButton = view;
    // The debouncing listener filters repeated clicks that arrive together, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCenterFragment fragment = this.fragment;
    // Setting fragment to null marks the binding as cleared, so a second unbind throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    fragment.rcPaymentRecyclerView = null;
    fragment.srlPaymentRefresh = null;

    payButton.setOnClickListener(null);
    payButton = null;
  }
}
