/*
 * Connects an order detail screen's layout to an OrderO2ODetailAty instance using the Butter Knife
 * library. The constructor finds each view by resource id under a root view, checks its class, and
 * stores it in a field of the activity. For fifteen views it also keeps the view in a field of
 * this object and attaches a listener that forwards every click to the activity's single
 * onViewClicked method. unbind reverses this: it clears the activity's view fields, detaches every
 * listener and drops the stored views. The object is meant to be built once after the layout
 * exists and unbound once; a second unbind throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.zennerel.client.view.MDDSpacingTextView;

import core.base.views.grid.GridLayoutList;

/**
 * Implements Unbinder so the activity can hold this object and release all bindings through one
 * unbind call.
 */
public class OrderO2ODetailAty_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. It is set to null during unbind, and that null
   * is what makes a repeated unbind fail.
   */
  public OrderO2ODetailAty target;

  /**
   * Each of these fifteen fields holds a view that received a click listener in the constructor.
   * They are kept only so unbind can remove those listeners, because the activity's fields are
   * cleared before the listeners are removed.
   */
  public View imCallerView;
  public View detailBtnPayView;
  public View btnCommentView;
  public View btnCallBpView;
  public View btnDeleteView;
  public View btnReBackView;
  public View llboomtView;
  public View tvOrderChangeIntoView;
  public View btnCancleView;
  public View btnOrderChangeView;
  public View btnLookCommentView;
  public View inviteFriendBottomBtnView;
  public View againBuyBottomBtnView;
  public View inviteFriendBtnView;
  /**
   * Unlike the other fourteen, this view has no matching field on the activity, so this is the
   * only reference to it held here.
   */
  public View callPhoneView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window. The layout must
   * already be set on the activity, or every required lookup below throws.
   */
  @UiThread
  public OrderO2ODetailAty_ViewBinding(OrderO2ODetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can be resolved under any view that contains these
   * ids.
   */
  @UiThread
  public OrderO2ODetailAty_ViewBinding(final OrderO2ODetailAty target, View source) {
    this.target = target;

    // Reused scratch reference for each clickable view. It lets the raw view be stored, cast and
    // given a listener without repeating the lookup.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted description only serves to name the failing field in that error
    // message.
    target.servicePriceRel = Utils.findRequiredViewAsType(source, R.id.rel_service_price, "field 'servicePriceRel'", RelativeLayout.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvState, "field 'mTvState'", TextView.class);
    target.mTvStateContent = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvStateContent, "field 'mTvStateContent'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvUserPhone, "field 'mTvUserPhone'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvBeforeReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_old_reservation_time, "field 'tvBeforeReservationTime'", TextView.class);
    target.mTvAppoTime = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvAppoTime, "field 'mTvAppoTime'", TextView.class);
    target.mTvAppoAdress = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvAppoAdress, "field 'mTvAppoAdress'", TextView.class);
    target.mSRIvBpAvar = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_SRIvBpAvar, "field 'mSRIvBpAvar'", ImageView.class);
    target.mTvBpName = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvBpName, "field 'mTvBpName'", TextView.class);
    target.mTvBpAdress = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvBpAdress, "field 'mTvBpAdress'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvTag, "field 'mTvTag'", TextView.class);
    target.mGlService = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_GlService, "field 'mGlService'", GridLayoutList.class);
    target.mTvPayWayName = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvPayWayName, "field 'mTvPayWayName'", TextView.class);
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvCouponName, "field 'mTvCouponName'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvCouponPrice, "field 'mTvCouponPrice'", TextView.class);
    target.mTvCashName = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvCashName, "field 'mTvCashName'", TextView.class);
    target.mTvCashPrice = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvCashPrice, "field 'mTvCashPrice'", TextView.class);
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvCountdown, "field 'mTvCountdown'", TextView.class);
    // Both countdown fields must be CountdownView instances in the layout. The class check happens
    // here at bind time, not on first use.
    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.cv_pay_countdown_time, "field 'countdownTime'", CountdownView.class);
    target.pintuanDetailCountdown = Utils.findRequiredViewAsType(source, R.id.cv_pintuan_detail_countdown_time, "field 'pintuanDetailCountdown'", CountdownView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvPayPrice, "field 'mTvPayPrice'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_TvOrderNumber, "field 'mTvOrderNumber'", TextView.class);
    // The untyped lookup and the castView call are split so the same view object can be cast into
    // the activity's field, kept in imCallerView and given a listener. The description names both
    // the field and the click method because a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_ImCaller, "field 'mImCaller' and method 'onViewClicked'");
    target.mImCaller = Utils.castView(view, R.id.order_appoi_detail_ImCaller, "field 'mImCaller'", ImageView.class);
    imCallerView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending. A fast double tap therefore runs onViewClicked once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener calls the same method and passes the clicked view. The activity has to
        // tell the sources apart from the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mGlOrderTracking = Utils.findRequiredViewAsType(source, R.id.order_appoi_detail_GlOrderTracking, "field 'mGlOrderTracking'", GridLayoutList.class);
    // Same pattern as the caller image: cast into the activity's field, keep the raw view for
    // unbind, then forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_BtnPay, "field 'mDetailBtnPay' and method 'onViewClicked'");
    target.mDetailBtnPay = Utils.castView(view, R.id.order_appoi_detail_BtnPay, "field 'mDetailBtnPay'", Button.class);
    detailBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_BtnComment, "field 'mBtnComment' and method 'onViewClicked'");
    target.mBtnComment = Utils.castView(view, R.id.order_appoi_detail_BtnComment, "field 'mBtnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_BtnCallBp, "field 'mBtnCallBp' and method 'onViewClicked'");
    target.mBtnCallBp = Utils.castView(view, R.id.order_appoi_detail_BtnCallBp, "field 'mBtnCallBp'", Button.class);
    btnCallBpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_BtnDelete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.order_appoi_detail_BtnDelete, "field 'mBtnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_BtnReBack, "field 'mBtnReBack' and method 'onViewClicked'");
    target.mBtnReBack = Utils.castView(view, R.id.order_appoi_detail_BtnReBack, "field 'mBtnReBack'", Button.class);
    btnReBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A LinearLayout also gets a listener here, so a tap anywhere in its area that no child
    // consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_Llboomt, "field 'mLlboomt' and method 'onViewClicked'");
    target.mLlboomt = Utils.castView(view, R.id.order_appoi_detail_Llboomt, "field 'mLlboomt'", LinearLayout.class);
    llboomtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text view is clickable through this listener, so it takes part in the same click
    // dispatch as the buttons.
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_TvOrderChangeInto, "field 'mTvOrderChangeInto' and method 'onViewClicked'");
    target.mTvOrderChangeInto = Utils.castView(view, R.id.order_appoi_detail_TvOrderChangeInto, "field 'mTvOrderChangeInto'", TextView.class);
    tvOrderChangeIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_BtnCancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.order_appoi_detail_BtnCancle, "field 'mBtnCancle'", Button.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_appoi_detail_BtnOrderChange, "field 'mBtnOrderChange' and method 'onViewClicked'");
    target.mBtnOrderChange = Utils.castView(view, R.id.order_appoi_detail_BtnOrderChange, "field 'mBtnOrderChange'", Button.class);
    btnOrderChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_look_comment, "field 'mBtnLookComment' and method 'onViewClicked'");
    target.mBtnLookComment = Utils.castView(view, R.id.order_detail_look_comment, "field 'mBtnLookComment'", Button.class);
    btnLookCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom invite button and the later invite button at btn_invite_friend are separate views
    // with separate listeners. Both still call the same handler.
    view = Utils.findRequiredView(source, R.id.btn_bottom_invite_friend, "field 'inviteFriendBottomBtn' and method 'onViewClicked'");
    target.inviteFriendBottomBtn = Utils.castView(view, R.id.btn_bottom_invite_friend, "field 'inviteFriendBottomBtn'", Button.class);
    inviteFriendBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_again_buy, "field 'againBuyBottomBtn' and method 'onViewClicked'");
    target.againBuyBottomBtn = Utils.castView(view, R.id.btn_bottom_again_buy, "field 'againBuyBottomBtn'", Button.class);
    againBuyBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the pintuan list, views are only looked up and assigned, with no listeners. Any
    // of these ids missing from the layout still makes the constructor throw.
    target.couponItemLinear = Utils.findRequiredViewAsType(source, R.id.linear_coupon_item, "field 'couponItemLinear'", LinearLayout.class);
    target.tvPartnerReferrals = Utils.findRequiredViewAsType(source, R.id.tv_partner_referrals, "field 'tvPartnerReferrals'", TextView.class);
    target.partnerLayoutLinear = Utils.findRequiredViewAsType(source, R.id.linear_partner_layout, "field 'partnerLayoutLinear'", LinearLayout.class);
    target.ivBeautyImg = Utils.findRequiredViewAsType(source, R.id.iv_beauty_img, "field 'ivBeautyImg'", ImageView.class);
    target.tvBeautyName = Utils.findRequiredViewAsType(source, R.id.tv_beauty_name, "field 'tvBeautyName'", TextView.class);
    target.rbBeautyScore = Utils.findRequiredViewAsType(source, R.id.rb_beauty_score, "field 'rbBeautyScore'", RatingBar.class);
    target.ivBeautyIcon = Utils.findRequiredViewAsType(source, R.id.iv_beauty_icon, "field 'ivBeautyIcon'", ImageView.class);
    target.tvBeautyService = Utils.findRequiredViewAsType(source, R.id.tv_beauty_service, "field 'tvBeautyService'", TextView.class);
    target.tvBeautyPrice = Utils.findRequiredViewAsType(source, R.id.tv_beauty_price, "field 'tvBeautyPrice'", TextView.class);
    // The check is made against the view's runtime class, not its id. Whatever the id prefix
    // suggests, the view with this id must be a LinearLayout.
    target.beauticianLayoutLinear = Utils.findRequiredViewAsType(source, R.id.rel_beautician_layout, "field 'beauticianLayoutLinear'", LinearLayout.class);
    target.technicianItemRel = Utils.findRequiredViewAsType(source, R.id.rel_technician_item, "field 'technicianItemRel'", RelativeLayout.class);
    target.activityLinear = Utils.findRequiredViewAsType(source, R.id.linear_activity_item, "field 'activityLinear'", LinearLayout.class);
    target.tvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'tvActivityPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.payWayLinear = Utils.findRequiredViewAsType(source, R.id.linear_pay_way, "field 'payWayLinear'", LinearLayout.class);
    target.tvOrderDetailBeautyName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_beauty_name, "field 'tvOrderDetailBeautyName'", TextView.class);
    target.technicianInfoLayout = Utils.findRequiredViewAsType(source, R.id.linear_technician_layout, "field 'technicianInfoLayout'", LinearLayout.class);
    target.reservationDateLinear = Utils.findRequiredViewAsType(source, R.id.linear_reservation_date, "field 'reservationDateLinear'", LinearLayout.class);
    target.serviceAddressLinear = Utils.findRequiredViewAsType(source, R.id.linear_service_address, "field 'serviceAddressLinear'", LinearLayout.class);
    target.invitePeopleLinear = Utils.findRequiredViewAsType(source, R.id.linear_invite_people, "field 'invitePeopleLinear'", LinearLayout.class);
    // The declared type is the custom MDDSpacingTextView. A plain TextView at this id would fail
    // the class check.
    target.tvInvitePeople = Utils.findRequiredViewAsType(source, R.id.tv_invite_people, "field 'tvInvitePeople'", MDDSpacingTextView.class);
    target.tvInvitePeopleName = Utils.findRequiredViewAsType(source, R.id.tv_invite_people_name, "field 'tvInvitePeopleName'", TextView.class);
    target.tvPriceTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_type_title, "field 'tvPriceTypeTitle'", TextView.class);
    target.orderRemarkInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_remark_info, "field 'orderRemarkInfoLinear'", LinearLayout.class);
    target.tvOrderRemarkInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_remark_info, "field 'tvOrderRemarkInfo'", TextView.class);
    target.orderDetailPintuanLayout = Utils.findRequiredViewAsType(source, R.id.pintuan_order_detail_layout, "field 'orderDetailPintuanLayout'", LinearLayout.class);
    target.orderDetailPintuanTime = Utils.findRequiredViewAsType(source, R.id.linear_detail_pintuan_time, "field 'orderDetailPintuanTime'", LinearLayout.class);
    target.tvPintuanNumber = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_number, "field 'tvPintuanNumber'", TextView.class);
    // Only the RecyclerView instance is bound here. No adapter or layout manager is set on it.
    target.rvPintuanUser = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_user, "field 'rvPintuanUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'inviteFriendBtn' and method 'onViewClicked'");
    target.inviteFriendBtn = Utils.castView(view, R.id.btn_invite_friend, "field 'inviteFriendBtn'", Button.class);
    inviteFriendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup names only the method, because no activity field receives the view. It is
    // reachable only through callPhoneView, and only for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'onViewClicked'");
    callPhoneView = view;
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
    // A local copy is taken so the activity's fields can still be cleared after this.target is set
    // to null.
    OrderO2ODetailAty target = this.target;
    // Guards against a second unbind. Once target is null, every later call throws before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields. If anything below throws, a retry is still
    // rejected instead of repeating work on a half-cleared state.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the view tree after
    // unbind. Code that reads these fields afterwards gets null, not a stale view.
    target.servicePriceRel = null;
    target.mTvState = null;
    target.mTvStateContent = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.tvAddressTitle = null;
    target.tvBeforeReservationTime = null;
    target.mTvAppoTime = null;
    target.mTvAppoAdress = null;
    target.mSRIvBpAvar = null;
    target.mTvBpName = null;
    target.mTvBpAdress = null;
    target.mTvTag = null;
    target.mGlService = null;
    target.mTvPayWayName = null;
    target.mTvCouponName = null;
    target.mTvCouponPrice = null;
    target.mTvCashName = null;
    target.mTvCashPrice = null;
    target.mTvCountdown = null;
    target.countdownTime = null;
    target.pintuanDetailCountdown = null;
    target.mTvPayPrice = null;
    target.mTvOrderNumber = null;
    target.mImCaller = null;
    target.mGlOrderTracking = null;
    target.mDetailBtnPay = null;
    target.mBtnComment = null;
    target.mBtnCallBp = null;
    target.mBtnDelete = null;
    target.mBtnReBack = null;
    target.mLlboomt = null;
    target.mTvOrderChangeInto = null;
    target.mBtnCancle = null;
    target.mBtnOrderChange = null;
    target.mBtnLookComment = null;
    target.inviteFriendBottomBtn = null;
    target.againBuyBottomBtn = null;
    target.couponItemLinear = null;
    target.tvPartnerReferrals = null;
    target.partnerLayoutLinear = null;
    target.ivBeautyImg = null;
    target.tvBeautyName = null;
    target.rbBeautyScore = null;
    target.ivBeautyIcon = null;
    target.tvBeautyService = null;
    target.tvBeautyPrice = null;
    target.beauticianLayoutLinear = null;
    target.technicianItemRel = null;
    target.activityLinear = null;
    target.tvActivityPrice = null;
    target.tvTotalPrice = null;
    target.payWayLinear = null;
    target.tvOrderDetailBeautyName = null;
    target.technicianInfoLayout = null;
    target.reservationDateLinear = null;
    target.serviceAddressLinear = null;
    target.invitePeopleLinear = null;
    target.tvInvitePeople = null;
    target.tvInvitePeopleName = null;
    target.tvPriceTypeTitle = null;
    target.orderRemarkInfoLinear = null;
    target.tvOrderRemarkInfo = null;
    target.orderDetailPintuanLayout = null;
    target.orderDetailPintuanTime = null;
    target.tvPintuanNumber = null;
    target.rvPintuanUser = null;
    // callPhoneView has no field on the activity, so this list has one entry fewer than the set of
    // views that received listeners.
    target.inviteFriendBtn = null;

    // Each anonymous listener captures target. Removing it stops the views from keeping the
    // activity reachable. Nulling the stored view then drops this object's own reference.
    imCallerView.setOnClickListener(null);
    imCallerView = null;
    detailBtnPayView.setOnClickListener(null);
    detailBtnPayView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    btnCallBpView.setOnClickListener(null);
    btnCallBpView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnReBackView.setOnClickListener(null);
    btnReBackView = null;
    llboomtView.setOnClickListener(null);
    llboomtView = null;
    tvOrderChangeIntoView.setOnClickListener(null);
    tvOrderChangeIntoView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnOrderChangeView.setOnClickListener(null);
    btnOrderChangeView = null;
    btnLookCommentView.setOnClickListener(null);
    btnLookCommentView = null;
    inviteFriendBottomBtnView.setOnClickListener(null);
    inviteFriendBottomBtnView = null;
    againBuyBottomBtnView.setOnClickListener(null);
    againBuyBottomBtnView = null;
    inviteFriendBtnView.setOnClickListener(null);
    inviteFriendBtnView = null;
    // This is the last listener removal. After it, this object holds no views and no activity, and
    // any further unbind call fails at the target check.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
