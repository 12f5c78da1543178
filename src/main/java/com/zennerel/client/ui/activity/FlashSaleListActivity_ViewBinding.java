/*
 * ButterKnife binding for FlashSaleListActivity: it looks up the three tiles by id, stores them in
 * the activity's fields and sends their clicks to the activity's onClick. It also keeps its own
 * references to the tile views so unbind can remove the click listeners it installed and then
 * clear everything. The constructor must run before clicks reach the activity, and unbind may run
 * only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FlashSaleListActivity_ViewBinding implements Unbinder {

    public FlashSaleListActivity activity;

    /**
     * Kept so unbind can detach the listeners even after the activity's fields are nulled.
     */
    public View pintuanView;
    public View seckillView;
    public View bargainView;

    @UiThread
    public FlashSaleListActivity_ViewBinding(FlashSaleListActivity activity) {
        // With no root given, the activity's decor view is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FlashSaleListActivity_ViewBinding(FlashSaleListActivity activity, View view) {
        this.activity = activity;
        // The view is fetched first and cast in a second step, so the untyped view can be kept for
        // listener removal.
        View clPintuan = Utils.findRequiredView(view, R.id.cl_pintuan, "field 'clPintuan' and method 'onClick'");
        activity.clPintuan = Utils.castView(clPintuan, R.id.cl_pintuan, "field 'clPintuan'", ConstraintLayout.class);
        pintuanView = clPintuan;
        // DebouncingOnClickListener lets one click through and drops rapid repeats, so a double
        // tap opens only one screen.
        clPintuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View clSeckill = Utils.findRequiredView(view, R.id.cl_seckill, "field 'clSeckill' and method 'onClick'");
        activity.clSeckill = Utils.castView(clSeckill, R.id.cl_seckill, "field 'clSeckill'", ConstraintLayout.class);
        seckillView = clSeckill;
        clSeckill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View clBargain = Utils.findRequiredView(view, R.id.cl_bargain, "field 'clBargain' and method 'onClick'");
        activity.clBargain = Utils.castView(clBargain, R.id.cl_bargain, "field 'clBargain'", ConstraintLayout.class);
        bargainView = clBargain;
        clBargain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashSaleListActivity target = activity;
        // A second unbind throws because activity was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.clPintuan = null;
        target.clSeckill = null;
        target.clBargain = null;

        // Listeners are removed so the views no longer call into the unbound activity.
        pintuanView.setOnClickListener(null);
        pintuanView = null;
        seckillView.setOnClickListener(null);
        seckillView = null;
        bargainView.setOnClickListener(null);
        bargainView = null;
    }
}
