/*
 * Attaches the price and order-number TextViews of a PaymentCenterInfoHolder by resource id when
 * constructed on the UI thread, and clears them in unbind. One binding serves one holder, and that
 * holder can be unbound only once.
 */
package com.zennerel.client.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PaymentCenterAdapter$PaymentCenterInfoHolder_ViewBinding implements Unbinder {
    public PaymentCenterAdapter.PaymentCenterInfoHolder target;

    @UiThread
    public PaymentCenterAdapter$PaymentCenterInfoHolder_ViewBinding(PaymentCenterAdapter.PaymentCenterInfoHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the layout lacks the id or the view
        // found is not a TextView.
        target.txvPaymentCenterPrcie = Utils.findRequiredViewAsType(source, R.id.txv_payment_center_prcie, "field 'txvPaymentCenterPrcie'", TextView.class);
        target.txvPaymentCenterOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_payment_center_orcerno, "field 'txvPaymentCenterOrderNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentCenterAdapter.PaymentCenterInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields, which is what makes a second unbind fail at the
        // check above.
        this.target = null;

        target.txvPaymentCenterPrcie = null;
        target.txvPaymentCenterOrderNo = null;
    }
}
