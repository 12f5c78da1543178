/*
 * Binds NewRetailPaybackListActivity's two view fields. The constructors look up the swipe layout
 * and its RecyclerView in the given view, or in the window's decor view by default, and unbind
 * clears both fields.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

/**
 * <pre>
 *     desc  : 回款明细  Binding
 * </pre>
 */
public class NewRetailPaybackListActivity_ViewBinding implements Unbinder {
    public NewRetailPaybackListActivity target;

    @UiThread
    public NewRetailPaybackListActivity_ViewBinding(NewRetailPaybackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRetailPaybackListActivity_ViewBinding(NewRetailPaybackListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another type, and
        // names the field in its message.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.rvPresentRecordList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPresentRecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRetailPaybackListActivity target = this.target;
        // A second unbind fails because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeToLoadLayout = null;
        target.rvPresentRecordList = null;
    }
}
