/*
 * Shows the outcome of a QR-code payment. start carries the order id, order number and payment
 * form as intent extras, and initVariables reads them back. loadData then requests the
 * payment-success details and, on the main thread, fills in the paid price, the discount or
 * payment-method row, the merchant name, the gift block and the action button. The btnStatus from
 * that response is kept in a field so that onClickView can later decide where the action button
 * leads. The back key, the home button and any unrecognised status all go through toHome.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.PaySuccessResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.ReimburseOrderCenterActivity;
import com.zennerel.client.ui.activity.ReimburseOrderDetailActivity;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 支付成功页面，二维码支付
 */
public class QRCodePaySuccessAty extends TitleBarAty {

    /**
     * These keys are shared by start, which writes the extras, and initVariables, which reads
     * them, so the two must stay identical.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_NUMBER = "order_number";
    public static final String EXTRA_ORDER_PAY_FORM = "pay_form";//订单支付方式

    @BindView(R.id.tv_pay_price)
    public TextView tvUserPayPrice;
    @BindView(R.id.tv_receive_title)
    public TextView tvReceiveTitle;
    @BindView(R.id.tv_user_discount)
    public TextView tvUserDiscount;
    @BindView(R.id.tv_merchant_name)
    public TextView tvMerchantName;
    @BindView(R.id.tv_consumption_introduction)
    public TextView tvConsumptionIntroduction;
    @BindView(R.id.tv_consumption_introduction_value)
    public TextView tvConsumptionIntroductionValue;
    @BindView(R.id.tv_consumption_detail)
    public TextView tvConsumptionDetail;
    @BindView(R.id.rel_consumption_introduction)
    public RelativeLayout consumptionIntroductionRel;
    @BindView(R.id.rel_obtain_subsidies)
    public RelativeLayout obtainSubsidiesRel;
    @BindView(R.id.tv_obtain_subsidies_value)
    public TextView tvObtainSubsidiesValue;
    @BindView(R.id.linear_btn)
    public LinearLayout btnLinear;
    @BindView(R.id.tv_do_work)
    public TextView doWorkText;

    public String orderId, orderNumber;
    /**
     * Null until the payment-success response arrives. Until then a click on the action button
     * falls through to toHome.
     */
    public String btnStatus;   //按钮状态：1查看排队，2申请赚钱，3查看订单
    public String payForm;

    /**
     * 跳转方法
     *
     * @param activity    context
     * @param orderId     orderId
     * @param orderNumber orderNumber
     * @param payForm      payForm
     */
    public static void start(Context activity, String orderId, String orderNumber, String payForm) {
        // The caller's Context starts the activity. The three values travel only as extras, so any
        // of them may arrive as null if the caller passes null.
        Intent mIntent = new Intent(activity, QRCodePaySuccessAty.class);
        mIntent.putExtra(EXTRA_ORDER_ID, orderId);
        mIntent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
        mIntent.putExtra(EXTRA_ORDER_PAY_FORM, payForm);
        activity.startActivity(mIntent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Runs before loadData, which sends these three fields unchanged as request parameters.
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER);
        payForm = intent.getStringExtra(EXTRA_ORDER_PAY_FORM);
        MDDLogUtil.v("payForm=" + payForm);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_qrcode_pay_success, getString(R.string.title_pay_success));
        TitleBar mTitleBar = getTitleBar();
        if (mTitleBar != null) {
            // The title bar's back arrow opens the main tab screen directly, without the exit
            // animation that toHome adds.
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainTabAty.toMainTabActivity();
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Each call sends a new request. The screen content is filled only by the success callback
        // below.
        sendGetUserPaymentSuccessfulReq(orderId, orderNumber, payForm);
    }

    /**
     * 请求支付成功信息
     *
     * @param orderId     订单id
     * @param orderNumber 订单编号
     * @param payForm     订单支付方式
     */
    private void sendGetUserPaymentSuccessfulReq(String orderId, String orderNumber, String payForm) {
        // observeOn moves the callbacks to the main thread, because every branch below touches
        // views or shows toasts.
        HttpUtil.getPaySuccessShow(orderId, orderNumber, payForm)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PaySuccessResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout or server error is logged and shown as a toast, and the views
                        // keep their layout defaults.
                        le(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String title) {
                        super.onError(code, msg, title);
                        le(code + msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PaySuccessResp> result) {
                        // Any exception while filling the views is caught and printed, so views
                        // set before the failure keep their new values and the rest stay
                        // unchanged.
                        try {

                            PaySuccessResp mPaySuccessResp = result.getData();
                            // A response without data leaves the whole screen untouched, including
                            // the action button.
                            if (mPaySuccessResp == null) {
                                return;
                            }
                            String actualPrice = mPaySuccessResp.getActualPrice();
                            // An empty or null price is shown as zero; for example, "" gives "¥0"
                            // and "12.50" gives "¥12.50".
                            tvUserPayPrice.setText("¥" + (TextUtils.isEmpty(actualPrice) ? "0" : actualPrice));

                            String discountStr = mPaySuccessResp.getDiscountStr();
                            discountStr = TextUtils.isEmpty(discountStr) ? "--" : discountStr;

                            String offerType = mPaySuccessResp.getOfferType();
                            // A missing offer type becomes "0", which never matches 3 or 4, so it
                            // gets the neutral payment-method styling.
                            offerType = TextUtils.isEmpty(offerType) ? "0" : offerType;

                            // Scan type "3" always uses the neutral payment-method label and
                            // colour, and it skips initGiftInfo, so the gift block is not updated.
                            if (TextUtils.equals(mPaySuccessResp.getScanType(), "3")) {
                                tvReceiveTitle.setText("付款方式");
                                tvReceiveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                                tvUserDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                            } else {
                                // Offer types 3 and 4 relabel the row as a discount and colour
                                // both the title and the value with the highlight colour.
                                if (TextUtils.equals(offerType, "3")
                                        || TextUtils.equals(offerType, "4")) {

                                    tvReceiveTitle.setText("优惠");
                                    tvReceiveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_f04877));
                                    tvUserDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.c_f04877));

                                } else { //付款方式
                                    tvReceiveTitle.setText("付款方式");
                                    tvReceiveTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                                    tvUserDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                                }
                                initGiftInfo(mPaySuccessResp);
                            }
                            // This runs for every scan type, so the row value is always the
                            // discount text, or "--" when it is empty.
                            tvUserDiscount.setText(discountStr);

                            String merName = mPaySuccessResp.getMerName();
                            merName = TextUtils.isEmpty(merName) ? "--" : merName;
                            tvMerchantName.setText(merName);

                            // Stored in the field rather than a local variable because onClickView
                            // reads it after this callback has returned.
                            btnStatus = mPaySuccessResp.getBtnStatus();
                            if (TextUtils.equals(btnStatus, "1")) {
                                btnLinear.setVisibility(View.VISIBLE);
                                doWorkText.setText("查看排队");
                            } else if (TextUtils.equals(btnStatus, "2")) {
                                btnLinear.setVisibility(View.VISIBLE);
                                doWorkText.setText("申请消费赚钱");
                            } else if (TextUtils.equals(btnStatus, "3")) {
                                btnLinear.setVisibility(View.VISIBLE);
                                doWorkText.setText("查看我的订单");
                            } else {
                                // Any status other than 1, 2 or 3, including null, hides the
                                // button row entirely.
                                btnLinear.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 注册 点击事件
     */
    @OnClick({R.id.tv_do_work, R.id.tv_to_home})
    public void onClickView(View v) {
        // Both ids are wired to this handler by the view binding. tv_do_work branches on the
        // stored btnStatus, while tv_to_home always goes home.
        switch (v.getId()) {
            case R.id.tv_do_work:
                if (TextUtils.equals(btnStatus, "1")) {
                    // Statuses 1 and 2 both need orderNumber because its first two characters are
                    // passed as the order type. If it is empty, a toast is shown and nothing
                    // opens.
                    if (TextUtils.isEmpty(orderNumber)) {
                        showToast("orderNumber cannot be null");
                        return;
                    }
                    // For example, an order number "AB1234" gives the order type "AB". Statuses 1
                    // and 2 lead to the same detail screen, with 0 as the last argument.
                    String orderType_1 = orderNumber.substring(0, 2);
                    ReimburseOrderDetailActivity.start(v.getContext(), orderId, orderType_1, 0);

                } else if (TextUtils.equals(btnStatus, "2")) {
                    if (TextUtils.isEmpty(orderNumber)) {
                        showToast("orderNumber cannot be null");
                        return;
                    }
                    String orderType_2 = orderNumber.substring(0, 2);
                    ReimburseOrderDetailActivity.start(v.getContext(), orderId, orderType_2, 0);

                } else if (TextUtils.equals(btnStatus, "3")) {
                    // Status 3 opens the order centre and needs neither orderId nor orderNumber.
                    ReimburseOrderCenterActivity.start(v.getContext());
                } else {
                    // This covers a null status (no response yet) and any unknown value.
                    toHome();
                }
                break;
            case R.id.tv_to_home:
                toHome();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key goes to the main tab screen instead of only closing
        // this screen.
        toHome();
    }

    /**
     * 回首页
     */
    public void toHome() {
        MainTabAty.toMainTabActivity();
        // Replaces the default transition with no enter animation and the bottom-exit animation.
        overridePendingTransition(0, R.anim.anim_activity_buttom_exit);
    }

    /**
     * 赠送信息
     *
     * @param mPaySuccessResp 支付成功数据
     */
    private void initGiftInfo(PaySuccessResp mPaySuccessResp) {
        String upExplain = mPaySuccessResp.getUpExplain();  //消费赠送金额说明
        String subsidyMoney = mPaySuccessResp.getSubsidyMoney();  //消费赠送金额

        // An empty gift amount hides the whole consumption block, and upExplain is then never
        // shown.
        if (TextUtils.isEmpty(subsidyMoney)) {
            consumptionIntroductionRel.setVisibility(View.GONE);
        } else {
            consumptionIntroductionRel.setVisibility(View.VISIBLE);
            // An underscore splits the amount into a label and a value. "A_B" shows label "A" and
            // value "B". "_B" splits into "" and "B", which blanks the label. "A_" splits into
            // just ["A"], because trailing empty parts are dropped, so the whole "A_" is shown as
            // the value and the label keeps its previous text.
            if (subsidyMoney.contains("_")) {
                String[] split = subsidyMoney.split("_");
                if (split.length > 1) {
                    String front = split[0];
                    String last = split[1];
                    tvConsumptionIntroduction.setText(front);
                    tvConsumptionIntroductionValue.setText(last);

                } else {
                    tvConsumptionIntroductionValue.setText(subsidyMoney);
                }
            } else {
                // Without an underscore, the fixed "you can get from this purchase" label is used
                // and the whole amount is shown as the value.
                tvConsumptionIntroduction.setText("本次消费可获得：");
                tvConsumptionIntroductionValue.setText(subsidyMoney);
            }

            // The explanation line is shown only when upExplain has text, and only inside a
            // visible gift block.
            if (TextUtils.isEmpty(upExplain)) {
                tvConsumptionDetail.setVisibility(View.GONE);
            } else {
                tvConsumptionDetail.setVisibility(View.VISIBLE);
                tvConsumptionDetail.setText(upExplain);
            }
        }
    }

}
