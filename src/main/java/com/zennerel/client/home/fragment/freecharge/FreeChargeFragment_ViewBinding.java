/*
 * Attaches and detaches the fragment's RecyclerView for Butter Knife. The constructor finds the
 * view under the root and stores it in the fragment's field, and unbind clears that field once.
 */
package com.zennerel.client.home.fragment.freecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FreeChargeFragment_ViewBinding implements Unbinder
{
    public FreeChargeFragment target;

    @UiThread
    public FreeChargeFragment_ViewBinding(FreeChargeFragment target, View source)
    {
        this.target = target;

        // The lookup is required, so a layout without this id fails at bind time instead of
        // leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        FreeChargeFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
