/*
 * ButterKnife view binding for the confirm-pay screen. The constructor looks up the four views by
 * id, assigns them to the target's fields and wires btn_to_pay to onClickBtn. unbind clears those
 * fields and the click listener so the target holds no views.
 */
package com.zennerel.client.ui.activity.scanmodule.consumer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RechargeUserConfirmPayAty_ViewBinding implements Unbinder {
    public RechargeUserConfirmPayAty target;

    public View btnToPayView;

    @UiThread
    public RechargeUserConfirmPayAty_ViewBinding(RechargeUserConfirmPayAty target) {
        // Searches the window's decor view, so it must run after the layout is set; a missing id
        // makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeUserConfirmPayAty_ViewBinding(final RechargeUserConfirmPayAty target, View source) {
        this.target = target;

        View view;
        target.tvNeedPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvNeedPayPrice'", TextView.class);
        target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
        target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'htmlTextView'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "method 'onClickBtn'");
        btnToPayView = view;
        // The debouncing listener drops rapid repeat clicks before onClickBtn, which applies its
        // own canClick throttle as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBtn(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeUserConfirmPayAty target = this.target;
        // A second call to unbind throws, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNeedPayPrice = null;
        target.tvDescTitle = null;
        target.htmlTextView = null;
        target.nestedScrollView = null;

        btnToPayView.setOnClickListener(null);
        btnToPayView = null;
    }
}
