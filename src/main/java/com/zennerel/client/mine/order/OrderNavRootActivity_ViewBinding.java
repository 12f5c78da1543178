/*
 * Binds the order navigation activity's container FrameLayout to its field in the ButterKnife
 * view-binding form, and clears that field again on unbind.
 */
package com.zennerel.client.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class OrderNavRootActivity_ViewBinding implements Unbinder {
    public OrderNavRootActivity target;

    @UiThread
    public OrderNavRootActivity_ViewBinding(OrderNavRootActivity target) {
        // With no view given, lookups start from the window's decor view, so setContentView must
        // have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderNavRootActivity_ViewBinding(OrderNavRootActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view there is not a FrameLayout, and
        // names the field in the message.
        target.fgOrderNavRootContainer = Utils.findRequiredViewAsType(source, R.id.fg_order_nav_root_container, "field 'fgOrderNavRootContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderNavRootActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's reference to the view so it is not held after unbinding.
        target.fgOrderNavRootContainer = null;
    }
}
