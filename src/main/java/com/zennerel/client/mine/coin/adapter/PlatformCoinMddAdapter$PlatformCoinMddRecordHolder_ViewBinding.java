/*
 * Connects the three text views of a record row to the record holder and clears them again. The
 * constructor fills each field from source by id; unbind() nulls target and the fields, and throws
 * on a second call.
 */
package com.zennerel.client.mine.coin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PlatformCoinMddAdapter$PlatformCoinMddRecordHolder_ViewBinding implements Unbinder {
    public PlatformCoinMddAdapter.PlatformCoinMddRecordHolder target;

    @UiThread
    public PlatformCoinMddAdapter$PlatformCoinMddRecordHolder_ViewBinding(PlatformCoinMddAdapter.PlatformCoinMddRecordHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not a TextView.
        target.txvPlatformCoinMddRecordName = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_record_name, "field 'txvPlatformCoinMddRecordName'", TextView.class);
        target.txvPlatformCoinMddRecordTime = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_record_time, "field 'txvPlatformCoinMddRecordTime'", TextView.class);
        target.txvPlatformCoinMddRecordMoney = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_record_money, "field 'txvPlatformCoinMddRecordMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformCoinMddAdapter.PlatformCoinMddRecordHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so only the first unbind() gets past the guard.
        this.target = null;

        target.txvPlatformCoinMddRecordName = null;
        target.txvPlatformCoinMddRecordTime = null;
        target.txvPlatformCoinMddRecordMoney = null;
    }
}
