/*
 * Connects the success activity's view fields to the views under a root view and wires the back
 * icon and the operation button to the activity's onClick. The two clickable views are also kept
 * in fields so that unbind can detach their listeners after the target field is cleared. The
 * lookups are required and throw if an id is missing or has the wrong class. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.zennerel.client.market.fifthGeneration.activity;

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

/**
 * 第五代提货成功页
 */
public class FifthGenerationGiftSucceedActivity_ViewBinding implements Unbinder {
    public FifthGenerationGiftSucceedActivity target;
    /**
     * Kept so that unbind can remove the click listener after the activity's own field is nulled.
     */
    public View txvGiftInfoOpView;
    public View ivBackView;

    @UiThread
    public FifthGenerationGiftSucceedActivity_ViewBinding(FifthGenerationGiftSucceedActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FifthGenerationGiftSucceedActivity_ViewBinding(FifthGenerationGiftSucceedActivity target,
                                                          View source) {
        this.target = target;

        target.tvGiftSucceedTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_succeed_title, "field 'tvGiftSucceedTitle'", TextView.class);
        target.tvGiftSucceedSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_succeed_sub_title, "field 'tvGiftSucceedSubTitle'", TextView.class);

        View view;
        // The raw View is fetched first because it is needed both for the cast into the field and
        // for attaching the listener.
        view = Utils.findRequiredView(source, R.id.txv_gift_info_op, "field 'txvGiftInfoOp' and method 'onClick'");
        target.txvGiftInfoOp = Utils.castView(view, R.id.txv_gift_info_op, "field 'txvGiftInfoOp'", TextView.class);
        txvGiftInfoOpView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has been handled, which limits double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This target is the constructor parameter captured by the listener, not the
                // field, so clicks would still reach the activity after unbind unless the listener
                // is removed.
                target.onClick(clickedView);
            }
        });
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loadingView, "field 'llLoadingView'", LinearLayout.class);
        target.rlPaysucceedNavBar = Utils.findRequiredViewAsType(source, R.id.rl_paysucceed_nav_bar, "field 'rlPaysucceedNavBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FifthGenerationGiftSucceedActivity target = this.target;
        // The check runs first, so a second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftSucceedTitle = null;
        target.tvGiftSucceedSubTitle = null;
        target.txvGiftInfoOp = null;
        target.llLoadingView = null;
        target.rlPaysucceedNavBar = null;
        target.ivBack = null;

        // Detaching the listeners stops the clickable views from calling back into an unbound
        // activity. The view fields are then nulled.
        txvGiftInfoOpView.setOnClickListener(null);
        txvGiftInfoOpView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
