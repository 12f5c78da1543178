/*
 * Binds the op item holder's grid recycler, title text and right-hand label from a source view,
 * and clears them on unbind. A missing or mistyped view makes Utils.findRequiredViewAsType fail,
 * and a second unbind throws IllegalStateException.
 */
package com.zennerel.client.mine.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PlatformVipAdapter$PlatformVipAdapterVipOpItemHolder_ViewBinding implements Unbinder {
    public PlatformVipAdapter.PlatformVipAdapterVipOpItemHolder target;

    @UiThread
    public PlatformVipAdapter$PlatformVipAdapterVipOpItemHolder_ViewBinding(PlatformVipAdapter.PlatformVipAdapterVipOpItemHolder target, View source) {
        this.target = target;
        // The recycler must be bound here because the holder's constructor attaches its grid
        // layout and adapter to it right after binding.
        target.rcvPlatformVipOpItem = Utils.findRequiredViewAsType(source, R.id.rcv_platform_vip_op_item, "field 'rcvPlatformVipOpItem'", RecyclerView.class);
        target.txvPlatformVipOpItem = Utils.findRequiredViewAsType(source, R.id.txv_platform_vip_op_item, "field 'txvPlatformVipOpItem'", TextView.class);
        target.txvPlatformVipOpRight = Utils.findRequiredViewAsType(source, R.id.txv_platform_vip_op_right, "field 'txvPlatformVipOpRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformVipAdapter.PlatformVipAdapterVipOpItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rcvPlatformVipOpItem = null;
        target.txvPlatformVipOpItem = null;
        target.txvPlatformVipOpRight = null;
        this.target = null;
    }
}
