/*
 * Links LuckyRankFragment's rvLuckyRank field to the rv_lucky_rank view inside a given layout, and
 * clears that link again on unbind.
 */
package com.zennerel.client.ui.fragment.luckymoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class LuckyRankFragment_ViewBinding implements Unbinder {
    public LuckyRankFragment target;

    @UiThread
    public LuckyRankFragment_ViewBinding(LuckyRankFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the layout has no rv_lucky_rank view or if that
        // view is not a RecyclerView.
        target.rvLuckyRank = Utils.findRequiredViewAsType(source, R.id.rv_lucky_rank, "field 'rvLuckyRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckyRankFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLuckyRank = null;
    }
}
