/*
 * Binds ShopReceiptCodeAty's save button and image view from its layout, sends debounced clicks on
 * the button to onClick, and on unbind clears both fields and the click listener, once only.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShopReceiptCodeAty_ViewBinding implements Unbinder {
    public ShopReceiptCodeAty target;

    public View receiptCodeView;

    @UiThread
    public ShopReceiptCodeAty_ViewBinding(ShopReceiptCodeAty shopReceiptCodeAty) {
        // The window's decor view is the root for both lookups.
        this(shopReceiptCodeAty, shopReceiptCodeAty.getWindow().getDecorView());
    }

    @UiThread
    public ShopReceiptCodeAty_ViewBinding(final ShopReceiptCodeAty target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler, and it throws if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "field 'ivQrcode' and method 'onClick'");
        target.ivQrcode = Utils.castView(view, R.id.tv_save_qrcode, "field 'ivQrcode'", TextView.class);
        receiptCodeView = view;
        receiptCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The image view that shows the rendered code.
        target.ivSaveQRCode = Utils.findRequiredViewAsType(source, R.id.iv_save_qr, "field 'ivSaveQRCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopReceiptCodeAty target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrcode = null;
        target.ivSaveQRCode = null;

        // Removing the listener stops the button from calling onClick on the released activity.
        receiptCodeView.setOnClickListener(null);
        receiptCodeView = null;
    }
}
