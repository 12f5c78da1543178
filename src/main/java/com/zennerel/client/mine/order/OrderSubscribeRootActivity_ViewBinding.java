/*
 * Wires the subscription activity's container FrameLayout to its field in ButterKnife's binding
 * form, and releases the field on unbind.
 */
package com.zennerel.client.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class OrderSubscribeRootActivity_ViewBinding implements Unbinder {
    public OrderSubscribeRootActivity target;

    @UiThread
    public OrderSubscribeRootActivity_ViewBinding(OrderSubscribeRootActivity target) {
        // Defaults the lookup root to the window's decor view, which holds the content set by
        // setContentView, so binding must come after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSubscribeRootActivity_ViewBinding(OrderSubscribeRootActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent or the view is not a
        // FrameLayout.
        target.fgOrderSubscribeRootContainer = Utils.findRequiredViewAsType(source, R.id.fg_order_subscribe_root_container, "field 'fgOrderSubscribeRootContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSubscribeRootActivity target = this.target;
        // A repeated unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the bound field so the activity no longer references the container view.
        target.fgOrderSubscribeRootContainer = null;
    }
}
