/*
 * Connects CashFlowContainerAty's annotated fields and click handler to views found under a root
 * view, and undoes the link in unbind. The constructor looks up each required view by id and casts
 * it into the target's field. It keeps the two clickable views in fields so unbind can clear their
 * listeners. Both listeners forward to target.onClick through a debouncing wrapper. unbind works
 * once, and a second call throws.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * Provides unbinding from butter knife.
 */
public class CashFlowContainerAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so null means the bindings are already released.
     */
    public CashFlowContainerAty target;

    public View view2131297654;
    public View view2131298382;

    @UiThread
    public CashFlowContainerAty_ViewBinding(CashFlowContainerAty target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashFlowContainerAty_ViewBinding(final CashFlowContainerAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description, naming the field and the method, when the
        // id is not in the layout.
        view = Utils.findRequiredView(source, R.id.iv_slide_to_top, "field 'ivSlideToTop' and method 'onClick'");
        target.ivSlideToTop = Utils.castView(view, R.id.iv_slide_to_top, "field 'ivSlideToTop'", ImageView.class);
        // Kept so unbind can remove the listener from the iv_slide_to_top view.
        view2131297654 = view;
        // The debouncing wrapper filters out rapid repeated taps before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_empty_data, "field 'llEmptyData' and method 'onClick'");
        target.llEmptyData = Utils.castView(view, R.id.linear_empty_data, "field 'llEmptyData'", LinearLayout.class);
        // Kept so unbind can remove the listener from the linear_empty_data view.
        view2131298382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only as a field with no listener, so unbind only nulls it.
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashFlowContainerAty target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSlideToTop = null;
        target.llEmptyData = null;
        target.tvEmptyText = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous click classes.
        view2131297654.setOnClickListener(null);
        view2131297654 = null;
        view2131298382.setOnClickListener(null);
        view2131298382 = null;
    }
}
