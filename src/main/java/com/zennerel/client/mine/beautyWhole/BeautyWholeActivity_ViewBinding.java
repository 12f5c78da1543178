/*
 * Binds the activity's views and back-button click by looking up ids in a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor fills each annotated field on the activity and keeps the back view so
 * its listener can be detached. unbind can succeed only once, because it nulls target.
 */
package com.zennerel.client.mine.beautyWhole;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeActivity_ViewBinding implements Unbinder {

    @UiThread
    public BeautyWholeActivity_ViewBinding(BeautyWholeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BeautyWholeActivity target;

    public View backLeftView;

    @UiThread
    public BeautyWholeActivity_ViewBinding(final BeautyWholeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The text argument names the field in that error.
        target.fgBeautyWholeContainer = Utils.findRequiredViewAsType(source, R.id.fg_beauty_whole_container, "field 'fgBeautyWholeContainer'", FrameLayout.class);
        target.ivBackNav = Utils.findRequiredViewAsType(source, R.id.iv_back_nav, "field 'ivBackNav'", ImageView.class);
        // The back view is looked up once and used both for the llBackLeft field and for the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.ll_back_left, "field 'llBackLeft' and method 'onClick'");
        target.llBackLeft = Utils.castView(view, R.id.ll_back_left, "field 'llBackLeft'", RelativeLayout.class);
        backLeftView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, then forwards each remaining click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.llBeautyWholeNavBar = Utils.findRequiredViewAsType(source, R.id.ll_beauty_whole_nav_bar, "field 'llBeautyWholeNavBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyWholeActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgBeautyWholeContainer = null;
        target.ivBackNav = null;
        target.llBackLeft = null;
        target.tvBarTitle = null;
        target.llBeautyWholeNavBar = null;

        // Detaching the listener drops the anonymous listener, which holds the activity, from the
        // back view.
        backLeftView.setOnClickListener(null);
        backLeftView = null;

    }
}
