/*
 * Binds the eight views of a FifthGenIdentifyVipInfoHolder: the avatar, two name texts, the invite
 * code text, three clickable images and the container layout. When the adapter binds group tag 1,
 * it writes the member title, nickname and invite code into the texts. It also loads the avatar
 * and sets click handlers tagged -1, -2 and -3 on the three images. All of this goes through these
 * fields. unbind nulls the same eight fields and can run only once.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class FifthGenerationIdentifyAdapter$FifthGenIdentifyVipInfoHolder_ViewBinding implements Unbinder {
  public FifthGenerationIdentifyAdapter.FifthGenIdentifyVipInfoHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifyVipInfoHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifyVipInfoHolder target, View source) {
    this.target = target;

    // The avatar view must be a SelectableRoundedImageView, or the lookup throws.
    target.sriFifthGenIdentifyVipIcon = Utils.findRequiredViewAsType(source, R.id.sri_fifth_gen_identify_vip_icon, "field 'sriFifthGenIdentifyVipIcon'", SelectableRoundedImageView.class);
    target.tvFifthGenIdentifyVipName = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_identify_vip_name, "field 'tvFifthGenIdentifyVipName'", TextView.class);
    target.tvFifthGenIdentifyName = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_identify_name, "field 'tvFifthGenIdentifyName'", TextView.class);
    target.txvFifthGenIdentifyVipCode = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_identify_vip_code, "field 'txvFifthGenIdentifyVipCode'", TextView.class);
    // tvFifthGenIdentifyCopy must be an ImageView, and llFifthGenIdentifyVip, two lines below,
    // must be a RelativeLayout. Both match the holder's declared field types.
    target.tvFifthGenIdentifyCopy = Utils.findRequiredViewAsType(source, R.id.tv_fifth_gen_identify_copy, "field 'tvFifthGenIdentifyCopy'", ImageView.class);
    target.imgvFifthGenIdentifyVipSignIn = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_vip_sign_in, "field 'imgvFifthGenIdentifyVipSignIn'", ImageView.class);
    target.imgvFifthGenIdentifyVipUpdate = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_vip_update, "field 'imgvFifthGenIdentifyVipUpdate'", ImageView.class);
    target.llFifthGenIdentifyVip = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_identify_vip, "field 'llFifthGenIdentifyVip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifyVipInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.sriFifthGenIdentifyVipIcon = null;
    target.tvFifthGenIdentifyVipName = null;
    target.tvFifthGenIdentifyName = null;
    target.txvFifthGenIdentifyVipCode = null;
    target.tvFifthGenIdentifyCopy = null;
    target.imgvFifthGenIdentifyVipSignIn = null;
    target.imgvFifthGenIdentifyVipUpdate = null;
    target.llFifthGenIdentifyVip = null;
  }
}
