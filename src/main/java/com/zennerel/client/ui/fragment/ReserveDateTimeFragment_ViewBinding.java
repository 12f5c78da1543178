/*
 * Binds the fragment's time grid field to the reserve_date_time_GllData view when constructed, and
 * clears it on unbind. The target is dropped first, so a second unbind throws.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class ReserveDateTimeFragment_ViewBinding implements Unbinder {

    public ReserveDateTimeFragment target;

    @UiThread
    public ReserveDateTimeFragment_ViewBinding(ReserveDateTimeFragment target, View source) {
        this.target = target;

        // Butterknife throws here if the view is missing or is not a GridLayoutList.
        target.mGllData = Utils.findRequiredViewAsType(source, R.id.reserve_date_time_GllData, "field 'mGllData'", GridLayoutList.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveDateTimeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field reset, so a repeated unbind fails the null check.
        this.target = null;

        target.mGllData = null;
    }

}
