/*
 * Connects a MemberCenterItemAdapter.BannerViewHolder to the views in its inflated layout, and
 * later disconnects them. The constructor looks up eleven views in source by id through
 * Utils.findRequiredViewAsType and stores each in the holder's public field. The string argument
 * only names that field in the exception Butter Knife raises when a view is missing or has another
 * type. unbind() sets the same eleven fields back to null and drops the holder reference, so a
 * binding can be cleared only once.
 */
package com.zennerel.client.center.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.convenientbanner.ConvenientBanner;

public class MemberCenterItemAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it; unbind treats null here
   * as a sign that it was already called.
   */
  public MemberCenterItemAdapter.BannerViewHolder bannerHolder;

  @UiThread
  public MemberCenterItemAdapter$BannerViewHolder_ViewBinding(
      MemberCenterItemAdapter.BannerViewHolder target, View source) {
    this.bannerHolder = target;

    // The banner is cast to the project's ConvenientBanner type. Every lookup has to succeed,
    // because the holder's constructor resizes and configures mBanner right after binding.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.llMemberLeft = Utils.findRequiredViewAsType(source, R.id.ll_member_left, "field 'llMemberLeft'", LinearLayout.class);
    target.llMemberMiddle = Utils.findRequiredViewAsType(source, R.id.ll_member_middle, "field 'llMemberMiddle'", LinearLayout.class);
    target.llMemberRight = Utils.findRequiredViewAsType(source, R.id.ll_member_right, "field 'llMemberRight'", LinearLayout.class);
    target.tvLeftTextView = Utils.findRequiredViewAsType(source, R.id.tv_left_textView, "field 'tvLeftTextView'", TextView.class);
    target.tvMiddleTextView = Utils.findRequiredViewAsType(source, R.id.tv_middle_textView, "field 'tvMiddleTextView'", TextView.class);
    target.tvRightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right_textView, "field 'tvRightTextView'", TextView.class);
    target.imgvIdentifyImageView = Utils.findRequiredViewAsType(source, R.id.imgv_identify_imageView, "field 'imgvIdentifyImageView'", ImageView.class);
    target.tvMemberIdentifyTextView = Utils.findRequiredViewAsType(source, R.id.tv_member_identify_textView, "field 'tvMemberIdentifyTextView'", TextView.class);
    target.tvBannerMore = Utils.findRequiredViewAsType(source, R.id.tv_banner_more, "field 'tvBannerMore'", TextView.class);
    target.llMemberRightMore = Utils.findRequiredViewAsType(source, R.id.ll_member_right_more, "field 'llMemberRightMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterItemAdapter.BannerViewHolder target = this.bannerHolder;
    // A second unbind finds the field already null and fails here instead of nulling the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.bannerHolder = null;

    target.mBanner = null;
    target.llMemberLeft = null;
    target.llMemberMiddle = null;
    target.llMemberRight = null;
    target.tvLeftTextView = null;
    target.tvMiddleTextView = null;
    target.tvRightTextView = null;
    target.imgvIdentifyImageView = null;
    target.tvMemberIdentifyTextView = null;
    target.tvBannerMore = null;
    target.llMemberRightMore = null;
  }
}
