/*
 * Attaches the detail fragment's twelve view fields to the views in its layout. It also gives four
 * clickable views listeners that all forward to the fragment's single onClick, which tells them
 * apart by view id. unbind clears the fields, detaches the four listeners and marks the binding as
 * used, so it can run only once.
 */
package com.zennerel.client.market.FamousBrandFood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class FamousBrandFoodInfoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A non-null value means the binding is still live.
     */
    public FamousBrandFoodInfoFragment target;

    /**
     * The four clickable views are kept so unbind can remove their listeners and release them.
     */
    public View viewShare;
    public View viewBuy;
    public View viewStoreInfo;
    public View viewMemberBuy;

    @UiThread
    public FamousBrandFoodInfoFragment_ViewBinding(final FamousBrandFoodInfoFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn before it is stored in its own field.
        View view;
        // Each lookup throws if the id is missing or the view is not of the stated class, naming
        // the field in the message.
        target.vpBrandFoodInfo = Utils.findRequiredViewAsType(source, R.id.vp_brand_food_info, "field 'vpBrandFoodInfo'", ViewPager.class);
        target.txvBrandFoodInfoName = Utils.findRequiredViewAsType(source, R.id.txv_brand_food_info_name, "field 'txvBrandFoodInfoName'", TextView.class);
        target.txvBrandFoodInfoMemberPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_brand_food_info_member_price_value, "field 'txvBrandFoodInfoMemberPriceValue'", TextView.class);
        target.txvBrandFoodInfoPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_brand_food_info_price_value, "field 'txvBrandFoodInfoPriceValue'", TextView.class);
        target.sriImgFamousBrandFoodInfo = Utils.findRequiredViewAsType(source, R.id.sri_img_famous_brand_food_info, "field 'sriImgFamousBrandFoodInfo'", core.base.views.imageview.SelectableRoundedImageView.class);
        target.tvBrandFoodStoreName = Utils.findRequiredViewAsType(source, R.id.tv_brand_food_store_name, "field 'tvBrandFoodStoreName'", TextView.class);
        target.tvBrandFoodInfoStoreServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_brand_food_info_store_service_time, "field 'tvBrandFoodInfoStoreServiceTime'", TextView.class);
        target.tvBrandFoodInfoStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_brand_food_info_store_address, "field 'tvBrandFoodInfoStoreAddress'", TextView.class);
        target.tvIntroduceHtml = Utils.findRequiredViewAsType(source, R.id.tv_introduce_html, "field 'tvIntroduceHtml'", TextView.class);
        target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
        target.tvBrandFoodInfoMemberDisPrice = Utils.findRequiredViewAsType(source, R.id.tv_brand_food_info_member_dis_price, "field 'tvBrandFoodInfoMemberDisPrice'", TextView.class);
        target.llBuyMemberContent = Utils.findRequiredViewAsType(source, R.id.ll_buy_member_content, "field 'llBuyMemberContent'", LinearLayout.class);
        // findRequiredView throws if the share view is absent, naming onClick as the member that
        // needed it.
        view = Utils.findRequiredView(source, R.id.ll_op_brand_food_info_share, "method 'onClick'");
        viewShare = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding, so one quick double
        // tap does not share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_op_brand_food_info_buy, "method 'onClick'");
        viewBuy = view;
        // Same forwarding for the buy button, so a double tap does not start the cart screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brand_food_store_info, "method 'onClick'");
        viewStoreInfo = view;
        // The store info view forwards to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_brand_food_info_member_buy, "method 'onClick'");
        viewMemberBuy = view;
        // The membership purchase view also forwards to onClick, which opens the membership web
        // page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FamousBrandFoodInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are reset, so a repeat call fails at the check
        // above.
        this.target = null;

        target.vpBrandFoodInfo = null;
        target.txvBrandFoodInfoName = null;
        target.txvBrandFoodInfoMemberPriceValue = null;
        target.txvBrandFoodInfoPriceValue = null;
        target.sriImgFamousBrandFoodInfo = null;
        target.tvBrandFoodStoreName = null;
        target.tvBrandFoodInfoStoreServiceTime = null;
        target.tvBrandFoodInfoStoreAddress = null;
        target.tvIntroduceHtml = null;
        target.loadingHolderView = null;
        target.tvBrandFoodInfoMemberDisPrice = null;
        target.llBuyMemberContent = null;

        // The listeners are removed and the views dropped, so the detached views keep no reference
        // back to the fragment.
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewStoreInfo.setOnClickListener(null);
        viewStoreInfo = null;
        viewMemberBuy.setOnClickListener(null);
        viewMemberBuy = null;

    }
}
