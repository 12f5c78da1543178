/*
 * Binds CouponAty's three count TextViews and routes clicks on its three coupon rows to
 * onViewClicked, in the form of a ButterKnife Unbinder. Each row gets its own debounced listener,
 * and the row views are kept in fields so that unbind() can detach those listeners. unbind() also
 * nulls the activity's fields and throws if it is called a second time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class CouponAty_ViewBinding implements Unbinder {
    public CouponAty target;

    /**
     * Each of these three views carries a listener set in the constructor; unbind() clears the
     * listener and then the reference.
     */
    public View shopCouponView;

    public View appoiCouponView;

    public View replaceCouponView;

    @UiThread
    public CouponAty_ViewBinding(CouponAty target) {
        // Binds against the decor view, so the layout must already be set on the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponAty_ViewBinding(final CouponAty target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or not a TextView; the quoted string identifies the field in
        // that error.
        target.mTvShopCouponCount = Utils.findRequiredViewAsType(source, R.id.coupon_TvShopCouponCount, "field 'mTvShopCouponCount'", TextView.class);
        target.mTvAppoiCouponCount = Utils.findRequiredViewAsType(source, R.id.coupon_TvAppoiCouponCount, "field 'mTvAppoiCouponCount'", TextView.class);
        target.tvReplaceCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_replace_coupon_count, "field 'tvReplaceCouponCount'", TextView.class);
        // All three row listeners call the same onViewClicked, which branches on the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.coupon_RlShopCoupon, "method 'onViewClicked'");
        shopCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_RlAppoiCoupon, "method 'onViewClicked'");
        appoiCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_replace_coupon, "method 'onViewClicked'");
        replaceCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponAty target = this.target;
        // A second unbind() throws, because the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvShopCouponCount = null;
        target.mTvAppoiCouponCount = null;
        target.tvReplaceCouponCount = null;

        // Detaching each listener matters because each anonymous listener captures the activity.
        shopCouponView.setOnClickListener(null);
        shopCouponView = null;
        appoiCouponView.setOnClickListener(null);
        appoiCouponView = null;
        replaceCouponView.setOnClickListener(null);
        replaceCouponView = null;
    }
}
