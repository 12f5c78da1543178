/*
 * Looks up the views of a ServiceDetailAty screen by resource id, stores them in the activity's
 * fields, and sends clicks on fourteen of those views to the activity's single onViewClicked
 * method. The constructor does all lookups and listener wiring in one pass, and fails at once if
 * any id is missing from the layout or points to a view of the wrong class. The fourteen clickable
 * views are also kept in this object's own fields, so that unbind can detach their listeners after
 * the activity's fields have been cleared. Each instance supports exactly one unbind call: a
 * second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

import com.zennerel.client.R;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.countdownview.CountdownView;
import core.base.views.grid.GridLayoutList;
import core.base.views.scroll.ObservableScrollView;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and call unbind when
 * its views should be released, typically when the activity is destroyed.
 */
public class ServiceDetailAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until unbind, and
   * unbind treats null as meaning the bindings are already gone.
   */
  public ServiceDetailAty target;

  /**
   * Each of these fourteen fields holds a view that has a click listener attached. They are kept
   * here, not only in the target, because several of them (the customer-service, more, purchase,
   * group and bargain views) have no field in the activity at all. Also, unbind nulls the
   * activity's fields before it removes the listeners.
   */
  public View bpNameView;
  public View appoiView;
  public View commentMoreView;
  public View beautyLayoutView;
  public View arrowMoreView;
  public View serviceTelView;
  public View morePintuanView;
  public View customerServiceIconView;
  public View customerServiceView;
  public View moreView;
  public View originalPurchaseView;
  public View oneClickGroupView;
  public View bargainOriginalPurchaseView;
  public View launchBargainView;

  /**
   * Convenience entry point for an activity whose content view is already set. It searches the
   * whole window, so it must be called after setContentView, or every required lookup fails.
   */
  @UiThread
  public ServiceDetailAty_ViewBinding(ServiceDetailAty target) {
    // The decor view is the root of the window's hierarchy, so any id placed in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all binding work in layout order. A lookup throws IllegalStateException when its id is
   * not in source, and castView throws when the found view is not the expected class. Either
   * failure stops the constructor partway, leaving some target fields set and no Unbinder
   * returned.
   */
  @UiThread
  public ServiceDetailAty_ViewBinding(final ServiceDetailAty target, View source) {
    // Stored first so that unbind has something to clear. The anonymous listeners below capture
    // the final parameter, not this field.
    this.target = target;

    // Reused for every view that needs both a field assignment and a click listener. The view is
    // found once, cast once for the field, and then given its listener.
    View view;
    // The quoted string only feeds the exception message. If the id is absent, the error names the
    // field, e.g. "field 'mTbTitle'", so the faulty layout or field can be traced.
    target.mTbTitle = Utils.findRequiredViewAsType(source, R.id.service_detail_TbTitle, "field 'mTbTitle'", TitleBar.class);
    target.serviceDetailScroll = Utils.findRequiredViewAsType(source, R.id.service_detail_scroll, "field 'serviceDetailScroll'", ObservableScrollView.class);
    target.mCbImg = Utils.findRequiredViewAsType(source, R.id.servie_detail_CbImg, "field 'mCbImg'", ConvenientBanner.class);
    target.agentsHeadLinear = Utils.findRequiredViewAsType(source, R.id.linear_agents_head, "field 'agentsHeadLinear'", LinearLayout.class);
    target.normalServiceHeadLinear = Utils.findRequiredViewAsType(source, R.id.linear_normal_service_head, "field 'normalServiceHeadLinear'", LinearLayout.class);
    target.tvAgentsServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_agents_service_title, "field 'tvAgentsServiceTitle'", TextView.class);
    target.tvAgentsServiceDeposit = Utils.findRequiredViewAsType(source, R.id.tv_agents_service_deposit, "field 'tvAgentsServiceDeposit'", TextView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServiceName, "field 'mTvServiceName'", TextView.class);
    target.mTvServicePrcie = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServicePrcie, "field 'mTvServicePrcie'", TextView.class);
    target.mTvServiceOriginalPrice = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServiceOriginalPrice, "field 'mTvServiceOriginalPrice'", TextView.class);
    target.mTvSerivceTime = Utils.findRequiredViewAsType(source, R.id.service_detail_TvSerivceTime, "field 'mTvSerivceTime'", TextView.class);
    target.mTvAppoiCount = Utils.findRequiredViewAsType(source, R.id.service_detail_TvAppoiCount, "field 'mTvAppoiCount'", TextView.class);
    target.mIvBpImg = Utils.findRequiredViewAsType(source, R.id.service_detail_IvBpImg, "field 'mIvBpImg'", ImageView.class);
    // The description names both the field and the method, because a missing id here breaks the
    // field binding and the click handling alike.
    view = Utils.findRequiredView(source, R.id.service_detail_TvBpName, "field 'mTvBpName' and method 'onViewClicked'");
    // castView re-checks the already found view against TextView. The id is passed again so an
    // error can report which resource was wrong.
    target.mTvBpName = Utils.castView(view, R.id.service_detail_TvBpName, "field 'mTvBpName'", TextView.class);
    // Keeps the untyped reference for unbind, which needs it to remove the listener after
    // target.mTbTitle-style fields are nulled.
    bpNameView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances. After a
    // click on any bound view is accepted, further clicks are ignored until a re-enable posted to
    // the main thread runs, so two fast taps trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound clickable view calls the same method with the clicked view, so onViewClicked
        // must tell them apart, e.g. by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mRbSalon = Utils.findRequiredViewAsType(source, R.id.service_detail_RbSalon, "field 'mRbSalon'", RatingBar.class);
    target.mTvJuli = Utils.findRequiredViewAsType(source, R.id.service_detail_TvJuli, "field 'mTvJuli'", TextView.class);
    target.mTvServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceIntroduction, "field 'mTvServiceIntroduction'", TextView.class);
    // Same pattern as the name view: the appointment text view becomes both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.service_detail_TvAppoi, "field 'mTvAppoi' and method 'onViewClicked'");
    target.mTvAppoi = Utils.castView(view, R.id.service_detail_TvAppoi, "field 'mTvAppoi'", TextView.class);
    appoiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // GridLayoutList comes from the core.base views package. Only its class is checked here; how
    // it lays out comments is up to that class.
    target.mGlComment = Utils.findRequiredViewAsType(source, R.id.service_detail_GLComment, "field 'mGlComment'", GridLayoutList.class);
    // The comment "more" text view is clickable as well as stored, so it too is tracked for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.service_detail_TvCommentMore, "field 'mTvCommentMore' and method 'onViewClicked'");
    target.mTvCommentMore = Utils.castView(view, R.id.service_detail_TvCommentMore, "field 'mTvCommentMore'", TextView.class);
    commentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvServiceExplain = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceExplain, "field 'mTvServiceExplain'", TextView.class);
    target.mTvServiceNote = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceNote, "field 'mTvServiceNote'", TextView.class);
    target.mTvServiceProcess = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceProcess, "field 'mTvServiceProcess'", TextView.class);
    target.tvServiceStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvServiceStep'", TextView.class);
    target.tvMemberReservationCount = Utils.findRequiredViewAsType(source, R.id.tv_member_reservation_count, "field 'tvMemberReservationCount'", TextView.class);
    target.mGlServiceAty = Utils.findRequiredViewAsType(source, R.id.service_detail_GlServiceAty, "field 'mGlServiceAty'", GridLayoutList.class);
    target.mLlServiceAty = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceAty, "field 'mLlServiceAty'", LinearLayout.class);
    target.serviceDetailTvServiceExplainTXT = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceExplainTXT, "field 'serviceDetailTvServiceExplainTXT'", TextView.class);
    target.serviceDetailTvServiceNoteTXT = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceNoteTXT, "field 'serviceDetailTvServiceNoteTXT'", TextView.class);
    target.mLlServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceIntroduction, "field 'mLlServiceIntroduction'", LinearLayout.class);
    target.mLlServiceExplain = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceExplain, "field 'mLlServiceExplain'", LinearLayout.class);
    target.mLlServiceProcess = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceProcess, "field 'mLlServiceProcess'", LinearLayout.class);
    target.mLLComment = Utils.findRequiredViewAsType(source, R.id.service_detail_LLComment, "field 'mLLComment'", LinearLayout.class);
    target.reservationItemLinear = Utils.findRequiredViewAsType(source, R.id.linear_reservation_item, "field 'reservationItemLinear'", LinearLayout.class);
    // A RelativeLayout container is the click target here, so a tap anywhere inside it, not
    // handled by a child, reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.rel_beauty_layout, "field 'beautyLayoutRel' and method 'onViewClicked'");
    target.beautyLayoutRel = Utils.castView(view, R.id.rel_beauty_layout, "field 'beautyLayoutRel'", RelativeLayout.class);
    beautyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_service_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPromotions = Utils.findRequiredViewAsType(source, R.id.tv_promotions, "field 'tvPromotions'", TextView.class);
    target.peopleLinear = Utils.findRequiredViewAsType(source, R.id.linear_for_people, "field 'peopleLinear'", LinearLayout.class);
    // The arrow ImageView is looked up under a service_detail id while the field is named
    // ivArrowMore. The id, not the field name, decides which view is bound.
    view = Utils.findRequiredView(source, R.id.service_detail_IvMoreServiceAty, "field 'ivArrowMore' and method 'onViewClicked'");
    target.ivArrowMore = Utils.castView(view, R.id.service_detail_IvMoreServiceAty, "field 'ivArrowMore'", ImageView.class);
    arrowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The telephone row is a LinearLayout click target. What the click does is decided entirely in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_service_tel, "field 'serviceTelLinear' and method 'onViewClicked'");
    target.serviceTelLinear = Utils.castView(view, R.id.linear_service_tel, "field 'serviceTelLinear'", LinearLayout.class);
    serviceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.service_detail_LlBoom, "field 'bottomLinear'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so any View subclass is accepted for the
    // placeholder field. The id must still exist.
    target.layoutPlaceHolderView = Utils.findRequiredView(source, R.id.view_place_holder, "field 'layoutPlaceHolderView'");
    target.detailPriceLinear = Utils.findRequiredViewAsType(source, R.id.servie_detail_LlServicePrcie, "field 'detailPriceLinear'", LinearLayout.class);
    target.tvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'tvPriceSymbol'", TextView.class);
    target.serviceRelatedListLinear = Utils.findRequiredViewAsType(source, R.id.linear_service_related_list, "field 'serviceRelatedListLinear'", LinearLayout.class);
    // The RecyclerView is only located here. Its adapter and layout manager must be set by the
    // activity before it can show items.
    target.serviceList = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'serviceList'", RecyclerView.class);
    target.rootSpikeLayoutRel = Utils.findRequiredViewAsType(source, R.id.rel_spike_root_layout, "field 'rootSpikeLayoutRel'", RelativeLayout.class);
    target.tvSpikePrice = Utils.findRequiredViewAsType(source, R.id.tv_spike_price, "field 'tvSpikePrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDiDiPrice = Utils.findRequiredViewAsType(source, R.id.tv_didi_price, "field 'tvDiDiPrice'", TextView.class);
    target.tvRestrictionPrice = Utils.findRequiredViewAsType(source, R.id.tv_restriction_price, "field 'tvRestrictionPrice'", TextView.class);
    // CountdownView is a custom view from the core package. Binding does not start or configure
    // any countdown.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_detail_spike, "field 'countdownView'", CountdownView.class);
    target.spikeLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_spike_layout, "field 'spikeLinearLayout'", LinearLayout.class);
    target.tvSpikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_spike_title, "field 'tvSpikeTitle'", TextView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.tvSpikeDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_spike_desc_title, "field 'tvSpikeDescTitle'", TextView.class);
    target.pintuanLayout = Utils.findRequiredViewAsType(source, R.id.linear_pintuan_layout, "field 'pintuanLayout'", LinearLayout.class);
    target.pintuanListLinear = Utils.findRequiredViewAsType(source, R.id.linear_pintuan_list, "field 'pintuanListLinear'", LinearLayout.class);
    // The "more group purchase" text view is the last view in this run to be both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_more_pintuan, "field 'tvMorePintuan' and method 'onViewClicked'");
    target.tvMorePintuan = Utils.castView(view, R.id.tv_more_pintuan, "field 'tvMorePintuan'", TextView.class);
    morePintuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the list is bound here; populating it is left to the activity.
    target.rvPintuanList = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_list, "field 'rvPintuanList'", RecyclerView.class);
    target.tvOriginalPurchase = Utils.findRequiredViewAsType(source, R.id.tv_original_purchase, "field 'tvOriginalPurchase'", TextView.class);
    target.tvGroupPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_group_purchase_price, "field 'tvGroupPurchasePrice'", TextView.class);
    target.projectDescLinear = Utils.findRequiredViewAsType(source, R.id.linear_project_desc, "field 'projectDescLinear'", LinearLayout.class);
    target.bargainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_bargain_layout, "field 'bargainLinearLayout'", LinearLayout.class);
    target.tvBargainOriginalPurchase = Utils.findRequiredViewAsType(source, R.id.tv_bargain_original_purchase, "field 'tvBargainOriginalPurchase'", TextView.class);
    target.tvBargainDesc = Utils.findRequiredViewAsType(source, R.id.tv_bargain_desc, "field 'tvBargainDesc'", TextView.class);
    target.tvDiscountPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_title, "field 'tvDiscountPriceTitle'", TextView.class);
    // ConstraintLayout from the support library. A layout that uses a different container under
    // this id would fail castView at runtime.
    target.clStepCountHeader = Utils.findRequiredViewAsType(source, R.id.cl_step_count_header, "field 'clStepCountHeader'", ConstraintLayout.class);
    target.tvExchangeDesc = Utils.findRequiredViewAsType(source, R.id.tv_exchange_desc, "field 'tvExchangeDesc'", TextView.class);
    target.tvStepCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_step_count_title, "field 'tvStepCountTitle'", TextView.class);
    target.tvExchangeStepCount = Utils.findRequiredViewAsType(source, R.id.tv_service_step_count, "field 'tvExchangeStepCount'", TextView.class);
    target.tvStepCountStock = Utils.findRequiredViewAsType(source, R.id.tv_service_step_count_stock, "field 'tvStepCountStock'", TextView.class);
    // This description mentions only the method, because the activity has no field for this icon.
    // Only this object keeps a reference, through customerServiceIconView.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    customerServiceIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second customer-service view, a text next to the icon. Both route to onViewClicked, so a
    // tap on either can be handled as one action if the activity checks both ids.
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field-less click target. If the linear_more id is removed from the layout, construction
    // throws even though no activity field depends on it.
    view = Utils.findRequiredView(source, R.id.linear_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Original-price purchase button, bound for clicks only.
    view = Utils.findRequiredView(source, R.id.linear_original_purchase, "method 'onViewClicked'");
    originalPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // One-click group purchase button, bound for clicks only.
    view = Utils.findRequiredView(source, R.id.linear_one_click_group, "method 'onViewClicked'");
    oneClickGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A separate original-price purchase button inside the bargain section. Its id differs from
    // linear_original_purchase, so onViewClicked can tell the two apart.
    view = Utils.findRequiredView(source, R.id.linear_bargain_original_purchase, "method 'onViewClicked'");
    bargainOriginalPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last binding. Once this line returns, all fourteen listener fields are non-null, which
    // unbind relies on when it calls setOnClickListener(null) on each without a null check.
    view = Utils.findRequiredView(source, R.id.linear_launch_bargain, "method 'onViewClicked'");
    launchBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the activity's
   * fields and the listeners would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the fields of the activity are nulled.
    ServiceDetailAty target = this.target;
    // The null check makes a second unbind call fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is refused even if a later statement
    // throws.
    this.target = null;

    // Nulls every field that the constructor set, so the activity stops holding views from a
    // hierarchy that may be discarded. Code in the activity that reads these fields after unbind
    // gets null.
    target.mTbTitle = null;
    target.serviceDetailScroll = null;
    target.mCbImg = null;
    target.agentsHeadLinear = null;
    target.normalServiceHeadLinear = null;
    target.tvAgentsServiceTitle = null;
    target.tvAgentsServiceDeposit = null;
    target.mTvServiceName = null;
    target.mTvServicePrcie = null;
    target.mTvServiceOriginalPrice = null;
    target.mTvSerivceTime = null;
    target.mTvAppoiCount = null;
    target.mIvBpImg = null;
    target.mTvBpName = null;
    target.mRbSalon = null;
    target.mTvJuli = null;
    target.mTvServiceIntroduction = null;
    target.mTvAppoi = null;
    target.mGlComment = null;
    target.mTvCommentMore = null;
    target.mTvServiceExplain = null;
    target.mTvServiceNote = null;
    target.mTvServiceProcess = null;
    target.tvServiceStep = null;
    target.tvMemberReservationCount = null;
    target.mGlServiceAty = null;
    target.mLlServiceAty = null;
    target.serviceDetailTvServiceExplainTXT = null;
    target.serviceDetailTvServiceNoteTXT = null;
    target.mLlServiceIntroduction = null;
    target.mLlServiceExplain = null;
    target.mLlServiceProcess = null;
    target.mLLComment = null;
    target.reservationItemLinear = null;
    target.beautyLayoutRel = null;
    target.tvIntroduction = null;
    target.tvDescription = null;
    target.tvPromotions = null;
    target.peopleLinear = null;
    target.ivArrowMore = null;
    target.serviceTelLinear = null;
    target.bottomLinear = null;
    target.layoutPlaceHolderView = null;
    target.detailPriceLinear = null;
    target.tvPriceSymbol = null;
    target.serviceRelatedListLinear = null;
    target.serviceList = null;
    target.rootSpikeLayoutRel = null;
    target.tvSpikePrice = null;
    target.tvDiscount = null;
    target.tvDiDiPrice = null;
    target.tvRestrictionPrice = null;
    target.countdownView = null;
    target.spikeLinearLayout = null;
    target.tvSpikeTitle = null;
    target.ivStatusIcon = null;
    target.tvSpikeDescTitle = null;
    target.pintuanLayout = null;
    target.pintuanListLinear = null;
    target.tvMorePintuan = null;
    target.rvPintuanList = null;
    target.tvOriginalPurchase = null;
    target.tvGroupPurchasePrice = null;
    target.projectDescLinear = null;
    target.bargainLinearLayout = null;
    target.tvBargainOriginalPurchase = null;
    target.tvBargainDesc = null;
    target.tvDiscountPriceTitle = null;
    target.clStepCountHeader = null;
    target.tvExchangeDesc = null;
    target.tvStepCountTitle = null;
    target.tvExchangeStepCount = null;
    target.tvStepCountStock = null;

    // Each listener captured the activity, so removing it breaks the path from the view to the
    // activity. The field is then nulled so this object releases the view too.
    bpNameView.setOnClickListener(null);
    bpNameView = null;
    appoiView.setOnClickListener(null);
    appoiView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    beautyLayoutView.setOnClickListener(null);
    beautyLayoutView = null;
    arrowMoreView.setOnClickListener(null);
    arrowMoreView = null;
    serviceTelView.setOnClickListener(null);
    serviceTelView = null;
    morePintuanView.setOnClickListener(null);
    morePintuanView = null;
    // These field-less views are reachable only through this object, so this is the only place
    // their listeners can be removed.
    customerServiceIconView.setOnClickListener(null);
    customerServiceIconView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    originalPurchaseView.setOnClickListener(null);
    originalPurchaseView = null;
    oneClickGroupView.setOnClickListener(null);
    oneClickGroupView = null;
    bargainOriginalPurchaseView.setOnClickListener(null);
    bargainOriginalPurchaseView = null;
    // Last step. After it, both this object's fields and the target reference are null, and only a
    // new binding can restore them.
    launchBargainView.setOnClickListener(null);
    launchBargainView = null;
  }
}
