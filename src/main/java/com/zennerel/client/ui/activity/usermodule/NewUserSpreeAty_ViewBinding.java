/*
 * Butter Knife binding for NewUserSpreeAty. The constructor looks up each bound id in the source
 * view, casts it to the field's type and stores it on the activity, then wires the claim button to
 * onClickAction through a debouncing listener. unbind reverses this once: it nulls every view
 * field and detaches the click listener.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.convenientbanner.ConvenientBanner;

public class NewUserSpreeAty_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind finds null and throws.
     */
    public NewUserSpreeAty target;

    /**
     * Keeps the claim button so unbind can remove its listener after the activity's fields are
     * nulled.
     */
    public View view2131296638;

    @UiThread
    public NewUserSpreeAty_ViewBinding(NewUserSpreeAty target) {
        // Searches the window's decor view, and findRequiredView fails for any id that is not
        // found, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserSpreeAty_ViewBinding(final NewUserSpreeAty target, View source) {
        this.target = target;

        View view;
        target.loadView = Utils.findRequiredView(source, R.id.load_view, "field 'loadView'");
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.projectCover = Utils.findRequiredViewAsType(source, R.id.iv_project_img, "field 'projectCover'", ImageView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'tvProjectPrice'", TextView.class);
        target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
        target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
        target.tvReceiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_info, "field 'tvReceiveInfo'", TextView.class);
        target.rvReceiveInfo = Utils.findRequiredViewAsType(source, R.id.rv_receive_info, "field 'rvReceiveInfo'", RecyclerView.class);
        // The message names both the field and the method because the same view serves both.
        view = Utils.findRequiredView(source, R.id.btn_receive_gifts, "field 'receiveGiftsBtn' and method 'onClickAction'");
        target.receiveGiftsBtn = Utils.castView(view, R.id.btn_receive_gifts, "field 'receiveGiftsBtn'", Button.class);
        view2131296638 = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled, so a double tap does not send two verify requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAction(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserSpreeAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadView = null;
        target.convenientBanner = null;
        target.projectCover = null;
        target.tvProjectName = null;
        target.tvProjectPrice = null;
        target.tvDescTitle = null;
        target.tvGiftDesc = null;
        target.tvReceiveInfo = null;
        target.rvReceiveInfo = null;
        target.receiveGiftsBtn = null;

        // Detaching the listener drops the anonymous listener, which holds the activity.
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
    }
}
