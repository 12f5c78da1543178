/*
 * Butter Knife binding for TransferMDDAty: the constructor looks up each annotated view under the
 * source view, assigns it to the screen's fields, and routes clicks on the confirm button and the
 * all-transfer text to onViewClicked. unbind reverses this by clearing the fields and click
 * listeners, and it may run only once per binding.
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

public class TransferMDDAty_ViewBinding implements Unbinder {
    public TransferMDDAty target;
    public View confirmTransferView;
    public View allTransferView;

    @UiThread
    public TransferMDDAty_ViewBinding(TransferMDDAty target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferMDDAty_ViewBinding(final TransferMDDAty target, View source) {
        // The required lookups fail when an id is absent, so the layout must contain all seven ids
        // used below.
        this.target = target;

        //rootViewLinear
        target.rootViewLinear = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootViewLinear'", LinearLayout.class);
        //输入金额文字输入框
        target.etEnterAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount, "field 'etEnterAmount'", EditText.class);

        //确认转入按钮
        View view = Utils.findRequiredView(source, R.id.btn_confirm_transfer, "field 'confirmTransferBtn' and method 'onViewClicked'");
        target.confirmTransferBtn = Utils.castView(view, R.id.btn_confirm_transfer, "field 'confirmTransferBtn'", Button.class);
        // Kept so that unbind can remove the listener.
        confirmTransferView = view;
        // The debouncing listener drops a click that follows another too quickly, which limits
        // repeated opening of the confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        //当前余额文字布局
        target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
        target.tvTransferTips = Utils.findRequiredViewAsType(source, R.id.tv_transfer_tips, "field 'tvTransferTips'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_all_transfer, "field 'tvAllTransfer' and method 'onViewClicked'");
        target.tvAllTransfer = Utils.castView(view2, R.id.tv_all_transfer, "field 'tvAllTransfer'", TextView.class);
        allTransferView = view2;
        // The all-transfer text shares onViewClicked with the confirm button; the method tells
        // them apart by view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.oneCardDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_one_card_desc, "field 'oneCardDescLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferMDDAty target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootViewLinear = null;
        target.etEnterAmount = null;
        target.confirmTransferBtn = null;
        target.tvCurrentBalance = null;
        target.tvTransferTips = null;
        target.tvAllTransfer = null;
        target.oneCardDescLinear = null;

        // Removing the listeners means the views no longer reference this binding or the screen.
        confirmTransferView.setOnClickListener(null);
        confirmTransferView = null;
        allTransferView.setOnClickListener(null);
        allTransferView = null;
    }
}
