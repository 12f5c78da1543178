/*
 * Looks up the detail screen's views by id in a root view and stores each one in a field of the
 * activity. Four of the views also get click listeners that all call the activity's single
 * onViewClicked method. The constructor must run before the activity reads those fields. unbind
 * reverses the work: it clears every field and detaches the listeners, and a second call to unbind
 * throws. The activity can only tell which clickable view fired by checking the View passed to
 * onViewClicked.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.grid.GridLayoutList;
import core.base.views.scroll.ObservableScrollView;

/**
 * Implements Unbinder so its owner can release all bindings through unbind without knowing which
 * fields were set.
 */
public class PackDetailAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null in unbind, and that null marks
   * the bindings as already cleared.
   */
  public PackDetailAty target;

  /**
   * This field and the three after it keep the views that received click listeners, so unbind can
   * remove those listeners. viewMoreServiceAty has no matching field on the activity and is stored
   * only here.
   */
  public View viewBpName;

  public View viewAppoi;

  public View viewCommentMore;

  public View viewMoreServiceAty;

  @UiThread
  public PackDetailAty_ViewBinding(PackDetailAty target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // window content rather than in a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackDetailAty_ViewBinding(final PackDetailAty target, View source) {
    this.target = target;

    // Reused for each clickable view so the same reference can be cast, stored and given a
    // listener without a second lookup.
    View view;
    // All these lookups must succeed against the current layout. Removing any id from the layout
    // makes construction fail on that line instead of leaving a null field.
    target.linearSpikeLayout = Utils.findRequiredViewAsType(source, R.id.linear_spike_layout,
        "field 'linearSpikeLayout'", LinearLayout.class);
    target.tvSpikeDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_spike_desc_title,
        "field 'tvSpikeDescTitle'", TextView.class);
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.service_detail_TbTitle,
        "field 'mTbTitle'", TitleBar.class);
    target.changeColorScroll = Utils.findRequiredViewAsType(source, R.id.scroll_service_detail,
        "field 'changeColorScroll'", ObservableScrollView.class);
    target.mCbImg = Utils.findRequiredViewAsType(source, R.id.servie_detail_CbImg,
        "field 'mCbImg'", ConvenientBanner.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServiceName,
        "field 'mTvServiceName'", TextView.class);
    target.mTvServicePrcie = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServicePrcie,
        "field 'mTvServicePrcie'", TextView.class);
    target.mTvServiceOriginalPrice = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServiceOriginalPrice,
        "field 'mTvServiceOriginalPrice'", TextView.class);
    target.mTvSerivceTime = Utils.findRequiredViewAsType(source, R.id.service_detail_TvSerivceTime,
        "field 'mTvSerivceTime'", TextView.class);
    target.mTvAppoiCount = Utils.findRequiredViewAsType(source, R.id.service_detail_TvAppoiCount,
        "field 'mTvAppoiCount'", TextView.class);
    target.mIvBpImg = Utils.findRequiredViewAsType(source, R.id.service_detail_IvBpImg,
        "field 'mIvBpImg'", ImageView.class);
    // For clickable views the view is found once as a plain View, then cast into the activity's
    // typed field, then kept here for unbind.
    view = Utils.findRequiredView(source, R.id.service_detail_TvBpName,
        "field 'mTvBpName' and method 'onViewClicked'");
    target.mTvBpName = Utils.castView(view, R.id.service_detail_TvBpName,
        "field 'mTvBpName'", TextView.class);
    viewBpName = view;
    // The debouncing listener ignores quick repeat clicks and then forwards to onViewClicked,
    // which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbSalon = Utils.findRequiredViewAsType(source, R.id.service_detail_RbSalon,
        "field 'mRbSalon'", RatingBar.class);
    target.mTvJuli = Utils.findRequiredViewAsType(source, R.id.service_detail_TvJuli,
        "field 'mTvJuli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_detail_TvAppoi,
        "field 'mTvAppoi' and method 'onViewClicked'");
    target.mTvAppoi = Utils.castView(view, R.id.service_detail_TvAppoi,
        "field 'mTvAppoi'", TextView.class);
    viewAppoi = view;
    // Same pattern as above: one onViewClicked handles several views, so the handler must branch
    // on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGlComment = Utils.findRequiredViewAsType(source, R.id.service_detail_GLComment,
        "field 'mGlComment'", GridLayoutList.class);
    view = Utils.findRequiredView(source, R.id.service_detail_TvCommentMore,
        "field 'mTvCommentMore' and method 'onViewClicked'");
    target.mTvCommentMore = Utils.castView(view, R.id.service_detail_TvCommentMore,
        "field 'mTvCommentMore'", TextView.class);
    viewCommentMore = view;
    // Third view wired to the shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvServiceExplain = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceExplain,
        "field 'mTvServiceExplain'", TextView.class);
    target.mTvServiceNote = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceNote,
        "field 'mTvServiceNote'", TextView.class);
    target.mGlServiceAty = Utils.findRequiredViewAsType(source, R.id.service_detail_GlServiceAty,
        "field 'mGlServiceAty'", GridLayoutList.class);
    target.mLlServiceAty = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceAty,
        "field 'mLlServiceAty'", LinearLayout.class);
    target.serviceDetailTvServiceExplainTXT = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceExplainTXT,
        "field 'serviceDetailTvServiceExplainTXT'", TextView.class);
    target.serviceDetailTvServiceNoteTXT = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceNoteTXT,
        "field 'serviceDetailTvServiceNoteTXT'", TextView.class);
    target.serviceRelatedListLinear = Utils.findRequiredViewAsType(source, R.id.linear_service_related_list,
        "field 'serviceRelatedListLinear'", LinearLayout.class);
    target.mLlServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceIntroduction,
        "field 'mLlServiceIntroduction'", LinearLayout.class);
    target.mLlServiceExplain = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceExplain,
        "field 'mLlServiceExplain'", LinearLayout.class);
    target.userCommentLayout = Utils.findRequiredViewAsType(source, R.id.service_detail_LLComment,
        "field 'userCommentLayout'", LinearLayout.class);
    target.serviceList = Utils.findRequiredViewAsType(source, R.id.rv_service_list,
        "field 'serviceList'", RecyclerView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_service_introduction,
        "field 'tvIntroduction'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description,
        "field 'tvDescription'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step,
        "field 'tvStep'", TextView.class);
    target.mTvServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceIntroduction,
        "field 'mTvServiceIntroduction'", TextView.class);
    target.mLlServiceProcess = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceProcess,
        "field 'mLlServiceProcess'", LinearLayout.class);
    target.mTvServiceProcess = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceProcess,
        "field 'mTvServiceProcess'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.layoutPlaceHolderView = Utils.findRequiredView(source, R.id.view_place_holder,
        "field 'layoutPlaceHolderView'");
    target.beautyLayoutRel = Utils.findRequiredViewAsType(source, R.id.rel_beauty_layout,
        "field 'beautyLayoutRel'", RelativeLayout.class);
    target.currentPriceLinear = Utils.findRequiredViewAsType(source, R.id.linear_current_price,
        "field 'currentPriceLinear'", LinearLayout.class);
    target.rootSpikeLayoutRel = Utils.findRequiredViewAsType(source, R.id.rel_spike_root_layout,
        "field 'rootSpikeLayoutRel'", RelativeLayout.class);
    target.tvSpikePrice = Utils.findRequiredViewAsType(source, R.id.tv_spike_price,
        "field 'tvSpikePrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount,
        "field 'tvDiscount'", TextView.class);
    target.tvDiDiPrice = Utils.findRequiredViewAsType(source, R.id.tv_didi_price,
        "field 'tvDiDiPrice'", TextView.class);
    target.tvRestrictionPrice = Utils.findRequiredViewAsType(source, R.id.tv_restriction_price,
        "field 'tvRestrictionPrice'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_detail_spike,
        "field 'countdownView'", CountdownView.class);
    // Only the click method is bound here. The activity has no field for this view, so the
    // reference exists only in viewMoreServiceAty.
    view = Utils.findRequiredView(source, R.id.service_detail_IvMoreServiceAty,
        "method 'onViewClicked'");
    viewMoreServiceAty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the activity's fields can still be cleared after
    // this.target is set to null.
    PackDetailAty target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Setting every bound field to null drops the activity's references to the old view tree. Any
    // code that runs after unbind and touches these fields gets null.
    target.linearSpikeLayout = null;
    target.tvSpikeDescTitle = null;
    target.mTbTitle = null;
    target.changeColorScroll = null;
    target.mCbImg = null;
    target.mTvServiceName = null;
    target.mTvServicePrcie = null;
    target.mTvServiceOriginalPrice = null;
    target.mTvSerivceTime = null;
    target.mTvAppoiCount = null;
    target.mIvBpImg = null;
    target.mTvBpName = null;
    target.mRbSalon = null;
    target.mTvJuli = null;
    target.mTvAppoi = null;
    target.mGlComment = null;
    target.mTvCommentMore = null;
    target.mTvServiceExplain = null;
    target.mTvServiceNote = null;
    target.mGlServiceAty = null;
    target.mLlServiceAty = null;
    target.serviceDetailTvServiceExplainTXT = null;
    target.serviceDetailTvServiceNoteTXT = null;
    target.serviceRelatedListLinear = null;
    target.mLlServiceIntroduction = null;
    target.mLlServiceExplain = null;
    target.userCommentLayout = null;
    target.serviceList = null;
    target.tvIntroduction = null;
    target.tvDescription = null;
    target.tvStep = null;
    target.mTvServiceIntroduction = null;
    target.mLlServiceProcess = null;
    target.mTvServiceProcess = null;
    target.layoutPlaceHolderView = null;
    target.beautyLayoutRel = null;
    target.currentPriceLinear = null;
    target.rootSpikeLayoutRel = null;
    target.tvSpikePrice = null;
    target.tvDiscount = null;
    target.tvDiDiPrice = null;
    target.tvRestrictionPrice = null;
    target.countdownView = null;

    // Detaching the listeners matters because each anonymous listener captures the activity.
    // Without this step the views would keep the activity reachable.
    viewBpName.setOnClickListener(null);
    viewBpName = null;
    viewAppoi.setOnClickListener(null);
    viewAppoi = null;
    viewCommentMore.setOnClickListener(null);
    viewCommentMore = null;
    viewMoreServiceAty.setOnClickListener(null);
    viewMoreServiceAty = null;
  }
}
