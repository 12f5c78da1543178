/*
 * Attaches the icon, title, selection mark and bottom line of a PaymentCenterOptionHolder by
 * resource id when constructed on the UI thread, and clears those four fields in unbind. A binding
 * serves one holder: once unbind has run, its target is gone and any further unbind throws.
 */
package com.zennerel.client.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PaymentCenterAdapter$PaymentCenterOptionHolder_ViewBinding implements Unbinder {
    public PaymentCenterAdapter.PaymentCenterOptionHolder target;

    @UiThread
    public PaymentCenterAdapter$PaymentCenterOptionHolder_ViewBinding(PaymentCenterAdapter.PaymentCenterOptionHolder target, View source) {
        this.target = target;

        // The typed lookups throw with the quoted field name when the id is missing or the view
        // has another type.
        target.imgvPaymentCenterIcon = Utils.findRequiredViewAsType(source, R.id.imgv_payment_center_icon, "field 'imgvPaymentCenterIcon'", ImageView.class);
        target.txvPaymentCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_payment_center_title, "field 'txvPaymentCenterTitle'", TextView.class);
        target.imgvPaymentCenterSelected = Utils.findRequiredViewAsType(source, R.id.imgv_payment_center_selected, "field 'imgvPaymentCenterSelected'", ImageView.class);
        // The bottom line is kept as a plain View, so only its presence is checked, not its type.
        target.vPaymentCenterBottomLine = Utils.findRequiredView(source, R.id.v_payment_center_bottom_line, "field 'vPaymentCenterBottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentCenterAdapter.PaymentCenterOptionHolder target = this.target;
        // Target is nulled before the fields are cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvPaymentCenterIcon = null;
        target.txvPaymentCenterTitle = null;
        target.imgvPaymentCenterSelected = null;
        target.vPaymentCenterBottomLine = null;
    }
}
