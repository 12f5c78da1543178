/*
 * ButterKnife view binding for FlashSaleActivity: it looks up the refresh layout and the list by
 * id in a root view, writes them into the activity's fields, and nulls them again on unbind.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashSaleActivity_ViewBinding implements Unbinder {

    public FlashSaleActivity activity;

    @UiThread
    public FlashSaleActivity_ViewBinding(FlashSaleActivity activity) {
        // With no root given, the activity's decor view is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FlashSaleActivity_ViewBinding(FlashSaleActivity activity, View view) {
        this.activity = activity;
        // The required lookups throw if an id is missing or the view has another type.
        activity.refreshContentLayout = Utils.findRequiredViewAsType(view, R.id.swipe_container, "field 'refreshContentLayout'", SmartRefreshLayout.class);
        activity.rvItem = Utils.findRequiredViewAsType(view, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashSaleActivity target = activity;
        // A second unbind throws because activity was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.refreshContentLayout = null;
        target.rvItem = null;
    }
}
