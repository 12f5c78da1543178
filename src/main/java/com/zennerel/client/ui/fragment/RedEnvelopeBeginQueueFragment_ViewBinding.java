/*
 * Finds the fragment's list view by id when the layout is bound, and nulls the field again on
 * unbind.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RedEnvelopeBeginQueueFragment_ViewBinding implements Unbinder {

    public RedEnvelopeBeginQueueFragment target;

    @UiThread
    public RedEnvelopeBeginQueueFragment_ViewBinding(RedEnvelopeBeginQueueFragment target, View source) {
        this.target = target;
        // Throws if swipe_target is absent or not a RecyclerView, naming the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopeBeginQueueFragment target = this.target;
        // Unbinding twice throws because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }

}
