/*
 * Binds each view field of PintuanGoodsFragment to the view with its id in the inflated root, and
 * clears all of them again on unbind. The constructor does every lookup at once; ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has the wrong type, naming the field in the
 * message. unbind may be called only once per binding.
 */
package com.zennerel.client.market.pintuan.fragment;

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

public class PintuanGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards.
   */
  public PintuanGoodsFragment target;

  @UiThread
  public PintuanGoodsFragment_ViewBinding(PintuanGoodsFragment target, View source) {
    this.target = target;

    target.pgPintuanGoods = Utils.findRequiredViewAsType(source, R.id.pg_pintuan_goods, "field 'pgPintuanGoods'", ViewPager.class);
    target.pstsPintuanGoods = Utils.findRequiredViewAsType(source, R.id.psts_pintuan_goods, "field 'pstsPintuanGoods'", PagerSlidingTabStrip.class);
    target.imgvPintuanGoodsOpLeft = Utils.findRequiredViewAsType(source, R.id.imgv_pintuan_goods_op_left, "field 'imgvPintuanGoodsOpLeft'", ImageView.class);
    target.imgvPintuanGoodsOpRight = Utils.findRequiredViewAsType(source, R.id.imgv_pintuan_goods_op_right, "field 'imgvPintuanGoodsOpRight'", ImageView.class);
    target.txvPintuanGoodsRightTitle = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_right_title, "field 'txvPintuanGoodsRightTitle'", TextView.class);
    target.txvShoppingEarnGroupRightSubTitle = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_right_sub_title, "field 'txvShoppingEarnGroupRightSubTitle'", TextView.class);
    target.fllPintuanGoods = Utils.findRequiredViewAsType(source, R.id.fll_pintuan_goods, "field 'fllPintuanGoods'", FixLinearLayout.class);
    target.vbPintuanGoodsBanner = Utils.findRequiredViewAsType(source, R.id.vb_pintuan_goods_banner, "field 'vbPintuanGoodsBanner'", MDDAdvertiseBannerView.class);
    target.cvPintuanGoodsRoot = Utils.findRequiredViewAsType(source, R.id.cv_pintuan_goods_root, "field 'cvPintuanGoodsRoot'", CardView.class);
    target.tvPintuanGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_goods_title, "field 'tvPintuanGoodsTitle'", TextView.class);
    target.rlPintuanGoodsBar = Utils.findRequiredViewAsType(source, R.id.rl_pintuan_goods_bar, "field 'rlPintuanGoodsBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanGoodsFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields are nulled, so the fragment no longer
    // depends on this object.
    this.target = null;

    // After this, any use of these fields in the fragment (for example, a late presenter callback)
    // meets null views, and its surrounding try blocks swallow the failure.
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
