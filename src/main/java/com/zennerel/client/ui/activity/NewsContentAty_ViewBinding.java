/*
 * Binds NewsContentAty's swipe layout and RecyclerView from the given view, or from the window's
 * decor view by default, and unbind clears both fields.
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
 *     desc   :新通知allinone binding
 * </pre>
 */
public class NewsContentAty_ViewBinding implements Unbinder {

    public NewsContentAty target;

    @UiThread
    public NewsContentAty_ViewBinding(NewsContentAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsContentAty_ViewBinding(NewsContentAty target, View source) {
        this.target = target;
        // Throws if either id is absent or the view is of another type, so the layout must contain
        // both views.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsContentAty target = this.target;
        // Guards against a second unbind, since target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSwipeToLoadLayout = null;
        target.mRcList = null;
    }
}
