/*
 * Assigns HomeThemeFragment's view fields from views found by id under a given root, and clears
 * them again on unbind. The constructor uses findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. unbind nulls the same fields and may run only once.
 */
package com.zennerel.client.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.utils.sliding.PagerSlidingTabStrip;
import com.zennerel.client.utils.sliding.wight.FixLinearLayout;

public class HomeThemeFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null means the bindings are cleared.
     */
    public HomeThemeFragment target;

    @UiThread
    public HomeThemeFragment_ViewBinding(HomeThemeFragment target, View view) {
        this.target = target;

        target.pgPintuanGoods = Utils.findRequiredViewAsType(view, R.id.pg_pintuan_goods, "field 'pgPintuanGoods'", ViewPager.class);
        target.pstsPintuanGoods = Utils.findRequiredViewAsType(view, R.id.psts_pintuan_goods, "field 'pstsPintuanGoods'", PagerSlidingTabStrip.class);
        target.imgvPintuanGoodsOpLeft = Utils.findRequiredViewAsType(view, R.id.imgv_pintuan_goods_op_left, "field 'imgvPintuanGoodsOpLeft'", ImageView.class);
        target.imgvPintuanGoodsOpRight = Utils.findRequiredViewAsType(view, R.id.imgv_pintuan_goods_op_right, "field 'imgvPintuanGoodsOpRight'", ImageView.class);
        target.txvPintuanGoodsRightTitle = Utils.findRequiredViewAsType(view, R.id.txv_pintuan_goods_right_title, "field 'txvPintuanGoodsRightTitle'", TextView.class);
        target.txvShoppingEarnGroupRightSubTitle = Utils.findRequiredViewAsType(view, R.id.txv_pintuan_goods_right_sub_title, "field 'txvShoppingEarnGroupRightSubTitle'", TextView.class);
        target.fllPintuanGoods = Utils.findRequiredViewAsType(view, R.id.fll_pintuan_goods, "field 'fllPintuanGoods'", FixLinearLayout.class);
        target.vbPintuanGoodsBanner = Utils.findRequiredViewAsType(view, R.id.vb_pintuan_goods_banner, "field 'vbPintuanGoodsBanner'", MDDAdvertiseBannerView.class);
        target.cvPintuanGoodsRoot = Utils.findRequiredViewAsType(view, R.id.cv_pintuan_goods_root, "field 'cvPintuanGoodsRoot'", CardView.class);
        target.tvPintuanGoodsTitle = Utils.findRequiredViewAsType(view, R.id.tv_pintuan_goods_title, "field 'tvPintuanGoodsTitle'", TextView.class);
        target.rlPintuanGoodsBar = Utils.findRequiredViewAsType(view, R.id.rl_pintuan_goods_bar, "field 'rlPintuanGoodsBar'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeThemeFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the object reads as unbound from this point on.
        this.target = null;

        // After this, fragment code that touches these views gets null.
        target.pgPintuanGoods = null;
        target.pstsPintuanGoods = null;
        target.imgvPintuanGoodsOpLeft = null;
        target.imgvPintuanGoodsOpRight = null;
        target.txvPintuanGoodsRightTitle = null;
        target.txvShoppingEarnGroupRightSubTitle = null;
        target.fllPintuanGoods = null;
        target.vbPintuanGoodsBanner = null;
        target.cvPintuanGoodsRoot = null;
        target.tvPintuanGoodsTitle = null;
        target.rlPintuanGoodsBar = null;

    }
}
