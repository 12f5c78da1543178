/*
 * Connects the info-row holder's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each resource id under source and stores the typed
 * view in the matching field of target. unbind() sets those same fields back to null. The binding
 * keeps target only until unbind(), so a holder can be unbound just once.
 */
package com.zennerel.client.mine.coin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PlatformCoinMddAdapter$PlatformCoinMddInfoHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind() sets it to null, which is what makes a second unbind() fail.
     */
    public PlatformCoinMddAdapter.PlatformCoinMddInfoHolder target;

    @UiThread
    public PlatformCoinMddAdapter$PlatformCoinMddInfoHolder_ViewBinding(PlatformCoinMddAdapter.PlatformCoinMddInfoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class, and the quoted field description goes into the message, so a layout
        // lacking any of these views fails here instead of leaving a null field.
        target.txvPlatformCoinMddValue = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_value, "field 'txvPlatformCoinMddValue'", TextView.class);
        target.txvPlatformCoinMddAd = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_ad, "field 'txvPlatformCoinMddAd'", TextView.class);
        target.txvPlatformCoinMddLeft = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_left, "field 'txvPlatformCoinMddLeft'", TextView.class);
        target.txvPlatformCoinMddRight = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_right, "field 'txvPlatformCoinMddRight'", TextView.class);
        target.rcvPlatformCoinMddOpRcyview = Utils.findRequiredViewAsType(source, R.id.rcv_platform_coin_mdd_op_rcyview, "field 'rcvPlatformCoinMddOpRcyview'", RecyclerView.class);
        target.imgvPlatformCoinMddOp = Utils.findRequiredViewAsType(source, R.id.imgv_platform_coin_mdd_op, "field 'imgvPlatformCoinMddOp'", ImageView.class);
        target.llPlatformCoinMddFilter = Utils.findRequiredViewAsType(source, R.id.ll_platform_coin_mdd_filter, "field 'llPlatformCoinMddFilter'", LinearLayout.class);
        target.llPlatformCoinMddLeft = Utils.findRequiredViewAsType(source, R.id.ll_platform_coin_mdd_left, "field 'llPlatformCoinMddLeft'", LinearLayout.class);
        target.llPlatformCoinMddRight = Utils.findRequiredViewAsType(source, R.id.ll_platform_coin_mdd_right, "field 'llPlatformCoinMddRight'", LinearLayout.class);
        target.llCoinOp = Utils.findRequiredViewAsType(source, R.id.ll_coin_op, "field 'llCoinOp'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformCoinMddAdapter.PlatformCoinMddInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the guard above rather than
        // clearing again.
        this.target = null;

        target.txvPlatformCoinMddValue = null;
        target.txvPlatformCoinMddAd = null;
        target.txvPlatformCoinMddLeft = null;
        target.txvPlatformCoinMddRight = null;
        target.rcvPlatformCoinMddOpRcyview = null;
        target.imgvPlatformCoinMddOp = null;
        target.llPlatformCoinMddFilter = null;
        target.llPlatformCoinMddLeft = null;
        target.llPlatformCoinMddRight = null;
        target.llCoinOp = null;
    }
}
