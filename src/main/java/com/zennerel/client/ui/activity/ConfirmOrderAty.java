/*
 * Confirms an order before payment in one of three flows, chosen by projectType: a member service
 * purchase (1), an agent level purchase (4), or, by default, an existing unpaid order identified
 * by order id and number. loadData sends one request per flow, and its success handler fills the
 * views through bindMemberData, initBrokerData or bindData. Discount state lives in shared string
 * fields (couponType, couponMoney, mCouponId, mTotalPrice). The promotion switch, the two gold
 * switches and the coupon popup each overwrite these fields and uncheck or disable the other
 * choices. showPayPrice renders the amount, and the submit click reads that state, sometimes from
 * the displayed price text, to send the order and open the payment or success screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CanUseCouponResp;
import com.zennerel.client.model.net.GoddessAgentDetailBean;
import com.zennerel.client.model.net.GoddessOrderSubmitBean;
import com.zennerel.client.model.net.OrderInclueSeriviceResp;
import com.zennerel.client.model.net.OrderNoPayResp;
import com.zennerel.client.model.net.SubmitOrderResp;
import com.zennerel.client.model.net.goddess.GoddessConfirmOrderResp;
import com.zennerel.client.model.net.member.MemberConfirmOrderInfoResp;
import com.zennerel.client.model.net.member.MemberSubmitOrderResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.adapter.CommitOrderShrinkListAdapter;
import com.zennerel.client.ui.adapter.RechargeAmountAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.dialog.holder.PintuanOverHolder;
import com.zennerel.client.ui.dialog.holder.SpikeEventHolder;
import com.zennerel.client.ui.popwindow.SelectCouponPop;
import com.zennerel.client.util.GlobalUtils;
import com.zennerel.client.util.PriceUtil;
import com.zennerel.client.view.placeholder.LayoutPlaceHolderHelper;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.NoScrollLayoutManager;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public class ConfirmOrderAty extends TitleBarAty {

    @BindView(R.id.confirm_order_TvUserName)
    public TextView mTvUserName;

    // 优惠券弹窗的点击监听
    private View.OnClickListener getCouponPopListener() {
        // Returns a new listener on each call; callers attach it to three views at once. The popup
        // opens only when mCouponList holds at least one coupon. selectedPosition re-highlights
        // the last pick, and -1 means none yet. getSelectListener receives the choice.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while showing the popup is printed and swallowed, so a failing
                // click leaves the screen unchanged.
                try {
                    if (mCouponList != null && mCouponList.size() > 0) {
                        mSelectCouponPop.setSelectedPosition(selectedPosition);
                        mSelectCouponPop.showCouponPop(mLlCoupon, getSelectListener(), mCouponList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
    /**
     * Title, amount text and toggle for the universal gold deduction; the row is made visible only
     * in the default unpaid-order flow, in loadData.
     */
    @BindView(R.id.tv_universal_gold_title)
    public TextView tvUniversalGoldTitle;
    @BindView(R.id.tv_universal_gold)
    public TextView tvUniversalGold;
    @BindView(R.id.switch_universal_gold)
    public Switch switchUniversalGold;
    /**
     * Title and amount for the beauty consumer gold deduction; like the universal gold row, it is
     * shown only in the default flow.
     */
    @BindView(R.id.tv_beauty_consumer_gold_title)
    public TextView tvBeautyConsumerGoldTitle;

    @BindView(R.id.tv_beauty_consumer_gold)
    public TextView tvBeautyConsumerGold;
    // 适配器
    public CommitOrderShrinkListAdapter shrinkListAdapter;
    @BindView(R.id.confirm_order_TvUserPhone)
    public TextView mTvUserPhone;
    @BindView(R.id.confirm_order_TvAppoTime)
    public TextView mTvAppoTime;
    @BindView(R.id.confirm_order_SRIvBpAvar)
    public ImageView mSRIvBpAvar;
    @BindView(R.id.confirm_order_TvBpName)
    public TextView mTvBpName;
    @BindView(R.id.confirm_order_TvBpAdress)
    public TextView mTvBpAdress;
    @BindView(R.id.confirm_order_TvTag)
    public TextView mTvTag;
    @BindView(R.id.confirm_order_TvAppoAdress)
    public TextView mTvAppoAdress;
    @BindView(R.id.confirm_order_TvActPrice)
    public TextView mTvActPrice;
    @BindView(R.id.confirm_order_EtReamrk)
    public EditText mEtReamrk;
    @BindView(R.id.confirm_order_TvPayPrice)
    public TextView mTvPayPrice;
    // 优惠劵
    @BindView(R.id.confirm_order_LlCoupon)
    public LinearLayout mLlCoupon;
    @BindView(R.id.confirm_order_TvCouponName)
    public TextView mTvCouponName;
    @BindView(R.id.confirm_order_TvCouponPrice)
    public TextView mTvCouponPrice;
    // 选择优惠劵的PopWindow
    public SelectCouponPop mSelectCouponPop;
    // 优惠劵的数据集合
    public List<CanUseCouponResp.ListBean> mCouponList;
    // 已选优惠券ID
    public String mCouponId = null;

    /**
     * Agent detail passed as a Serializable extra by startWithUserInfoParameter; loadData reads
     * only its level, and only when projectType is 4.
     */
    public GoddessAgentDetailBean dataModel;

    public static final String APPOI_ID = "appoiId";
    public static final String ORDERID = "orderId";
    public static final String ORDERNUMBER = "orderNumber";
    /**
     * Filled from the intent in initVariables. mOrderId and mOrderNumber must be non-empty for
     * executeNormalOrderSubmit to send anything. mAppoiId is the id used for the coupon query in
     * bindData.
     */
    public String mOrderId;
    public String mOrderNumber;
    public String mAppoiId;
    public String recommendUser;
    public String recommendMobile;
    /**
     * 1 selects the member flow and 4 the agent flow; any other value, including the missing-extra
     * default 0, selects the unpaid-order flow.
     */
    public int projectType;
    public String mInvitationCode;
    /**
     * Set from the intent for the member flow, but bindData overwrites it from the order response;
     * the group dialogs use it as the service detail id.
     */
    public String mServiceId;

    /**
     * Discount type sent with a normal order submit. It is "0" when nothing applies, and otherwise
     * is copied from activityType, currencyType, beautyType or offerType by whichever switch or
     * coupon was chosen last.
     */
    public String couponType = "0";// 优惠类型

    public static final String EXTRA_PROJECT_TYPE = "project_type";
    public static final String EXTRA_SERVICE_ID = "service_id";
    public static final String EXTRA_SERVICE_INVITATION_CODE = "invitation_code";
    public static final String EXTRA_DATA_MODEL = "data_model";
    /**
     * These amounts are kept as numeric strings and later parsed with Double.valueOf or
     * BigDecimal, so they must stay parseable. handleUniversalGold and handleBeautyConsumerGold
     * turn an empty value into "0" for that reason.
     */
    public String promotionalPrice = "0"; // 活动促销的金额
    public String mCurrencyPrice = "0"; // 万用金抵现金额
    public String mBeautyOfferPrice = "0"; // 美晚服务返用金金额
    public String mTotalPrice = "0"; // 项目总价
    /**
     * Amount currently applied as the discount. It is sent as the coupon price on submit and reset
     * to "0" whenever a switch is turned off.
     */
    public String couponMoney = "0"; // 优惠的价钱
    public String couponAmount = "0"; // 优惠的价钱
    /**
     * Prompt text of the picked coupon, empty until getSelectListener runs. The switches check it
     * to decide whether to clear the coupon name and price before showing their own deduction.
     */
    public String couponInfo = ""; // 优惠劵信息

    @BindView(R.id.linear_coupon_layout)
    public LinearLayout itemCouponLinear;
    public static final String EXTRA_RECOMMEND_USER = "recommend_user";
    public static final String EXTRA_RECOMMEND_MOBILE = "recommend_mobile";
    public static final String ACTIVITY_CONFIRM_ORDER = "ConfirmOrderAty";
    /**
     * Replaced by each operation call; dismissDialog closes whichever instance is current.
     */
    public CommonDialog submitOrderDialog;
    /**
     * Money label of the picked coupon. At submit, a value equal to text_free_project triggers a
     * confirm dialog before the normal order is sent.
     */
    public String mLabel;
    @BindView(R.id.rv_order_service_list)
    public RecyclerView rvOrderServiceList;
    @BindView(R.id.linear_service_address)
    public LinearLayout serviceAddressLinear;
    @BindView(R.id.linear_remark)
    public LinearLayout remarkLinear;
    @BindView(R.id.rel_beauty_info)
    public RelativeLayout beautyInfoRel;
    @BindView(R.id.rel_card)
    public RelativeLayout cardRel;
    @BindView(R.id.tv_store_desc)
    public TextView tvStoreDesc;
    @BindView(R.id.rel_countdown)
    public RelativeLayout countdownRel;
    /**
     * Agent level. It starts empty, is taken from dataModel in loadData, then replaced by the
     * level in the agent response and sent back on submit.
     */
    public String mLevel = "";
    public int selectedPosition = -1;// 保存上次选择的位置
    /**
     * Service type code from the unpaid-order response. It stays "1" in the member and agent
     * flows, so only bindData's data can reach the "10" and "11" price formats in showPayPrice.
     */
    public String serviceType = "1"; // 服务类型
    /**
     * Unpaid-order response kept for showPayPrice, which reads its coin amount for service type
     * "10". It is assigned before bindData runs.
     */
    public OrderNoPayResp data;
    public MemberConfirmOrderInfoResp memberData;
    /**
     * Type codes for the discount sources, taken from the response in bindData. When a source is
     * applied, its code is copied into couponType.
     */
    public int currencyType; // 万用金类型
    public int beautyType; // 美晚优惠返积分类型
    public int activityType; // 活动促销类型
    public int offerType; // 优惠类型
    @BindView(R.id.tv_total_price_title)
    public TextView tvTotalPriceTitle;
    @BindView(R.id.tv_coupon_title)
    public TextView tvCouponTitle;
    @BindView(R.id.tv_event_offer_title)
    public TextView tvEventOfferTitle;
    @BindView(R.id.switch1)
    public Switch switch1;
    @BindView(R.id.switch_beauty_consumer_gold)
    public Switch switchBeautyConsumerGold;
    @BindView(R.id.iv_arrow)
    public ImageView ivCouponArrow;
    /**
     * Set from the member response. When true, submitting a member order first asks for
     * confirmation; otherwise it is sent at once.
     */
    public boolean isPrepaid = false;

    @BindView(R.id.rv_recharge_amount_selection)
    public RecyclerView rvRechargeAmountSelection;
    @BindView(R.id.tv_pay_tip)
    public TextView tvPayTip;
    @BindView(R.id.linear_amount_selection)
    public LinearLayout amountSelectionLinear;
    @BindView(R.id.linear_universal_gold)
    public LinearLayout universalGoldLinear;
    @BindView(R.id.linear_beauty_consumer_gold)
    public LinearLayout beautyConsumerGoldLinear;
    /**
     * Backs the recharge amount grid, used only when the agent response asks for split payment.
     */
    public RechargeAmountAdapter rechargeAmountAdapter;

    /**
     * 构建数据
     */
    private void buildData(OrderInclueSeriviceResp order) {
        // Wraps one built row in a list so it goes through the same adapter as the unpaid-order
        // service list. addData appends to what the adapter already holds.
        List<OrderInclueSeriviceResp> list = new ArrayList<>();
        list.add(order);
        shrinkListAdapter.addData(list);
        // Scrolling is turned off on the list's layout manager so the list lays out at full height
        // inside the page.
        NoScrollLayoutManager layoutManager = new NoScrollLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setScrollEnabled(false);
        rvOrderServiceList.setLayoutManager(layoutManager);
        rvOrderServiceList.setAdapter(shrinkListAdapter);
    }

    /**
     * 开启绑定数据
     */
    private void bindData(OrderNoPayResp resq) {
        // 优惠
        activityType = resq.getActivityType();
        // Each source's type code is stored so the switch listeners and the coupon callback can
        // later copy the chosen one into couponType.
        offerType = resq.getCouponType();
        currencyType = resq.getCurrencyType();
        beautyType = resq.getBeautyType();
        mServiceId = resq.getServiceId();
        // serviceType must be assigned before the branches below, initServiceAdapter and
        // showPayPrice, because all of them read it.
        serviceType = resq.getServiceType();
        // 绑定数据
        mTvUserName.setText(resq.getNickname()); // 姓名
        mTvUserPhone.setText(resq.getUserMobile()); // 号码
        // 预约时间
        String appoTime = resq.getReserveTime();
        String strAppoTime = resq.getReserveTimeStr();
        // mTotalPrice feeds the BigDecimal below. A null or non-numeric price throws there, and
        // the caller's try block prints the exception, leaving the rest of the screen unbound.
        mTotalPrice = resq.getPrice(); // 项目总价
        promotionalPrice = resq.getActivityPrice();
        couponAmount = resq.getCouponMoney();
        // A reserve time of "0" means no appointment, so the time line is hidden; otherwise the
        // formatted time string is shown after the label.
        if (TextUtils.equals(appoTime, "0")) {
            mTvAppoTime.setVisibility(View.GONE);
        } else {
            mTvAppoTime.setVisibility(View.VISIBLE);
            mTvAppoTime.setText("预约时间：".concat(strAppoTime)); // 预约时间
        }

        // 判断美容师是否存在
        String beautyId = resq.getBtId();
        // Used only to hide the coupon row when the total is zero or less, for example a total of
        // "0" on the default branch.
        double dTotalPrice = new BigDecimal(mTotalPrice).doubleValue();

        // Types "2" and "9" get the same layout: no discount, the coupon row hidden, a webp avatar
        // loaded without cache, the trimmed beauty name, and the address hidden.
        if (TextUtils.equals(serviceType, "2")) {
            couponMoney = "0";
            itemCouponLinear.setVisibility(View.GONE);
            beautyInfoRel.setVisibility(View.VISIBLE);
            PhotoLoader.loadWebpNoCache(mSRIvBpAvar, resq.getHeadpic());
            String beautyName = resq.getBeautyName();
            mTvBpName.setText(!TextUtils.isEmpty(beautyName) ? beautyName.trim() : "");
            mTvBpAdress.setVisibility(View.GONE);
        } else if (TextUtils.equals(serviceType, "3")) {
            couponMoney = "0";
            itemCouponLinear.setVisibility(View.GONE);
            beautyInfoRel.setVisibility(TextUtils.equals(beautyId, "0") ? View.GONE : View.VISIBLE);
            PhotoLoader.loadCircleBorder(mSRIvBpAvar, resq.getHeadpic(), 1f,
                    R.color.c_e1e1e1, R.mipmap.ic_head_beautician_def);
            mTvBpName.setText(resq.getBtName());
            mTvBpAdress.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(serviceType, "10")) {
            couponMoney = resq.getActivityPrice(); // 优惠价格位置是活动优惠价格
            itemCouponLinear.setVisibility(dTotalPrice <= 0 ? View.GONE : View.VISIBLE);
            beautyInfoRel.setVisibility(TextUtils.equals(beautyId, "0") ? View.GONE : View.VISIBLE);
            PhotoLoader.loadCircleBorder(mSRIvBpAvar, resq.getHeadpic(), 1f,
                    R.color.c_e1e1e1, R.mipmap.ic_head_beautician_def);
            mTvBpName.setText(resq.getBtName());
            mTvBpAdress.setVisibility(View.VISIBLE);
            String payPrice = String.format("*需要支付%s元为店面耗材手工费", mTotalPrice);
            tvStoreDesc.setText(payPrice);
            tvStoreDesc.setVisibility(View.VISIBLE);
            cardRel.setVisibility(View.VISIBLE);
            itemCouponLinear.setVisibility(View.GONE);
        } else if (TextUtils.equals(serviceType, "9")) {
            couponMoney = "0";
            itemCouponLinear.setVisibility(View.GONE);
            beautyInfoRel.setVisibility(View.VISIBLE);
            PhotoLoader.loadWebpNoCache(mSRIvBpAvar, resq.getHeadpic());
            String beautyName = resq.getBeautyName();
            mTvBpName.setText(!TextUtils.isEmpty(beautyName) ? beautyName.trim() : "");
            mTvBpAdress.setVisibility(View.GONE);
        } else if (TextUtils.equals(serviceType, "11")) {
            couponMoney = "0"; // 不可使用优惠和补贴
            itemCouponLinear.setVisibility(View.GONE);
            beautyInfoRel.setVisibility(View.VISIBLE);
            PhotoLoader.loadCircleBorder(mSRIvBpAvar, resq.getHeadpic(), 1f,
                    R.color.c_e1e1e1, R.mipmap.ic_head_beautician_def);
            String beautyName = resq.getBeautyName();
            mTvBpName.setText(!TextUtils.isEmpty(beautyName) ? beautyName.trim() : "");
            mTvBpAdress.setVisibility(View.VISIBLE);
        } else {
            couponMoney = resq.getActivityPrice(); // 优惠的价格
            itemCouponLinear.setVisibility(dTotalPrice <= 0 ? View.GONE : View.VISIBLE);
            beautyInfoRel.setVisibility(TextUtils.equals(beautyId, "0") ? View.GONE : View.VISIBLE);
            PhotoLoader.loadCircleBorder(mSRIvBpAvar, resq.getHeadpic(), 1f,
                    R.color.c_e1e1e1, R.mipmap.ic_head_beautician_def);
            mTvBpName.setText(resq.getBtName());
            mTvBpAdress.setVisibility(View.VISIBLE);
        }

        // The address line is filled after the branches whatever its visibility, so the text is
        // ready if a later change shows it.
        mTvAppoAdress.setText(resq.getBeautyAddress()); // 预约地址
        mTvBpAdress.setText(resq.getBeautyName());
        mTvTag.setText(resq.getName()); // 项目名
        // Appends the response's service rows and tells the adapter the user and service types.
        initServiceAdapter(resq.getService(), resq.getUserType()); // 服务项目的状态
        // 处理优惠劵和折扣相关的逻辑
        String activityTitle = resq.getActivityTitle();
        // For the branches that set couponMoney to "0", this shows "无" and disables the promotion
        // switch, because handlePromotionalSales treats a value of zero or less as no promotion.
        handlePromotionalSales(activityTitle, couponMoney); // 促销活动

        // Both gold handlers store their amounts before any switch can fire, since each switch's
        // off branch reads the other amounts to decide what to re-enable.
        handleUniversalGold(resq.getCurrencyTitle(), resq.getCurrencyPrice());
        handleBeautyConsumerGold(resq.getBeautyTitle(), resq.getBeautyPrice());
        // 优惠券
        String couponTitle = resq.getCouponTitle();
        tvCouponTitle.setText(TextUtils.isEmpty(couponTitle) ? "优惠券" : couponTitle);
        // Loads the coupons for this appointment and total; the reply updates the coupon count
        // text and arrow asynchronously.
        sendUseCouponRequest(mAppoiId, mTotalPrice);
        if (TextUtils.equals(serviceType, "10")) {
            tvTotalPriceTitle.setText(getString(R.string.text_total_price));
        } else {
            tvTotalPriceTitle.setText(getString(R.string.text_amounts_payable));
        }

        // The first price shown is undiscounted because every switch starts unchecked, even when
        // couponMoney already holds the activity price.
        showPayPrice(false, mTotalPrice, couponMoney);
    }

    /**
     * 活动促销
     */
    private void handlePromotionalSales(String activityTitle, String activityPrice) {
        // Double.valueOf needs a numeric string; the callers pass couponMoney, which is either "0"
        // or the server's activity price.
        tvEventOfferTitle.setText(TextUtils.isEmpty(activityTitle) ? "活动促销" : activityTitle);
        // With no promotion, the switch is disabled and unchecked, and only in this case does the
        // method wire the coupon row to open the popup.
        if (Double.valueOf(activityPrice) <= 0) {
            mTvActPrice.setText("无");
            mTvActPrice.setTextColor(Color.parseColor("#e1e1e1"));
            switch1.setEnabled(false);
            switch1.setChecked(false);
            // 还原优惠劵的选项
            mTvCouponPrice.setOnClickListener(getCouponPopListener());
            mTvCouponName.setOnClickListener(getCouponPopListener());
            mLlCoupon.setOnClickListener(getCouponPopListener());
        } else {
            // With a promotion, the amount is shown as a deduction and the switch listener is
            // attached. The coupon row listeners are not attached here; a switch's off branch
            // attaches them later.
            mTvActPrice.setText("－¥".concat(String.valueOf(activityPrice)));
            mTvActPrice.setTextColor(Color.parseColor("#333333"));
            switch1.setOnCheckedChangeListener(getSwitchChangeListener());
        }
    }

    /**
     * Empty or null amounts become "0", so Double.valueOf cannot fail on them. The value is also
     * kept in mBeautyOfferPrice for the other switches' off branches.
     */
    private void handleBeautyConsumerGold(String beautyTitle, String beautyConsumerGold) {
        if (TextUtils.isEmpty(beautyConsumerGold)) beautyConsumerGold = "0";
        mBeautyOfferPrice = beautyConsumerGold;
        tvBeautyConsumerGoldTitle.setText(TextUtils.isEmpty(beautyTitle) ? "--" : beautyTitle);
        // Captured by the listener below. The applied amount is rebuilt from this double, so "5"
        // is stored as "5.0".
        double dBeautyPrice = Double.valueOf(beautyConsumerGold);
        if (dBeautyPrice <= 0) {
            tvBeautyConsumerGold.setText("无");
            tvBeautyConsumerGold.setTextColor(Color.parseColor("#e1e1e1"));
            switchBeautyConsumerGold.setEnabled(false);
            switchBeautyConsumerGold.setChecked(false);
        } else {
            tvBeautyConsumerGold.setText(String.format("－¥%s",beautyConsumerGold));
            switchBeautyConsumerGold.setEnabled(true);
            // The listener is attached only when there is an amount. A zero amount leaves the
            // switch disabled with whatever listener it already had.
            switchBeautyConsumerGold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // Checking applies this gold as the only discount. couponType and
                        // couponMoney take its values, the promotion and universal gold switches
                        // are turned off and disabled, and any coupon id is cleared. Unchecking a
                        // switch that is already off fires no listener, because CompoundButton
                        // reports only real changes.
                        if (isChecked) {
                            couponType = beautyType + "";
                            couponMoney = String.valueOf(dBeautyPrice);
                            switch1.setChecked(false);
                            switch1.setEnabled(false);
                            switchUniversalGold.setChecked(false);
                            switchUniversalGold.setEnabled(false);
                            mTvActPrice.setTextColor(Color.parseColor("#e1e1e1"));
                            mCouponId = "";
                            mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                            tvBeautyConsumerGold.setTextColor(Color.parseColor("#333333"));
                            ivCouponArrow.setVisibility(View.GONE);
                            // Removing the listeners stops the coupon popup from opening while the
                            // gold deduction is applied. The count text stays so the user still
                            // sees how many coupons exist.
                            mLlCoupon.setOnClickListener(null);
                            mTvCouponName.setOnClickListener(null);
                            mTvCouponPrice.setOnClickListener(null);
                            if (mCouponList != null && mCouponList.size() > 0) {
                                mTvCouponName.setText("有".concat(mCouponList.size() + "张可用"));
                            }
                            // 显示优惠券信息
                            if (!TextUtils.isEmpty(couponInfo)) {
                                showCouponInfo(false, "", "");
                                showPayPrice(true, mTotalPrice, couponMoney);
                            } else {
                                showPayPrice(true, mTotalPrice, couponMoney);
                            }
                        } else {
                            // Unchecking resets the discount to none and shows the full total. The
                            // other switches are re-enabled only if their stored amount is above
                            // zero, so a zero source stays disabled.
                            couponType = "0";
                            couponMoney = "0";
                            showPayPrice(false, mTotalPrice, couponMoney);
                            if (Double.valueOf(promotionalPrice) <= 0) {
                                switch1.setChecked(false);
                                switch1.setEnabled(false);
                            } else {
                                switch1.setEnabled(true);
                            }

                            if (Double.valueOf(mCurrencyPrice) <= 0) {
                                switchUniversalGold.setChecked(false);
                                switchUniversalGold.setEnabled(false);
                            } else {
                                switchUniversalGold.setEnabled(true);
                            }

                            // The coupon row goes back to active styling only when coupons exist;
                            // otherwise it stays grey without an arrow.
                            if (mCouponList != null && mCouponList.size() > 0) {
                                mTvCouponName.setText("有".concat(mCouponList.size() + "张可用"));
                                mTvCouponName.setTextColor(Color.parseColor("#333333"));
                                ivCouponArrow.setVisibility(View.VISIBLE);
                            } else {
                                ivCouponArrow.setVisibility(View.GONE);
                                mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                            }

                            // 如果选择了不勾选，则还原优惠劵的选项
                            mTvCouponName.setOnClickListener(getCouponPopListener());
                            mTvCouponPrice.setOnClickListener(getCouponPopListener());
                            mLlCoupon.setOnClickListener(getCouponPopListener());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Mirrors handleBeautyConsumerGold for the universal gold source. An empty amount becomes "0",
     * and the value is kept in mCurrencyPrice for the other switches.
     */
    private void handleUniversalGold(String currencyTitle, String universalGoldPrice) {
        if (TextUtils.isEmpty(universalGoldPrice)) universalGoldPrice = "0";
        mCurrencyPrice = universalGoldPrice; // 抵现金额
        tvUniversalGoldTitle.setText(TextUtils.isEmpty(currencyTitle) ? "万用金抵现" : currencyTitle);
        double dCurrencyPrice = Double.valueOf(universalGoldPrice);
        if (dCurrencyPrice <= 0) {
            tvUniversalGold.setText("无");
            tvUniversalGold.setTextColor(Color.parseColor("#e1e1e1"));
            switchUniversalGold.setEnabled(false);
            switchUniversalGold.setChecked(false);
        } else {
            tvUniversalGold.setText(String.format("－¥%s",universalGoldPrice));
            switchUniversalGold.setEnabled(true);
            switchUniversalGold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // Checking makes the universal gold the only discount. It turns off and
                        // disables the promotion and beauty gold switches, clears the coupon id
                        // and detaches the coupon row listeners.
                        if (isChecked) {
                            couponType = currencyType + "";
                            couponMoney = String.valueOf(dCurrencyPrice);
                            switch1.setChecked(false);
                            switch1.setEnabled(false);
                            switchBeautyConsumerGold.setChecked(false);
                            switchBeautyConsumerGold.setEnabled(false);
                            mTvActPrice.setTextColor(Color.parseColor("#e1e1e1"));
                            mCouponId = "";
                            mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                            tvUniversalGold.setTextColor(Color.parseColor("#333333"));
                            ivCouponArrow.setVisibility(View.GONE);
                            mLlCoupon.setOnClickListener(null);
                            mTvCouponName.setOnClickListener(null);
                            mTvCouponPrice.setOnClickListener(null);
                            if (mCouponList != null && mCouponList.size() > 0) {
                                mTvCouponName.setText("有".concat(mCouponList.size() + "张可用"));
                            }
                            // 显示优惠券信息
                            if (!TextUtils.isEmpty(couponInfo)) {
                                // 清空优惠券信息
                                showCouponInfo(false, "", "");
                                showPayPrice(true, mTotalPrice, couponMoney);
                            } else {
                                showPayPrice(true, mTotalPrice, couponMoney);
                            }
                        } else {
                            // Unchecking restores the full total and re-enables the promotion and
                            // beauty gold switches only when their stored amounts are above zero.
                            couponType = "0";
                            couponMoney = "0";
                            showPayPrice(false, mTotalPrice, couponMoney);
                            if (Double.valueOf(promotionalPrice) <= 0) {
                                switch1.setChecked(false);
                                switch1.setEnabled(false);
                            } else {
                                switch1.setEnabled(true);
                            }

                            if (Double.valueOf(mBeautyOfferPrice) <= 0) {
                                switchBeautyConsumerGold.setChecked(false);
                                switchBeautyConsumerGold.setEnabled(false);
                            } else {
                                switchBeautyConsumerGold.setEnabled(true);
                            }

                            if (mCouponList != null && mCouponList.size() > 0) {
                                mTvCouponName.setText("有".concat(mCouponList.size() + "张可用"));
                                mTvCouponName.setTextColor(Color.parseColor("#333333"));
                                ivCouponArrow.setVisibility(View.VISIBLE);
                            } else {
                                ivCouponArrow.setVisibility(View.GONE);
                                mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                            }

                            // 如果选择了不勾选，则还原优惠劵的选项
                            mTvCouponName.setOnClickListener(getCouponPopListener());
                            mTvCouponPrice.setOnClickListener(getCouponPopListener());
                            mLlCoupon.setOnClickListener(getCouponPopListener());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fills the recharge grid with two fixed amounts and tells the adapter the amount due, which
     * it uses when choosing its initial selection.
     */
    private void addRechargeAmountData(String needPayAmount) {
        List<String> rechargeAmountList = new ArrayList<>();
        rechargeAmountList.add("10000");
        rechargeAmountList.add("20000");
        rechargeAmountAdapter.setNewData(rechargeAmountList);
        rechargeAmountAdapter.setNeedPayAmount(needPayAmount);
        rechargeAmountAdapter.initDefaultSelectPosition();
        rechargeAmountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap selects an option only when it is below the amount due, and then shows
                // that option as the price. For example, with 15000 due, tapping 10000 selects it
                // and shows ¥10000, while tapping 20000 does nothing.
                double dNeedPayAmount = PriceUtil.roundToDouble(needPayAmount);
                String strAmount = (String) adapter.getData().get(position);
                double dAmount = PriceUtil.roundToDouble(strAmount);
                MDDLogUtil.v("position", position + "，amount=" + dAmount);
                if (dAmount < dNeedPayAmount) {
                    rechargeAmountAdapter.setSelectPosition(position);
                    rechargeAmountAdapter.notifyDataSetChanged();
                    showPayPrice(false, strAmount, couponMoney);
                }
            }
        });
    }

    /**
     * 绑定美晚数据
     */
    private void bindMemberData(String serviceId, MemberConfirmOrderInfoResp data) {
        // Fills the member flow from its response. couponMoney is read both as text and as a
        // double, and becomes the promotion amount that the promotion switch applies.
        String inviteName = data.inviteName;
        String inviteMobile = data.inviteMobile;
        couponMoney = data.couponMoney.toString();
        promotionalPrice = couponMoney;
        mTotalPrice = data.price;
        // 普通会员的预约金/非预约金金额
        isPrepaid = data.isBook();
        couponAmount = String.valueOf(data.couponMoney.doubleValue());
        serviceAddressLinear.setVisibility(View.GONE); // 预约地址
        beautyInfoRel.setVisibility(View.GONE); // 美容师
        // For genre "2", the coupon row follows showCouponByMember and the total title is left as
        // it is. Other genres follow isShowCouponInfo and switch the title between prepaid and
        // payable.
        if (TextUtils.equals(data.genre,"2")) {
            itemCouponLinear.setVisibility(data.showCouponByMember() ? View.VISIBLE : View.GONE);
        } else {
            itemCouponLinear.setVisibility(data.isShowCouponInfo() ? View.VISIBLE : View.GONE); // 优惠券信息
            tvTotalPriceTitle.setText(isPrepaid ? "预付金额": "应付金额");
        }
        remarkLinear.setVisibility(View.GONE); // 备注

        // The buyer's name and mobile come from the logged-in user, not the response. The
        // appointment time line is reused to show the recommender.
        mTvUserName.setText(LoginController.getNickname());
        mTvUserPhone.setText(LoginController.getMobile());
        // Both name and mobile must be present to show "name(mobile)"; if either is empty the line
        // reads "推荐人：无".
        if (!(TextUtils.isEmpty(inviteName) || TextUtils.isEmpty(inviteMobile))) {
            String recommendText = String.format("%s(%s)",inviteName,inviteMobile);
            mTvAppoTime.setText("推荐人：".concat(recommendText));
        } else {
            mTvAppoTime.setText("推荐人：无");
        }


        // The single service is turned into a list row so it can use the same adapter as the
        // unpaid-order list.
        OrderInclueSeriviceResp order = new OrderInclueSeriviceResp();
        order.setServiceCover(data.serviceCover);
        order.setServiceName(data.serviceName);
        order.setPrice(mTotalPrice);
        order.setGenre(data.genre);
        order.setIsBook(data.isBook);
        buildData(order);

        // The service id goes where the unpaid-order flow passes the appointment id, so the coupon
        // query is keyed by service here.
        double couponAmountPrice = data.couponMoney.doubleValue(); // 优惠价格
        showCouponInfo(serviceId, couponAmountPrice, mTotalPrice);
    }

    /**
     * 绑定经纪人
     */
    private void initBrokerData(GoddessConfirmOrderResp resq) {
        // This flow hides the loading dialog and placeholder inside the bind step, because its
        // success handler calls this method directly.
        LoadingDialog.dismissIfShowing();
        LayoutPlaceHolderHelper.hide();
        mTvUserName.setText(LoginController.getNickname());
        mTvUserPhone.setText(LoginController.getMobile());
        recommendUser = resq.getRecommendUser();
        recommendMobile = resq.getRecommendMobile();
        // The same "name(mobile)" recommender format as the member flow, with "无" when either part
        // is empty.
        if (!(TextUtils.isEmpty(recommendUser) || TextUtils.isEmpty(recommendMobile))) {
            String recommendText = String.format("%s(%s)", recommendUser, recommendMobile);
            mTvAppoTime.setText(String.format(Locale.CHINESE, "推荐人：%s", recommendText));
        } else {
            mTvAppoTime.setText(String.format(Locale.CHINESE, "推荐人：%s", "无"));
        }
        // The agent purchase has no beautician, address, coupon or remark, so all four blocks are
        // hidden.
        beautyInfoRel.setVisibility(View.GONE); // 美容师
        serviceAddressLinear.setVisibility(View.GONE); // 预约地址
        itemCouponLinear.setVisibility(View.GONE); // 优惠券
        remarkLinear.setVisibility(View.GONE); // 备注

        // The level from the response replaces the one taken from the intent model and is sent
        // back when the order is submitted.
        mLevel = resq.getLevel();
        // 价格
        String price = resq.getAgentPrice();
        // Genre and isBook are empty because an agent row has neither.
        OrderInclueSeriviceResp order = new OrderInclueSeriviceResp();
        order.setServiceCover(resq.getAgentCover());
        order.setServiceName(resq.getAgentTitle());
        order.setPrice(price);
        order.setGenre("");
        order.setIsBook("");
        buildData(order);

        String needPayPrice = resq.getNeedPay();
        String payTip = resq.getExplain();
        // In split payment, the user pays part of the level amount. The price first shows the
        // first grid option, "10000", and then follows taps on options below the amount due.
        if (resq.isSplitPayment()) { // 如果等级金额需要分金额充值的情况
            amountSelectionLinear.setVisibility(View.VISIBLE);
            initRechargeRecyclerView();
            addRechargeAmountData(needPayPrice);
            String defualtAmount = rechargeAmountAdapter.getData().get(0);
            showPayPrice(false, defualtAmount, couponMoney);
            if (!TextUtils.isEmpty(payTip)) {
                tvPayTip.setText(payTip);
                tvPayTip.setVisibility(View.VISIBLE);
            } else {
                tvPayTip.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(payTip)) {
                tvPayTip.setText(payTip);
                tvPayTip.setVisibility(View.VISIBLE);
            } else {
                tvPayTip.setVisibility(View.GONE);
            }
            amountSelectionLinear.setVisibility(View.GONE);
            // Without split payment, an empty or "0" need-pay value falls back to the agent price;
            // for example, a need-pay of "0" and a price of "3000" show ¥3000. The discount
            // argument is ignored because isDisCount is false.
            if (TextUtils.isEmpty(needPayPrice) || TextUtils.equals(needPayPrice, "0")) {
                showPayPrice(false, price, couponMoney);
            } else {
                showPayPrice(false, needPayPrice, couponMoney);
            }
        }
    }

    private void initRechargeRecyclerView() {
        // Three columns hold the two fixed amounts in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        rvRechargeAmountSelection.setLayoutManager(gridLayoutManager);
        rvRechargeAmountSelection.setAdapter(rechargeAmountAdapter);
    }

    /**
     * 选择优惠劵之后的回调
     */
    public SelectCouponPop.OnSelectedListener getSelectListener() {
        // Applies a picked coupon. It sets couponType to the coupon type and records the position
        // and label. couponInfo and mCouponId store its prompt and id. It shows the coupon's
        // deduction and the total minus that amount.
        return new SelectCouponPop.OnSelectedListener() {
            @Override
            public void onSelected(int position, CanUseCouponResp.ListBean bean) {
                // 选择了优惠劵
                couponType = offerType + "";
                selectedPosition = position; // 记录上次选择的优惠劵
                mLabel = bean.getMoney();

                String couponTip = bean.getPrompt(); // 优惠劵的描述
                String finalPrice = bean.getCouponMoney(); // 优惠金额
                couponInfo = couponTip;
                // 显示优惠劵
                mCouponId = bean.getId();
                showCouponInfo(true, couponTip, finalPrice);
                showPayPrice(true, mTotalPrice, finalPrice);

                // The popup is closed only after the state and price have been updated.
                mSelectCouponPop.dismiss(); // 关闭窗口

                // All three switches are unchecked so the coupon is the only deduction. Sources
                // with no amount are also disabled, while those with an amount stay enabled, so
                // the user can still switch to them, which clears the coupon id.
                if (Double.valueOf(promotionalPrice) <= 0) {
                    switch1.setChecked(false);
                    switch1.setEnabled(false);
                } else {
                    switch1.setChecked(false);
                }

                if (Double.valueOf(mCurrencyPrice) <= 0) {
                    switchUniversalGold.setChecked(false);
                    switchUniversalGold.setEnabled(false);
                } else {
                    switchUniversalGold.setChecked(false);
                }

                if (Double.valueOf(mBeautyOfferPrice) <= 0) {
                    switchBeautyConsumerGold.setChecked(false);
                    switchBeautyConsumerGold.setEnabled(false);
                } else {
                    switchBeautyConsumerGold.setChecked(false);
                }

                // The deduction texts of the other sources are greyed to show they are not
                // applied.
                mTvActPrice.setTextColor(Color.parseColor("#e1e1e1")); // 促销优惠文字
                tvUniversalGold.setTextColor(Color.parseColor("#e1e1e1")); // 万用金抵现文字
                tvBeautyConsumerGold.setTextColor(Color.parseColor("#e1e1e1")); // 美晚会员返消费金文字
            }
        };
    }

    /**
     * Builds and shows a non-cancelable two-button dialog. Each call replaces submitOrderDialog,
     * so dismissDialog acts on the newest one.
     */
    private void operation(Context context, String title, String content, String btn1,
                           View.OnClickListener listener1, String btn2, View.OnClickListener listener2) {
        submitOrderDialog = new CommonDialog.Builder(context)
                .setLeftButton(btn1, listener1)
                .setRightButton(btn2, listener2)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .create();
        submitOrderDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so the buttons can call it
     * unconditionally.
     */
    private void dismissDialog() {
        if (submitOrderDialog != null && submitOrderDialog.isShowing()) {
            submitOrderDialog.dismiss();
        }
    }

    /**
     * @param orderId 订单ID
     * @param orderNo 订单编号
     */
    public static void start(Context context, String orderId, String orderNo, String appoId) {
        Intent intent = new Intent(context, ConfirmOrderAty.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(ORDERNUMBER, orderNo);
        intent.putExtra(APPOI_ID, appoId);
        context.startActivity(intent);
    }

    /**
     * Opens the flow given by projectType for a service and invitation code; 1 selects the member
     * flow.
     */
    public static void start(Context context, String serviceId, String invitationCode, int projectType) {
        Intent intent = new Intent(context, ConfirmOrderAty.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(EXTRA_SERVICE_INVITATION_CODE, invitationCode);
        intent.putExtra(EXTRA_PROJECT_TYPE, projectType);
        context.startActivity(intent);
    }

    /**
     * Opens the agent flow with the agent model and recommender. labUserId travels as the
     * invitation code, and FLAG_ACTIVITY_CLEAR_TOP is added on request.
     */
    public static void startWithUserInfoParameter(Context context, GoddessAgentDetailBean dataModel,
                                                  String labUserId, String user, String phone,
                                                  int projectType, boolean isClearTop) {
        Intent intent = new Intent(context, ConfirmOrderAty.class);
        intent.putExtra(EXTRA_SERVICE_INVITATION_CODE, labUserId);
        intent.putExtra(EXTRA_DATA_MODEL, dataModel);
        intent.putExtra(EXTRA_RECOMMEND_USER, user);
        intent.putExtra(EXTRA_RECOMMEND_MOBILE, phone);
        intent.putExtra(EXTRA_PROJECT_TYPE, projectType);
        if (isClearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Missing string extras read as null and a missing project type as 0, so each start method
     * sets only the fields its own flow uses.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        Intent model = getIntent();
        mOrderId = model.getStringExtra(ORDERID);
        mOrderNumber = model.getStringExtra(ORDERNUMBER);
        mAppoiId = model.getStringExtra(APPOI_ID);
        projectType = model.getIntExtra(EXTRA_PROJECT_TYPE, 0);
        mServiceId = model.getStringExtra(EXTRA_SERVICE_ID);
        mInvitationCode = model.getStringExtra(EXTRA_SERVICE_INVITATION_CODE);
        MDDLogUtil.e("projectType=" + projectType + ",mInvitationCode=" + mInvitationCode);
        MDDLogUtil.e("mOrderId=" + mOrderId + ",mOrderNumber=" + mOrderNumber + ",mAppoiId=" + mAppoiId);
        recommendUser = model.getStringExtra(EXTRA_RECOMMEND_USER);
        recommendMobile = model.getStringExtra(EXTRA_RECOMMEND_MOBILE);
        dataModel = (GoddessAgentDetailBean) model.getSerializableExtra(EXTRA_DATA_MODEL);
    }

    /**
     * The adapters, coupon popup and dialog are created here so the bind methods can use them once
     * data arrives.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_confirm_order, "确认订单");
        shrinkListAdapter = new CommitOrderShrinkListAdapter();
        // 初始化优惠劵列表对话框
        mSelectCouponPop = new SelectCouponPop(this);
        submitOrderDialog = new CommonDialog(this);

        rechargeAmountAdapter = new RechargeAmountAdapter(this, new ArrayList<String>());
    }

    /**
     * 活动促销开关的监听
     */
    private CompoundButton.OnCheckedChangeListener getSwitchChangeListener() {
        // Promotion switch listener. Turning it on applies the promotion as the only discount:
        // couponType takes activityType, couponMoney takes promotionalPrice, both gold switches
        // are turned off and disabled, the coupon id is cleared and the coupon row stops reacting.
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (isChecked) {
                        couponType = activityType + "";
                        // 促销的价钱
                        couponMoney = promotionalPrice;
                        switchUniversalGold.setChecked(false);
                        switchUniversalGold.setEnabled(false);
                        switchBeautyConsumerGold.setChecked(false);
                        switchBeautyConsumerGold.setEnabled(false);
                        tvUniversalGold.setTextColor(Color.parseColor("#e1e1e1")); // 万用金抵现文字
                        mCouponId = "";
                        mTvActPrice.setTextColor(Color.parseColor("#333333"));
                        mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                        // 开启服务促销活动之后，禁用优惠券的功能
                        mLlCoupon.setOnClickListener(null);
                        mTvCouponName.setOnClickListener(null);
                        mTvCouponPrice.setOnClickListener(null);

                        // The count text stays visible while coupons cannot be picked.
                        if (mCouponList != null && mCouponList.size() > 0) {
                            mTvCouponName.setText("有".concat(mCouponList.size() + "张可用"));
                        }
                        // 显示优惠券信息
                        if (!TextUtils.isEmpty(couponInfo)) {
                            // 清空优惠券信息
                            showCouponInfo(false, "", "");
                            showPayPrice(true, mTotalPrice, couponMoney);
                        } else {
                            showPayPrice(true, mTotalPrice, couponMoney);
                        }
                    } else {
                        // Turning it off restores the full total and re-enables each gold switch
                        // only if its stored amount is above zero.
                        couponType = "0";
                        couponMoney = "0";
                        showPayPrice(false, mTotalPrice, couponMoney);
                        if (Double.valueOf(mCurrencyPrice) <= 0) {
                            switchUniversalGold.setEnabled(false);
                            switchUniversalGold.setChecked(false);
                        } else {
                            switchUniversalGold.setEnabled(true);
                        }

                        if (Double.valueOf(mBeautyOfferPrice) <= 0) {
                            switchBeautyConsumerGold.setEnabled(false);
                            switchBeautyConsumerGold.setChecked(false);
                        } else {
                            switchBeautyConsumerGold.setEnabled(true);
                        }

                        mTvActPrice.setTextColor(getResources().getColor(R.color.txt_light_gray));
                        // 如果选择了不勾选，则还原优惠劵的选项
                        if (mCouponList != null && mCouponList.size() > 0) {
                            mTvCouponName.setOnClickListener(getCouponPopListener());
                            mTvCouponPrice.setOnClickListener(getCouponPopListener());
                            mLlCoupon.setOnClickListener(getCouponPopListener());
                        } else {
                            mTvCouponName.setText("没有可用优惠券");
                            mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 初始化服务子项目
     */
    private void initServiceAdapter(List<OrderInclueSeriviceResp> list, String userType) {
        // Appends the response rows, then tells the adapter the user type, service type and this
        // activity before attaching it, so rows render with the current service type.
        shrinkListAdapter.addData(list);
        NoScrollLayoutManager layoutManager = new NoScrollLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setScrollEnabled(false);
        rvOrderServiceList.setLayoutManager(layoutManager);
        shrinkListAdapter.setUserType(userType);
        shrinkListAdapter.setServiceType(serviceType);
        shrinkListAdapter.setActivity(ConfirmOrderAty.this);
        rvOrderServiceList.setAdapter(shrinkListAdapter);
    }

    @Override
    public void loadData() {
        // Covers the content with a placeholder and shows a loading dialog. Each request's
        // handlers hide them again on success or failure.
        super.loadData();
        LayoutPlaceHolderHelper.show(this,R.id.linear_content_view,R.id.confirm_order_LlBoom);
        LoadingDialog.show(mContext,true);
        if (projectType == 1) {
            sendHttpConfirmOrderMemberInfoRequest(mServiceId, mInvitationCode);
        } else if (projectType == 4) {
            // The agent level comes from the intent model when present; otherwise an empty level
            // is sent.
            if (dataModel != null) {
                mLevel = dataModel.getLevel();
            }
            sendHttpBrokerOrderInfoReq(recommendUser, recommendMobile, mLevel, mInvitationCode);
        } else {
            // The gold deduction rows are shown only for the unpaid-order flow; the member and
            // agent flows keep them hidden.
            universalGoldLinear.setVisibility(View.VISIBLE);
            beautyConsumerGoldLinear.setVisibility(View.VISIBLE);
            sendPayServiceInfoRequest(mOrderId, mOrderNumber);
        }
    }

    /**
     * 提交订单按钮
     */
    @OnClick(R.id.confirm_order_TvSubim)
    public void onViewClicked(View view) {
        // CommonUtil.isClickAllowed gates repeated taps, and any exception during submission is
        // printed by the catch below.
        if (view.getId() == R.id.confirm_order_TvSubim && CommonUtil.isClickAllowed()) {
            try {
                // Member orders send the nickname, service, invitation code, couponMoney and
                // coupon id. A prepaid order asks for confirmation first.
                if (projectType == 1) {
                    if (isPrepaid) {
                        operation(view.getContext(), "是否提交该订单?", "",
                                getString(R.string.text_cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismissDialog();
                                    }
                                }, getString(R.string.text_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismissDialog();
                                        sendHttpSubmitMemberOrderRequest(LoginController.getNickname(), mServiceId,
                                                mInvitationCode, couponMoney, mCouponId);
                                    }
                                });
                    } else {
                        sendHttpSubmitMemberOrderRequest(LoginController.getNickname(), mServiceId, mInvitationCode,
                                couponMoney, mCouponId);
                    }
                } else if (projectType == 4) {
                    // The agent amount is read back from the displayed price by taking the text
                    // after "¥"; for example, "¥10000" gives "10000". Text without the sign
                    // throws, and the catch below prints it.
                    String payText = mTvPayPrice.getText().toString().trim().split("¥")[1];
                    MDDLogUtil.v("---------》broker showPayPrice", Double.parseDouble(payText));
                    sendHttpGoddessOrderSubmitReq(recommendUser, recommendMobile, mInvitationCode, mLevel, payText);
                } else if (!TextUtils.isEmpty(mLabel) && TextUtils.equals(mLabel, getString(R.string.text_free_project))) {
                    operation(view.getContext(), "确定预约该项目?", "",
                            getString(R.string.text_cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissDialog();
                                }
                            }, getString(R.string.text_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissDialog();
                                    executeNormalOrderSubmit(couponType);
                                }
                            });
                } else {
                    executeNormalOrderSubmit(couponType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the picked coupon's prompt and "－¥" amount, or clears them back to the coupon count; a
     * null list counts as 0.
     */
    private void showCouponInfo(boolean isSelected, String selectCoupon, String couponPrice) {
        if (isSelected) {
            mTvCouponName.setText(selectCoupon); // 优惠劵选择
            mTvCouponPrice.setVisibility(View.VISIBLE); // 优惠劵的钱
            mTvCouponPrice.setText("－¥".concat(couponPrice));
        } else {
            if (mCouponList != null) {
                mTvCouponName.setText("有".concat(mCouponList.size() + "张可用"));
            } else {
                mTvCouponName.setText("有0张可用");
            }
            mTvCouponPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Types "10" and "11" ignore the discount. "10" shows the price plus the response's coin
     * amount and coin name, and "11" shows the price followed by "步".
     */
    private void showPayPrice(boolean isDisCount, String orderPriceChild, String couponPrice) {
        if (TextUtils.equals(serviceType, "10")) {
            mTvPayPrice.setText(String.format("¥%s+%s%s", orderPriceChild, data.getDcoin(),GlobalUtils.getDName(this)));
        } else if (TextUtils.equals(serviceType, "11")){
            mTvPayPrice.setText(orderPriceChild + "步");
        } else if (isDisCount) {
            // The discounted amount is the price minus the discount, formatted to two decimals by
            // PriceUtil. Zero or less is shown as ¥0.00, so a 30 deduction on a 20 total never
            // shows a negative price.
            String strPrice = PriceUtil.subtractToScaledString(orderPriceChild, couponPrice, 2);
            double payPrice = Double.parseDouble(strPrice);

            if (payPrice <= 0.00) {
                showPrice(mTvPayPrice, "¥0.00", 14, 0, 1);
            } else {
                showPrice(mTvPayPrice, "¥".concat(strPrice), 14, 0, 1);
            }

        } else {
            // The undiscounted price is shown exactly as the string passed in, without
            // reformatting.
            showPrice(mTvPayPrice, "¥".concat(orderPriceChild), 14, 0, 1);
        }
    }

    /**
     * 提交订单
     *
     * @param orderId       订单ID
     * @param couponId      优惠券ID
     * @param needNumber    订单编号
     * @param remark        备注
     * @param couponPrice   优惠金额
     * @param orderPrice    支付金额
     * @param type          优惠类型
     */
    private void sendSubmitOrderRequest(String orderId, String couponId, final String needNumber,
                                        final String remark, final String couponPrice,
                                        String orderPriceChild1, final double orderPrice, final String type) {
        // Submits the order. On success, buyStatus selects the next screen: 1 opens payment, 2 and
        // 3 the flash-sale dialog, 4 and 5 the full-group dialog, 6 and 7 the group-buy dialog,
        // and any other value toasts the server message.
        HttpUtil.submitBespokeOrder(orderId, needNumber, remark, couponPrice, couponId,
                orderPriceChild1, type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubmitOrderResp>>(){
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubmitOrderResp> entity) {
                        try {
                            SubmitOrderResp submitOrderData = entity.getData();
                            String msg = entity.getRespContent();
                            // A null data object produces no message at all.
                            if (submitOrderData != null) {
                                int state = submitOrderData.getBuyStatus();
                                if (state == 1) {
                                    toPayOrderAty(submitOrderData, orderPrice, serviceType);
                                } else if (state == 2) {
                                    toastSecKillEventDialog(state);
                                } else if (state == 3) {
                                    toastSecKillEventDialog(state);
                                } else if (state == 4) {
                                    showNumberFullDialog(mContext, mServiceId, "3", state, msg);
                                } else if (state == 5) {
                                    showNumberFullDialog(mContext, mServiceId, "3", state, msg);
                                } else if (state == 6) {
                                    toastPintuanEventDialog(mContext, mServiceId, "3", state, msg);
                                } else if (state == 7) {
                                    toastPintuanEventDialog(mContext, mServiceId, "3", state, msg);
                                } else {
                                    showToast(msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * State 4 offers "优先参团" and opens the service detail with its second flag on; state 5 offers
     * "前往看看" with that flag off.
     */
    private void showNumberFullDialog(Context context, String subId, String type, int state, String msg) {
        String tipMsg = "前往看看";
        if (state == 4) tipMsg = "优先参团";
        operation(context, "此团人数已满", msg,getString(R.string.text_cancel),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        },tipMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (state == 4) {
                    ServiceDetailAty.start(context, subId, type, false, true, true);
                } else {
                    // 前往服务详情
                    ServiceDetailAty.start(context, subId, type, false, false, true);
                }
            }
        });
    }

    /**
     * 服务购买支付订单
     * @param data 提交订单的返回数据
     * @param money 支付金额
     * @param strServiceType 服务类型
     */
    private void toPayOrderAty(SubmitOrderResp data, double money, String strServiceType) {
        // A positive amount opens payment with a mode chosen by service type, while zero or less
        // goes to the success screen and closes this one. Type "11" also goes to the success
        // screen when the amount is positive, so step exchanges never reach payment.
        MDDLogUtil.v("payPrice",money + ",serviceType=" + strServiceType);
        String orderId = data.getOrderId();
        String orderNumber = data.getOrderNumber();
        if (money > 0) {
            if (TextUtils.equals(strServiceType, "3")) {
                PayOrderAty.start(this, orderId, orderNumber, "1", 11, 1);
            } else if (TextUtils.equals(strServiceType, "11")) { // 步数兑换项目
                CommonSuccessAty.start(this, orderId, orderNumber, "1", "pay");
                finish();
            } else {
                PayOrderAty.start(this, orderId, orderNumber, "1", 1, 1);
            }
        } else {
            CommonSuccessAty.start(this, orderId, orderNumber, "1", "pay");
            finish();
        }
    }

    /**
     * 秒杀对话框
     */
    private void toastSecKillEventDialog(int spikeState) {
        // The holder gets the state and link target before assingDatasAndEvents builds the dialog.
        // Any button returns to the main tab, whatever type it reports.
        SpikeEventHolder holder = new SpikeEventHolder(mContext);
        ConfigBean cfg = StyledDialog.buildCustom(holder);
        holder.setSpikeState(spikeState);
        holder.setLinkTarget("take_order"); // 标记订单将要跳转的界面
        holder.assingDatasAndEvents(mContext, cfg);
        cfg.forceWidthPercent = 0.8f;
        cfg.setActivity(this);
        cfg.show();
        holder.setClickListener(new SpikeEventHolder.OnSpikeClickListener() {
            @Override
            public void onClick(int type) {
                MainTabAty.toMainTabActivity();
            }
        });
    }

    /**
     * 拼团对话框
     */
    private void toastPintuanEventDialog(Context context, String subId, String type, int state, String msg) {
        // Click type 6 opens the service detail; any other type opens the group-buy list.
        PintuanOverHolder holder = new PintuanOverHolder(context);
        ConfigBean cfg = StyledDialog.buildCustom(holder);
        holder.setType(state);
        holder.setMessage(msg);
        holder.assingDatasAndEvents(context, cfg);
        cfg.forceWidthPercent = 0.8f;
        cfg.setActivity(this);
        cfg.show();
        holder.setListener(new PintuanOverHolder.OnPintuanOverListener() {
            @Override
            public void onClick(int clickType) {
                if (clickType == 6) {
                    ServiceDetailAty.start(context, subId, type, false, false, true);
                } else {
                    PintuanListActivity.start(context,true);
                }
            }
        });
    }

    /**
     * 获取会员确认订单信息
     *
     * @param serviceId 服务ID
     * @param invitationCode 邀请码
     */
    private void sendHttpConfirmOrderMemberInfoRequest(final String serviceId,
                                                       String invitationCode) {
        // Loads the member order info. On success, the loading dialog is dismissed and the data
        // bound. A null data object leaves the placeholder showing.
        HttpUtil.fetchConfirmOrderMemberInfo(serviceId, invitationCode).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberConfirmOrderInfoResp>>(){
                    @Override
                    public void onError(int code, String msg, String response) {
                        super.onError(code, msg, response);
                        LoadingDialog.dismissIfShowing();
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberConfirmOrderInfoResp> entity) {
                        try {
                            LoadingDialog.dismissIfShowing();
                            memberData = entity.getData();
                            if (memberData != null) {
                                LayoutPlaceHolderHelper.hide();
                                bindMemberData(serviceId, memberData); // 普通会员的预约金/非预约金
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 经纪人服务结算
     *
     * @param user 推荐人
     * @param mobile 推荐人手机号
     * @param level 等级
     * @param invitationCode 邀请码
     */
    private void sendHttpBrokerOrderInfoReq(String user, String mobile, String level, String invitationCode) {
        // Loads the agent order info. Success hands the data straight to initBrokerData, which
        // dismisses the loading dialog itself, while timeouts and errors dismiss it here and
        // toast.
        HttpUtil.getBrokerAndMemberOrderInfo2(user, mobile, level, invitationCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessConfirmOrderResp>>(){
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        super.onError(code, msg, response);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessConfirmOrderResp> entity) {
                        try {
                            GoddessConfirmOrderResp brokerData = entity.getData();
                            initBrokerData(brokerData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 开启绑定数据
     *
     * @param orderId 订单ID
     * @param orderNo 订单编号
     */
    private void sendPayServiceInfoRequest(String orderId, String orderNo) {
        // Loads the unpaid order. It stores the response in data before bindData runs, because
        // showPayPrice reads it.
        HttpUtil.getNoPayOrderShow(orderId, orderNo).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OrderNoPayResp>>(){
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OrderNoPayResp> entity) {
                        try {
                            LoadingDialog.dismissIfShowing();
                            data = entity.getData();
                            if (data != null) {
                                LayoutPlaceHolderHelper.hide();
                                bindData(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 提交购买经纪人服务请求
     */
    private void sendHttpGoddessOrderSubmitReq(String recommendUser,
                                               String recommendMobile, String labUserId,
                                               String level, String needPayAmount) {
        // Submits the agent purchase with the amount taken from the price text. A non-null result
        // always opens payment with fixed mode arguments; a null result toasts a failure.
        HttpUtil.submitGoddessOrder2(recommendUser, recommendMobile, labUserId, level, needPayAmount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessOrderSubmitBean>>(){
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        super.onError(code, msg, response);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessOrderSubmitBean> entity) {
                        try {
                            GoddessOrderSubmitBean submitBean = entity.getData();
                            if (submitBean != null) {
                                int orderId = submitBean.getOrderId();
                                long orderNumber = submitBean.getOrderNumber();
                                PayOrderAty.start(ConfirmOrderAty.this, String.valueOf(orderId),
                                        String.valueOf(orderNumber), "3",
                                        Integer.parseInt("3"), 10);
                            } else {
                                showToast(getString(R.string.text_operating_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交会员订单请求
     *
     * @param nickname 用户昵称
     * @param serviceId 服务ID
     * @param recommendId 邀请码
     * @param discountMoney 优惠金额
     * @param couponId 优惠券ID
     */
    private void sendHttpSubmitMemberOrderRequest(String nickname, String serviceId,
                                               String recommendId, String discountMoney,
                                               String couponId) {
        // After submitting a member order, the server's actualPrice decides the next screen: above
        // zero opens payment, otherwise the success screen opens and this one closes. The flag
        // argument is always true, because only the projectType 1 branch calls this method.
        HttpUtil.submitMemberOrder2(nickname, serviceId, recommendId, discountMoney, couponId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberSubmitOrderResp>>(){
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        super.onError(code, msg, response);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberSubmitOrderResp> entity) {
                        MemberSubmitOrderResp submitOrderData = entity.getData();
                        if (submitOrderData == null) {
                            showToast(getString(R.string.text_operating_fail));
                            return;
                        }
                        String orderId = String.valueOf(submitOrderData.orderId);
                        String orderNumber = submitOrderData.orderNumber;
                        double price = PriceUtil.toDouble(submitOrderData.actualPrice);
                        if (price > 0) {
                            PayOrderAty.start(ConfirmOrderAty.this, orderId, orderNumber, "1",
                                    Integer.parseInt("1"), 1, projectType == 1, "");
                        } else {
                            CommonSuccessAty.start(ConfirmOrderAty.this, orderId, orderNumber, "1", "pay");
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取可用优惠券
     */
    private void sendUseCouponRequest(String appoiId, String totalPrice) {
        // Fetches the coupons for an id and total. The reply replaces mCouponList, which the popup
        // and every count text read.
        MDDLogUtil.v("mTotalPrice", totalPrice);
        HttpUtil.getCanUseCoupon2(appoiId, totalPrice).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CanUseCouponResp>>(){
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        // Only the server message "该用户没有可用的优惠券" changes the view, to greyed
                        // "无可用优惠券"; other errors leave the coupon row as it was.
                        try {
                            if (TextUtils.equals(msg, "该用户没有可用的优惠券")) {
                                ivCouponArrow.setVisibility(View.GONE);
                                mTvCouponName.setText("无可用优惠券");
                                mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<CanUseCouponResp> entity) {
                        try {
                            CanUseCouponResp couponResp = entity.getData();
                            if (couponResp != null) {
                                mCouponList = couponResp.getList();
                                // A non-empty list activates the row with an arrow and the count;
                                // an empty list greys it out.
                                if (mCouponList != null && mCouponList.size() > 0) {
                                    ivCouponArrow.setVisibility(View.VISIBLE);
                                    mTvCouponName.setTextColor(Color.parseColor("#333333"));
                                    mTvCouponName.setText("有".concat(mCouponList.size() + "张可用"));
                                } else {
                                    ivCouponArrow.setVisibility(View.GONE);
                                    mTvCouponName.setText("无可用优惠券");
                                    mTvCouponName.setTextColor(Color.parseColor("#e1e1e1"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示优惠券信息
     */
    private void showCouponInfo(final String appoiId, double couponAmountPrice, String totalPrice) {
        // Member flow version of the promotion setup. A discount above zero checks the promotion
        // switch and shows the discounted price; for example, total "199" and 20.0 give "－¥20.0"
        // and ¥179.00. Otherwise the switch is disabled and the full total shown.
        MDDLogUtil.v("couponMoney", couponAmountPrice + ",totalPrice=" + totalPrice);
        if (couponAmountPrice <= 0) {
            mTvActPrice.setText("无");
            mTvActPrice.setTextColor(Color.parseColor("#e1e1e1"));
            switch1.setEnabled(false);
            switch1.setChecked(false);

            // 还原优惠劵的选项
            mTvCouponPrice.setOnClickListener(getCouponPopListener());
            mTvCouponName.setOnClickListener(getCouponPopListener());
            mLlCoupon.setOnClickListener(getCouponPopListener());
            showPayPrice(false, totalPrice, String.valueOf(couponAmountPrice));
        } else {
            // The switch is checked before its listener is attached, so no listener runs for this
            // first check; later toggles then use the normal on and off branches.
            switch1.setChecked(true);
            mTvActPrice.setText("－¥".concat(String.valueOf(couponAmountPrice)));
            mTvActPrice.setTextColor(Color.parseColor("#333333"));
            showPayPrice(true, totalPrice, String.valueOf(couponAmountPrice));
            switch1.setOnCheckedChangeListener(getSwitchChangeListener());
        }
        // 发起优惠券请求
        sendUseCouponRequest(appoiId, totalPrice);
    }

    /**
     * 提交普通订单
     */
    private void executeNormalOrderSubmit(String couPonType) {
        // An order id and number are required. Without them, the submit only logs and returns, so
        // no request is sent.
        if (TextUtils.isEmpty(mOrderId)) {
            MDDLogUtil.printLog("executeNormalOrderSubmit orderId must be not null");
            return;
        }
        if (TextUtils.isEmpty(mOrderNumber)) {
            MDDLogUtil.printLog("executeNormalOrderSubmit orderNumber must be not null");
            return;
        }
        final String remark = mEtReamrk.getText().toString().trim();
        // Type "10" sends the total as the payment amount. Type "11" goes through a step
        // confirmation dialog instead. Other types read the amount from the displayed price text.
        if (TextUtils.equals(serviceType, "10")) {
            sendSubmitOrderRequest(mOrderId, mCouponId, mOrderNumber, remark, couponMoney,
                    null, Double.valueOf(mTotalPrice), couPonType); // 提交订单
        } else if (TextUtils.equals(serviceType, "11")) {
            // 步数兑换项目
            showStepCountExchangeDialog(this,remark);
        } else {
            String text = mTvPayPrice.getText().toString().trim();
            // The text after "¥" gives the amount that decides between payment and success; for
            // example, "¥70.00" gives 70.0.
            String payText = text.split("¥")[1];
            double dTextPrice = Double.parseDouble(payText);
            MDDLogUtil.v("showPayPrice", text);
            sendSubmitOrderRequest(mOrderId, mCouponId, mOrderNumber, remark, couponMoney,
                    null, dTextPrice, couPonType); // 提交订单
        }
    }

    /**
     * Applies a size-14 span to the first character, the "¥" sign, so it can render at a different
     * size from the amount.
     */
    private void showPrice(TextView textView, String text, float textSize, int start, int end) {
        ABTextUtil.setTextSizeSpan(textView,text,textSize,start,end);
    }

    /**
     * Asks for confirmation before a step exchange; confirming submits with the total as the
     * amount, which toPayOrderAty sends to the success screen for type "11".
     */
    private void showStepCountExchangeDialog(Context context, final String remark) {
        operation(context,"确认兑换此项目?","确认后，将同步扣除相应步数",
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                },"确认兑换", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                        sendSubmitOrderRequest(mOrderId , mCouponId, mOrderNumber, remark, couponMoney,
                                null, Double.valueOf(mTotalPrice), couponType); // 提交订单
                    }
                });
    }
}
