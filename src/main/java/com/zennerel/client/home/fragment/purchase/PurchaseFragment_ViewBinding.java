/*
 * Butter Knife binding for PurchaseFragment. The constructor looks up the RecyclerView and the
 * empty-state RelativeLayout under the root view and assigns them to the fragment, and unbind
 * nulls both fields.
 */
package com.zennerel.client.home.fragment.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PurchaseFragment_ViewBinding implements Unbinder
{
    public PurchaseFragment target;

    @UiThread
    public PurchaseFragment_ViewBinding(PurchaseFragment target, View source)
    {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // Both lookups are required, so a layout lacking either id fails at bind time rather than
        // later when the empty view is toggled.
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.base_recycle_empty_contentView, "field 'rlEmpty'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        PurchaseFragment target = this.target;
        // Throws on a second unbind, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.rlEmpty = null;
    }
}
