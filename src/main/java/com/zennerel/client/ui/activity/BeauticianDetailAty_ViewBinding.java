/*
 * Wires views from a beautician detail layout into the activity's fields, attaches click handling
 * to four "more" text views, and undoes all of it on unbind. The constructor looks up each view by
 * resource id under a root view and stores it on the target activity. For the four clickable views
 * it also keeps the view in this object, so unbind can detach the listener later. Construction
 * must come after the activity's layout is in place, and unbind may run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;
import core.base.views.imageview.SelectableRoundedImageView;

/**
 * target stays non-null from construction until the first unbind, which is how a second unbind is
 * detected.
 */
public class BeauticianDetailAty_ViewBinding implements Unbinder {
  public BeauticianDetailAty target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three fields below.
   */
  public View serviceMoreView;
  public View beauticianMoreView;
  public View commentMoreView;
  public View bpMoreView;

  @UiThread
  public BeauticianDetailAty_ViewBinding(BeauticianDetailAty target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window; if the content view is not yet set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeauticianDetailAty_ViewBinding(final BeauticianDetailAty target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, and puts the quoted description in the message. A layout change that drops or retypes
    // one of these views therefore fails here at construction.
    target.mSRAvart = Utils.findRequiredViewAsType(source, R.id.beautician_detail_SRAvart, "field 'mSRAvart'", SelectableRoundedImageView.class);
    target.mTvBtcName = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvBtcName, "field 'mTvBtcName'", TextView.class);
    target.mRbBtc = Utils.findRequiredViewAsType(source, R.id.beautician_detail_RbBtc, "field 'mRbBtc'", RatingBar.class);
    target.mTvBtcTag1 = Utils.findRequiredViewAsType(source, R.id.beautician_detail_RbBtcTag1, "field 'mTvBtcTag1'", TextView.class);
    target.mTvBtcTag2 = Utils.findRequiredViewAsType(source, R.id.beautician_detail_RbBtcTag2, "field 'mTvBtcTag2'", TextView.class);
    target.mLlSore = Utils.findRequiredViewAsType(source, R.id.beautician_detail_LlSore, "field 'mLlSore'", LinearLayout.class);
    // lin1 is stored as a plain View, so no type cast is checked for it.
    target.lin1 = Utils.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.mGlTDTime = Utils.findRequiredViewAsType(source, R.id.beautician_detail_GlTDTime, "field 'mGlTDTime'", GridLayoutList.class);
    target.mGlYDTime = Utils.findRequiredViewAsType(source, R.id.beautician_detail_GlYDTime, "field 'mGlYDTime'", GridLayoutList.class);
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.introduce_RvService, "field 'mRvService'", RecyclerView.class);
    // Reused for each clickable view: it holds the raw view, which is cast into the field,
    // remembered for unbind and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.introduce_TvServiceMore, "field 'mTvServiceMore' and method 'onViewClicked'");
    target.mTvServiceMore = Utils.castView(view, R.id.introduce_TvServiceMore, "field 'mTvServiceMore'", TextView.class);
    serviceMoreView = view;
    // The debouncing wrapper ignores a click that follows another before the main thread's next
    // frame, so rapid taps do not call onViewClicked twice; all four clickable views forward to
    // that same method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGLBeautician = Utils.findRequiredViewAsType(source, R.id.introduce_GLBeautician, "field 'mGLBeautician'", GridLayoutList.class);
    target.mTvGoodCount = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvGoodCount, "field 'mTvGoodCount'", TextView.class);
    target.mTvSeiceTotal = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvSeiceTotal, "field 'mTvSeiceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduce_TvBeauticianMore, "field 'mTvBeauticianMore' and method 'onViewClicked'");
    target.mTvBeauticianMore = Utils.castView(view, R.id.introduce_TvBeauticianMore, "field 'mTvBeauticianMore'", TextView.class);
    beauticianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGLComment = Utils.findRequiredViewAsType(source, R.id.introduce_GLComment, "field 'mGLComment'", GridLayoutList.class);
    view = Utils.findRequiredView(source, R.id.introduce_TvCommentMore, "field 'mTvCommentMore' and method 'onViewClicked'");
    target.mTvCommentMore = Utils.castView(view, R.id.introduce_TvCommentMore, "field 'mTvCommentMore'", TextView.class);
    commentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce_TvBpMore, "field 'mTvBpMore' and method 'onViewClicked'");
    target.mTvBpMore = Utils.castView(view, R.id.introduce_TvBpMore, "field 'mTvBpMore'", TextView.class);
    bpMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBp = Utils.findRequiredViewAsType(source, R.id.introduce_LlBp, "field 'mLlBp'", LinearLayout.class);
    target.mLlbp = Utils.findRequiredViewAsType(source, R.id.Llbp, "field 'mLlbp'", LinearLayout.class);
    target.mTvBpName = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvBpName, "field 'mTvBpName'", TextView.class);
    target.mTvTDTXTTime = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvTDTXTTime, "field 'mTvTDTXTTime'", TextView.class);
    target.mTvYDTXTTime = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvYDTXTTime, "field 'mTvYDTXTTime'", TextView.class);
    target.mTvTechniqueScore = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvTechniqueScore, "field 'mTvTechniqueScore'", TextView.class);
    target.mTvCeremonyScore = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvCeremonyScore, "field 'mTvCeremonyScore'", TextView.class);
    target.mTvProfessionalScore = Utils.findRequiredViewAsType(source, R.id.beautician_detail_TvProfessionalScore, "field 'mTvProfessionalScore'", TextView.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.introduce_LlComment, "field 'mLlComment'", LinearLayout.class);
    target.serviceProjectLinear = Utils.findRequiredViewAsType(source, R.id.linear_service_project, "field 'serviceProjectLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are nulled.
    BeauticianDetailAty target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; activity code
    // that reads these fields afterwards sees null.
    target.mSRAvart = null;
    target.mTvBtcName = null;
    target.mRbBtc = null;
    target.mTvBtcTag1 = null;
    target.mTvBtcTag2 = null;
    target.mLlSore = null;
    target.lin1 = null;
    target.re2 = null;
    target.mGlTDTime = null;
    target.mGlYDTime = null;
    target.mRvService = null;
    target.mTvServiceMore = null;
    target.mGLBeautician = null;
    target.mTvGoodCount = null;
    target.mTvSeiceTotal = null;
    target.mTvBeauticianMore = null;
    target.mGLComment = null;
    target.mTvCommentMore = null;
    target.mTvBpMore = null;
    target.mLlBp = null;
    target.mLlbp = null;
    target.mTvBpName = null;
    target.mTvTDTXTTime = null;
    target.mTvYDTXTTime = null;
    target.mTvTechniqueScore = null;
    target.mTvCeremonyScore = null;
    target.mTvProfessionalScore = null;
    target.mLlComment = null;
    target.serviceProjectLinear = null;

    // Listeners are removed before the views are dropped, because each anonymous listener holds
    // the target activity and would keep it reachable through the view.
    serviceMoreView.setOnClickListener(null);
    serviceMoreView = null;
    beauticianMoreView.setOnClickListener(null);
    beauticianMoreView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    bpMoreView.setOnClickListener(null);
    bpMoreView = null;
  }
}
