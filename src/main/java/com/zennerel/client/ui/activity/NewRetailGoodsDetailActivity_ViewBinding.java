/*
 * Connects the goods-detail activity's layout views to its annotated fields and sends buy-button
 * clicks to the activity. The two-argument constructor finds each required view by id inside
 * source and casts it to the field's type. Only the buy button gets a debounced listener that
 * calls target.onClick, and it is also kept in buyBtnView. unbind clears all nine fields, detaches
 * that listener and drops target, and a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.countdownview.CountdownView;

/**
 * 新零售商品详情
 */
public class NewRetailGoodsDetailActivity_ViewBinding implements Unbinder {
    public NewRetailGoodsDetailActivity target;
    /**
     * Kept so unbind can remove the buy button's listener after mBuyBtn has been cleared.
     */
    public View buyBtnView;

    @UiThread
    public NewRetailGoodsDetailActivity_ViewBinding(NewRetailGoodsDetailActivity target) {
        // Uses the decor view, so the activity's layout must be set before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRetailGoodsDetailActivity_ViewBinding(final NewRetailGoodsDetailActivity target, View source) {
        this.target = target;
        View view;
        target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.service_detail_TbTitle, "field 'mTbTitle'", TitleBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", ConvenientBanner.class);
        target.mGoodsNameText = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsNameText'", TextView.class);
        target.mPfPriceText = Utils.findRequiredViewAsType(source, R.id.tv_pf_price, "field 'mPfPriceText'", TextView.class);
        target.mRetailPriceText = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'mRetailPriceText'", TextView.class);
        target.mHtmlContent = Utils.findRequiredViewAsType(source, R.id.tv_html_content, "field 'mHtmlContent'", TextView.class);
        // Found as a plain View first so the same object is cast into mBuyBtn and also gets the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_buy_btn, "field 'mBuyBtn' and method 'onClick'");
        target.mBuyBtn = Utils.castView(view, R.id.tv_buy_btn, "field 'mBuyBtn'", TextView.class);
        buyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The countdown view is bound like the others, so onDestroy can stop it through this
        // field.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.new_retail_detail_count_down, "field 'countdownView'", CountdownView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewRetailGoodsDetailActivity target = this.target;
        // Cleared bindings cannot be unbound again; the check runs before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbTitle = null;
        target.mScrollView = null;
        target.mBannerView = null;
        target.mGoodsNameText = null;
        target.mPfPriceText = null;
        target.mRetailPriceText = null;
        target.mHtmlContent = null;
        target.mBuyBtn = null;
        target.countdownView = null;

        // Removing the listener drops its captured reference to the activity.
        buyBtnView.setOnClickListener(null);
        buyBtnView = null;
    }
}
