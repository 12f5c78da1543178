/*
 * ButterKnife binding for PintuanOrderActivity. Construction looks up the container FrameLayout
 * and stores it in the activity field, and unbind clears both that field and the binding's own
 * reference.
 */
package com.zennerel.client.mine.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PintuanOrderActivity_ViewBinding implements Unbinder{
    public PintuanOrderActivity target;

    @UiThread
    public PintuanOrderActivity_ViewBinding(PintuanOrderActivity target){
        // When no view is given, the lookup searches the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PintuanOrderActivity_ViewBinding(PintuanOrderActivity target, View source){
        this.target = target;
        target.fgPintuanOrderContainer = Utils.findRequiredViewAsType(source, R.id.fg_pintuan_order_container, "field 'fgPintuanOrderContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        PintuanOrderActivity target = this.target;
        // A second unbind call fails fast here instead of silently clearing again.
        if(target == null){ throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.fgPintuanOrderContainer = null;
    }
}
