/*
 * Shows one order fetched by id and type, and turns the server's status codes into which sections
 * and action buttons are visible. Launch extras are read in initVariables, initViews builds the
 * loading helper and registers for events, and loadData shows the loading state and requests the
 * detail. The response is stored in detailInfo and copied by bindDataToView into fields such as
 * orderNumber, messageType and proId, which onClickView reads later. The order type string picks
 * one of five layout branches, group-buy data goes through bindPintuanInfoData, and unpaid orders
 * get a payment countdown measured against the server response time. Countdown ends, a refresh
 * event and the timeout dialog all call sendReimburseOrderDetailReq again, so the screen is
 * rebuilt from fresh data each time.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.market.RestaurantSharing.fragment.OrderShoppingQRCodePop;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.VoucherEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.OrderTimeoutEvent;
import com.zennerel.client.model.event.RefreshReimburseOrderAndDetailDataEvent;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.order_module.QueueRedPackageOrderDetailEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYeOrderDetailPintuanInfo;
import com.zennerel.client.model.net.pintuan_module.BaiYeOrderDetailUserEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.order_module.OrderTrackingAdapter;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYeOrderDetailPintuanPeopleAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.ShareUtil;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.system.ABPhone;
import core.base.utils.ABTextUtil;
import core.base.utils.ABViewUtil;
import core.base.utils.HtmlUtils;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * desc   : 预约服务订单支付
 */
public class ReimburseOrderDetailActivity extends TitleBarAty {

    /**
     * Intent extra keys written by start and read back in initVariables; the position is later
     * handed on in OrderTimeoutEvent.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_ORDER_TYPE = "extra_order_type";
    public static final String EXTRA_ORDER_POSITION = "extra_order_position";

    // 订单状态0未支付,1已支付,2已完成 5:超时 拼团状态0支付中 1拼团成功 2拼团失败
    public static final String ORDER_STATUS_PAY = "0";
    public static final String ORDER_STATUS_PAY_SUCCESS = "1";
    public static final String ORDER_STATUS_FINISH = "2";
    public static final String ORDER_STATUS_PAY_TIMEOUT = "5";
    //订单支付标识
    public static final String TAG = "order_detail_pay";
    //拼团倒计时
    public static final String PINTUAN_TIME_TAG = "pintuan_time_tag";

    /**
     * Group-buy section: avatar grid, missing-member text, its countdown row and the invite and
     * buy-again buttons, all toggled by bindPintuanInfoData, initPintuanStatus and
     * showPintuanButtonByStatus.
     */
    @BindView(R.id.pintuan_order_detail_layout)
    public LinearLayout orderDetailPintuanLayout;
    @BindView(R.id.rv_pintuan_user)
    public RecyclerView rvPintuanUserAvatar;
    @BindView(R.id.tv_pintuan_number)
    public TextView tvPintuanPeople;
    @BindView(R.id.linear_detail_pintuan_time)
    public LinearLayout pintuanTime;
    @BindView(R.id.tv_icon_label_bargain)
    public TextView iconLabelBargain;
    @BindView(R.id.btn_invite_friend_pintuan)
    public Button btnInviteFriendPintuan;
    @BindView(R.id.btn_buy_gain_pintuan)
    public Button btnBuyGainPintuan;

    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.order_appoi_detail_TvStateContent)
    public TextView tvOrderStatusDesc;
    @BindView(R.id.order_appoi_detail_TvCountdown)
    public TextView tvCountdownDetail;
    /**
     * payCountdownTime runs the payment deadline through countTime, and pintuanCountdownView runs
     * the group-buy deadline through startPintuanCountdown; both are stopped and cleared in
     * onDestroy.
     */
    @BindView(R.id.cv_pay_countdown_time)
    public CountdownView payCountdownTime;
    @BindView(R.id.cv_pintuan_detail_countdown_time)
    public CountdownView pintuanCountdownView;
    @BindView(R.id.order_appoi_detail_TvOrderChangeInto)
    public TextView tvOrderChangeInfo;//退款说明
    /**
     * Voucher row, hidden by bindVoucherInfoData unless the order carries a non-empty voucher
     * code.
     */
    @BindView(R.id.rel_voucher_number)
    public RelativeLayout voucherNumberRel;
    @BindView(R.id.tv_voucher_number_value)
    public TextView tvVoucherNumberValue;//核销券码
    @BindView(R.id.tv_voucher_number_valid_time)
    public TextView tvVoucherNumberValidTime;


    @BindView(R.id.tv_order_store_name)
    public TextView tvOrderStoreName;
    @BindView(R.id.iv_order_goods_cover)
    public ImageView ivOrderGoodsCover;
    @BindView(R.id.tv_order_goods_spec)
    public TextView tvOrderGoodsSpec;
    @BindView(R.id.tv_order_goods_name)
    public TextView tvGoodsName;

    @BindView(R.id.loading_holder_view)
    public RelativeLayout loadingHolderView;

    @BindView(R.id.tv_total_price_value)
    public TextView tvTotalPriceValue;//需支付金额
    @BindView(R.id.order_appoi_detail_TvPayWayName)
    public TextView tvPayWayName;
    @BindView(R.id.tv_offer_title)
    public TextView tvOfferTitle;
    @BindView(R.id.tv_offer_amount)
    public TextView tvOfferAmount;
    @BindView(R.id.order_appoi_detail_TvPayPrice)
    public TextView tvActualPrice;//实付款
    @BindView(R.id.tv_remark_info)
    public TextView tvRemarkInfo;//备注
    @BindView(R.id.tv_remark_info_value)
    public TextView tvRemarkInfoValue;//备注信息
    @BindView(R.id.order_appoi_detail_TvOrderNumber)
    public TextView tvOrderNumber;//订单号


    @BindView(R.id.order_appoi_detail_GlOrderTracking)
    public GridLayoutList gridLayoutList;
    @BindView(R.id.linear_pay_way)
    public LinearLayout payWayLinear;
    @BindView(R.id.linear_offer_layout)
    public LinearLayout offerLayout;
    /**
     * Container of the bottom action buttons; several helpers set its visibility one after another
     * during a bind, so the last call on the path taken decides whether it shows.
     */
    @BindView(R.id.linear_bottom_layout)
    public LinearLayout bottomLayoutLinear;
    @BindView(R.id.btn_apply_reimburse)
    public Button btnApplyReimburse;
    @BindView(R.id.btn_see_queue)
    public Button btnSeeQueue;
    @BindView(R.id.btn_get_red_package)
    public Button btnGetRedPackage;
    @BindView(R.id.btn_turn_red_envelope)
    public Button btnTurnRedEnvelope;
    @BindView(R.id.btn_see_turn_red_envelope)
    public Button btnSeeTurnRedEnvelope;
    @BindView(R.id.btn_shopping_qrcode)
    public Button btnShoppingQrcode;

    /**
     * Created in initLoadingStatus over loadingHolderView; loadData and the request callbacks
     * switch it between loading, empty, error and content states.
     */
    public LoadViewHelper loadViewHelper;


    @BindView(R.id.btn_reimburse_info)
    public Button btnReimburseInfo;
    @BindView(R.id.btn_pay)
    public Button btnPay;

    /**
     * Set from the launch intent and sent unchanged with every detail request, including refreshes
     * and retries.
     */
    public String orderId;
    public String orderType;
    /**
     * Filled from the response; when it is empty the service-phone tap falls back to the
     * customer-service number and stores it here.
     */
    public String serviceTel;
    public String receiptExplain;
    public String storeId;
    /**
     * The response's isShowMessageBox value; decides what the apply-reimburse button opens.
     */
    public String messageType;
    public boolean isShowDialog = true;
    public CommonDialog commonDialog;
    /**
     * Stays -1 when the launch extra is absent; it is passed in OrderTimeoutEvent when the payment
     * timeout is confirmed.
     */
    public int orderListPosition = -1;
    /**
     * Trade number from the last response; the invite and pay taps pass it on.
     */
    public String orderNumber;//订单号
    /**
     * Group-buy goods id from the response, opened by the buy-again button; it is "" until the
     * first bind.
     */
    public String proId = "";//拼团商品id


    /**
     * @param orderId 订单id
     */
    public static void start(Context context, String orderId,String orderType, int orderPosition) {
        // The three extras put here are the only inputs initVariables reads back.
        Intent intent = new Intent(context, ReimburseOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        intent.putExtra(EXTRA_ORDER_POSITION, orderPosition);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        // Missing extras leave orderId and orderType null and the position at -1; these values are
        // reused by every later request.
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        orderListPosition = intent.getIntExtra(EXTRA_ORDER_POSITION, -1);
        orderType = intent.getStringExtra(EXTRA_ORDER_TYPE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // initLoadingStatus wraps loadingHolderView, so it runs after the layout is set.
        setContentView(R.layout.activity_reimburse_order_detail, "订单详情");
        // Registration lets onEventMainThread receive refresh events until onDestroy unregisters.
        EventClient.registerSafely(this);
        initLoadingStatus();
        commonDialog = new CommonDialog(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state shows first; the callbacks in sendReimburseOrderDetailReq replace it
        // with content, empty or error.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendReimburseOrderDetailReq(orderId,orderType);
    }

    private void initLoadingStatus() {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadingHolderView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry reruns loadData, so the loading state shows again and the same id and type
                // are requested.
                loadData();
            }
        });
    }

    /**
     * 重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshReimburseOrderAndDetailDataEvent event) {
        // Refetches with the stored id and type; unlike loadData it does not return the helper to
        // the loading state, so current content stays until the new response binds.
        sendReimburseOrderDetailReq(orderId,orderType);
    }

    @OnClick({R.id.iv_service_tel, R.id.order_appoi_detail_ImCaller, R.id.order_appoi_detail_TvOrderChangeInto,
            R.id.btn_apply_reimburse, R.id.btn_see_queue, R.id.btn_pay,R.id.btn_buy_gain_pintuan,
            R.id.btn_get_red_package, R.id.btn_turn_red_envelope,R.id.btn_see_turn_red_envelope,
            R.id.btn_reimburse_info,R.id.btn_invite_friend_pintuan, R.id.btn_shopping_qrcode})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_service_tel:
                // The fallback number is kept in serviceTel, so later taps skip the lookup.
                if (TextUtils.isEmpty(serviceTel)) {
                    serviceTel = UserController.getCustomerServiceTel();
                }
                ABPhone.callPhone(mContext, serviceTel);
                break;
            case R.id.order_appoi_detail_TvOrderChangeInto:
                // 退款详情
                NoTitleWebAty.start(mContext, receiptExplain, true);
                break;
            case R.id.order_appoi_detail_ImCaller:
                // 拨打客服电话
                ABPhone.callPhone(mContext, UserController.getCustomerServiceTel());
                break;
            case R.id.btn_apply_reimburse:
                // "0" opens the two-button dialog, "1" the apply page and "2" the applied-info
                // page; for any other value or null the tap does nothing.
                if (TextUtils.equals(messageType, "0")) {
                    //申请弹窗
                    showAmountApplyDialog();
                } else if (TextUtils.equals(messageType, "1")) {
                    //申请页
                    ApplyReimburseActivity.start(mContext, orderId, false);
                } else if (TextUtils.equals(messageType, "2")) {
                    //已申请页
                    ReimburseInfoActivity.start(mContext, orderId, false);
                }
                break;
            case R.id.btn_see_queue:
                //查看排号
                QueueListActivity.start(mContext, orderId);
                break;
            case R.id.btn_buy_gain_pintuan:
                // proId is "" until the first response has been bound.
                BaiYePintuanGoodsDetailActivity.start(mContext,proId);
                break;
            case R.id.btn_get_red_package://领取红包
                TabRedEnvelopeActivity.start(mContext,TabRedEnvelopeActivity.TAB_TWO_INDEX);
                break;
            case R.id.btn_turn_red_envelope://转赠红包
            case R.id.btn_see_turn_red_envelope:
                // Both the give and the view-given buttons open the same screen with the order id
                // and type.
                TurnRedEnvelopeActivity.start(view.getContext(), orderId,orderType);
                break;
            case R.id.btn_invite_friend_pintuan:
                // Each try covers detailInfo or its order type still being null before the first
                // response; the flag then stays false and the order is treated as outside NB, ND
                // and NC. Unlike isNB in bindDataToView, no share url check is made here.
                Boolean isNBOrder = false;
                try {
                    isNBOrder = detailInfo.getOrderType().equals("NB");
                } catch (Exception e) { }
                Boolean isNDOrder = false;
                try {
                    isNDOrder = detailInfo.getOrderType().equals("ND");
                } catch (Exception e) { }
                Boolean isNCOrder = false;
                try {
                    isNCOrder = detailInfo.getOrderType().equals("NC");
                } catch (Exception e) { }
                // Outside NB, ND and NC the invite screen takes the trade number; for those three
                // the shared content comes from detailInfo.shareInfo.
                if(!isNBOrder && !isNDOrder && !isNCOrder){//不是NB，ND
                    BaiYePintuanInviteFriendActivity.start(mContext,orderNumber,true);
                }else {
                    try{
                        // The four share fields are checked in order and the first empty one shows
                        // its toast and ends the tap; any exception in this block, such as from a
                        // null shareInfo, is swallowed and nothing is shown.
                        if(TextUtils.isEmpty(detailInfo.shareInfo.title)){
                            showToast("分享标题不能为空");
                            return;
                        }
                        if(TextUtils.isEmpty(detailInfo.shareInfo.subtitle)){
                            showToast("分享内容不能为空");
                            return;
                        }
                        if(TextUtils.isEmpty(detailInfo.shareInfo.img)){
                            showToast("分享图片不能为空");
                            return;
                        }
                        if(TextUtils.isEmpty(detailInfo.shareInfo.url)){
                            showToast("分享url不能为空");
                            return;
                        }
                        // From API 23 runtime permissions exist, so the popup waits for
                        // initPermission; below that it opens at once with the same four fields.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            initPermission(detailInfo.shareInfo,this,view);
                        }else {
                            ShareContentResp shareContentResp = new ShareContentResp();
                            shareContentResp.setTitle(detailInfo.shareInfo.title);
                            shareContentResp.setContent(detailInfo.shareInfo.subtitle);
                            shareContentResp.setImage(detailInfo.shareInfo.img);
                            shareContentResp.setUrl(detailInfo.shareInfo.url);
                            ShareUtil.showSharePop(shareContentResp, view,this);
                        }
                    }catch (Exception e){

                    }
                }
                break;
            case R.id.btn_reimburse_info:
                ReimburseInfoActivity.start(mContext, orderId, false);
                break;
            case R.id.btn_pay:
                // Same guarded checks as the invite case: NB, ND and NC orders open payment with
                // 34 and 34, all others with 17 and 17, and "13" is passed in both.
                Boolean isNBtiOrder = false;
                try {
                    isNBtiOrder = detailInfo.getOrderType().equals("NB");
                } catch (Exception e) { }
                Boolean isNDtiOrder = false;
                try {
                    isNDtiOrder = detailInfo.getOrderType().equals("ND");
                } catch (Exception e) { }
                Boolean isNCtiOrder = false;
                try {
                    isNCtiOrder = detailInfo.getOrderType().equals("NC");
                } catch (Exception e) { }
                if(!isNBtiOrder && !isNDtiOrder && !isNCtiOrder) {//不是NB，ND
                    PayOrderAty.start(mContext, orderId, orderNumber, "13",17,17);
                }else {
                    PayOrderAty.start(mContext, orderId, orderNumber, "13",34,34);
                }
                break;
            case R.id.btn_shopping_qrcode:
                try {
                    // The QR popup is made non-cancelable and shows the goods title, voucher code
                    // and qr_code_url; a null detailInfo or voucher throws inside the try and the
                    // tap does nothing.
                    OrderShoppingQRCodePop qrCodePop = new OrderShoppingQRCodePop(this);
                    qrCodePop.setCancelable(false);
                    qrCodePop.showQrCode(view, detailInfo.getTitle(), detailInfo.getVoucher().voucherCode, detailInfo.qr_code_url);
                }catch (Exception e){

                }
                break;
            default:
                break;
        }
    }

    private void showCommonDialog(String title, String content, boolean isContentCenter, String leftButtonTitle, View.OnClickListener onLeftButtonClickListener,
                                  String rightButtonText, View.OnClickListener onRightButtonClickListener) {
        // Replaces commonDialog on every call, so dismissCommonDialog acts on the latest dialog;
        // isContentCenter is what reaches setCancelable, and both callers pass false.
        commonDialog = new CommonDialog.Builder(this)
                .setLeftButton(leftButtonTitle, onLeftButtonClickListener)
                .setRightButton(rightButtonText, onRightButtonClickListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(isContentCenter)
                .create();
        commonDialog.show();
    }

    //申请弹窗
    private void showAmountApplyDialog() {
        // The left button dismisses first and then opens the apply page; the right one opens
        // recharge and then dismisses; both pass the current orderId.
        showCommonDialog("奖励金额限定为整数倍\n不足的可充值成整数倍后再申请", "", false,
                "直接申请", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissCommonDialog();
                        ApplyReimburseActivity.start(mContext, orderId, false);
                    }
                },"充值金额", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RechargeReimbursementActivity.start(mContext, orderId);
                        dismissCommonDialog();
                    }
                });
    }
    private void dismissCommonDialog() {
        // The null and showing checks let button handlers call this whether or not the dialog is
        // still open.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    /**
     * Null until the first non-null response; click handlers read it, which is why their accesses
     * sit inside try blocks.
     */
    public QueueRedPackageOrderDetailEntity detailInfo;//订单详情实体类
    /**
     * 请求网络获取订单详情信息
     */
    private void sendReimburseOrderDetailReq(String orderId,String orderType) {
        // Results are observed on the main thread, so the callbacks update views directly.
        HttpUtil.getQueueRedPackageOrderDetail2(orderId,orderType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<QueueRedPackageOrderDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<QueueRedPackageOrderDetailEntity> result) {
                        try {
                            QueueRedPackageOrderDetailEntity orderDetailEntity = result.getData();
                            // A response without data shows the empty state and leaves the
                            // previous detailInfo in place.
                            if (null == orderDetailEntity) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            // Stored before binding so the share, QR and payment taps see this
                            // response even if binding stops partway.
                            detailInfo = orderDetailEntity;
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            String respTime = result.getRespTime();
                            bindDataToView(orderDetailEntity, respTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        // Server errors show the empty state, while a connection timeout below
                        // shows the error state.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }
                });
    }

    private void bindDataToView(QueueRedPackageOrderDetailEntity orderDetailEntity, String respTime) {

        // Fields are copied first so the click handlers use this response's values even if a later
        // step throws.
        orderNumber = orderDetailEntity.getTradeNo();
        messageType = orderDetailEntity.getIsShowMessageBox();
        isShowDialog = orderDetailEntity.isShowDialog();
        serviceTel = orderDetailEntity.getServicePhone();
        receiptExplain = orderDetailEntity.getReceiptExplain();
        proId = orderDetailEntity.getProId();
        String orderStatus = orderDetailEntity.getStatus();//订单状态
        String btnStatus = orderDetailEntity.getBtnStatus();//按钮状态
        String statusText = orderDetailEntity.getStatusText();//状态文案
        String statusDesc = orderDetailEntity.getStatusExplain();//状态说明
        // The refund-explanation link is shown only when there is an explanation value for its tap
        // to open.
        tvOrderChangeInfo.setVisibility(TextUtils.isEmpty(receiptExplain) ? View.GONE : View.VISIBLE);

        // 订单状态
        statusText = TextUtils.isEmpty(statusText) ? "--" : statusText;
        tvOrderStatus.setText(statusText);
        statusDesc = TextUtils.isEmpty(statusDesc) ? "--" : statusDesc;
        new HtmlUtils(mContext).setHtmlText(tvOrderStatusDesc, statusDesc);

        // 核销券信息
        bindVoucherInfoData(orderDetailEntity.getVoucher());

        // 门店名称
        String storeName = orderDetailEntity.getStoreName();
        storeName = TextUtils.isEmpty(storeName) ? "--" : storeName;
        tvOrderStoreName.setText(storeName);

        // 门店商品
        String goodsPic = orderDetailEntity.getImg();
        // Cover image loaded with a corner radius of 3.
        PhotoLoader.loadRoundedWithRadius(ivOrderGoodsCover, goodsPic, 3);

        // 门店商品规格
        String goodsSpec = orderDetailEntity.getOrderSubtitle();
        // An empty spec hides its line instead of showing "--".
        if (!TextUtils.isEmpty(goodsSpec)) {
            tvOrderGoodsSpec.setText(goodsSpec);
            tvOrderGoodsSpec.setVisibility(View.VISIBLE);
        } else {
            tvOrderGoodsSpec.setVisibility(View.GONE);
        }

        // 门店商品名称
        String goodsName = orderDetailEntity.getTitle();
        goodsName = TextUtils.isEmpty(goodsName) ? "--" : goodsName;
        tvGoodsName.setText(goodsName);

        /**
         * 拼团信息数据
         */
        String order_type = orderDetailEntity.getOrderType();
      // The flags read detailInfo, which onSuccess set to this same entity; isNB also needs a
      // non-empty share url, so an NB order without one falls through to the last branch, and a
      // null order type leaves all three false.
      boolean isNB = false;
      boolean isND = false;
      boolean isNC = false;
      try {
          isNB = detailInfo.getOrderType().equals("NB") && detailInfo.shareInfo.url != null && !TextUtils.isEmpty(detailInfo.shareInfo.url);
      } catch (Exception e) { }
      try {
          isND = detailInfo.getOrderType().equals("ND");
      } catch (Exception e) { }
      try {
          isNC = detailInfo.getOrderType().equals("NC");
      } catch (Exception e) { }

      // Branch order is "MJ", then NB with share url, then ND, then NC, then everything else;
      // exactly one runs, and the "MJ" branch leaves the buttons to bindPintuanInfoData.
      if (TextUtils.equals(order_type, "MJ")) {
          //判断商品类型是否为拼团,团购、优惠买单类型不显示倒计时及拼团按钮
                iconLabelBargain.setText("拼团");
                iconLabelBargain.setVisibility(View.VISIBLE);
                BaiYeOrderDetailPintuanInfo pintuanInfo = orderDetailEntity.getPintuanModel();
                bindPintuanInfoData(pintuanInfo, respTime);
        }else if (isNB){
            // 隐藏倒计时
            pintuanTime.setVisibility(View.GONE);

            // 底部操作按钮组
            bottomLayoutLinear.setVisibility(View.GONE);
            // The NB branch ends with the bottom bar visible and, among group-buy buttons, only
            // invite shown; its share fields are checked when tapped.
            bottomLayoutLinear.setVisibility(View.VISIBLE);
            // 邀请好友拼团
            btnInviteFriendPintuan.setVisibility(View.VISIBLE);
            btnBuyGainPintuan.setVisibility(View.GONE);

            // 非拼团类型
            iconLabelBargain.setVisibility(View.GONE);
        }else if (isND) {
            // For ND the label text is set but hidden; group-buy data is bound first, and the
            // status rules below then override the bar and buttons because they run later.
            iconLabelBargain.setText("拼团");
            iconLabelBargain.setVisibility(View.GONE);
            BaiYeOrderDetailPintuanInfo pintuanInfo = orderDetailEntity.getPintuanModel();
            bindPintuanInfoData(pintuanInfo, respTime);
            try {
                // Status "7" hides the countdown, shows the bar, hides the group-buy buttons and
                // shows the QR button with the server's text only when qr_code_url is non-empty; a
                // null status throws here and the catch skips the rest of the branch.
                if (orderStatus.equals("7")) {
                    // 隐藏倒计时
                    pintuanTime.setVisibility(View.GONE);

                    // 底部操作按钮组
                    bottomLayoutLinear.setVisibility(View.GONE);
                    bottomLayoutLinear.setVisibility(View.VISIBLE);


                    btnInviteFriendPintuan.setVisibility(View.GONE);

                    btnBuyGainPintuan.setVisibility(View.GONE);
                    iconLabelBargain.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(orderDetailEntity.qr_code_url)) {
                        btnShoppingQrcode.setVisibility(View.VISIBLE);
                        btnShoppingQrcode.setText(orderDetailEntity.qr_code_btn);

                    }else {
                        btnShoppingQrcode.setVisibility(View.GONE);
                    }
                } else {
                    // Status "0" starts the payment countdown and leaves only the pay button among
                    // the order buttons; any other status hides the bar.
                    if (orderStatus.equals("0")) { // 待支付
                        String expireTime = orderDetailEntity.getExpireTime();
                        // An empty expiry becomes "0", so with a positive respTime the remaining
                        // time is negative and the countdown shows zeros.
                        expireTime = TextUtils.isEmpty(expireTime) ? "0" : expireTime;
                        countTime(payCountdownTime, TAG, expireTime, respTime);
                        bottomLayoutLinear.setVisibility(View.VISIBLE);
                        btnPay.setVisibility(View.VISIBLE);
                        btnApplyReimburse.setVisibility(View.GONE);
                        btnSeeQueue.setVisibility(View.GONE);
                        btnReimburseInfo.setVisibility(View.GONE);
                    } else {
                        bottomLayoutLinear.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) { }
        }else if (isNC){
            // 非拼团类型
            iconLabelBargain.setVisibility(View.GONE);
            try {
                // NC gets no group-buy binding; status "7" with a QR url gets the same layout as
                // ND, without one only the QR button is hidden, and other statuses follow the ND
                // rules.
                if (orderStatus.equals("7")) {
                    if (!TextUtils.isEmpty(orderDetailEntity.qr_code_url)) {
                        // 隐藏倒计时
                        pintuanTime.setVisibility(View.GONE);

                        // 底部操作按钮组
                        bottomLayoutLinear.setVisibility(View.GONE);
                        bottomLayoutLinear.setVisibility(View.VISIBLE);
                        btnInviteFriendPintuan.setVisibility(View.GONE);
                        btnBuyGainPintuan.setVisibility(View.GONE);
                        // 非拼团类型
                        iconLabelBargain.setVisibility(View.GONE);
                        btnShoppingQrcode.setVisibility(View.VISIBLE);
                        btnShoppingQrcode.setText(orderDetailEntity.qr_code_btn);
                    }else {
                        btnShoppingQrcode.setVisibility(View.GONE);
                    }
                } else {
                    if (orderStatus.equals("0")) { // 待支付
                        String expireTime = orderDetailEntity.getExpireTime();
                        expireTime = TextUtils.isEmpty(expireTime) ? "0" : expireTime;
                        countTime(payCountdownTime, TAG, expireTime, respTime);
                        bottomLayoutLinear.setVisibility(View.VISIBLE);
                        btnPay.setVisibility(View.VISIBLE);
                        btnApplyReimburse.setVisibility(View.GONE);
                        btnSeeQueue.setVisibility(View.GONE);
                        btnReimburseInfo.setVisibility(View.GONE);
                    } else {
                        bottomLayoutLinear.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) { }
        }else{
            // 隐藏拼团信息
            orderDetailPintuanLayout.setVisibility(View.GONE);
            // 非拼团类型
            if(TextUtils.equals(order_type, "MI")){
                // Only "MI" gets a visible label; every other type in this branch hides it.
                iconLabelBargain.setText("砍价");
                iconLabelBargain.setVisibility(View.VISIBLE);
            }else{
                iconLabelBargain.setVisibility(View.GONE);
            }
            // An empty expiry becomes "0"; initLayoutByOrderStatus uses it only for status "0".
            String expireTime = orderDetailEntity.getExpireTime();
            expireTime = TextUtils.isEmpty(expireTime) ? "0" : expireTime;
            // 底部操作按钮组
            initLayoutByOrderStatus(orderStatus, btnStatus, expireTime, respTime);
        }
        // 需支付金额
        String totalAmount = orderDetailEntity.getPrice();
        // Empty price and paid amount fall back to "0" and get a ¥ prefix, so "25.5" shows as
        // "¥25.5".
        totalAmount = TextUtils.isEmpty(totalAmount) ? "0" : totalAmount;
        tvTotalPriceValue.setText(String.format("¥%s", totalAmount));

        // 支付方式
        String payType = orderDetailEntity.getPayWay();
        // The payment-way row is hidden when the response has no payment way.
        if (TextUtils.isEmpty(payType)) {
            payWayLinear.setVisibility(View.GONE);
        } else {
            tvPayWayName.setText(payType);
            payWayLinear.setVisibility(View.VISIBLE);
        }

        // 优惠金额
        String offerTitle = orderDetailEntity.getReduceName();
        String offerAmount = orderDetailEntity.getReducePrice();
        // The offer row needs both name and amount; the amount is shown as given, without a ¥
        // prefix.
        if (TextUtils.isEmpty(offerTitle) || TextUtils.isEmpty(offerAmount)) {
            offerLayout.setVisibility(View.GONE);
        } else {
            offerLayout.setVisibility(View.VISIBLE);
            tvOfferTitle.setText(offerTitle);
            tvOfferAmount.setText(offerAmount);
        }

        // 实付款
        String actualPrice = orderDetailEntity.getMoney();
        actualPrice = TextUtils.isEmpty(actualPrice) ? "0" : actualPrice;
        tvActualPrice.setText(String.format("¥%s", actualPrice));

        // 备注
        String remark = orderDetailEntity.getRemarks();
        // Remark label and value are shown or hidden together.
        if (!TextUtils.isEmpty(remark)) {
            tvRemarkInfo.setVisibility(View.VISIBLE);
            tvRemarkInfoValue.setVisibility(View.VISIBLE);
            tvRemarkInfoValue.setText(remark);
        } else {
            tvRemarkInfo.setVisibility(View.GONE);
            tvRemarkInfoValue.setVisibility(View.GONE);
        }

        // 订单号
        String tradeNo = orderDetailEntity.getTradeNo();
        // Display uses "--" for an empty trade number, while orderNumber keeps the raw value.
        tradeNo = TextUtils.isEmpty(tradeNo) ? "--" : tradeNo;
        tvOrderNumber.setText(String.format("订单编号：%s", tradeNo));

        // 订单追踪时间轴
        OrderTrackingAdapter orderTrackingAdapter = new OrderTrackingAdapter(new ArrayList<>());
        gridLayoutList.setAdapter(orderTrackingAdapter);
        orderTrackingAdapter.setItems(orderDetailEntity.getTrackList());
        // Underline is reapplied to the refund-explanation link on each bind.
        ABViewUtil.setUnderline(tvOrderChangeInfo);
    }

    private void bindVoucherInfoData(VoucherEntity voucherInfo) {
        // A null voucher or an empty code hides the whole voucher row.
        if (voucherInfo != null) {
            String voucherCode = voucherInfo.voucherCode;
            String validDate = voucherInfo.voucherExpiredTime;
            if (TextUtils.isEmpty(voucherCode)) {
                voucherNumberRel.setVisibility(View.GONE);
            } else {
                voucherNumberRel.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(voucherCode)) {
                    tvVoucherNumberValue.setText(ABTextUtil.formatWithSeparator(voucherCode, 4, 4, " "));
                }
                // Validity date falls back to "--" when empty.
                ABTextUtil.setTextOrDefault(tvVoucherNumberValidTime, validDate, "--");
                // Expired vouchers get strike-through; otherwise the flags are reset to 0,
                // clearing strike-through set by an earlier bind on the same TextView.
                if (voucherInfo.isExpired()) {
                    tvVoucherNumberValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvVoucherNumberValue.getPaint().setFlags(0);
                }
            }
        } else {
            voucherNumberRel.setVisibility(View.GONE);
        }
    }

    private void bindPintuanInfoData(BaiYeOrderDetailPintuanInfo pintuanInfo, String respTime) {
        // Without group-buy data both buttons, the avatar section and the bottom bar are hidden.
        if (pintuanInfo != null) {
            String pintuanStatusCode = pintuanInfo.pintuanStatus;//拼团状态
            String pintuanButton = pintuanInfo.pintuanButton;//拼团按钮状态
            String differNum = pintuanInfo.differNum;//还差人数

            // Status and buttons are set before the user list, so they apply even when no users
            // are returned.
            initPintuanStatus(pintuanButton,pintuanStatusCode, differNum, pintuanInfo.countdown, respTime);
            List<BaiYeOrderDetailUserEntity> pintuanUsers = pintuanInfo.users;

            // Avatars show only with at least one member; placeholders are appended to this same
            // list before it reaches the adapter.
            if (null != pintuanUsers && pintuanUsers.size() > 0) {
                orderDetailPintuanLayout.setVisibility(View.VISIBLE);
                covertPintuanUnKnownUserAvatar(differNum,pintuanUsers);
                BaseQuickAdapter<BaiYeOrderDetailUserEntity, BaseViewHolder> rvAdapter = new BaiYeOrderDetailPintuanPeopleAdapter(mContext,new ArrayList<>());
                // Seven columns, so 3 members plus a differNum of "4" fill exactly one row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
                //设置布局管理器
                rvPintuanUserAvatar.setLayoutManager(gridLayoutManager);
                //设置Adapter
                rvPintuanUserAvatar.setAdapter(rvAdapter);
                rvAdapter.setNewData(pintuanUsers);
            } else {
                orderDetailPintuanLayout.setVisibility(View.GONE);
            }
        } else {
            // 隐藏按钮
            btnInviteFriendPintuan.setVisibility(View.GONE);
            btnBuyGainPintuan.setVisibility(View.GONE);
            orderDetailPintuanLayout.setVisibility(View.GONE);
            bottomLayoutLinear.setVisibility(View.GONE);
        }
    }
    //转化已参与拼团人数
    //所需人数减去参与人数 = 剩余人数
    //根据剩余人数补充用户头像逻辑
    //参与人数 users[] + surplus_user[剩余人数]
    private void covertPintuanUnKnownUserAvatar(String differNum, List<BaiYeOrderDetailUserEntity>users){
        // An empty count means no placeholders; a non-numeric count throws NumberFormatException
        // out of the bind.
        int differNumInt = 0;
        if (!TextUtils.isEmpty(differNum)) {
            differNumInt = Integer.valueOf(differNum);
        }
        if (differNumInt > 0) {
            List<String> surpluList = new ArrayList<>();
            // For "3" this builds keys surplus_user_0 to surplus_user_2, and each becomes a user
            // whose avatar field holds the key, added to the caller's list.
            for (int i = 0; i < differNumInt; i++) {
                if(!surpluList.contains("surplus_user_"+i)){
                    surpluList.add("surplus_user_"+i);
                }
            }
            for (String key : surpluList) {
                BaiYeOrderDetailUserEntity baiYeOrderDetailUserEntity = new BaiYeOrderDetailUserEntity();
                baiYeOrderDetailUserEntity.avatar = key;
                users.add(baiYeOrderDetailUserEntity);
            }
        }
    }

    /**
     * @param orderStatus 订单状态0未支付,1已支付,2已完成
     */
    private void initLayoutByOrderStatus(String orderStatus, String btnStatus, String paymentTime, String respTime) {
        // Statuses "1" and "2" pick buttons by btnStatus, "0" starts the payment countdown, and
        // "5" or any other value hides the bar.
        switch (orderStatus) {
            case ORDER_STATUS_PAY_SUCCESS:
            case ORDER_STATUS_FINISH:
                // 显示底部操作按钮
                bottomLayoutLinear.setVisibility(TextUtils.equals(btnStatus, "0") ? View.GONE : View.VISIBLE);
                // 申请报销
                btnApplyReimburse.setVisibility(TextUtils.equals(btnStatus, "3") ? View.VISIBLE : View.GONE);
                // 查看排号
                boolean isShowSeeQueue = TextUtils.equals(btnStatus, "4") || TextUtils.equals(btnStatus, "7");
                btnSeeQueue.setVisibility(isShowSeeQueue ? View.VISIBLE : View.GONE);
                // 申请详情
                btnReimburseInfo.setVisibility(TextUtils.equals(btnStatus, "4") ? View.VISIBLE : View.GONE);
                // 领取红包
                btnGetRedPackage.setVisibility(TextUtils.equals(btnStatus, "5") ? View.VISIBLE : View.GONE);
                // 转赠红包
                btnTurnRedEnvelope.setVisibility(TextUtils.equals(btnStatus, "6") ? View.VISIBLE : View.GONE);
                // 查看转赠红包
                btnSeeTurnRedEnvelope.setVisibility(TextUtils.equals(btnStatus, "7") ? View.VISIBLE : View.GONE);
                // 隐藏列表底部的付款按钮
                btnPay.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_PAY: // 待支付
                // paymentTime is the expiry in seconds passed in from bindDataToView.
                countTime(payCountdownTime, TAG, paymentTime, respTime);
                bottomLayoutLinear.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                btnApplyReimburse.setVisibility(View.GONE);
                btnSeeQueue.setVisibility(View.GONE);
                btnReimburseInfo.setVisibility(View.GONE);
                break;
            case ORDER_STATUS_PAY_TIMEOUT:
                // 底部操作按钮
                bottomLayoutLinear.setVisibility(View.GONE);
                break;
            default:
                bottomLayoutLinear.setVisibility(View.GONE);
                break;
        }
    }


    private void initPintuanStatus(String pintuanButton, String pintuanStatus, String differNum, String countdown, String respTime) {
        // An empty status becomes "-1", which falls to default and hides the bottom bar.
        pintuanStatus = TextUtils.isEmpty(pintuanStatus) ? "-1" : pintuanStatus;
        switch (pintuanStatus) {
            case "0":// 拼团中
                // differNum is shown as received, without parsing.
                tvPintuanPeople.setText("拼团中，还差" + differNum + "人");
                countdown = TextUtils.isEmpty(countdown) ? "0" : countdown;
                pintuanTime.setVisibility(View.VISIBLE);
                // Countdown is in seconds: "90" becomes 90,000 ms; empty becomes "0" and hides the
                // countdown row.
                long paymentTimeMillis = (long) (Long.valueOf(countdown)) * 1000;
                if (paymentTimeMillis <= 0) {
                    pintuanTime.setVisibility(View.GONE);
                } else {
                    pintuanTime.setVisibility(View.VISIBLE);
                    startPintuanCountdown(pintuanCountdownView, PINTUAN_TIME_TAG, paymentTimeMillis);
                }
                // 邀请好友拼团
                showPintuanButtonByStatus(pintuanButton);
                break;
            case "1": // 拼团成功
                tvPintuanPeople.setText("拼团成功");
                pintuanTime.setVisibility(View.GONE);
                // 底部操作按钮组
                bottomLayoutLinear.setVisibility(View.GONE);
                // Success hides the bar first, and the button rule may show it again.
                showPintuanButtonByStatus(pintuanButton);
                break;
            case "2": // 拼团失败
                tvPintuanPeople.setText("拼团失败");
                pintuanTime.setVisibility(View.GONE);
                // Failure shows buy-again and the bar, but the button rule runs last: "1" swaps to
                // invite, and values other than "1" or "2" hide everything again.
                btnBuyGainPintuan.setVisibility(View.VISIBLE);
                // 底部操作按钮组
                bottomLayoutLinear.setVisibility(View.VISIBLE);
                showPintuanButtonByStatus(pintuanButton);
                break;
            default:
                // 隐藏底部按钮组
                bottomLayoutLinear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 拼团按钮，0：不显示，1：显示邀请按钮，2：显示再次购买按钮
     */
    private void showPintuanButtonByStatus(String pintuanButton){
        // "1" shows the bar with invite only, "2" with buy-again only, anything else hides the bar
        // and both buttons.
        if(TextUtils.equals(pintuanButton, "1")){
            bottomLayoutLinear.setVisibility(View.VISIBLE);
            btnInviteFriendPintuan.setVisibility(View.VISIBLE);
            btnBuyGainPintuan.setVisibility(View.GONE);
        }else if(TextUtils.equals(pintuanButton, "2")){
            bottomLayoutLinear.setVisibility(View.VISIBLE);
            btnBuyGainPintuan.setVisibility(View.VISIBLE);
            btnInviteFriendPintuan.setVisibility(View.GONE);
        }else{
            // 隐藏底部按钮组
            bottomLayoutLinear.setVisibility(View.GONE);
            btnBuyGainPintuan.setVisibility(View.GONE);
            btnInviteFriendPintuan.setVisibility(View.GONE);
        }
    }

    /**
     * 订单付款倒计时
     * 计算当前服务器时间与支付截止时间的差值
     */
    private void countTime(CountdownView tv, String fromTag, String mEndTime, String respTime) {
        // Seconds become milliseconds and the difference is the time left by server clock: end
        // "1000" and respTime "400" give 1,000,000 - 400,000 = 600,000 ms, ten minutes. Both
        // callers pass payCountdownTime.
        if (!TextUtils.isEmpty(mEndTime)) {
            payCountdownTime.setVisibility(View.VISIBLE);
            long mEnd = (long) Long.valueOf(mEndTime) * 1000;
            //获取当前时间
            long mStartTime = (long) (Long.valueOf(respTime)) * 1000;
            //计算当前服务器时间与支付截止时间的差值
            long mTime = mEnd - mStartTime;
            MDDLogUtil.e("mTime=" + mTime);
            showPayCountTime(tv, fromTag, mTime);
        }
    }
    /**
     * 倒计时显示
     */
    private void showPayCountTime(CountdownView tv, String fromTag, long time) {
        // The tag is set only when the countdown starts, and the end listener is replaced on each
        // call, so each view keeps one listener.
        if (time > 0) {
            tv.setTag(fromTag);
            tv.start(time);
        } else {
            tv.allShowZero();
            tv.stop();
        }
        tv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                String tag = (String) cv.getTag();
                // Only the payment-tagged view reacts, and the dialog opens only when minute and
                // second both read zero at the end.
                if (TextUtils.equals(TAG, tag)) {
                    int timeRunM = cv.getMinute();
                    int timeRunS = cv.getSecond();
                    if (timeRunM == 0 && timeRunS == 0) {
                        // The left button gets an empty title and no listener; "确定" posts
                        // OrderTimeoutEvent with the list position, refetches the detail, then
                        // dismisses.
                        showCommonDialog("您的订单支付已超时", "系统将自动取消订单", false,"",null,
                                "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //通知列表刷新
                                        EventClient.postEvent(new OrderTimeoutEvent(orderListPosition));
                                        //重新请求数据
                                        sendReimburseOrderDetailReq(orderId,orderType);
                                        dismissCommonDialog();
                                    }
                                });
                    }
                }
            }
        });
    }
    /**
     * 倒计时显示
     */
    private void startPintuanCountdown(CountdownView tv, String fromTag, long time) {
        // Same start-or-zero handling as showPayCountTime, for the group-buy view.
        if (time > 0) {
            tv.setTag(fromTag);
            tv.start(time);
        } else {
            tv.allShowZero();
            tv.stop();
        }
        tv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                String tag = (String) cv.getTag();
                // At a zero hour, minute and second the detail is refetched so the group-buy state
                // comes from the server; no dialog is shown.
                if (TextUtils.equals(PINTUAN_TIME_TAG, tag)) {
                    int timeRunH = cv.getHour();
                    int timeRunM = cv.getMinute();
                    int timeRunS = cv.getSecond();
                    if (timeRunH == 0 && timeRunM == 0 && timeRunS == 0) {
                        sendReimburseOrderDetailReq(orderId,orderType);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Countdowns are stopped and released, then the activity leaves the event bus it joined in
        // initViews.
        if (payCountdownTime != null) {
            payCountdownTime.stop();
            payCountdownTime = null;
        }
        if (pintuanCountdownView != null) {
            pintuanCountdownView.stop();
            pintuanCountdownView = null;
        }
        EventClient.unregisterSafely(this);
    }


    private void initPermission(BeautyWholeSaleGoodsInfoBean.GoodsShareInfoBean shareInfo,BaseActivity context, View v) {
        // On success the share content is built from shareInfo and the popup opens at the tapped
        // view; on failure nothing is shown.
        PermissionHelper.requestPermissions(context, new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                ShareContentResp shareContentResp = new ShareContentResp();
                shareContentResp.setTitle(shareInfo.title);
                shareContentResp.setContent(shareInfo.subtitle);
                shareContentResp.setImage(shareInfo.img);
                shareContentResp.setUrl(shareInfo.url);
                ShareUtil.showSharePop(shareContentResp, v,context);
            }

            @Override
            public void onFailure() {

            }
        }, "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

}
