/*
 * Links RecordRankFragment's rvRecord field to the rv_my_record view inside a given layout, and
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

public class RecordRankFragment_ViewBinding implements Unbinder {
    public RecordRankFragment target;

    @UiThread
    public RecordRankFragment_ViewBinding(RecordRankFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the layout has no rv_my_record view or if that
        // view is not a RecyclerView.
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_my_record, "field 'rvRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordRankFragment target = this.target;
        // target is nulled on the first unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecord = null;
    }
}
