/*
 * Binds the member info holder's banner, balance blocks, badge, labels and layouts from a source
 * view, and clears them again. Each field is found by id with Utils.findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type. The holder's own constructor runs this
 * binding first and then sizes the banner and fills its pages, so every view must resolve before
 * that code runs. unbind nulls each bound field and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.zennerel.client.mine.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;

public class PlatformVipAdapter$PlatformVipAdapterVipInfoHolder_ViewBinding implements Unbinder {
    public PlatformVipAdapter.PlatformVipAdapterVipInfoHolder target;

    @UiThread
    public PlatformVipAdapter$PlatformVipAdapterVipInfoHolder_ViewBinding(PlatformVipAdapter.PlatformVipAdapterVipInfoHolder target, View source) {
        this.target = target;
        // The banner is looked up as MDDAdvertiseBannerView, so the layout must hold that type
        // under this id; the holder's constructor reads its layout params right after this
        // binding.
        target.advMemberCenterBanner = Utils.findRequiredViewAsType(source, R.id.adv_member_center_banner, "field 'advMemberCenterBanner'", MDDAdvertiseBannerView.class);
        target.tvLeftTextView = Utils.findRequiredViewAsType(source, R.id.tv_left_textView, "field 'tvLeftTextView'", TextView.class);
        target.llMemberLeft = Utils.findRequiredViewAsType(source, R.id.ll_member_left, "field 'llMemberLeft'", LinearLayout.class);
        target.tvMiddleTextView = Utils.findRequiredViewAsType(source, R.id.tv_middle_textView, "field 'tvMiddleTextView'", TextView.class);
        target.llMemberMiddle = Utils.findRequiredViewAsType(source, R.id.ll_member_middle, "field 'llMemberMiddle'", LinearLayout.class);
        target.tvRightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right_textView, "field 'tvRightTextView'", TextView.class);
        target.llMemberRight = Utils.findRequiredViewAsType(source, R.id.ll_member_right, "field 'llMemberRight'", LinearLayout.class);
        target.llMemberCenterCoinContent = Utils.findRequiredViewAsType(source, R.id.ll_member_center_coin_content, "field 'llMemberCenterCoinContent'", LinearLayout.class);
        target.imgvIdentifyImageView = Utils.findRequiredViewAsType(source, R.id.imgv_identify_imageView, "field 'imgvIdentifyImageView'", ImageView.class);
        target.tvMemberIdentifyTextView = Utils.findRequiredViewAsType(source, R.id.tv_member_identify_textView, "field 'tvMemberIdentifyTextView'", TextView.class);
        target.tvBannerMore = Utils.findRequiredViewAsType(source, R.id.tv_banner_more, "field 'tvBannerMore'", TextView.class);
        target.llMemberRightMore = Utils.findRequiredViewAsType(source, R.id.ll_member_right_more, "field 'llMemberRightMore'", LinearLayout.class);
        // Every id in this list must exist in the inflated identity layout, or binding stops
        // before the holder can set up its banner.
        target.rlBgMemberCoin = Utils.findRequiredViewAsType(source, R.id.rl_bg_member_coin, "field 'rlBgMemberCoin'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformVipAdapter.PlatformVipAdapterVipInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulls the same set of fields the constructor bound; the holder's json list and loop flag
        // are not touched here.
        target.advMemberCenterBanner = null;
        target.tvLeftTextView = null;
        target.llMemberLeft = null;
        target.tvMiddleTextView = null;
        target.llMemberMiddle = null;
        target.tvRightTextView = null;
        target.llMemberRight = null;
        target.llMemberCenterCoinContent = null;
        target.imgvIdentifyImageView = null;
        target.tvMemberIdentifyTextView = null;
        target.tvBannerMore = null;
        target.llMemberRightMore = null;
        target.rlBgMemberCoin = null;
        this.target = null;
    }
}
