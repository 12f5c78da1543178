/*
 * Assigns the fragment's three view fields from the inflated layout by id and sets them back to
 * null on unbind. Each lookup passes the field's description so that a missing or wrongly typed
 * view is reported by name.
 */
package com.zennerel.client.home.signwithad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;

public class SignWithADFragment_ViewBinding implements Unbinder {

    public SignWithADFragment target;

    @UiThread
    public SignWithADFragment_ViewBinding(SignWithADFragment target, View source) {
        this.target = target;

        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
        target.cvSignPeriodTime = Utils.findRequiredViewAsType(source, R.id.cv_sign_period_time, "field 'cvSignPeriodTime'", CountdownView.class);
        target.llSignPeriodTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_period_time, "field 'llSignPeriodTime'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        SignWithADFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.rvItem = null;
        target.cvSignPeriodTime = null;
        target.llSignPeriodTime = null;
    }
}
