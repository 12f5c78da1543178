/*
 * Binds each view field of the comment-list screen to the view with the matching resource id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument form finds each id under source and casts it to the field's declared type, failing
 * if a view is missing or of another type. unbind nulls the target and every field, and a second
 * call throws; the activity's delayed callback re-checks mSwipeToLoadLayout for null and so
 * tolerates this.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class UserCommentListAty_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run, which marks the bindings as cleared.
   */
  public UserCommentListAty target;

  @UiThread
  public UserCommentListAty_ViewBinding(UserCommentListAty target) {
    // The decor view is the window's root, so the lookup covers all content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCommentListAty_ViewBinding(UserCommentListAty target, View source) {
    this.target = target;

    target.beauticianInfoLinear = Utils.findRequiredViewAsType(source, R.id.rel_beautician_info, "field 'beauticianInfoLinear'", LinearLayout.class);
    target.beauticianAvatar = Utils.findRequiredViewAsType(source, R.id.introduce_bp_SRIvAvart, "field 'beauticianAvatar'", SelectableRoundedImageView.class);
    target.tvBeauticianName = Utils.findRequiredViewAsType(source, R.id.introduce_bp_TvBpName, "field 'tvBeauticianName'", TextView.class);
    target.beauticianScore = Utils.findRequiredViewAsType(source, R.id.introduce_bp_RBstore, "field 'beauticianScore'", RatingBar.class);
    target.oneTag = Utils.findRequiredViewAsType(source, R.id.introduce_bp_TvBpTag1, "field 'oneTag'", TextView.class);
    target.twoTag = Utils.findRequiredViewAsType(source, R.id.introduce_bp_TvBpTag2, "field 'twoTag'", TextView.class);
    target.tvReserveCount = Utils.findRequiredViewAsType(source, R.id.introduce_bp_TvBtcAppoCount, "field 'tvReserveCount'", TextView.class);
    target.tvGoodComment = Utils.findRequiredViewAsType(source, R.id.introduce_bp_TvBtcGoodCount, "field 'tvGoodComment'", TextView.class);
    target.beautyInfoRel = Utils.findRequiredViewAsType(source, R.id.linear_beauty_info, "field 'beautyInfoRel'", LinearLayout.class);
    // Uses the untyped lookup because dividerLine is declared as a plain View.
    target.dividerLine = Utils.findRequiredView(source, R.id.line1, "field 'dividerLine'");
    target.storeCover = Utils.findRequiredViewAsType(source, R.id.service_more_list_IvBpImg, "field 'storeCover'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.service_more_list_TvBpName, "field 'tvStoreName'", TextView.class);
    target.storeRatingbar = Utils.findRequiredViewAsType(source, R.id.service_more_list_RbSalon, "field 'storeRatingbar'", RatingBar.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.service_more_list_TvJuli, "field 'tvStoreDistance'", TextView.class);
    target.projectInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_project_info, "field 'projectInfoLinear'", LinearLayout.class);
    target.ivServiceCover = Utils.findRequiredViewAsType(source, R.id.iv_project_icon, "field 'ivServiceCover'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvServiceName'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvReservePersonCount = Utils.findRequiredViewAsType(source, R.id.tv_reserve_person_count, "field 'tvReservePersonCount'", TextView.class);
    target.userCommentList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'userCommentList'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind trips the guard above instead of running
    // twice.
    this.target = null;

    target.beauticianInfoLinear = null;
    target.beauticianAvatar = null;
    target.tvBeauticianName = null;
    target.beauticianScore = null;
    target.oneTag = null;
    target.twoTag = null;
    target.tvReserveCount = null;
    target.tvGoodComment = null;
    target.beautyInfoRel = null;
    target.dividerLine = null;
    target.storeCover = null;
    target.tvStoreName = null;
    target.storeRatingbar = null;
    target.tvStoreDistance = null;
    target.projectInfoLinear = null;
    target.ivServiceCover = null;
    target.tvServiceName = null;
    target.tvServiceTime = null;
    target.tvReservePersonCount = null;
    target.userCommentList = null;
    target.mSwipeToLoadLayout = null;
  }
}
