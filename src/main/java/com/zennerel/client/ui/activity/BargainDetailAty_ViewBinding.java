/*
 * Binds the view fields of a BargainDetailAty to views looked up in a layout tree, and sends
 * clicks on three of those views to the activity's onClick. The constructor does all lookups and
 * listener wiring in one pass; unbind undoes it by nulling the activity's fields and detaching the
 * three listeners. The binding holds its target until unbind, and unbind works only once: a second
 * call throws because target is already null.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.view.RoundedRectProgressBar;

import core.base.views.convenientbanner.ConvenientBanner;

public class BargainDetailAty_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; unbind sets it to null, and that null is how
     * a repeated unbind is detected.
     */
    public BargainDetailAty target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners, since two of
     * them have no field on the activity.
     */
    public View callFriendView;
    public View moreBargainView;
    public View originalPurchaseView;

    @UiThread
    public BargainDetailAty_ViewBinding(BargainDetailAty target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BargainDetailAty_ViewBinding(final BargainDetailAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the tree; the quoted description only
        // feeds that error message, so a layout missing any of these ids fails here rather than
        // later.
        target.placeHolderView = Utils.findRequiredView(source, R.id.view_place_holder, "field 'placeHolderView'");
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.servie_detail_CbImg, "field 'convenientBanner'", ConvenientBanner.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        target.tvBargainProgress = Utils.findRequiredViewAsType(source, R.id.tv_bargain_progress, "field 'tvBargainProgress'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvCurrentPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_current_price_value, "field 'tvCurrentPriceValue'", TextView.class);
        target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
        target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
        target.tvBargainDesc = Utils.findRequiredViewAsType(source, R.id.tv_bargain_desc, "field 'tvBargainDesc'", TextView.class);
        target.tvOriginalPurchase = Utils.findRequiredViewAsType(source, R.id.tv_original_purchase, "field 'tvOriginalPurchase'", TextView.class);
        // The call-friend view is both a field and a click source, so it is found once and then
        // cast to TextView instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_call_friend, "field 'tvCallFriend' and method 'onClick'");
        target.tvCallFriend = Utils.castView(view, R.id.tv_call_friend, "field 'tvCallFriend'", TextView.class);
        callFriendView = view;
        // The debouncing listener drops repeated clicks arriving in quick succession, so a double
        // tap reaches target.onClick once; the anonymous class captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
        target.rvBargainRecord = Utils.findRequiredViewAsType(source, R.id.rv_bargain_record, "field 'rvBargainRecord'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RoundedRectProgressBar.class);
        target.helpBargainListLinear = Utils.findRequiredViewAsType(source, R.id.linear_help_bargain_list, "field 'helpBargainListLinear'", LinearLayout.class);
        target.countdownLienar = Utils.findRequiredViewAsType(source, R.id.linear_countdown, "field 'countdownLienar'", LinearLayout.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_bargain_countdown_time, "field 'countdownView'", CountdownView.class);
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_more_bargain, "method 'onClick'");
        moreBargainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_original_purchase, "method 'onClick'");
        originalPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BargainDetailAty target = this.target;
        // Reads into a local first so the field can be cleared before the activity's views are
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeHolderView = null;
        target.convenientBanner = null;
        target.tvServiceName = null;
        target.tvDiscountPrice = null;
        target.tvOriginalPrice = null;
        target.ivUserAvatar = null;
        target.tvBargainProgress = null;
        target.tvCurrentPrice = null;
        target.tvCurrentPriceValue = null;
        target.tvMinPrice = null;
        target.tvMaxPrice = null;
        target.tvBargainDesc = null;
        target.tvOriginalPurchase = null;
        target.tvCallFriend = null;
        target.tvPriceTitle = null;
        target.rvBargainRecord = null;
        target.progressBar = null;
        target.helpBargainListLinear = null;
        target.countdownLienar = null;
        target.countdownView = null;

        // Listeners are removed because each anonymous listener captures the activity; nulling the
        // stored views afterwards drops the binding's own references.
        callFriendView.setOnClickListener(null);
        callFriendView = null;
        moreBargainView.setOnClickListener(null);
        moreBargainView = null;
        originalPurchaseView.setOnClickListener(null);
        originalPurchaseView = null;
    }
}
