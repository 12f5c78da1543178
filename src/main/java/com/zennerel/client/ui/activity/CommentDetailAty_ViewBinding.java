/*
 * Connects each view field of CommentDetailAty to the view with the matching id, and later clears
 * those references. The single-argument constructor searches from the activity window's decor
 * view, and the two-argument one searches from any given root. unbind may run only once, and after
 * it the activity's view fields are null, so any code that touches them fails.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

/**
 * Holds the activity until unbind; a non-null target means the bindings are still live.
 */
public class CommentDetailAty_ViewBinding implements Unbinder {
  public CommentDetailAty target;

  @UiThread
  public CommentDetailAty_ViewBinding(CommentDetailAty target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailAty_ViewBinding(CommentDetailAty target, View source) {
    // Stores the target before the lookups, so that unbind later clears the same instance.
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type. The quoted field name only labels that error message.
    target.partnerLayoutRel = Utils.findRequiredViewAsType(source, R.id.rel_partner_layout, "field 'partnerLayoutRel'", RelativeLayout.class);
    target.ivPartnerComment = Utils.findRequiredViewAsType(source, R.id.iv_partner_comment, "field 'ivPartnerComment'", ImageView.class);
    target.tvPartnerComment = Utils.findRequiredViewAsType(source, R.id.tv_partner_comment_text, "field 'tvPartnerComment'", TextView.class);
    target.tvPartnerStore = Utils.findRequiredViewAsType(source, R.id.tv_partner_store_value, "field 'tvPartnerStore'", TextView.class);
    target.technicianInfoRel = Utils.findRequiredViewAsType(source, R.id.rel_technician_info, "field 'technicianInfoRel'", RelativeLayout.class);
    target.mIvimg = Utils.findRequiredViewAsType(source, R.id.comment_detail_Ivimg, "field 'mIvimg'", ImageView.class);
    target.mTvSerivceTag = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvSerivceTag, "field 'mTvSerivceTag'", TextView.class);
    target.mTvSerivceName = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvSerivceName, "field 'mTvSerivceName'", TextView.class);
    target.mLlAppoiTime = Utils.findRequiredViewAsType(source, R.id.comment_detail_LlAppoiTime, "field 'mLlAppoiTime'", LinearLayout.class);
    target.mLlAppoiBp = Utils.findRequiredViewAsType(source, R.id.comment_detail_LlAppoiBp, "field 'mLlAppoiBp'", LinearLayout.class);
    target.mLlAppoiBtc = Utils.findRequiredViewAsType(source, R.id.comment_detail_LlAppoiBtc, "field 'mLlAppoiBtc'", LinearLayout.class);
    target.mRbEvaluate = Utils.findRequiredViewAsType(source, R.id.comment_upload_RbEvaluate, "field 'mRbEvaluate'", RatingBar.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvCommentContent, "field 'mTvCommentContent'", TextView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvCommentTime, "field 'mTvCommentTime'", TextView.class);
    target.mRbProfessional = Utils.findRequiredViewAsType(source, R.id.comment_detail_RbProfessional, "field 'mRbProfessional'", RatingBar.class);
    target.mRbSkill = Utils.findRequiredViewAsType(source, R.id.comment_detail_RbSkill, "field 'mRbSkill'", RatingBar.class);
    target.mRbEtiquette = Utils.findRequiredViewAsType(source, R.id.comment_detail_RbEtiquette, "field 'mRbEtiquette'", RatingBar.class);
    target.mTvAppoiTime = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvAppoiTime, "field 'mTvAppoiTime'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvServiceTime, "field 'mTvServiceTime'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.mTvAppoiBp = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvAppoiBp, "field 'mTvAppoiBp'", TextView.class);
    target.mTvAppoiBtc = Utils.findRequiredViewAsType(source, R.id.comment_detail_TvAppoiBtc, "field 'mTvAppoiBtc'", TextView.class);
    target.mGlCommentImg = Utils.findRequiredViewAsType(source, R.id.comment_detail_GlCommentImg, "field 'mGlCommentImg'", GridLayoutList.class);
    // bgView is declared as a plain View, so it is looked up without a type check.
    target.bgView = Utils.findRequiredView(source, R.id.view_bg, "field 'bgView'");
    target.tvTechnicianTitle = Utils.findRequiredViewAsType(source, R.id.tv_technician_title, "field 'tvTechnicianTitle'", TextView.class);
    target.technicianScoreLinear = Utils.findRequiredViewAsType(source, R.id.linear_technician_score, "field 'technicianScoreLinear'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides this method to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentDetailAty target = this.target;
    // A second call finds the target already cleared and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first, so the binding no longer holds a reference to the activity.
    this.target = null;

    // Nulls the same set of fields that the constructor filled, releasing the views; the activity
    // must not use them afterward.
    target.partnerLayoutRel = null;
    target.ivPartnerComment = null;
    target.tvPartnerComment = null;
    target.tvPartnerStore = null;
    target.technicianInfoRel = null;
    target.mIvimg = null;
    target.mTvSerivceTag = null;
    target.mTvSerivceName = null;
    target.mLlAppoiTime = null;
    target.mLlAppoiBp = null;
    target.mLlAppoiBtc = null;
    target.mRbEvaluate = null;
    target.mTvCommentContent = null;
    target.mTvCommentTime = null;
    target.mRbProfessional = null;
    target.mRbSkill = null;
    target.mRbEtiquette = null;
    target.mTvAppoiTime = null;
    target.mTvServiceTime = null;
    target.tvServiceTime = null;
    target.mTvAppoiBp = null;
    target.mTvAppoiBtc = null;
    target.mGlCommentImg = null;
    target.bgView = null;
    target.tvTechnicianTitle = null;
    target.technicianScoreLinear = null;
  }
}
