/*
 * Connects FeedbackAty's input, counter, submit button and agency tip views to its layout, and
 * sends submit clicks through a debouncing listener to onViewClicked. The submit view is looked up
 * once and serves both as the mBtnSubmit field, via castView, and as the click target kept for
 * unbind. unbind nulls the activity's fields, removes the listener, and throws if called a second
 * time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FeedbackAty_ViewBinding implements Unbinder {
  public FeedbackAty target;

  public View viewSubmit;

  @UiThread
  public FeedbackAty_ViewBinding(FeedbackAty target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackAty_ViewBinding(final FeedbackAty target, View source) {
    this.target = target;

    View view;
    target.mEtInputFeedBack = Utils.findRequiredViewAsType(source, R.id.feedback_EtInputFeedBack, "field 'mEtInputFeedBack'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.feedback_TvCount, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_BtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // castView checks that the already-found view is a Button before assigning it to mBtnSubmit.
    target.mBtnSubmit = Utils.castView(view, R.id.feedback_BtnSubmit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAgencyTip = Utils.findRequiredViewAsType(source, R.id.tv_agency_tip, "field 'tvAgencyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAty target = this.target;
    // target is nulled on the first call, so repeating unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputFeedBack = null;
    target.mTvCount = null;
    target.mBtnSubmit = null;
    target.tvAgencyTip = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
