/*
 * Connects ActivateShopCardActivity to its layout by looking up the views by id and storing them
 * in the activity's fields. Clicks on the confirm button and on the scan text both go through a
 * debouncing listener to the activity's onClickView, which tells them apart by view id. unbind
 * reverses this: it nulls the fields, removes the listeners, and may be called only once.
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

public class ActivateShopCardActivity_ViewBinding implements Unbinder {
    public ActivateShopCardActivity target;
    /**
     * Kept so unbind can remove the click listeners after the target's fields are cleared.
     */
    public View confirmActivateView;
    public View scanQrcodeView;

    @UiThread
    public ActivateShopCardActivity_ViewBinding(ActivateShopCardActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivateShopCardActivity_ViewBinding(final ActivateShopCardActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws, with the quoted field name in the
        // message.
        target.etCardAccount = Utils.findRequiredViewAsType(source, R.id.et_card_account, "field 'etCardAccount'", ClearEditText.class);
        target.etCardPassword = Utils.findRequiredViewAsType(source, R.id.et_card_password, "field 'etCardPassword'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_activate, "field 'btnConfirmActivate' and method 'onClickView'");
        target.btnConfirmActivate = Utils.castView(view, R.id.btn_confirm_activate, "field 'btnConfirmActivate'", Button.class);
        confirmActivateView = view;
        // The debouncing listener suppresses rapid repeated clicks before they reach onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The scan text is looked up only to attach a click handler; the activity keeps no field
        // for it.
        view = Utils.findRequiredView(source, R.id.tv_scan_qrcode, "method 'onClickView'");
        scanQrcodeView = view;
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
        ActivateShopCardActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCardAccount = null;
        target.etCardPassword = null;
        target.btnConfirmActivate = null;

        // Removing the listeners drops the views' references back to the activity.
        confirmActivateView.setOnClickListener(null);
        confirmActivateView = null;
        scanQrcodeView.setOnClickListener(null);
        scanQrcodeView = null;
    }
}
