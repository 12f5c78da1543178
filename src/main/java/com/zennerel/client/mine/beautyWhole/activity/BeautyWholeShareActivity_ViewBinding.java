/*
 * Assigns the share activity's single container field from a root view, and nulls it on unbind.
 * Without an explicit root, the window's decor view is used. No click listeners are bound, so
 * unbind only clears the field.
 */
package com.zennerel.client.mine.beautyWhole.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeShareActivity_ViewBinding implements Unbinder {

    @UiThread
    public BeautyWholeShareActivity_ViewBinding(BeautyWholeShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BeautyWholeShareActivity target;

    @UiThread
    public BeautyWholeShareActivity_ViewBinding(BeautyWholeShareActivity target, View source) {
        this.target = target;

        // Throws if the container id is missing or is not a FrameLayout.
        target.fgBeautyWholeShareContainer = Utils.findRequiredViewAsType(source, R.id.fg_beauty_whole_share_container, "field 'fgBeautyWholeShareContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyWholeShareActivity target = this.target;
        // target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgBeautyWholeShareContainer = null;
    }
}
