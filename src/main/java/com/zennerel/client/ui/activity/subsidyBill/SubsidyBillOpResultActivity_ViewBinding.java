/*
 * Connects the result page's two text views to its fields. The constructor looks each one up by id
 * in the given view and fails if it is absent or of another type, and unbind sets both fields back
 * to null.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SubsidyBillOpResultActivity_ViewBinding implements Unbinder {
    public SubsidyBillOpResultActivity target;

    @UiThread
    public SubsidyBillOpResultActivity_ViewBinding(SubsidyBillOpResultActivity target) {
        // With no explicit source view, the activity's whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsidyBillOpResultActivity_ViewBinding(SubsidyBillOpResultActivity target, View source) {
        this.target = target;

        target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SubsidyBillOpResultActivity target = this.target;
        // A second unbind call throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleTip = null;
        target.tvSubTitle = null;
    }
}
