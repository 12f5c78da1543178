/*
 * Binds the layout's views to BindWithdrawalAccountActivity fields by id and routes clicks on the
 * confirm button and the refresh entry to target.onClickView through DebouncingOnClickListener.
 * unbind reverses this: it nulls the target's view fields, removes both click listeners and clears
 * its own references, and a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BindWithdrawalAccountActivity_ViewBinding implements Unbinder {
    public BindWithdrawalAccountActivity target;

    public View confirmBindAccountView;
    public View refreshAccountView;

    @UiThread
    public BindWithdrawalAccountActivity_ViewBinding(BindWithdrawalAccountActivity target) {
        // Without an explicit root, the window's whole decor view is searched, so the layout must
        // already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindWithdrawalAccountActivity_ViewBinding(final BindWithdrawalAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if an id is absent or has another view type, and the quoted
        // text names the field in that error.
        target.aliPayUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_user_avatar, "field 'aliPayUserAvatar'", ImageView.class);
        target.tvAliPayUserName = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay_user_name, "field 'tvAliPayUserName'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.tvWithdrawRule = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rule, "field 'tvWithdrawRule'", TextView.class);
        target.tvWithdrawAccountType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account_type, "field 'tvWithdrawAccountType'", TextView.class);
        // The confirm button is stored on the target and also kept here, so unbind can detach its
        // listener after the target field is nulled.
        view = Utils.findRequiredView(source, R.id.btn_confirm_bind_account, "field 'confirmBindAccountBtn' and method 'onClickView'");
        target.confirmBindAccountBtn = Utils.castView(view, R.id.btn_confirm_bind_account, "field 'confirmBindAccountBtn'", Button.class);
        confirmBindAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The refresh entry has no target field, so only this binding holds it, for the listener
        // and for unbind.
        view = Utils.findRequiredView(source, R.id.tv_refresh_account, "method 'onClickView'");
        refreshAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindWithdrawalAccountActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aliPayUserAvatar = null;
        target.tvAliPayUserName = null;
        target.etRealName = null;
        target.etIdCard = null;
        target.tvWithdrawRule = null;
        target.tvWithdrawAccountType = null;
        target.confirmBindAccountBtn = null;

        // The listeners capture target, so removing them releases the activity from the views.
        confirmBindAccountView.setOnClickListener(null);
        confirmBindAccountView = null;
        refreshAccountView.setOnClickListener(null);
        refreshAccountView = null;
    }
}
