/*
 * Binds the activity's views and its confirm-button click, and clears them again on unbind. The
 * constructor looks up each view by id under the source view and assigns it to the activity's
 * fields. unbind nulls those fields and removes the click listener, so it can be called only once
 * per binding.
 */
package com.zennerel.client.mine.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

/**
 * @包名 com.zennerel.client.mine.coin.activity
 */
public class CoinTransferReceiverEditActivity_ViewBinding implements Unbinder {
    public CoinTransferReceiverEditActivity target;

    /**
     * Kept separately so unbind can detach the click listener after the activity's button field
     * has been cleared.
     */
    public View confirmTransferView;

    @UiThread
    public CoinTransferReceiverEditActivity_ViewBinding(CoinTransferReceiverEditActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinTransferReceiverEditActivity_ViewBinding(final CoinTransferReceiverEditActivity target, View source) {
        this.target = target;

        // Each findRequired lookup fails with an exception naming the field when the id is missing
        // or the view is of another type.
        target.edtReceiverMobileNum = Utils.findRequiredViewAsType(source, R.id.edt_receiver_mobile_num, "field 'edtReceiverMobileNum'", ClearEditText.class);
        target.etxvInput = Utils.findRequiredViewAsType(source, R.id.etxv_input, "field 'etxvInput'", EditText.class);
        target.relInputContent = Utils.findRequiredViewAsType(source, R.id.rel_input_content, "field 'relInputContent'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_confirm_transfer, "field 'btnConfirmTransfer' and method 'onClick'");
        target.btnConfirmTransfer = Utils.castView(view, R.id.btn_confirm_transfer, "field 'btnConfirmTransfer'", Button.class);
        confirmTransferView = view;
        // The debouncing listener drops taps that follow too closely, then forwards the click to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCoinTransferReceiver = Utils.findRequiredViewAsType(source, R.id.ll_coin_transfer_receiver, "field 'llCoinTransferReceiver'", LinearLayout.class);
        target.txvCoinTransferRule = Utils.findRequiredViewAsType(source, R.id.txv_coin_transfer_rule, "field 'txvCoinTransferRule'", TextView.class);
        target.txvCoinTransferOp = Utils.findRequiredViewAsType(source, R.id.txv_coin_transfer_op, "field 'txvCoinTransferOp'", TextView.class);
        target.imgCoinRuleIcon = Utils.findRequiredViewAsType(source, R.id.img_coin_rule_icon, "field 'imgCoinRuleIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinTransferReceiverEditActivity target = this.target;
        // A second unbind on the same binding throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtReceiverMobileNum = null;
        target.etxvInput = null;
        target.relInputContent = null;
        target.rootView = null;
        target.btnConfirmTransfer = null;
        target.llCoinTransferReceiver = null;
        target.txvCoinTransferRule = null;
        target.txvCoinTransferOp = null;
        target.imgCoinRuleIcon = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        confirmTransferView.setOnClickListener(null);
        confirmTransferView = null;
    }
}
