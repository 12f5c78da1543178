/*
 * Connects the activity's bound fields to the views in a given root and sends taps on three views
 * to clickEvent through debouncing listeners. unbind reverses this: it nulls the activity's
 * fields, removes the listeners and drops its own references, and a second call throws.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class TeamOfflineShopListAty_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public TeamOfflineShopListAty target;

    /**
     * Kept here only so unbind can remove the click listeners.
     */
    public View maskPopupListView;
    public View showPopupWindowView;
    public View backView;

    @UiThread
    public TeamOfflineShopListAty_ViewBinding(TeamOfflineShopListAty target)
    {
        // With no root given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamOfflineShopListAty_ViewBinding(final TeamOfflineShopListAty target, View source)
    {
        this.target = target;

        View view;
        target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'contentViewLinear'", LinearLayout.class);
        target.tvOfflineShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_offline_shop_title, "field 'tvOfflineShopTitle'", TextView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.rvOfflineToShop = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOfflineToShop'", RecyclerView.class);
        target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_servicers_list, "field 'rvServiceList'", RecyclerView.class);
        target.ivIconTips = Utils.findRequiredViewAsType(source, R.id.iv_icon_tips, "field 'ivIconTips'", ImageView.class);
        target.tvSelectedItem = Utils.findRequiredViewAsType(source, R.id.tv_selected_item, "field 'tvSelectedItem'", TextView.class);
        // The mask is both a field on the activity and a click source, so it is stored in both
        // places.
        view = Utils.findRequiredView(source, R.id.mask_popup_list, "field 'maskPopupList' and method 'clickEvent'");
        target.maskPopupList = view;
        maskPopupListView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickEvent(v);
            }
        });
        // The header row and the back row are click sources only and are not assigned to any
        // activity field.
        view = Utils.findRequiredView(source, R.id.ll_is_show_popup_window, "method 'clickEvent'");
        showPopupWindowView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'clickEvent'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TeamOfflineShopListAty target = this.target;
        // A second call fails here, before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.contentViewLinear = null;
        target.tvOfflineShopTitle = null;
        target.mSwipeToLoadLayout = null;
        target.rvOfflineToShop = null;
        target.rvServiceList = null;
        target.ivIconTips = null;
        target.tvSelectedItem = null;
        target.maskPopupList = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        maskPopupListView.setOnClickListener(null);
        maskPopupListView = null;
        showPopupWindowView.setOnClickListener(null);
        showPopupWindowView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
