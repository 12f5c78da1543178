/*
 * Wires NewsCountListAty's view fields to the views in its layout and routes clicks on six rows to
 * the activity's onViewClicked(View). The constructor looks up each view by resource id and casts
 * it to the field's type. For each clickable row it also keeps its own reference to the row view.
 * unbind() may run only once: it nulls every field it set on the activity, then removes the six
 * click listeners through those kept references, so the views stop holding listeners that capture
 * the activity.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * Implements ButterKnife's Unbinder so the holder of this object can release the bindings when the
 * activity's views go away.
 */
public class NewsCountListAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  public NewsCountListAty target;

  /**
   * The six viewRl fields keep the row views that got click listeners, separate from the
   * activity's own fields, so unbind() can still detach the listeners after clearing those fields.
   */
  public View viewRlActvity;

  public View viewRlOrder;

  public View viewRlWl;

  public View viewRlQy;

  public View viewRlArticle;

  public View viewRlLife;

  @UiThread
  public NewsCountListAty_ViewBinding(NewsCountListAty target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCountListAty_ViewBinding(final NewsCountListAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted string only names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.news_type_TvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.news_type_TvCount, "field 'mTvCount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.news_type_TvTime, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.news_type_TvContent, "field 'mTvContent'", TextView.class);
    // The row view is looked up once and used both for the typed field and for the click listener,
    // so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.news_type_RlActvity, "field 'mRlActvity' and method 'onViewClicked'");
    target.mRlActvity = Utils.castView(view, R.id.news_type_RlActvity, "field 'mRlActvity'", RelativeLayout.class);
    viewRlActvity = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the re-enable step it
    // posts after an accepted click has run on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows call the same handler with the clicked row view, so the activity must tell
        // them apart by the view's id, for example news_type_RlOrder for the order row.
        target.onViewClicked(v);
      }
    });
    // Each later row repeats the first row's pattern with its own ids: four text fields, then the
    // row container with its listener.
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.news_type_TvOrderTitle, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.news_type_TvOrderCount, "field 'mTvOrderCount'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.news_type_TvOrderTime, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderContent = Utils.findRequiredViewAsType(source, R.id.news_type_TvOrderContent, "field 'mTvOrderContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_type_RlOrder, "field 'mRlOrder' and method 'onViewClicked'");
    target.mRlOrder = Utils.castView(view, R.id.news_type_RlOrder, "field 'mRlOrder'", RelativeLayout.class);
    viewRlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvwlTitle = Utils.findRequiredViewAsType(source, R.id.news_type_TvwlTitle, "field 'mTvwlTitle'", TextView.class);
    target.mTvwlCount = Utils.findRequiredViewAsType(source, R.id.news_type_TvwlCount, "field 'mTvwlCount'", TextView.class);
    target.mTvwlTime = Utils.findRequiredViewAsType(source, R.id.news_type_TvwlTime, "field 'mTvwlTime'", TextView.class);
    target.mTvwlContent = Utils.findRequiredViewAsType(source, R.id.news_type_TvwlContent, "field 'mTvwlContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_type_RlWl, "field 'mRlWl' and method 'onViewClicked'");
    target.mRlWl = Utils.castView(view, R.id.news_type_RlWl, "field 'mRlWl'", RelativeLayout.class);
    viewRlWl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvqyTitle = Utils.findRequiredViewAsType(source, R.id.news_type_TvqyTitle, "field 'mTvqyTitle'", TextView.class);
    target.mTvqyCount = Utils.findRequiredViewAsType(source, R.id.news_type_TvqyCount, "field 'mTvqyCount'", TextView.class);
    target.mTvqyTime = Utils.findRequiredViewAsType(source, R.id.news_type_TvqyTime, "field 'mTvqyTime'", TextView.class);
    target.mTvqyContent = Utils.findRequiredViewAsType(source, R.id.news_type_TvqyContent, "field 'mTvqyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_type_RlQy, "field 'mRlQy' and method 'onViewClicked'");
    target.mRlQy = Utils.castView(view, R.id.news_type_RlQy, "field 'mRlQy'", RelativeLayout.class);
    viewRlQy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvArticleTitle = Utils.findRequiredViewAsType(source, R.id.news_type_TvArticleTitle, "field 'mTvArticleTitle'", TextView.class);
    target.mTvArticleCount = Utils.findRequiredViewAsType(source, R.id.news_type_TvArticleCount, "field 'mTvArticleCount'", TextView.class);
    target.mTvArticleTime = Utils.findRequiredViewAsType(source, R.id.news_type_TvArticleTime, "field 'mTvArticleTime'", TextView.class);
    target.mTvArticleContent = Utils.findRequiredViewAsType(source, R.id.news_type_TvArticleContent, "field 'mTvArticleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_type_RlArticle, "field 'mRlArticle' and method 'onViewClicked'");
    target.mRlArticle = Utils.castView(view, R.id.news_type_RlArticle, "field 'mRlArticle'", RelativeLayout.class);
    viewRlArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLifeTitle = Utils.findRequiredViewAsType(source, R.id.news_type_TvLifeTitle, "field 'mTvLifeTitle'", TextView.class);
    target.mTvLifeCount = Utils.findRequiredViewAsType(source, R.id.news_type_TvLifeCount, "field 'mTvLifeCount'", TextView.class);
    target.mTvLifeTime = Utils.findRequiredViewAsType(source, R.id.news_type_TvLifeTime, "field 'mTvLifeTime'", TextView.class);
    target.mTvLifeContent = Utils.findRequiredViewAsType(source, R.id.news_type_TvLifeContent, "field 'mTvLifeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_type_RlLife, "field 'mRlLife' and method 'onViewClicked'");
    target.mRlLife = Utils.castView(view, R.id.news_type_RlLife, "field 'mRlLife'", RelativeLayout.class);
    viewRlLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These remaining lookups get no listeners, so unbind() only needs to null their fields.
    target.tvActMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_act_num, "field 'tvActMsgNum'", TextView.class);
    target.tvOrderMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderMsgNum'", TextView.class);
    target.tvLogisticsMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsMsgNum'", TextView.class);
    target.tvQyMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_qy_num, "field 'tvQyMsgNum'", TextView.class);
    target.tvArticleMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_article_num, "field 'tvArticleMsgNum'", TextView.class);
    target.tvLifeShowNum = Utils.findRequiredViewAsType(source, R.id.tv_life_show_num, "field 'tvLifeShowNum'", TextView.class);
    target.dataListLinear = Utils.findRequiredViewAsType(source, R.id.linear_data_list, "field 'dataListLinear'", LinearLayout.class);
    target.emptyDataLinear = Utils.findRequiredViewAsType(source, R.id.linear_empty_data, "field 'emptyDataLinear'", LinearLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    // Bound as a plain View because no cast type is requested; findRequiredView still throws if
    // the id is missing.
    target.placeHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'placeHolder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCountListAty target = this.target;
    // A second call throws, because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching any field marks the bindings released from this point
    // on.
    this.target = null;

    // Nulls each field the constructor assigned, so the activity no longer points at views of the
    // discarded layout.
    target.mTvTitle = null;
    target.mTvCount = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mRlActvity = null;
    target.mTvOrderTitle = null;
    target.mTvOrderCount = null;
    target.mTvOrderTime = null;
    target.mTvOrderContent = null;
    target.mRlOrder = null;
    target.mTvwlTitle = null;
    target.mTvwlCount = null;
    target.mTvwlTime = null;
    target.mTvwlContent = null;
    target.mRlWl = null;
    target.mTvqyTitle = null;
    target.mTvqyCount = null;
    target.mTvqyTime = null;
    target.mTvqyContent = null;
    target.mRlQy = null;
    target.mTvArticleTitle = null;
    target.mTvArticleCount = null;
    target.mTvArticleTime = null;
    target.mTvArticleContent = null;
    target.mRlArticle = null;
    target.mTvLifeTitle = null;
    target.mTvLifeCount = null;
    target.mTvLifeTime = null;
    target.mTvLifeContent = null;
    target.mRlLife = null;
    target.tvActMsgNum = null;
    target.tvOrderMsgNum = null;
    target.tvLogisticsMsgNum = null;
    target.tvQyMsgNum = null;
    target.tvArticleMsgNum = null;
    target.tvLifeShowNum = null;
    target.dataListLinear = null;
    target.emptyDataLinear = null;
    target.ivEmptyIcon = null;
    target.tvEmptyText = null;
    target.placeHolder = null;

    // Listeners are removed through the kept views rather than the activity's fields, which were
    // nulled above; removing them drops the anonymous listeners' hold on target.
    viewRlActvity.setOnClickListener(null);
    viewRlActvity = null;
    viewRlOrder.setOnClickListener(null);
    viewRlOrder = null;
    viewRlWl.setOnClickListener(null);
    viewRlWl = null;
    viewRlQy.setOnClickListener(null);
    viewRlQy = null;
    viewRlArticle.setOnClickListener(null);
    viewRlArticle = null;
    viewRlLife.setOnClickListener(null);
    viewRlLife = null;
  }
}
