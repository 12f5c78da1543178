/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * undoes that in unbind. Each required lookup fails with an exception naming the field when the id
 * is absent or of the wrong type. Both buttons forward clicks to the activity's onClick, which
 * tells them apart by view id. unbind clears targetActivity first, so calling it a second time
 * throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class GetVerificationCodeRefreshZfbUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a repeated call.
     */
    public GetVerificationCodeRefreshZfbUserInfoActivity targetActivity;

    /**
     * The raw button views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    public View btnGetVerificationCodeView;
    public View btnVerificationView;

    @UiThread
    public GetVerificationCodeRefreshZfbUserInfoActivity_ViewBinding(GetVerificationCodeRefreshZfbUserInfoActivity target) {
        // The activity's window decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetVerificationCodeRefreshZfbUserInfoActivity_ViewBinding(final GetVerificationCodeRefreshZfbUserInfoActivity target, View source) {
        this.targetActivity = target;

        target.tvSendVerificationCodeToMobile = Utils.findRequiredViewAsType(source, R.id.tv_send_verification_code_to_mobile, "field 'tvSendVerificationCodeToMobile'", TextView.class);
        target.etSMSVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_sms_verification_code, "field 'etSMSVerificationCode'", ClearEditText.class);
        View view;
        // The view is found and cast in two steps, because the uncast View is also stored and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode' and method 'onClick'");
        target.btnGetVerificationCode = Utils.castView(view, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'", Button.class);
        btnGetVerificationCodeView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onClick'");
        target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", Button.class);
        btnVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tvTips is looked up last and has no listener.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetVerificationCodeRefreshZfbUserInfoActivity target = targetActivity;
        // A second unbind fails here, because targetActivity was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        targetActivity = null;

        target.tvSendVerificationCodeToMobile = null;
        target.etSMSVerificationCode = null;
        target.btnGetVerificationCode = null;
        target.btnVerification = null;
        target.tvTips = null;

        // Listeners are removed so the detached button views no longer point at the activity.
        btnGetVerificationCodeView.setOnClickListener(null);
        btnGetVerificationCodeView = null;
        btnVerificationView.setOnClickListener(null);
        btnVerificationView = null;
    }
}
