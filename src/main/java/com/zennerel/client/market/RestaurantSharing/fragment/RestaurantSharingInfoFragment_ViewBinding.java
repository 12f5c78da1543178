/*
 * Connects RestaurantSharingInfoFragment's view fields and its click handler to the inflated
 * layout. The constructor looks up each view by id in source and assigns it to the matching
 * fragment field. It also attaches debouncing click listeners to five views, and all five forward
 * to the fragment's onClick. Those five views are kept in fields so that unbind can later detach
 * their listeners, after unbind has nulled every bound fragment field and dropped the fragment
 * reference. The fragment's view fields stay null until the constructor has run against the
 * layout, and unbind can succeed only once.
 */
package com.zennerel.client.market.RestaurantSharing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class RestaurantSharingInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, which marks the bindings as cleared.
     */
    public RestaurantSharingInfoFragment target;

    /**
     * The five clickable views, stored only so that unbind can remove their listeners.
     */
    public View view2131301099;
    public View view2131301093;
    public View view2131300845;
    public View view2131298707;
    public View view2131298708;

    @UiThread
    public RestaurantSharingInfoFragment_ViewBinding(final RestaurantSharingInfoFragment target, View source) {
        this.target = target;
        View view;
        target.vpRestaurantSharingInfo = Utils.findRequiredViewAsType(source, R.id.vp_restaurant_sharing_info, "field 'vpRestaurantSharingInfo'", ViewPager.class);
        target.txvRestaurantSharingInfoName = Utils.findRequiredViewAsType(source, R.id.txv_restaurant_sharing_info_name, "field 'txvRestaurantSharingInfoName'", TextView.class);
        target.txvRestaurantSharingInfoPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_restaurant_sharing_info_price_value, "field 'txvRestaurantSharingInfoPriceValue'", TextView.class);
        target.txvRestaurantSharingStockValue = Utils.findRequiredViewAsType(source, R.id.txv_restaurant_sharing_stock_value, "field 'txvRestaurantSharingStockValue'", TextView.class);
        target.sriImgRestaurantSharingStore = Utils.findRequiredViewAsType(source, R.id.sri_img_restaurant_sharing_store, "field 'sriImgRestaurantSharingStore'", SelectableRoundedImageView.class);
        target.tvRestaurantSharingStoreName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_store_name, "field 'tvRestaurantSharingStoreName'", TextView.class);
        target.tvRestaurantSharingInfoStoreServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_info_store_service_time, "field 'tvRestaurantSharingInfoStoreServiceTime'", TextView.class);
        target.tvRestaurantSharingInfoStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_info_store_address, "field 'tvRestaurantSharingInfoStoreAddress'", TextView.class);
        target.tvIntroduceHtml = Utils.findRequiredViewAsType(source, R.id.tv_introduce_html, "field 'tvIntroduceHtml'", TextView.class);
        target.tvBottomOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_original_price, "field 'tvBottomOriginalPrice'", TextView.class);
        // The group-buy view is both a bound field and a click source. It is looked up once with
        // findRequiredView, cast separately into the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_op_restaurant_sharing_info_group_buy, "field 'llOpRestaurantSharingInfoGroupBuy' and method 'onClick'");
        target.llOpRestaurantSharingInfoGroupBuy = Utils.castView(view, R.id.ll_op_restaurant_sharing_info_group_buy, "field 'llOpRestaurantSharingInfoGroupBuy'", LinearLayout.class);
        view2131301099 = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled. It then passes the clicked view on, so onClick can choose a case by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
        target.tvRestaurantSharingInfoGroupBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_info_group_buy_price, "field 'tvRestaurantSharingInfoGroupBuyPrice'", TextView.class);
        target.rcRestaurantSharingTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_restaurant_sharing_team_recycler_view, "field 'rcRestaurantSharingTeamRecyclerView'", RecyclerView.class);
        target.rlRestaurantSharingTeam = Utils.findRequiredViewAsType(source, R.id.rl_restaurant_sharing_team, "field 'rlRestaurantSharingTeam'", RelativeLayout.class);
        // The remaining four click sources have no fragment field; they get only the stored
        // reference and the listener.
        view = Utils.findRequiredView(source, R.id.tv_restaurant_sharing_rule, "method 'onClick'");
        view2131301093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restaurant_sharing_info, "method 'onClick'");
        view2131300845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_op_restaurant_sharing_buy, "method 'onClick'");
        view2131298707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_op_restaurant_sharing_info_share, "method 'onClick'");
        view2131298708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RestaurantSharingInfoFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.vpRestaurantSharingInfo = null;
        target.txvRestaurantSharingInfoName = null;
        target.txvRestaurantSharingInfoPriceValue = null;
        target.txvRestaurantSharingStockValue = null;
        target.sriImgRestaurantSharingStore = null;
        target.tvRestaurantSharingStoreName = null;
        target.tvRestaurantSharingInfoStoreServiceTime = null;
        target.tvRestaurantSharingInfoStoreAddress = null;
        target.tvIntroduceHtml = null;
        target.tvBottomOriginalPrice = null;
        target.llOpRestaurantSharingInfoGroupBuy = null;
        target.loadingHolderView = null;
        target.tvRestaurantSharingInfoGroupBuyPrice = null;
        target.rcRestaurantSharingTeamRecyclerView = null;
        target.rlRestaurantSharingTeam = null;

        // Removing the listeners means these views no longer reach the fragment through the
        // listeners, which call target.onClick.
        view2131301099.setOnClickListener(null);
        view2131301099 = null;
        view2131301093.setOnClickListener(null);
        view2131301093 = null;
        view2131300845.setOnClickListener(null);
        view2131300845 = null;
        view2131298707.setOnClickListener(null);
        view2131298707 = null;
        view2131298708.setOnClickListener(null);
        view2131298708 = null;
    }
}
