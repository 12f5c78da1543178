/*
 * Connects ScanResultActivity's fields to views in a layout by id and routes clicks on the home
 * and rescan views to the activity's onClick. The two-argument constructor does the lookups, and
 * the one-argument form uses the window's decor view as the root. unbind reverses this by clearing
 * the fields and detaching the listeners.
 */
package com.zennerel.client.scan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
    public ScanResultActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's own fields are nulled.
     */
    public View toHomeView;
    public View rescanView;

    @UiThread
    public ScanResultActivity_ViewBinding(ScanResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // Each clickable view is looked up once as a plain View, so one reference serves both the
        // typed field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onClick'");
        target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
        toHomeView = view;
        // The debouncing listener drops clicks that arrive right after one it has just handled, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rescan, "field 'tvRescan' and method 'onClick'");
        target.tvRescan = Utils.castView(view, R.id.tv_rescan, "field 'tvRescan'", TextView.class);
        rescanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llScanResult = Utils.findRequiredViewAsType(source, R.id.ll_scan_result, "field 'llScanResult'", LinearLayout.class);
        target.tvxScanResultText = Utils.findRequiredViewAsType(source, R.id.tvx_scan_result_text, "field 'tvxScanResultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanResultActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvToHome = null;
        target.tvRescan = null;
        target.llScanResult = null;
        target.tvxScanResultText = null;

        toHomeView.setOnClickListener(null);
        toHomeView = null;
        rescanView.setOnClickListener(null);
        rescanView = null;
    }
}
