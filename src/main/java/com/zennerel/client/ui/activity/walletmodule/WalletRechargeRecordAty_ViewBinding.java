/*
 * ButterKnife binding that looks up the sliding tab strip and the ViewPager from the layout and
 * assigns them to the record activity's fields. unbind nulls both fields and clears the target.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

public class WalletRechargeRecordAty_ViewBinding implements Unbinder {

    public WalletRechargeRecordAty target;

    @UiThread
    public WalletRechargeRecordAty_ViewBinding(WalletRechargeRecordAty target) {
        // When no source view is passed, the window's decor view is used as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletRechargeRecordAty_ViewBinding(WalletRechargeRecordAty target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.recharge_record_Tab, "field 'mTab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletRechargeRecordAty target = this.target;
        // Guards against a second unbind call after the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.vp = null;
    }
}
