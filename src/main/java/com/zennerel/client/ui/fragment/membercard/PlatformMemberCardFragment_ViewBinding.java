/*
 * Wires PlatformMemberCardFragment's banner and list fields to views looked up by ID in the given
 * root. unbind clears them, so the fragment holds no view references afterwards.
 */
package com.zennerel.client.ui.fragment.membercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PlatformMemberCardFragment_ViewBinding implements Unbinder {

    public PlatformMemberCardFragment target;

    @UiThread
    public PlatformMemberCardFragment_ViewBinding(PlatformMemberCardFragment target, View source) {
        // Every lookup is required and typed, so a missing ID or a view of another class fails at
        // bind time with the quoted field name in the message.
        this.target = target;
        target.getGiftLinear = Utils.findRequiredViewAsType(source, R.id.linear_gift_get, "field 'getGiftLinear'", LinearLayout.class);
        target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
        target.tvGiftDetail = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail, "field 'tvGiftDetail'", TextView.class);
        target.tvCallPackage = Utils.findRequiredViewAsType(source, R.id.tv_call_package, "field 'tvCallPackage'", TextView.class);
        target.rvShopMemberCard = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvShopMemberCard'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformMemberCardFragment target = this.target;
        // A second unbind throws; target is cleared first, so this binding also drops its
        // reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.getGiftLinear = null;
        target.tvGiftTitle = null;
        target.tvGiftDetail = null;
        target.tvCallPackage = null;
        target.rvShopMemberCard = null;
    }
}
