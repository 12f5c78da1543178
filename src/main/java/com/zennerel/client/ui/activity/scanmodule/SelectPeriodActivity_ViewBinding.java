/*
 * Connects SelectPeriodActivity's annotated fields and clickEvent handler to the views of its
 * layout. The constructor looks up the list, the label and both date fields, and sends clicks on
 * the two date fields to clickEvent. It keeps those two views so unbind can detach their listeners
 * and clear every bound field, which it allows only once.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SelectPeriodActivity_ViewBinding implements Unbinder {
    public SelectPeriodActivity target;

    public View fromTimeView;
    public View toTimeView;

    @UiThread
    public SelectPeriodActivity_ViewBinding(SelectPeriodActivity SelectPeriodActivity) {
        // The window's decor view serves as the root for all lookups.
        this(SelectPeriodActivity, SelectPeriodActivity.getWindow().getDecorView());
    }

    @UiThread
    public SelectPeriodActivity_ViewBinding(final SelectPeriodActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing, naming the field in the message.
        target.lvNextTag2 = Utils.findRequiredViewAsType(source, R.id.lv_next_tag2, "field 'lvNextTag2'", ListView.class);
        target.tvCustome = Utils.findRequiredViewAsType(source, R.id.tv_custome, "field 'tvCustome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_from_time, "field 'tvFromTime' and method 'clickEvent'");
        target.tvFromTime = Utils.castView(view, R.id.tv_from_time, "field 'tvFromTime'", TextView.class);
        fromTimeView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_time, "field 'tvToTime' and method 'clickEvent'");
        target.tvToTime = Utils.castView(view, R.id.tv_to_time, "field 'tvToTime'", TextView.class);
        toTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPeriodActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.lvNextTag2 = null;
        target.tvCustome = null;
        target.tvFromTime = null;
        target.tvToTime = null;

        // Listeners are removed so the views no longer refer back to the activity.
        fromTimeView.setOnClickListener(null);
        fromTimeView = null;
        toTimeView.setOnClickListener(null);
        toTimeView = null;
    }
}
