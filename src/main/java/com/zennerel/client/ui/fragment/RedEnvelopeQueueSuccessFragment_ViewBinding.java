/*
 * Binds the fragment's RecyclerView field to the swipe_target view when constructed, and clears it
 * again on unbind. Unbinding drops the stored target, so a second unbind call throws.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RedEnvelopeQueueSuccessFragment_ViewBinding implements Unbinder {

    public RedEnvelopeQueueSuccessFragment target;

    @UiThread
    public RedEnvelopeQueueSuccessFragment_ViewBinding(RedEnvelopeQueueSuccessFragment target, View source) {
        this.target = target;

        // Butterknife throws here if the view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopeQueueSuccessFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field is reset, so a repeated unbind hits the check above.
        this.target = null;

        target.recyclerView = null;
    }

}
