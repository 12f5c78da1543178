/*
 * Connects CouponSuccessActivity to its layout. The constructor looks up the three views into the
 * activity's public fields and routes clicks on the continue button to onClickView, and unbind
 * undoes both. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set.
 */
package com.zennerel.client.ui.activity.studentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class CouponSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    public CouponSuccessActivity target;

    /**
     * Kept so unbind can still reach the button and detach its listener.
     */
    public View continueCollectMoneyView;

    @UiThread
    public CouponSuccessActivity_ViewBinding(CouponSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponSuccessActivity_ViewBinding(final CouponSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all of these views.
        target.ivPayStateIcon =
                Utils.findRequiredViewAsType(source, R.id.iv_pay_state_icon, "field 'ivPayStateIcon'", ImageView.class);
        target.tvCollectionState =
                Utils.findRequiredViewAsType(source, R.id.tv_collection_state, "field 'tvCollectionState'", TextView.class);
        target.tvCollectionDetail =
                Utils.findRequiredViewAsType(source, R.id.tv_collection_detail, "field 'tvCollectionDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_continue_collect_money, "method 'onClickView'");
        continueCollectMoneyView = view;
        // The debouncing listener ignores a repeated tap that comes right after the first, so one
        // tap starts one scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponSuccessActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayStateIcon = null;
        target.tvCollectionState = null;
        target.tvCollectionDetail = null;

        continueCollectMoneyView.setOnClickListener(null);
        continueCollectMoneyView = null;
    }
}
