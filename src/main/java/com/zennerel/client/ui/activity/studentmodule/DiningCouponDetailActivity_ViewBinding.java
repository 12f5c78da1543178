/*
 * Connects DiningCouponDetailActivity to its layout. The constructor fills the activity's five
 * view fields and routes clicks on the description row to onClickView, and unbind clears the
 * fields and the listener. The one-argument form searches the window's decor view, so the content
 * view must already be set when it runs.
 */
package com.zennerel.client.ui.activity.studentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class DiningCouponDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already cleared.
     */
    public DiningCouponDetailActivity target;

    /**
     * The same view as detailDescRel, kept here so unbind can still remove its listener after the
     * activity's field is nulled.
     */
    public View detailDescView;

    @UiThread
    public DiningCouponDetailActivity_ViewBinding(DiningCouponDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiningCouponDetailActivity_ViewBinding(final DiningCouponDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.loadingPlaceHolderLinear =
                Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'loadingPlaceHolderLinear'", LinearLayout.class);
        target.tvFoodCouponTitle =
                Utils.findRequiredViewAsType(source, R.id.tv_food_coupon, "field 'tvFoodCouponTitle'", TextView.class);
        target.tvEffectiveTime =
                Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
        target.ivContentQRCode =
                Utils.findRequiredViewAsType(source, R.id.iv_content_qrcode, "field 'ivContentQRCode'", ImageView.class);
        // The description row is both a field and a click target, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.rel_detail_desc, "field 'detailDescRel' and method 'onClickView'");
        target.detailDescRel = Utils.castView(view, R.id.rel_detail_desc, "field 'detailDescRel'", RelativeLayout.class);
        detailDescView = view;
        // The debouncing listener ignores a repeated tap that comes right after the first, so one
        // tap opens one web page.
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
        DiningCouponDetailActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingPlaceHolderLinear = null;
        target.tvFoodCouponTitle = null;
        target.tvEffectiveTime = null;
        target.ivContentQRCode = null;
        target.detailDescRel = null;

        // The listener is reached through detailDescView because the activity's field was already
        // set to null above.
        detailDescView.setOnClickListener(null);
        detailDescView = null;
    }
}
