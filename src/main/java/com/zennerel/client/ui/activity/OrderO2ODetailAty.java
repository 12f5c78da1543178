/*
 * Shows the detail of one order and lets the user act on it: pay, cancel, delete, comment, call,
 * request a refund or invite friends into a group buy. loadData shows a placeholder and fetches
 * either a partner order (order type 5) into partnerData or a normal order into data. The success
 * callback hides the placeholder and passes the response to bindPartnerData or bindData, which
 * fill the views, start countdowns and choose the bottom buttons from the order state. Binding
 * writes orderState, data, partnerData and the refun* fields, which click handlers, the countdown
 * end callback and the dialogs read later. A successful cancel, a matching comment event or an
 * expired group-buy countdown triggers a reload, while a delete closes this screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CommentEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.OrderListEvent;
import com.zennerel.client.model.event.OrderTimeoutEvent;
import com.zennerel.client.model.net.OrderAppoiDeatilResp;
import com.zennerel.client.model.net.OrderInclueSeriviceResp;
import com.zennerel.client.model.net.PartnerOrderDetailResp;
import com.zennerel.client.model.net.pintuan_module.OrderDetailPintuanModel;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.OrderChangeDescAty;
import com.zennerel.client.ui.adapter.ConfirmOrderPackAdapter;
import com.zennerel.client.ui.adapter.ConfirmOrderServiceAdapter;
import com.zennerel.client.ui.adapter.order_module.OrderTrackingAdapter;
import com.zennerel.client.ui.adapter.pintuan_module.DetailPintuanPeopleListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.popwindow.OrderDetailNotesPop;
import com.zennerel.client.util.PriceUtil;
import com.zennerel.client.view.MDDSpacingTextView;
import com.zennerel.client.view.placeholder.LayoutPlaceHolderHelper;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.system.ABPhone;
import core.base.utils.ABTextUtil;
import core.base.utils.ABViewUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类介绍:订单详情
 */
public class OrderO2ODetailAty extends TitleBarAty implements CountdownView.OnCountdownEndListener {
    /**
     * Tag put on the pay countdown view by showPayCountTime. onEnd compares the ended view's tag
     * with it, so only that countdown can raise the payment-timeout dialog.
     */
    public static final String TAG = "order_detail_pay";
    public static final String ORDERID = "orderId";
    public static final String ORDER_TYPE = "order_type";
    //订单支状态
    public static final String STATE_CANCEL = "0";
    /**
     * Order state codes as the server sends them in state, compared as strings. STATE_REBACKED has
     * the same value "8" as STATE_REFUND_SUCCESS, so any comparison with one also matches the
     * other.
     */
    public static final String STATE_WAILT_SERVICE = "1";
    public static final String STATE_WAIT_PAY = "2";
    public static final String STATE_SERVICEING = "3";
    public static final String STATE_FINISH_SERVICE = "4";
    public static final String STATE_PAY_OUTTIME = "5";
    public static final String STATE_REFUNDING = "7";
    public static final String STATE_REFUND_SUCCESS = "8";
    public static final String STATE_WAIT_SERIVICE_OUTTIME = "9";
    public static final String STATE_WAIT_SERIVICE_changeTIME = "10";
    public static final String STATE_REBACKED = "8";
    /**
     * Passed as the type argument of doDeleteOrCancel. sendDelOrderRequest also compares it on
     * success: TYPE_DEL_ORDER closes the screen, anything else is treated as a cancel and reloads.
     */
    public static final String TYPE_CANCEL_ORDER = "1";
    public static final String TYPE_DEL_ORDER = "2";
    /**
     * Compared with getPayName() by bindBottomPartnerState for a finished package order. When they
     * are equal only the delete button is hidden; otherwise the cancel button is also shown.
     */
    public static final String PAY_TYPE_PACKAGE = "套餐支付";

    /**
     * Views bound by ButterKnife. mLlboomt is the bottom bar that the state methods hide when no
     * action applies to the current state.
     */
    @BindView(R.id.order_appoi_detail_BtnCallBp)
    public Button mBtnCallBp;
    @BindView(R.id.order_appoi_detail_BtnCancle)
    public Button mBtnCancle;
    @BindView(R.id.order_appoi_detail_BtnComment)
    public Button mBtnComment;
    @BindView(R.id.order_appoi_detail_BtnDelete)
    public Button mBtnDelete;
    @BindView(R.id.order_detail_look_comment)
    public Button mBtnLookComment;
    @BindView(R.id.order_appoi_detail_BtnOrderChange)
    public Button mBtnOrderChange;
    @BindView(R.id.order_appoi_detail_BtnReBack)
    public Button mBtnReBack;
    @BindView(R.id.order_appoi_detail_BtnPay)
    public Button mDetailBtnPay;
    @BindView(R.id.order_appoi_detail_GlOrderTracking)
    public GridLayoutList mGlOrderTracking;
    @BindView(R.id.order_appoi_detail_GlService)
    public GridLayoutList mGlService;
    @BindView(R.id.order_appoi_detail_ImCaller)
    public ImageView mImCaller;
    @BindView(R.id.order_appoi_detail_Llboomt)
    public LinearLayout mLlboomt;
    @BindView(R.id.order_appoi_detail_SRIvBpAvar)
    public ImageView mSRIvBpAvar;
    @BindView(R.id.order_appoi_detail_TvAppoAdress)
    public TextView mTvAppoAdress;
    @BindView(R.id.order_appoi_detail_TvAppoTime)
    public TextView mTvAppoTime;
    @BindView(R.id.order_appoi_detail_TvBpAdress)
    public TextView mTvBpAdress;
    @BindView(R.id.order_appoi_detail_TvBpName)
    public TextView mTvBpName;
    @BindView(R.id.order_appoi_detail_TvCashName)
    public TextView mTvCashName;
    @BindView(R.id.order_appoi_detail_TvCashPrice)
    public TextView mTvCashPrice;
    @BindView(R.id.order_appoi_detail_TvCountdown)
    public TextView mTvCountdown;
    @BindView(R.id.order_appoi_detail_TvCouponName)
    public TextView mTvCouponName;
    @BindView(R.id.order_appoi_detail_TvCouponPrice)
    public TextView mTvCouponPrice;
    @BindView(R.id.order_appoi_detail_TvOrderChangeInto)
    public TextView mTvOrderChangeInto;
    @BindView(R.id.order_appoi_detail_TvOrderNumber)
    public TextView mTvOrderNumber;
    @BindView(R.id.order_appoi_detail_TvPayPrice)
    public TextView mTvPayPrice;
    @BindView(R.id.order_appoi_detail_TvPayWayName)
    public TextView mTvPayWayName;
    @BindView(R.id.order_appoi_detail_TvState)
    public TextView mTvState;
    @BindView(R.id.order_appoi_detail_TvStateContent)
    public TextView mTvStateContent;
    @BindView(R.id.order_appoi_detail_TvTag)
    public TextView mTvTag;
    @BindView(R.id.order_appoi_detail_TvUserName)
    public TextView mTvUserName;
    @BindView(R.id.order_appoi_detail_TvUserPhone)
    public TextView mTvUserPhone;
    /**
     * Pay countdown, made visible only in the wait-pay state. countTime starts it; the cancelled,
     * pay-timeout and failed group-buy branches stop and hide it.
     */
    @BindView(R.id.cv_pay_countdown_time)
    public CountdownView countdownTime;
    @BindView(R.id.linear_coupon_item)
    public LinearLayout couponItemLinear;

    @BindView(R.id.linear_activity_item)
    public LinearLayout activityLinear;

    /**
     * Group-buy countdown. startPintuanCountdown gives it its own end listener, which reloads the
     * order instead of showing the timeout dialog.
     */
    @BindView(R.id.cv_pintuan_detail_countdown_time)
    public CountdownView pintuanDetailCountdown;
    @BindView(R.id.rv_pintuan_user)
    public RecyclerView rvPintuanUser;
    @BindView(R.id.linear_pay_way)
    public LinearLayout payWayLinear;

    @BindView(R.id.iv_beauty_icon)
    public ImageView ivBeautyIcon;
    @BindView(R.id.tv_order_detail_beauty_name)
    public TextView tvOrderDetailBeautyName;
    @BindView(R.id.linear_technician_layout)
    public LinearLayout technicianInfoLayout;
    @BindView(R.id.rel_beautician_layout)
    public LinearLayout beauticianLayoutLinear;
    @BindView(R.id.linear_partner_layout)
    public LinearLayout partnerLayoutLinear;
    @BindView(R.id.tv_partner_referrals)
    public TextView tvPartnerReferrals;
    @BindView(R.id.iv_beauty_img)
    public ImageView ivBeautyImg;
    @BindView(R.id.linear_invite_people)
    public LinearLayout invitePeopleLinear;
    @BindView(R.id.tv_invite_people_name)
    public TextView tvInvitePeopleName;
    @BindView(R.id.linear_reservation_date)
    public LinearLayout reservationDateLinear;
    @BindView(R.id.linear_service_address)
    public LinearLayout serviceAddressLinear;
    @BindView(R.id.rel_technician_item)
    public RelativeLayout technicianItemRel;

    @BindView(R.id.rel_service_price)
    public RelativeLayout servicePriceRel;
    @BindView(R.id.tv_price_type_title)
    public TextView tvPriceTypeTitle;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.pintuan_order_detail_layout)
    public LinearLayout orderDetailPintuanLayout;
    @BindView(R.id.btn_bottom_again_buy)
    public Button againBuyBottomBtn;
    @BindView(R.id.linear_detail_pintuan_time)
    public LinearLayout orderDetailPintuanTime;
    @BindView(R.id.tv_pintuan_number)
    public TextView tvPintuanNumber;
    @BindView(R.id.btn_invite_friend)
    public Button inviteFriendBtn;
    @BindView(R.id.btn_bottom_invite_friend)
    public Button inviteFriendBottomBtn;

    @BindView(R.id.rb_beauty_score)
    public RatingBar rbBeautyScore;
    @BindView(R.id.tv_beauty_name)
    public TextView tvBeautyName;
    @BindView(R.id.tv_beauty_service)
    public TextView tvBeautyService;
    @BindView(R.id.tv_beauty_price)
    public TextView tvBeautyPrice;
    @BindView(R.id.tv_activity_price)
    public TextView tvActivityPrice;
    @BindView(R.id.tv_old_reservation_time)
    public TextView tvBeforeReservationTime;

    @BindView(R.id.tv_order_remark_info)
    public TextView tvOrderRemarkInfo;
    @BindView(R.id.linear_order_remark_info)
    public LinearLayout orderRemarkInfoLinear;

    @BindView(R.id.tv_invite_people)
    public MDDSpacingTextView tvInvitePeople;

    @BindView(R.id.tv_address_title)
    public TextView tvAddressTitle;

    /**
     * Order id taken from the intent extra and sent with every detail, cancel and delete request.
     */
    public String mOrderId;
    /**
     * Last state string written by showBottomBtnByOrderState or bindBottomPartnerState. onEnd and
     * the cancel dialog read it to choose between a cancel request and the refund page. It stays
     * null until the first response has been bound.
     */
    public String orderState;
    /**
     * Set to -1 when the extra is missing. The value 5 (ORDER_TYPE_PARTNER) selects the partner
     * request and partnerData; every other value selects the normal request and data.
     */
    public int mOrderType;
    /**
     * Service type from the intent. 5 and 7 hide the title text and coupon row as partner orders
     * do. 11 shows the paid amount followed by 步 instead of a currency price.
     */
    public int mServiceType;
    public CommonDialog commonDialog;
    /**
     * Filled only by the partner request. Click handlers read it when mOrderType is 5 and read
     * data otherwise, so the object matching mOrderType must already be bound before those buttons
     * are pressed.
     */
    public PartnerOrderDetailResp partnerData;
    /**
     * Captured while binding and passed to RefundRequestAty when the cancel dialog opens the
     * refund page. They hold the previous response until a new one is bound.
     */
    public String refunOrderNumber, refunSerivePrice, refunService, refunPayWay;
    /**
     * Row position in the list that opened this screen, or -1 if it was not passed. It is sent
     * with OrderTimeoutEvent when the payment times out.
     */
    public int mListPosition;
    public Context mContext;
    public TitleBar titleBar;
    public OrderTrackingAdapter mOrderTrackingAdapter;

    public static final int ORDER_TYPE_PARTNER = 5;
    /**
     * Normal-order response. It is replaced on every reload, and the click handlers, timeout
     * dialog and button logic read it for non-partner orders.
     */
    public OrderAppoiDeatilResp data;
    /**
     * Popup showing the project-flow page. The title-bar right text opens it with the stepUrl of
     * the bound response.
     */
    public OrderDetailNotesPop notesPop;

    public static final String PINTUAN_TIME_TAG = "pintuan_time_tag";
    public static final String EXTRA_POSITION = "extra_list_position";
    public static final String EXTRA_SERVICE_TYPE = "extra_service_type";

    /**
     * Packs the four values into the extras that initVariables reads back. Pass 5 as orderType for
     * partner orders, because only that value routes loading to the partner endpoint.
     */
    public static void start(Context context, String orderId, int orderType,int listPosition,int serviceType) {
        Intent intent = new Intent(context, OrderO2ODetailAty.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(ORDER_TYPE, orderType);
        intent.putExtra(EXTRA_POSITION, listPosition);
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        // Reads the extras and sets up the title bar and coupon row. Any exception in this block
        // is caught and printed, so a failure leaves those views as inflated.
        super.initVariables();
        try {
            MDDLogUtil.v("orderListTitleIndex", AppController.getOrderTitleType());
            Intent intent = getIntent();
            mOrderId = intent.getStringExtra(ORDERID);
            mOrderType = intent.getIntExtra(ORDER_TYPE, -1);
            mServiceType = intent.getIntExtra(EXTRA_SERVICE_TYPE, -1);
            mListPosition = intent.getIntExtra(EXTRA_POSITION, -1);
            // Without an order type the placeholder covers the content, and the title and coupon
            // setup below is skipped.
            if (mOrderType == -1) {
                LayoutPlaceHolderHelper.show(this, R.id.linear_content_view);
                return;
            }
            //合伙人or服务商
            if (mOrderType == ORDER_TYPE_PARTNER || mServiceType == 5 || mServiceType == 7) {
                titleBar.setTvRightVisibility(View.GONE);
                couponItemLinear.setVisibility(View.GONE);
            } else {
                titleBar.setTvRightVisibility(View.VISIBLE);
                titleBar.setRightTxt("项目流程  ");
                couponItemLinear.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the layout and title, then registers for EventBus events. The registration is
        // undone in onDestroy. It caches the title bar and context that later methods use, and
        // builds the tracking adapter and popup.
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_order_appoi_deatil, "订单详情");
        // Registration lets onEventMainThread receive CommentEvent. It is paired with
        // unregisterSafely in onDestroy so the finished activity stops receiving events.
        EventClient.registerSafely(this);
        titleBar = getTitleBar();
        mContext = this;
        initView();
    }

    @Override
    public void loadData() {
        // Covers the content with the placeholder before loading. Only a successful response with
        // non-null data hides it again, so a failed request leaves the placeholder showing.
        super.loadData();
        MDDLogUtil.e("mOrderId=" + mOrderId + ",orderType=" + mOrderType);
        LayoutPlaceHolderHelper.show(this, R.id.linear_content_view);
        sendLoadDataRequest(mOrderType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in initViews.
        EventClient.unregisterSafely(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The adapter starts empty. Each bind replaces its items with the response's orderTrack
        // list.
        mOrderTrackingAdapter = new OrderTrackingAdapter(new ArrayList<>());
        mGlOrderTracking.setAdapter(mOrderTrackingAdapter);
        notesPop = new OrderDetailNotesPop(this);
        // Letter spacing for the inviter label, applied once here rather than on every bind.
        tvInvitePeople.setLetterSpacing(12.5f);

    }

    /**
     * 绑定合伙人数据
     *
     * @param resp
     */
    private void bindPartnerData(final PartnerOrderDetailResp resp) {
        // Partner orders have no group-buy section, so it is hidden before anything else is bound.
        orderDetailPintuanLayout.setVisibility(View.GONE);
        String stateContent = resp.getStateContent();
        PartnerOrderDetailResp.Service service = resp.service;
        //订单状态
        mTvState.setText(resp.stateNotes);
        if (!TextUtils.isEmpty(stateContent)) {
            mTvStateContent.setText(stateContent);
            mTvStateContent.setVisibility(View.VISIBLE);
        } else {
            mTvStateContent.setVisibility(View.GONE);
        }
        //用户信息
        mTvUserName.setText(resp.nickName);
        mTvUserPhone.setText(resp.userMobile);
        //推荐人
        if (!TextUtils.isEmpty(resp.reserveTimeStr)) {
            tvPartnerReferrals.setVisibility(View.VISIBLE);
            tvPartnerReferrals.setText("推荐人：" + resp.reserveTimeStr);
        } else {
            tvPartnerReferrals.setVisibility(View.GONE);
        }
        //服务信息
        PhotoLoader.loadWebpNoCache(ivBeautyImg, resp.beautyCover);
        tvBeautyName.setText(resp.beautyName);
        rbBeautyScore.setRating(resp.storeScore);
        PhotoLoader.loadWebpNoCache(ivBeautyIcon, resp.beautyCover);
        // service is dereferenced here. A response without it throws, which skips the rest of the
        // binding, including the bottom buttons; the request callback catches the exception.
        tvBeautyService.setText(service.serviceName);
        ABTextUtil.setPriceText(tvBeautyPrice, "¥".concat(service.price), 14, 0, 1);
        mTvAppoTime.setVisibility(View.GONE);
        tvAddressTitle.setText("店面地址：");
        mTvAppoAdress.setText(resp.address);
        //美容师信息
        PhotoLoader.loadWebpNoCache(mSRIvBpAvar, resp.headPic);
        mTvBpName.setText(resp.btName);
        mTvBpAdress.setText(resp.beautyName);
        mTvTag.setText(resp.industryName);
        //支付信息
        String payName = resp.getPayName();
        mTvPayWayName.setText(payName);
        ABTextUtil.setPriceText(mTvPayPrice, "¥".concat(resp.actualPrice), 14, 0, 1);
        mTvOrderNumber.setText("订单编号:".concat(resp.orderNumber));
        // The contact-merchant hint is hidden here, but bindBottomPartnerState may show it again
        // for the wait-service states.
        ABViewUtil.hideView(mTvOrderChangeInto);//联系商家更换美容师隐藏
        //订单跟踪
        mOrderTrackingAdapter.setItems(resp.orderTrack);
        //底部Button
        bindBottomPartnerState(resp);

        // Values kept for the refund page, taken from the same response that was just displayed.
        refunOrderNumber = resp.orderNumber;
        refunSerivePrice = resp.actualPrice;
        refunService = service.serviceName;
        refunPayWay = resp.getPayName();

        //项目流程
        if (titleBar != null) {
            // Replaces any earlier listener, so the project-flow popup always uses the stepUrl of
            // the latest partner response.
            titleBar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notesPop.showWithUrl(view, resp.stepUrl);
                }
            });
        }
    }

    /**
     * 绑定定时间
     */
    private void countTime(CountdownView countdownView, String tag, String expireTime, long mSystemCurTime) {
        // Computes the remaining milliseconds from the server expiry and the server clock, both in
        // seconds, so the device clock plays no part. For example, expireTime "1900" with server
        // time 1000 gives 900000 ms, a 15-minute countdown. An empty expireTime leaves the view
        // untouched; a non-numeric one throws NumberFormatException to the caller.
        if (!TextUtils.isEmpty(expireTime)) {
            long mTime = Long.valueOf(expireTime) * 1000 - (mSystemCurTime * 1000);
            MDDLogUtil.e("mTime=" + mTime);
            showPayCountTime(countdownView, tag, mTime);
        }
    }


    @Override
    public void onEnd(CountdownView cv) {
        String tag = (String) cv.getTag();
        if (TextUtils.equals(TAG, tag)) {
            int minute = cv.getMinute();
            int second = cv.getSecond();
            MDDLogUtil.e("===>tag=" + tag + ",====>onEnd,minute=" + minute + ",second=" + second);
            if (minute == 0 && second == 0) {
                String title = "您的订单支付已超时";
                String content = "系统将自动取消订单";
                // Not cancelable, with an empty left label. Confirming posts OrderTimeoutEvent for
                // the list row and, if the order is still waiting for payment, sends the cancel
                // request.
                operation(title, content, false, "", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventClient.postEvent(new OrderTimeoutEvent(mListPosition));
                        if (TextUtils.equals(orderState, STATE_WAIT_PAY)) {
                            String state = "";
                            // The state sent to the server comes from whichever response matches
                            // the order type; orderState itself is only used to decide whether to
                            // cancel.
                            if (mOrderType != ORDER_TYPE_PARTNER) {
                                state = data.state;
                            } else {
                                state = partnerData.state;
                            }
                            MDDLogUtil.e("==========================>mOrderId=" + mOrderId + ",orderState=" + state);
                            sendDelOrderRequest(mOrderId, state, TYPE_CANCEL_ORDER);
                        }
                        dismissDialog();
                    }
                });
            }
        }

    }

    /**
     * Builds and shows a CommonDialog and stores it in commonDialog so dismissDialog can close it.
     * The left button only dismisses, the right button runs the given listener, and isback
     * controls whether the dialog can be cancelled. Each call replaces the stored reference.
     */
    private void operation(final String title, final String content, boolean isback, final String cancel, final String sure, View.OnClickListener listener) {
        commonDialog = new CommonDialog.Builder(this)
                .setLeftButton(cancel, new View.OnClickListener() {
                    public void onClick(View v) {
                        dismissDialog();
                    }
                })
                .setRightButton(sure, listener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(isback)
                .create();
        commonDialog.show();
    }

    /**
     * 刷新订单状态
     *
     * @param mSystemCurTime 服务器返回的系统时间
     */
    private void bindData(final OrderAppoiDeatilResp resp, long mSystemCurTime) {
        // resp.state must be non-null, because equals is called on it below. The refund-success
        // state shows 已退款 whatever stateNotes holds.
        String state = resp.state;// 当前状态
        String stateContent = resp.getStateContent();
        MDDLogUtil.v("stateContent", stateContent);

        //订单状态
        mTvState.setText(state.equals(STATE_REFUND_SUCCESS) ? "已退款" : resp.stateNotes);
        if (!TextUtils.isEmpty(stateContent)) {
            String pintuanStateText = resp.getPintuanStateText();
            // The state-content line appears only when stateContent is non-empty. For group-buy
            // orders (serviceType "3") it shows the group-buy text instead.
            mTvStateContent.setText(TextUtils.equals(resp.serviceType, "3") ? pintuanStateText : stateContent);
            mTvStateContent.setVisibility(View.VISIBLE);
        } else {
            mTvStateContent.setVisibility(View.GONE);
        }
        // The steps run in order: user info, group buy, service list, payment, price, order
        // number, tracking, refund fields, remark, buttons, flow popup. An exception in any step
        // skips all later ones, because the request callback catches it around the whole call.
        showUserInfo(resp);
        //拼团状态：1拼团中，2拼团成功，3拼团失败
        String variousStatus = resp.variousStatus;
        OrderDetailPintuanModel pintuan = resp.pintuan;
        bindPintuanInfo(mContext, pintuan, resp.serviceType, variousStatus, mSystemCurTime);
        bindDataToAdapter(resp);
        showPayInfo(resp);
        // 设置各种价格
        String priceText = PriceUtil.formatMoney(resp.actualPrice);
        // Service type 11 shows the amount as a count followed by 步. Every other type shows it
        // styled as a ¥ price.
        if (mServiceType == Integer.valueOf("11")) {
            mTvPayPrice.setText(String.format("%s步", priceText));
        } else {
            PriceUtil.setMoneyStyle1And2(mContext, mTvPayPrice, "¥".concat(priceText));
        }
        mTvOrderNumber.setText("订单编号:".concat(resp.orderNumber));
        //联系商家更换美容师隐藏
        ABViewUtil.hideView(mTvOrderChangeInto);
        mOrderTrackingAdapter.setItems(resp.orderTrack);

        //退款申请页面
        refunOrderNumber = resp.orderNumber;
        refunSerivePrice = resp.actualPrice;
        StringBuilder sb = new StringBuilder();
        // Joins the service names with '+' for the refund page; for example, services A and B give
        // "A+B".
        for (OrderInclueSeriviceResp seriviceResp : resp.service) {
            sb.append(seriviceResp.getServiceName());
            sb.append("+");
        }
        // Removes the trailing '+'. An empty service list leaves an empty string.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        refunService = sb.toString();
        refunPayWay = resp.getPayName();

        //备注订单信息
        String remark = resp.remark;
        if (!TextUtils.isEmpty(remark)) {
            orderRemarkInfoLinear.setVisibility(View.VISIBLE);
            tvOrderRemarkInfo.setText(remark);
        } else {
            orderRemarkInfoLinear.setVisibility(View.GONE);
        }

        //底部Button
        showBottomBtnByOrderState(resp);

        //项目流程
        if (titleBar != null) {
            // Replaces the listener on each bind. A null or empty stepUrl is turned into an empty
            // string before the popup is shown.
            titleBar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String stepUrl = resp.stepUrl;
                    if (TextUtils.isEmpty(stepUrl)) {
                        stepUrl = "";
                    }
                    if (notesPop != null) {
                        notesPop.showWithUrl(view, stepUrl);
                    }
                }
            });
        }
    }

    private void bindDataToAdapter(OrderAppoiDeatilResp resp) {
        // orderType "1" is a plain order: it uses the service adapter with per-user settings and
        // hides the total row. Any other value uses the package adapter with that number as the
        // display count. orderType must be numeric there, or Integer.valueOf throws.
        String orderType = resp.orderType;
        if (orderType.equals("1")) {
            MDDLogUtil.e("===================>非套餐");
            ConfirmOrderServiceAdapter serviceAdapter = new ConfirmOrderServiceAdapter(resp.service);
            serviceAdapter.setHideTime(resp.isMember());
            serviceAdapter.setHideTimeAlt(resp.isProxy());
            serviceAdapter.setUserType(resp.userType);
            serviceAdapter.setServiceType(resp.serviceType);
            serviceAdapter.setExtraPrice(resp.dcoin);
            serviceAdapter.setActivity(this);
            mGlService.setAdapter(serviceAdapter);
            servicePriceRel.setVisibility(View.GONE);
        } else {//套餐详情
            MDDLogUtil.e("===================>套餐");
            ConfirmOrderPackAdapter serviceAdapter = new ConfirmOrderPackAdapter(resp.service);
            serviceAdapter.setDisplayNum(Integer.valueOf(orderType));
            mGlService.setAdapter(serviceAdapter);
            // Package type "3" has no total row. Other package types label the total by service
            // type: "2" 秒杀价, "3" 拼团价, anything else 总计.
            if (orderType.equals("3")) {
                servicePriceRel.setVisibility(View.GONE);
            } else {
                servicePriceRel.setVisibility(View.VISIBLE);
                String serviceType = resp.serviceType;
                if (TextUtils.equals(serviceType, "2")) {
                    tvPriceTypeTitle.setText("秒杀价：");
                } else if (TextUtils.equals(serviceType, "3")) {
                    tvPriceTypeTitle.setText("拼团价：");
                } else {
                    tvPriceTypeTitle.setText("总计：");
                }
                ABTextUtil.setPriceText(tvTotalPrice, "¥".concat(resp.price), 14, 0, 1);
            }
        }
    }

    private void showUserInfo(OrderAppoiDeatilResp resp) {
        //用户信息
        mTvUserName.setText(TextUtils.isEmpty(resp.nickName) ? "未知姓名" : resp.nickName);
        mTvUserPhone.setText(resp.userMobile);
        // Member or proxy orders show the inviter and hide the address and appointment date.
        // Missing inviter fields are replaced with placeholder text, so the line always shows
        // name(phone).
        if (resp.isMember() || resp.isProxy()) {//邀请人
            invitePeopleLinear.setVisibility(View.VISIBLE);
            serviceAddressLinear.setVisibility(View.GONE);
            reservationDateLinear.setVisibility(View.GONE);
            String inviteName = resp.inviteName;
            String inviteMobile = resp.inviteMobile;
            inviteName = TextUtils.isEmpty(inviteName) ? "暂无邀请人" : inviteName;
            inviteMobile = TextUtils.isEmpty(inviteMobile) ? "暂无邀请人电话" : inviteMobile;
            tvInvitePeopleName.setText(inviteName + "(" + inviteMobile + ")");
        } else {
            // Other orders show the appointment time through showTimeInfo, and the service
            // address.
            reservationDateLinear.setVisibility(View.VISIBLE);
            serviceAddressLinear.setVisibility(View.VISIBLE);
            invitePeopleLinear.setVisibility(View.GONE);
            showTimeInfo(resp);
            tvAddressTitle.setText("服务地址：");
            mTvAppoAdress.setText(resp.address);// 服务地址
        }

        //技师信息
        if (TextUtils.isEmpty(resp.btName)) {
            // Without a technician name, service type "2" shows the store image, resized to 70×60
            // dp, with the store name in place of the technician block. Any other type hides the
            // whole technician row.
            String serviceType = resp.serviceType;
            if (serviceType != null && TextUtils.equals(serviceType, "2")) {
                ViewGroup.LayoutParams params = mSRIvBpAvar.getLayoutParams();
                params.width = DensityUtil.dip2px(mContext, 70);
                params.height = DensityUtil.dip2px(mContext, 60);
                mSRIvBpAvar.setLayoutParams(params);
                technicianInfoLayout.setVisibility(View.GONE);
                tvOrderDetailBeautyName.setVisibility(View.VISIBLE);
                technicianItemRel.setVisibility(View.VISIBLE);
                PhotoLoader.loadWebpNoCache(mSRIvBpAvar, resp.headPic);
                String beautyName = resp.beautyName;
                tvOrderDetailBeautyName.setText(TextUtils.isEmpty(beautyName) ? "" : beautyName.trim());
            } else {
                technicianItemRel.setVisibility(View.GONE);
            }
        } else {
            tvOrderDetailBeautyName.setVisibility(View.GONE);
            technicianInfoLayout.setVisibility(View.VISIBLE);
            technicianItemRel.setVisibility(View.VISIBLE);
            // A default avatar is set first so the view has an image while the circular web image
            // loads.
            mSRIvBpAvar.setImageResource(R.mipmap.ic_technician_avatar);
            PhotoLoader.loadCircleBorder(mSRIvBpAvar, resp.headPic, 0.5f, R.color.c_e1e1e1, R.mipmap.ic_user_def);
            mTvBpName.setText(resp.btName);
            mTvBpAdress.setText(resp.beautyName);
            String industryName = resp.industryName;
            // The industry tag is hidden when empty, and its text is cleared so no value from an
            // earlier bind remains.
            mTvTag.setVisibility(TextUtils.isEmpty(industryName) ? View.GONE : View.VISIBLE);
            mTvTag.setText(TextUtils.isEmpty(industryName) ? "" : industryName);
        }
    }

    private void showTimeInfo(OrderAppoiDeatilResp resp) {
        // States "10" and "11" show both the original and the new appointment time. Any other
        // state shows a single appointment time.
        String state = resp.state;
        int beforeTime = resp.beforeTime;
        String reserveTime = resp.reserveTime;
        String beforeTimeStr = resp.beforeTimeStr;
        String reserveTimeStr = resp.reserveTimeStr;

        if (state.equals(STATE_WAIT_SERIVICE_changeTIME) || state.equals("11")) {
            // beforeTime is an int turned into a string for the comparison, so only exactly 0
            // hides the original time.
            if (TextUtils.equals(beforeTime + "", "0")) {
                tvBeforeReservationTime.setVisibility(View.GONE);
            } else {
                tvBeforeReservationTime.setVisibility(View.VISIBLE);
                tvBeforeReservationTime.setText("原预约时间: ".concat(beforeTimeStr));
            }
            // reserveTime "0" means no appointment, and the line is hidden. A null reserveTime
            // does not equal "0", so the line is shown.
            if (TextUtils.equals(reserveTime, "0")) {
                mTvAppoTime.setVisibility(View.GONE);
            } else {
                mTvAppoTime.setVisibility(View.VISIBLE);
                mTvAppoTime.setText("新预约时间: ".concat(reserveTimeStr));
            }
        } else {
            if (TextUtils.equals(reserveTime, "0")) {
                mTvAppoTime.setVisibility(View.GONE);
            } else {
                mTvAppoTime.setVisibility(View.VISIBLE);
                mTvAppoTime.setText("预约时间: ".concat(reserveTimeStr));
            }
        }
    }

    /**
     * 付款信息
     *
     * @param resp
     */
    private void showPayInfo(OrderAppoiDeatilResp resp) {
        //付款信息
        String payName = resp.getPayName();
        // The payment-method row is hidden when there is no pay name.
        mTvPayWayName.setText(TextUtils.isEmpty(payName) ? "" : payName);
        payWayLinear.setVisibility(TextUtils.isEmpty(payName) ? View.GONE : View.VISIBLE);
        // reducePrice must be a numeric string, or parseDouble throws. A negative value is clamped
        // to 0, but only for the show-or-hide decision; the displayed amount is still formatted
        // from the raw string.
        double reducePrice = Double.parseDouble(resp.reducePrice);
        if (reducePrice <= 0) {
            reducePrice = 0.00;
        }
        String reduce = PriceUtil.formatMoney(resp.reducePrice);
        //使用了优惠券
        if (Integer.valueOf(resp.couponId) != 0) {
            String title = resp.reduceTitle;

            activityLinear.setVisibility(View.GONE);
            couponItemLinear.setVisibility(View.VISIBLE);
            mTvCouponName.setText(title);
            mTvCouponPrice.setText("－¥ " + reduce);
        } else {
            // Without a coupon, any non-zero discount shows the activity row, with the title in
            // front when there is one. For example, a title "满减" with reduce "10.00" gives "满减 －¥
            // 10.00". A zero discount hides both rows.
            if (reducePrice != 0) {
                String title = resp.reduceTitle;
                if (!TextUtils.isEmpty(title)) {
                    tvActivityPrice.setText(title + " －¥ " + reduce);
                } else {
                    tvActivityPrice.setText("－¥ " + reduce);
                }
                activityLinear.setVisibility(View.VISIBLE);
                couponItemLinear.setVisibility(View.GONE);
            } else {
                activityLinear.setVisibility(View.GONE);
                couponItemLinear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据拼团的状态设置底部Button
     *
     * @param variousStatus
     */
    private void showPintuanButton(String variousStatus, String orderState, String serviceType, int orderType, int isComment, int delBtn, boolean isPintuan) {

        // Maps variousStatus "1", "2" and "3" (in progress, succeeded, failed) to 0, 1 and 2. Any
        // other value falls to the default branch. variousStatus must not be null, because a
        // switch on a null String throws NullPointerException.
        int status = -1;
        switch (variousStatus) {
            case "1"://拼团中
                status = 0;
                break;
            case "2"://拼团成功
                status = 1;
                break;
            case "3"://拼团失败
                status = 2;
                break;
        }
        switch (status) {
            case 0://拼团中
                // While the group is forming, only the invite button is shown at the bottom; every
                // other action button is hidden.
                inviteFriendBottomBtn.setVisibility(View.VISIBLE);
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                countdownTime.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.GONE);
                mBtnOrderChange.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            case 1://拼团成功
                // A successful group in the wait-service or in-service state hides the whole bar.
                // Other states use the normal per-state buttons.
                if (TextUtils.equals(orderState, STATE_WAILT_SERVICE) || TextUtils.equals(orderState, STATE_SERVICEING)) {
                    mLlboomt.setVisibility(View.GONE);
                } else {
                    showBottomNormalProjectButton(orderType, isComment, delBtn, orderState, isPintuan, serviceType);
                }
                break;
            case 2://拼团失败
                // A failed group hides delete while the refund is in progress and shows it in
                // state "8". Buy-again appears only for group-buy orders, and the countdown is
                // stopped as well as hidden.
                if (TextUtils.equals(orderState, STATE_REFUNDING)) {
                    mBtnDelete.setVisibility(View.GONE);
                } else if (TextUtils.equals(orderState, STATE_REBACKED)) {
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
                againBuyBottomBtn.setVisibility(isPintuan ? View.VISIBLE : View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                countdownTime.stop();
                countdownTime.setVisibility(View.GONE);
                mBtnOrderChange.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                inviteFriendBottomBtn.setVisibility(View.GONE);
                break;
            default:
                // Unknown group status: wait-service hides the bar, and every other state uses the
                // normal buttons.
                if (TextUtils.equals(orderState, STATE_WAILT_SERVICE)) {
                    mLlboomt.setVisibility(View.GONE);
                } else {
                    showBottomNormalProjectButton(orderType, isComment, delBtn, orderState, isPintuan, serviceType);
                }
                break;
        }
    }

    private void showBottomNormalProjectButton(int orderType, int isComment, int delBtn, String state, boolean isPintuan, String serviceType) {
        // Reached only from bindData through the group-buy or normal path, so data is set here.
        // Several states hide the whole bar for member orders and return early. isComment 1 shows
        // the write-comment button, and any other value shows the view-comment button.
        boolean admin = false;
        switch (state) {
            // Cancelled: only delete remains, and the pay countdown is stopped so it cannot fire
            // onEnd later.
            case STATE_CANCEL:
                mBtnDelete.setVisibility(View.VISIBLE);
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                countdownTime.stop();
                countdownTime.setVisibility(View.GONE);
                mBtnOrderChange.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            case STATE_WAILT_SERVICE:
                // Member orders hide the bar and skip every button change below.
                admin = data.isMember();
                if (admin) {
                    mLlboomt.setVisibility(View.GONE);
                    return;
                }
                // Ticket orders (serviceType "11") hide the bar when a contact phone exists, and
                // also in the cancel check below, so nothing in the bar shows for them.
                boolean isTicketOrder = TextUtils.equals(serviceType, "11");

                if (mOrderType != ORDER_TYPE_PARTNER) {
                    //判断是否有联系人的电话
                    if (!TextUtils.isEmpty(data.btMobile)) {
                        if (isTicketOrder){
                            mLlboomt.setVisibility(View.GONE);
                        }else{
                            mBtnOrderChange.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mBtnOrderChange.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(partnerData.btMobile)) {
                        mBtnOrderChange.setVisibility(View.VISIBLE);
                        mTvOrderChangeInto.setVisibility(View.VISIBLE);
                    } else {
                        mBtnOrderChange.setVisibility(View.GONE);
                    }
                }
                // Service type "10" never shows cancel here. Other non-ticket types do.
                if (TextUtils.equals(serviceType, "10")){
                    mBtnCancle.setVisibility(View.GONE);
                }else{
                    if(isTicketOrder){
                        mLlboomt.setVisibility(View.GONE);
                    }else{
                        mBtnCancle.setVisibility(View.VISIBLE);
                    }
                }
                mTvOrderChangeInto.setVisibility(View.VISIBLE);
                mBtnDelete.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            // Waiting for payment: cancel, pay and the countdown are shown. countTime was already
            // started by the request callback before bindData ran.
            case STATE_WAIT_PAY:
                mBtnCancle.setVisibility(View.VISIBLE);
                mDetailBtnPay.setVisibility(View.VISIBLE);
                countdownTime.setVisibility(View.VISIBLE);// 支付倒计时可见
                mBtnDelete.setVisibility(View.GONE);
                mBtnOrderChange.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            // Payment timed out: delete is offered, and the countdown is stopped and hidden.
            case STATE_PAY_OUTTIME:
                mBtnDelete.setVisibility(View.VISIBLE);
                countdownTime.stop();
                countdownTime.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                mBtnOrderChange.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            // While the service is in progress the bar is hidden completely.
            case STATE_SERVICEING:
                mLlboomt.setVisibility(View.GONE);
                break;
            case STATE_FINISH_SERVICE:
                admin = data.isMember();
                if (admin) {
                    mLlboomt.setVisibility(View.GONE);
                    return;
                }
                // orderType 2 is a package payment. Non-package orders get the comment buttons
                // plus delete. Package orders get the comment buttons, hide delete, and show
                // cancel only when delBtn is 1 and the order is not a group buy.
                if (orderType != 2) {//非套餐支付
                    if (isComment == 1) {
                        mBtnLookComment.setVisibility(View.GONE);
                        //查看评价是隐藏的
                        mBtnComment.setVisibility(View.VISIBLE);
                    } else {
                        mBtnComment.setVisibility(View.GONE);
                        //评价是隐藏的
                        mBtnLookComment.setVisibility(View.VISIBLE);
                    }
                    mBtnDelete.setVisibility(View.VISIBLE);
                    mBtnCancle.setVisibility(View.GONE);
                    mDetailBtnPay.setVisibility(View.GONE);
                    mBtnOrderChange.setVisibility(View.GONE);
                } else {//套餐支付
                    if (isPintuan) {
                        mBtnCancle.setVisibility(View.GONE);
                    } else {
                        mBtnCancle.setVisibility(delBtn == 1 ? View.VISIBLE : View.GONE);//根据delBtn是否是1来判断可以显示
                    }
                    if (isComment == 1) {
                        mBtnLookComment.setVisibility(View.GONE);
                        //查看评价是隐藏的
                        mBtnComment.setVisibility(View.VISIBLE);
                    } else {
                        mBtnComment.setVisibility(View.GONE);
                        //评价是隐藏的
                        mBtnLookComment.setVisibility(View.VISIBLE);
                    }
                    mBtnDelete.setVisibility(View.GONE);
                    mDetailBtnPay.setVisibility(View.GONE);
                    mBtnOrderChange.setVisibility(View.GONE);
                }
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            case STATE_REFUNDING:
                mLlboomt.setVisibility(View.GONE);
                break;
            // Refund success shows delete and the refund-detail button, unless the order is a
            // member order.
            case STATE_REFUND_SUCCESS:
                //判断是否是管理员，是的话就不显示底部了
                admin = data.isMember();
                if (admin) {
                    mLlboomt.setVisibility(View.GONE);
                    return;
                }
                mBtnDelete.setVisibility(View.VISIBLE);
                mBtnReBack.setVisibility(View.VISIBLE);
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                mBtnOrderChange.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            // Service expired and time-changed use the same rule: the change button shows when a
            // contact phone exists; without one the whole bar is hidden.
            case STATE_WAIT_SERIVICE_OUTTIME:
                admin = data.isMember();
                if (admin) {
                    mLlboomt.setVisibility(View.GONE);
                    return;
                }
                if (mOrderType != ORDER_TYPE_PARTNER) {
                    //判断是否有联系人的电话
                    if (!TextUtils.isEmpty(data.btMobile)) {
                        mBtnOrderChange.setVisibility(View.VISIBLE);
                    } else {
                        mLlboomt.setVisibility(View.GONE);
                        mBtnOrderChange.setVisibility(View.GONE);
                    }
                } else {//服务商订单
                    if (!TextUtils.isEmpty(partnerData.btMobile)) {
                        mBtnOrderChange.setVisibility(View.VISIBLE);
                        mTvOrderChangeInto.setVisibility(View.VISIBLE);
                    } else {
                        mLlboomt.setVisibility(View.GONE);
                        mBtnOrderChange.setVisibility(View.GONE);
                    }
                }
                mTvOrderChangeInto.setVisibility(View.VISIBLE);
                mBtnDelete.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            case STATE_WAIT_SERIVICE_changeTIME:
                //判断是否是管理员，是的话就不显示底部了
                admin = data.isMember();//管理员
                if (admin) {
                    mLlboomt.setVisibility(View.GONE);
                    return;
                }
                if (mOrderType != ORDER_TYPE_PARTNER) {
                    //判断是否有联系人的电话
                    if (!TextUtils.isEmpty(data.btMobile)) {
                        mBtnOrderChange.setVisibility(View.VISIBLE);
                    } else {
                        mBtnOrderChange.setVisibility(View.GONE);
                        mLlboomt.setVisibility(View.GONE);
                    }
                } else {//服务商订单
                    if (!TextUtils.isEmpty(partnerData.btMobile)) {
                        mBtnOrderChange.setVisibility(View.VISIBLE);
                        mTvOrderChangeInto.setVisibility(View.VISIBLE);
                    } else {
                        mBtnOrderChange.setVisibility(View.GONE);
                        mLlboomt.setVisibility(View.GONE);
                    }
                }
                mTvOrderChangeInto.setVisibility(View.VISIBLE);
                mBtnDelete.setVisibility(View.GONE);
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                mBtnLookComment.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnReBack.setVisibility(View.GONE);
                mBtnCallBp.setVisibility(View.GONE);
                break;
            // Any state not listed, such as "7" (refunding) or an unknown code, hides the bar.
            default:
                mLlboomt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * (非拼团)设置底部Button
     *
     * @param resp
     */
    private void bindBottomPartnerState(PartnerOrderDetailResp resp) {
        // Maps the partner state to a local status, then only switches buttons on or off for that
        // status. Unmapped states such as cancelled "0", in service "3" and refunding "7" fall to
        // the default and hide the bar.
        int orderType = Integer.valueOf(resp.orderType);
        int isComment = Integer.valueOf(resp.isComment);
        String stateNotes = resp.stateNotes;
        // orderState is taken from state, and the switch below reads it. orderType and
        // isComment must parse as integers.
        orderState = resp.state;
        String payType = resp.getPayName();
        MDDLogUtil.e("state=" + stateNotes + ",payType=" + payType + ",iscomment=" + isComment);
        int status = -1;
        switch (orderState) {
            case STATE_WAIT_PAY:
                status = 0;
                break;
            case STATE_PAY_OUTTIME:
                status = 1;
                break;
            case STATE_WAILT_SERVICE:
                status = 2;
                break;
            case STATE_WAIT_SERIVICE_OUTTIME:
                status = 3;
                break;
            case STATE_WAIT_SERIVICE_changeTIME:
                status = 4;
                break;
            case STATE_FINISH_SERVICE:
                status = 5;
                break;
            case STATE_REFUND_SUCCESS:
                status = 6;
                break;
        }
        switch (status) {
            case 0://待付款
                // Waiting for payment: cancel, pay and the countdown are shown. Partner loading
                // never calls countTime, so the countdown is not started here.
                mBtnCancle.setVisibility(View.VISIBLE);
                mDetailBtnPay.setVisibility(View.VISIBLE);
                countdownTime.setVisibility(View.VISIBLE);
                break;
            case 1://订单超时
                mBtnCancle.setVisibility(View.GONE);
                mDetailBtnPay.setVisibility(View.GONE);
                mBtnDelete.setVisibility(View.VISIBLE);
                break;
            case 2://服务前
                mTvOrderChangeInto.setVisibility(View.VISIBLE);
                mBtnCancle.setVisibility(View.VISIBLE);
                mBtnOrderChange.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                mTvOrderChangeInto.setVisibility(View.VISIBLE);
                mBtnOrderChange.setVisibility(View.VISIBLE);
                break;
            case 5://服务结束
                // A finished non-package order toggles between the write-comment and view-comment
                // buttons on isComment. A package order never shows view-comment and shows cancel
                // only when the pay name is not 套餐支付.
                if (orderType != 2) {
                    if (isComment == 1) {
                        mBtnLookComment.setVisibility(View.GONE);
                        mBtnComment.setVisibility(View.VISIBLE);
                    } else {
                        mBtnComment.setVisibility(View.GONE);
                        mBtnLookComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBtnLookComment.setVisibility(View.GONE);
                    if (TextUtils.equals(payType, PAY_TYPE_PACKAGE)) {
                        mBtnDelete.setVisibility(View.GONE);
                    } else {
                        mBtnCancle.setVisibility(View.VISIBLE);
                        mBtnDelete.setVisibility(View.GONE);
                    }
                }
                break;
            case 6:
                mBtnDelete.setVisibility(View.VISIBLE);
                mBtnReBack.setVisibility(View.VISIBLE);
                break;
            default:
                mLlboomt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置项目订单底部Button
     *
     * @param serviceEntity
     */
    private void showBottomBtnByOrderState(OrderAppoiDeatilResp serviceEntity) {
        // An empty serviceType is treated as "0". orderType and isComment must parse as integers,
        // or the method throws before any button changes.
        String serviceType = serviceEntity.serviceType;
        serviceType = TextUtils.isEmpty(serviceType) ? "0" : serviceType;
        //订单类型 1自然2套餐
        int orderType = Integer.valueOf(serviceEntity.orderType);
        int isComment = Integer.valueOf(serviceEntity.isComment);
        int delBtn = serviceEntity.delBtn;
        orderState = serviceEntity.state;
        MDDLogUtil.v("orderState", orderState);
        // Group-buy orders (serviceType "3") pick their buttons from the group status first. All
        // others go straight to the per-state buttons.
        if (TextUtils.equals(serviceType, "3")) {
            //根据拼团信息的状态来改变底部Button的状态
            boolean pintuan = serviceEntity.isPintuan();
            String variousStatus = serviceEntity.variousStatus;
            showPintuanButton(variousStatus, orderState, serviceType,orderType, isComment,delBtn, pintuan);
        }else{
            showBottomNormalProjectButton(orderType, isComment, delBtn, orderState, serviceEntity.isPintuan(),serviceType);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent evt) {
        // Reloads the detail only for a successful event with status 0. The delete flow posts
        // status 100, which this handler ignores.
        MDDLogUtil.v("orderDetail-event-code", evt.code + "-status=" + evt.status);
        if (evt.code == RespCode.CODE_SUCCESS && evt.status == 0) {
            sendLoadDataRequest(mOrderType);
        }
    }


    @OnClick({R.id.order_appoi_detail_BtnCancle, R.id.order_appoi_detail_BtnDelete, R.id.order_appoi_detail_BtnComment, R.id.order_appoi_detail_ImCaller, R.id.order_detail_look_comment, R.id.order_appoi_detail_BtnOrderChange, R.id.order_appoi_detail_BtnPay, R.id.order_appoi_detail_BtnCallBp, R.id.order_appoi_detail_BtnReBack, R.id.btn_bottom_again_buy, R.id.btn_invite_friend, R.id.btn_bottom_invite_friend, R.id.iv_call_phone, R.id.order_appoi_detail_TvOrderChangeInto, R.id.order_appoi_detail_Llboomt})
    public void onViewClicked(final View view) {
        // Every handler picks data or partnerData by mOrderType, so a click before the matching
        // response has been bound reads a null field.
        int id = view.getId();
        switch (id) {
            case R.id.order_appoi_detail_BtnPay:
                // Normal orders pass 11 for group buys and 1 otherwise. Partner orders pass "3"
                // and 3. The last argument is 4 in every case.
                if (mOrderType != ORDER_TYPE_PARTNER) {
                    if (data.isPintuan()) {
                        PayOrderAty.start(mContext, data.id, data.orderNumber, "1", 11, 4);
                    } else {
                        PayOrderAty.start(mContext, data.id, data.orderNumber, "1", Integer.valueOf("1"), 4);
                    }
                } else {
                    PayOrderAty.start(mContext, partnerData.id, partnerData.orderNumber, "3", Integer.valueOf("3"), 4);
                }
                break;
            case R.id.order_appoi_detail_BtnCancle:
                MDDLogUtil.e("orderState=" + orderState);
                //待支付状态下   是否取消该订单？
                String title = "是否取消该订单?";
                String content = "";
                // Confirming a wait-pay order sends a cancel request. A wait-service order, or an
                // order of type 2 or 3, opens the refund page with the refun* values from the last
                // bind. Nothing happens when orderState is still null.
                operation(title, content, true, "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                        if (!TextUtils.isEmpty(orderState)) {
                            if (TextUtils.equals(orderState, STATE_WAIT_PAY)) {
                                String state = "";
                                if (mOrderType != ORDER_TYPE_PARTNER) {
                                    state = data.state;
                                } else {
                                    state = partnerData.state;
                                }
                                MDDLogUtil.e("==========================>mOrderId=" + mOrderId + ",orderState=" + state);
                                sendDelOrderRequest(mOrderId, state, TYPE_CANCEL_ORDER);
                            } else if (TextUtils.equals(orderState, STATE_WAILT_SERVICE) || mOrderType == 2 || mOrderType == 3) {
                                RefundRequestAty.start(view.getContext(), mOrderId, refunOrderNumber, mOrderType, refunService, refunSerivePrice, refunPayWay);
                            }
                        }
                    }
                });
                break;
            case R.id.order_appoi_detail_BtnComment:
                boolean isBt, isIndustry;
                String orderType;
                if (mOrderType != ORDER_TYPE_PARTNER) {
                    isBt = data.isBt();
                    isIndustry = data.isIndustry();
                    orderType = data.orderType;
                    MDDLogUtil.v("isIndustry", data.orderIndustryType);
                } else {
                    isBt = partnerData.isBt();
                    isIndustry = partnerData.isIndustry();
                    orderType = partnerData.orderType;
                }
                // orderType from the response must be numeric for the comment page's type
                // argument.
                UploadCommentAty.start(view.getContext(), mOrderId, "order_detail", Integer.valueOf(orderType), isBt, isIndustry);
                break;
            case R.id.order_appoi_detail_BtnDelete:
                title = "是否删除订单?";
                content = "";
                // Confirming sends the delete request with the bound order's current state. On
                // success sendDelOrderRequest closes this screen.
                operation(title, content, true, getString(R.string.text_cancel), getString(R.string.text_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                        String state = "";
                        if (mOrderType != ORDER_TYPE_PARTNER) {
                            state = data.state;
                        } else {
                            state = partnerData.state;
                        }
                        MDDLogUtil.v("orderState", state);
                        sendDelOrderRequest(mOrderId, state, TYPE_DEL_ORDER);
                    }
                });
                break;
            case R.id.order_appoi_detail_ImCaller:
                // Calls the service phone. Any exception from dialling is caught and printed, so
                // the screen stays open.
                try {
                    if (mOrderType != ORDER_TYPE_PARTNER) {
                        //跳到一键拨号
                        ABPhone.call(mContext, data.serviceTel);
                    } else {
                        ABPhone.call(mContext, partnerData.serviceTel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.order_detail_look_comment://查看评论
                if (mOrderType != ORDER_TYPE_PARTNER) {
                    isBt = data.isBt();
                    isIndustry = data.isIndustry();
                    orderType = data.orderType;
                } else {
                    isBt = partnerData.isBt();
                    isIndustry = partnerData.isIndustry();
                    orderType = partnerData.orderType;
                }
                CommentDetailAty.start(view.getContext(), mOrderId, Integer.valueOf(orderType), isBt, isIndustry);
                break;
            case R.id.order_appoi_detail_TvOrderChangeInto:
                OrderChangeDescAty.start(this);
                break;
            case R.id.order_appoi_detail_BtnOrderChange:
                // Calls the technician's phone, the number whose presence decides whether this
                // button is shown.
                try {
                    if (mOrderType != ORDER_TYPE_PARTNER) {
                        ABPhone.call(mContext, data.btMobile);
                    } else {
                        ABPhone.call(mContext, partnerData.btMobile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_invite_friend:
                // isNotFastClick filters repeated taps so the invite page opens only once.
                if (!CommonUtil.isNotFastClick()) return;
                InviteFriendActivity.start(view.getContext(), mOrderId, true);
                break;
            case R.id.btn_bottom_invite_friend:
                if (!CommonUtil.isNotFastClick()) return;
                InviteFriendActivity.start(view.getContext(), mOrderId, true);
                break;
            case R.id.iv_call_phone:
                ABPhone.call(view.getContext(), data.btMobile);
                break;
            //再来一单，再次购买点击
            case R.id.btn_bottom_again_buy:
                // Buy-again opens the service page with "3" and does nothing until a normal-order
                // response is bound.
                if (!CommonUtil.isNotFastClick()) return;
                if (data == null) return;
                ServiceDetailAty.start(view.getContext(), data.serviceId, "3");
                break;
            //退款按钮
            case R.id.order_appoi_detail_BtnReBack:
                // Opens the refund detail page with the names and times of the bound order, plus
                // the order type.
                if (mOrderType != ORDER_TYPE_PARTNER) {
                    RefunDetailAty.start(view.getContext(), mOrderId, data.orderNumber, data.btName, data.beautyName, data.reserveTimeStr, data.serviceName, mOrderType);
                } else {
                    RefunDetailAty.start(view.getContext(), mOrderId, partnerData.orderNumber, partnerData.btName, partnerData.beautyName, partnerData.reserveTimeStr, partnerData.serviceName, mOrderType);
                }
                break;
            case R.id.order_appoi_detail_BtnCallBp:
                ABPhone.call(view.getContext(), data.btMobile);
                break;
        }
    }

    private void dismissDialog() {
        // Safe to call when no dialog exists or it is already closed.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    /**
     * 设置拼团
     *  @param context
     * @param model
     * @param serviceType
     * @param variousStatus
     * @param mSystemCurTime
     */
    private void bindPintuanInfo(Context context, OrderDetailPintuanModel model, String serviceType, String variousStatus, long mSystemCurTime) {
        // Only group-buy orders (serviceType "3") show the section. model must be non-null for
        // them, and an empty remaining count is treated as "0".
        if (TextUtils.equals(serviceType, "3")) {
            String surplusNum = model.getSurplusNum();
            surplusNum = TextUtils.isEmpty(surplusNum)?"0":surplusNum;

            //判断拼团的状态,拼团中，其他拼团
            orderDetailPintuanLayout.setVisibility(View.VISIBLE);
            // Group status "0" hides the section even for a group-buy order.
            if (TextUtils.equals(variousStatus, "0")) {
                orderDetailPintuanLayout.setVisibility(View.GONE);
            } else {
                if (TextUtils.equals(variousStatus, "1")) {//拼团中倒计时可见
                    orderDetailPintuanTime.setVisibility(View.VISIBLE);
                    inviteFriendBtn.setVisibility(View.VISIBLE);
                    tvPintuanNumber.setText(String.format("拼团中，还差%s人", surplusNum));
                    // getPastTime is the group deadline in seconds. Subtracting server time gives
                    // milliseconds left; for example, pastTime "4600" with server time 1000 gives
                    // 3600000 ms, one hour. The countdown's own listener reloads the order when it
                    // ends.
                    long pastTime = Long.valueOf(model.getPastTime()) * 1000;
                    pastTime = pastTime - mSystemCurTime * 1000;
                    startPintuanCountdown(pintuanDetailCountdown, PINTUAN_TIME_TAG, pastTime);
                } else if (TextUtils.equals(variousStatus, "2")) {//拼团成功
                    tvPintuanNumber.setText("拼团成功");
                    orderDetailPintuanTime.setVisibility(View.GONE);
                    inviteFriendBtn.setVisibility(View.GONE);
                } else if (TextUtils.equals(variousStatus, "3")) {
                    //拼团失败
                    tvPintuanNumber.setText("拼团失败");
                    orderDetailPintuanTime.setVisibility(View.GONE);
                    inviteFriendBtn.setVisibility(View.GONE);
                }
                // Placeholder entries for the missing members are added to this same list before
                // it goes to the adapter, so they appear after the real member avatars.
                List<OrderDetailPintuanModel.ImageModel> images = model.getImages();
                handlePintuanNumberImage(surplusNum, images);
                // A new adapter and layout manager are created on every bind, so a reload replaces
                // the previous member row instead of appending to it.
                final DetailPintuanPeopleListAdapter adapter = new DetailPintuanPeopleListAdapter(context, new ArrayList<OrderDetailPintuanModel.ImageModel>());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvPintuanUser.setLayoutManager(layoutManager);
                adapter.setDialogMode(false);
                rvPintuanUser.setAdapter(adapter);
                adapter.setNewData(images);
            }
        } else {
            orderDetailPintuanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示人数+成员的头像
     * 拼团过程中为剩余需要的人数添加占位图
     *
     * @param surplusNum
     * @param images
     */
    private void handlePintuanNumberImage(String surplusNum, List<OrderDetailPintuanModel.ImageModel> images) {
        // Appends one placeholder entry per missing member. For example, surplusNum "2" adds
        // entries with header images "surplus_user_0" and "surplus_user_1". Zero or an empty count
        // adds nothing; a non-numeric count throws NumberFormatException.
        int intNum = TextUtils.isEmpty(surplusNum)?0:Integer.valueOf(surplusNum);
        if (intNum > 0) {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < intNum; i++) {
                String imageUrl = "surplus_user_" + i;
                if (!urls.contains(imageUrl)) {
                    urls.add(imageUrl);
                }
            }
            for (String url : urls) {
                OrderDetailPintuanModel.ImageModel imageModel = new OrderDetailPintuanModel.ImageModel();
                imageModel.setHeaderImg(url);
                images.add(imageModel);
            }

        }
    }


    /**
     * 支付倒计时
     */
    private void showPayCountTime(CountdownView time_countdown, String tag, long mTime) {
        //倒计时
        if (mTime > 0) {
            // The tag is set only when time remains. A view started from zero shows zeros and is
            // stopped.
            time_countdown.setTag(tag);
            time_countdown.start(mTime);
        } else {
            time_countdown.allShowZero();
            time_countdown.stop();
        }
        // The activity itself becomes the end listener, so onEnd receives this view when the
        // countdown finishes.
        time_countdown.setOnCountdownEndListener(this);
    }

    /**
     * 拼团订单的倒计时，结束后重新请求订单详情
     */
    private void startPintuanCountdown(CountdownView time_countdown, final String tag, long mTime) {
        //倒计时
        if (mTime > 0) {
            // Time left: the tag is stored and the countdown starts. Otherwise the view shows
            // zeros and is stopped.
            time_countdown.setTag(tag);
            time_countdown.start(mTime);
        } else {
            time_countdown.allShowZero();
            time_countdown.stop();
        }
        // Compares the view's tag with the tag captured here and requires all fields to be zero
        // before reloading, so only a real expiry of this countdown fetches the order again.
        time_countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                String currentTag = (String) cv.getTag();
                if (TextUtils.equals(tag, currentTag)) {
                    int hour = cv.getHour();
                    int minute = cv.getMinute();
                    int second = cv.getSecond();
                    if (hour == 0 && minute == 0 && second == 0) {
                        // Reloads through the normal-order request, since only normal orders have
                        // a group-buy section.
                        sendNormalOrderDetailRequest();
                    }
                }
            }
        });
    }


    private void sendDelOrderRequest(String orderId, String orderState, final String type) {
        // The server call runs asynchronously, and its result is handled on the main thread. A
        // failure only shows the server message as a toast.
        HttpUtil.doDeleteOrCancel(orderId, type, orderState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String msg, String errorLog) {
                        ToastUtil.show(getApplicationContext(), msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity resp) {
                        try {
                            MDDLogUtil.e("code=" + resp.getRespCode() + ",content=" + resp.getRespContent() + ",data=" + resp.getData());
                            //删除订单
                            if (TextUtils.equals(type, TYPE_DEL_ORDER)) {
                                EventClient.postEvent(new CommentEvent(RespCode.CODE_SUCCESS, 100));
                                showToast("订单已删除");
                                OrderCenterAty.start(mContext, OrderCenterAty.IOrderClazz.ONLINE);
                                AppManager.getInstance().finishActivity(OrderCenterAty.class);
                                finish();
                            } else {
                                //取消订单
                                EventClient.postEvent(new OrderListEvent(100));
                                EventClient.postEvent(new OrderListEvent(2));
                                showToast("订单已取消");
                                sendLoadDataRequest(mOrderType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void sendLoadDataRequest(int orderType) {
        // Partner orders (type 5) use the partner endpoint with the type as a string. Every other
        // type uses the normal detail request.
        if (orderType != ORDER_TYPE_PARTNER) {
            sendNormalOrderDetailRequest();
        } else {
            sendPartnerOrderDetailRequest(mOrderId, String.valueOf(orderType));
        }
    }

    private void sendPartnerOrderDetailRequest(String mOrderId, String mOrderType) {
        // Runs asynchronously with results on the main thread. Only onSuccess is overridden; a
        // null payload leaves the placeholder up.
        HttpUtil.fetchPartnerOrderDetail(mOrderId, mOrderType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PartnerOrderDetailResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<PartnerOrderDetailResp> baseEntity) {
                        try {
                            PartnerOrderDetailResp mEntity = baseEntity.getData();
                            partnerData = mEntity;
                            if (partnerData != null) {
                                //隐藏掉缺省页,绑定数据
                                LayoutPlaceHolderHelper.hide();
                                // Partner orders hide the beautician block and show the partner
                                // block before binding.
                                beauticianLayoutLinear.setVisibility(View.GONE);
                                partnerLayoutLinear.setVisibility(View.VISIBLE);
                                bindPartnerData(partnerData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //请求数据
    private void sendNormalOrderDetailRequest() {
        // Runs asynchronously with results on the main thread. Timeouts and errors show the
        // message as a toast and leave the placeholder up.
        HttpUtil.getOrderDetail2(mOrderId, String.valueOf(mOrderType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OrderAppoiDeatilResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String errorLog) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OrderAppoiDeatilResp> baseEntity) {
                        try {
                            data = baseEntity.getData();
                            // The server time is parsed before the null check, so a non-numeric
                            // respTime throws and nothing is bound. It is shared by the pay and
                            // group-buy countdowns.
                            long mSystemCurTime = Long.valueOf(baseEntity.getRespTime());
                            if (data != null) {
                                //隐藏掉缺省页
                                LayoutPlaceHolderHelper.hide();
                                String expireTime = data.expireTime;
                                // The pay countdown starts only for wait-pay orders. It starts
                                // before bindData, so it is already running when the buttons make
                                // it visible.
                                if (TextUtils.equals(data.state, STATE_WAIT_PAY)) {
                                    countTime(countdownTime, OrderO2ODetailAty.TAG, expireTime, mSystemCurTime);
                                }
                                bindData(data, mSystemCurTime);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
