/*
 * Finds the activity's hint text, add button, bottom block and fragment container in a view tree
 * and assigns them to its fields. It also routes button clicks to the activity's onClick. The
 * button view is kept separately so unbind can detach its listener after the target's fields are
 * cleared. Unbind may run once; a second call throws because target is already null.
 */
package com.zennerel.client.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    public SelectAddressActivity target;
    public View                    buttonView;

    @UiThread
    public SelectAddressActivity_ViewBinding(SelectAddressActivity atyRef)
    {
        // This form binds against the window's decor view, so the content view must already be
        // set.
        this(atyRef, atyRef.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source)
    {
        this.target = target;

        target.tvAddAddrDesc = Utils.findRequiredViewAsType(source, R.id.tv_add_addr_desc, "field 'tvAddAddrDesc'", TextView.class);
        View view;
        // The view is found once without a type check so the same instance can be cast into the
        // field and given the click listener.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = Utils. castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        // DebouncingOnClickListener ignores a click that arrives before a previous one has been
        // handled, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.clBottomBlock = Utils.findRequiredViewAsType(source, R.id.cl_bottom_block, "field 'clBottomBlock'", ConstraintLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        SelectAddressActivity target = this.target;
        if (target == null)
        { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.tvAddAddrDesc = null;
        target.button = null;
        target.clBottomBlock = null;
        target.flContainer = null;

        // Removing the listener drops the button's reference to the anonymous handler, which holds
        // the activity.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
