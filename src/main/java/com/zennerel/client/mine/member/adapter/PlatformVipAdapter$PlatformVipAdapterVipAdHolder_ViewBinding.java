/*
 * Binds the ad footer holder's two buttons and its income layout from a source view, and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails when
 * a view is missing or has the wrong type, and stores it on the holder. unbind nulls the same
 * fields.
 */
package com.zennerel.client.mine.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PlatformVipAdapter$PlatformVipAdapterVipAdHolder_ViewBinding implements Unbinder {
    public PlatformVipAdapter.PlatformVipAdapterVipAdHolder target;

    @UiThread
    public PlatformVipAdapter$PlatformVipAdapterVipAdHolder_ViewBinding(PlatformVipAdapter.PlatformVipAdapterVipAdHolder target, View source) {
        this.target = target;
        target.btnUpdateOp = Utils.findRequiredViewAsType(source, R.id.btn_update_op, "field 'btnUpdateOp'", Button.class);
        target.btnShareOp = Utils.findRequiredViewAsType(source, R.id.btn_share_op, "field 'btnShareOp'", Button.class);
        target.linearMemberIncome = Utils.findRequiredViewAsType(source, R.id.linear_member_income, "field 'linearMemberIncome'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformVipAdapter.PlatformVipAdapterVipAdHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnUpdateOp = null;
        target.btnShareOp = null;
        target.linearMemberIncome = null;
        // Clearing target last is what makes a second unbind call fail the null check above.
        this.target = null;
    }
}
