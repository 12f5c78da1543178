/*
 * Binds the activity's annotated fields to views found by id and routes clicks on the free-pay row
 * and the usage-rules text to onViewClick. The constructor must run before the activity touches
 * those fields. unbind clears the fields and the click listeners, and a second call throws.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.view.MDDLayoutLoadingView;

/**
 * Holds the target and the two clickable views until unbind.
 */
public class MyPaymentCodeForRechargeAty_ViewBinding implements Unbinder {
    public MyPaymentCodeForRechargeAty target;
    /**
     * Kept so unbind can remove this view's listener after the target's fields are cleared.
     */
    public View freePayView;
    public View tvUsageRulesView;

    @UiThread
    public MyPaymentCodeForRechargeAty_ViewBinding(MyPaymentCodeForRechargeAty target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPaymentCodeForRechargeAty_ViewBinding(final MyPaymentCodeForRechargeAty target, View source) {
        this.target = target;

        // A missing view or wrong type throws an exception naming the field, so a layout without
        // these ids fails at bind time.
        target.qrcodeImageView = Utils.findRequiredViewAsType(source, R.id.iv_logo_qrcode, "field 'qrcodeImageView'", ImageView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rel_free_pay, "field 'freePayRel' and method 'onViewClick'");
        target.freePayRel = Utils.castView(view, R.id.rel_free_pay, "field 'freePayRel'", RelativeLayout.class);
        freePayView = view;
        // The debouncing listener ignores a second click that arrives before the current click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_usage_rules, "field 'tvUsageRules' and method 'onViewClick'");
        target.tvUsageRules = Utils.castView(view, R.id.tv_usage_rules, "field 'tvUsageRules'", TextView.class);
        tvUsageRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", MDDLayoutLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPaymentCodeForRechargeAty target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcodeImageView = null;
        target.countdownView = null;
        target.freePayRel = null;
        target.tvUsageRules = null;
        target.loadingView = null;

        // The stored view references are used here because the target's fields have already been
        // set to null.
        freePayView.setOnClickListener(null);
        freePayView = null;
        tvUsageRulesView.setOnClickListener(null);
        tvUsageRulesView = null;
    }
}
