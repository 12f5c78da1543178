/*
 * Looks up the partner-client list screen's views by id in a source view, stores them in the
 * target's fields and sends clicks on the upload-project button to the target's onClickAction. The
 * constructor fills the fields and the unbind method clears them again, and unbind may run only
 * once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class BeautyHuiPartnerClientListAty_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call detects that.
   */
  public BeautyHuiPartnerClientListAty target;

  /**
   * Kept only so that unbind can detach the click listener from this button.
   */
  public View uploadProjectBtnView;

  @UiThread
  public BeautyHuiPartnerClientListAty_ViewBinding(BeautyHuiPartnerClientListAty target) {
    // With no source given, the lookup runs over the target's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyHuiPartnerClientListAty_ViewBinding(final BeautyHuiPartnerClientListAty target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description names the failing field in that error.
    target.contentViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_view, "field 'contentViewLinear'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvPartnerClient = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPartnerClient'", RecyclerView.class);
    // The button is found once and then cast, because the same view both fills the field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_upload_project, "field 'uploadProjectBtn' and method 'onClickAction'");
    target.uploadProjectBtn = Utils.castView(view, R.id.btn_upload_project, "field 'uploadProjectBtn'", Button.class);
    uploadProjectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyHuiPartnerClientListAty target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentViewLinear = null;
    target.mSwipeToLoadLayout = null;
    target.rvPartnerClient = null;
    target.uploadProjectBtn = null;

    // The anonymous listener captures the target, so it is removed to stop later clicks from
    // reaching a released target.
    uploadProjectBtnView.setOnClickListener(null);
    uploadProjectBtnView = null;
  }
}
