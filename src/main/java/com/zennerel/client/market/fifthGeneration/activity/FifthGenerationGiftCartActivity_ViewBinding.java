/*
 * Connects the gift confirmation activity's fields to views found under a source view, and routes
 * taps on the address row and the submit button to target.onClick through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the search root. view and view2
 * keep the two clickable views so unbind can detach their listeners. unbind nulls every bound
 * field and throws if it is called a second time.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * 第五代礼品-领取确认
 */
public class FifthGenerationGiftCartActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. Setting it to null marks the bindings as
     * released.
     */
    public FifthGenerationGiftCartActivity target;

    /**
     * The address row and submit button are held here only so unbind can remove their click
     * listeners.
     */
    public View view;
    public View view2;

    @UiThread
    public FifthGenerationGiftCartActivity_ViewBinding(FifthGenerationGiftCartActivity target) {
        // Searching from the decor view means the activity's content view must already contain
        // these ids, because each required lookup fails when one is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FifthGenerationGiftCartActivity_ViewBinding(final FifthGenerationGiftCartActivity target, View source) {
        this.target = target;

        target.tvFifthGenerationGiftAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_gift_address_tip, "field 'tvFifthGenerationGiftAddressTip'", TextView.class);
        target.tvFifthGenerationGiftAddressReceiver = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_gift_address_receiver, "field 'tvFifthGenerationGiftAddressReceiver'", TextView.class);
        target.tvFifthGenerationGiftAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_gift_address_mobile, "field 'tvFifthGenerationGiftAddressMobile'", TextView.class);
        target.tvFifthGenerationGiftAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_gift_address_detail, "field 'tvFifthGenerationGiftAddressDetail'", TextView.class);
        target.llFifthGenerationGiftInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_fifth_generation_gift_info_content, "field 'llFifthGenerationGiftInfoContent'", LinearLayout.class);
        // The description names both the field and the method, so an error for a missing view
        // names both uses.
        view = Utils.findRequiredView(source, R.id.ll_fifth_generation_gift_address_content, "field 'llFifthGenerationGiftAddressContent' and method 'onClick'");
        target.llFifthGenerationGiftAddressContent = Utils.castView(view, R.id.ll_fifth_generation_gift_address_content, "field 'llFifthGenerationGiftAddressContent'", LinearLayout.class);
        // DebouncingOnClickListener filters rapid repeat taps, so one tap on the address row
        // starts address selection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvFifthGenerationGiftTip = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_gift_tip, "field 'tvFifthGenerationGiftTip'", TextView.class);
        target.ivFifthGenerationGiftCover = Utils.findRequiredViewAsType(source, R.id.iv_fifth_generation_gift_cover, "field 'ivFifthGenerationGiftCover'", ImageView.class);
        target.tvFifthGenerationGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_gift_name, "field 'tvFifthGenerationGiftName'", TextView.class);
        target.rlFifthGenerationGiftCart = Utils.findRequiredViewAsType(source, R.id.rl_fifth_generation_gift_cart, "field 'rlFifthGenerationGiftCart'", RelativeLayout.class);
        target.tvFifthGenerationGiftIntroHtml = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_gift_intro_html, "field 'tvFifthGenerationGiftIntroHtml'", TextView.class);
        target.llFifthGenerationGiftIntroHtml = Utils.findRequiredViewAsType(source, R.id.ll_fifth_generation_gift_intro_html, "field 'llFifthGenerationGiftIntroHtml'", LinearLayout.class);
        target.llFifthGenerationGiftCartContent = Utils.findRequiredViewAsType(source, R.id.ll_fifth_generation_gift_cart_content, "field 'llFifthGenerationGiftCartContent'", LinearLayout.class);
        view2 = Utils.findRequiredView(source, R.id.btn_fifth_generation_gift_op_submit, "field 'btnFifthGenerationGiftOpSubmit' and method 'onClick'");
        target.btnFifthGenerationGiftOpSubmit = Utils.castView(view2, R.id.btn_fifth_generation_gift_op_submit, "field 'btnFifthGenerationGiftOpSubmit'", Button.class);
        // The submit button gets the same debounced routing, which keeps a quick double tap from
        // sending two order requests.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llOpBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_op_bottom_content, "field 'llOpBottomContent'", RelativeLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loadingView, "field 'llLoadingView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FifthGenerationGiftCartActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFifthGenerationGiftAddressTip = null;
        target.tvFifthGenerationGiftAddressReceiver = null;
        target.tvFifthGenerationGiftAddressMobile = null;
        target.tvFifthGenerationGiftAddressDetail = null;
        target.llFifthGenerationGiftInfoContent = null;
        target.llFifthGenerationGiftAddressContent = null;
        target.tvFifthGenerationGiftTip = null;
        target.ivFifthGenerationGiftCover = null;
        target.tvFifthGenerationGiftName = null;
        target.rlFifthGenerationGiftCart = null;
        target.tvFifthGenerationGiftIntroHtml = null;
        target.llFifthGenerationGiftIntroHtml = null;
        target.llFifthGenerationGiftCartContent = null;
        target.btnFifthGenerationGiftOpSubmit = null;
        target.llOpBottomContent = null;
        target.llLoadingView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
