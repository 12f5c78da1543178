/*
 * Binds the upload-comment screen's views to the fields of an UploadCommentAty, and wires one
 * view's clicks to the activity's onClick(). The constructor looks up every required view by id,
 * puts it into the matching target field, and attaches a debouncing click listener to the
 * photo-upload view. unbind() reverses this: it nulls the fields and detaches that listener. It
 * must be called once, after the constructor.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class UploadCommentAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind(), so a non-null value means the bindings are still
   * live.
   */
  public UploadCommentAty target;

  public View viewTvMaxPhotoNum;

  @UiThread
  public UploadCommentAty_ViewBinding(UploadCommentAty target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCommentAty_ViewBinding(final UploadCommentAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is absent or has another
    // type, so a layout change that drops one of these ids breaks binding here.
    target.mRbEvaluate = Utils.findRequiredViewAsType(source, R.id.comment_upload_RbEvaluate, "field 'mRbEvaluate'", RatingBar.class);
    target.mRbProfessional = Utils.findRequiredViewAsType(source, R.id.comment_upload_RbProfessional, "field 'mRbProfessional'", RatingBar.class);
    target.mREtiquette = Utils.findRequiredViewAsType(source, R.id.comment_upload_RbEtiquette, "field 'mREtiquette'", RatingBar.class);
    target.mRbSkill = Utils.findRequiredViewAsType(source, R.id.comment_upload_RbSkill, "field 'mRbSkill'", RatingBar.class);
    target.commentUploadRgEvaluate = Utils.findRequiredViewAsType(source, R.id.comment_upload_RgEvaluate, "field 'commentUploadRgEvaluate'", RadioGroup.class);
    target.mEtInputFeedBack = Utils.findRequiredViewAsType(source, R.id.comment_upload_EtInputFeedBack, "field 'mEtInputFeedBack'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.comment_upload_TvCount, "field 'mTvCount'", TextView.class);
    target.tvMaxPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_max_photo_num, "field 'tvMaxPhotoNum'", TextView.class);
    // The click source, as @OnClick names it. It is kept in viewTvMaxPhotoNum so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.end_phone_uploadPhoto, "method 'onClick'");
    viewTvMaxPhotoNum = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls target.onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.commentPhotoList = Utils.findRequiredViewAsType(source, R.id.comment_photo_list, "field 'commentPhotoList'", GridLayoutList.class);
    target.bgView = Utils.findRequiredView(source, R.id.view_bg, "field 'bgView'");
    target.tvTechnicianTitle = Utils.findRequiredViewAsType(source, R.id.tv_technician_title, "field 'tvTechnicianTitle'", TextView.class);
    target.technicianScoreLinear = Utils.findRequiredViewAsType(source, R.id.linear_technician_score, "field 'technicianScoreLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCommentAty target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above catches a repeat call
    // even if a later line throws.
    this.target = null;

    target.mRbEvaluate = null;
    target.mRbProfessional = null;
    target.mREtiquette = null;
    target.mRbSkill = null;
    target.commentUploadRgEvaluate = null;
    target.mEtInputFeedBack = null;
    target.mTvCount = null;
    target.tvMaxPhotoNum = null;
    target.commentPhotoList = null;
    target.bgView = null;
    target.tvTechnicianTitle = null;
    target.technicianScoreLinear = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds onto it.
    viewTvMaxPhotoNum.setOnClickListener(null);
    viewTvMaxPhotoNum = null;
  }
}
