/*
 * Connects ApplicationListAty to its layout. The constructor looks up the swipe layout and the
 * list by id, assigns them to the activity's fields, and attaches a debounced click listener to
 * the add-store button that calls the activity's onClick(). The one-argument constructor uses the
 * window's decor view as the search root. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class ApplicationListAty_ViewBinding implements Unbinder {
    public ApplicationListAty target;

    public View viewAddStore;

    @UiThread
    public ApplicationListAty_ViewBinding(ApplicationListAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplicationListAty_ViewBinding(final ApplicationListAty target, View source) {
        this.target = target;

        View view;
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.rvApplicationList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvApplicationList'", RecyclerView.class);
        // Kept in viewAddStore so unbind can detach the listener; a missing view makes the lookup
        // throw, with the description naming the method.
        view = Utils.findRequiredView(source, R.id.btn_add_store, "method 'onClick'");
        viewAddStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplicationListAty target = this.target;
        // Clearing target first means any later unbind call fails right away instead of touching
        // stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeToLoadLayout = null;
        target.rvApplicationList = null;

        viewAddStore.setOnClickListener(null);
        viewAddStore = null;
    }
}
