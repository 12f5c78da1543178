/*
 * Shows a result screen after a reservation, payment, recharge, upload or exchange, picking its
 * title and visible sections from intent extras. initViews copies the extras into fields and calls
 * showTitle to inflate the layout. loadData then reads those fields and either fills the views
 * directly or asks the server. The server response is routed through a chain of choices:
 * payFromType, then the order-number prefix, then the service type, then the order type. For
 * payFromType "14" it loads a goods list whose items open a confirm dialog and send a transfer
 * request. Buttons, the title-bar arrow and the back key go home or to an order list, based on the
 * same fields.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.SelectedIndexEvent;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.model.net.NewRetailPaySuccessGoodsResp;
import com.zennerel.client.model.net.PaySuccessResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.AppointmentFormAty;
import com.zennerel.client.ui.activity.BeautyHuiPartnerClientListAty;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.NewRetailActivity;
import com.zennerel.client.ui.activity.NewRetailConfirmOrderActivity;
import com.zennerel.client.ui.activity.OrderCenterAty;
import com.zennerel.client.ui.activity.ReimburseOrderCenterActivity;
import com.zennerel.client.ui.activity.ReserveOrderCenterActivity;
import com.zennerel.client.ui.activity.scanmodule.TransferOneCardSuccessAty;
import com.zennerel.client.ui.activity.scanmodule.consumer.QRCodeConfirmPaymentAty;
import com.zennerel.client.ui.adapter.NewRetailPaySuccessGoodsListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.GlobalUtils;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.FontColorUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * desc: 支付完成,充值完成 界面
 */
public class CommonSuccessAty extends TitleBarAty {

    /**
     * 来源页面标记 ,  用于确认本页面来自于哪里
     */
    public static final String ACTIVITY_COMMON_SUCCESS = "CommonSuccessAty";

    /**
     * 预约来源页面
     */
    public static final String EXTRA_RESERVATION_ATY = "reservation";
    /**
     * 支付来源页面
     */
    public static final String EXTRA_PAY_ATY = "pay";
    /**
     * 积分兑换来源页面
     */
    public static final String EXTRA_EXCHANGE_ATY = "step_count_exchange";
    /**
     * 好立商城来源页面
     */
    public static final String EXTRA_HAOLI_ORDER = "haoli_mall_order";

    /**
     * 是否会员标记key
     */
    public static final String EXTRA_MEMBER_TAG = "is_member";

    /**
     * 来源页面类型标记key  用于区分本页面来自于哪个活动界面
     */
    public static final String EXTRA_ACTIVITY_TYPE = "aty_type";

    /**
     * 用于确认本支付完成页面来自于哪里
     */
    public static final String EXTRA_PAY_TYPE = "pay_platform_type";

    /**
     * 美人会客户-订单详情类型
     */
    public static final String TYPE_BROKER_DETAIL = "3";
    /**
     * payFromType values compared against the EXTRA_PAY_TYPE extra in showTitle, loadData, the
     * response handler, viewMyOrder and the back handlers.
     */
    public static final String TYPE_MALL = "2";
    public static final String TYPE_DCOIN_RECHARGE = "4";
    public static final String TYPE_STEP_COUNT_GOODS_EXCHANGE = "10";
    public static final String TYPE_PAY_FROM_REIMBURSE_ORDER = "13";

    /**
     * Selects the upload-success title; back, the title arrow and the order button all open the
     * client list instead of going home.
     */
    public static final String TYPE_BROKER_CLIENT = "5";

    /**
     * TYPE_PARTNER has the same value "3" as TYPE_BROKER_DETAIL. A payFromType of "3" therefore
     * gets the broker-detail layout from the server response, and goes home from the title arrow
     * and the order button.
     */
    public static final String TYPE_RESERVATION = "1";
    public static final String TYPE_PARTNER = "3";

    /**
     * Main headline. Each branch of loadData and the response handlers overwrites it, so its final
     * text depends on which branch ran last.
     */
    @BindView(R.id.tv_title_tip)
    public TextView tvTitleTip;
    /**
     * 副标题
     */
    @BindView(R.id.pay_success_TvAppoiTime)
    public TextView tvPaySuccessDesc;

    /**
     * 包含提示信息是布局
     */
    @BindView(R.id.linear_success_info)
    public LinearLayout successInfoLinear;
    /**
     * 底部提示信息布局
     */
    @BindView(R.id.linear_tip_info)
    public LinearLayout tipInfoLinear;

    /**
     * Line under the headline. Branches toggle its visibility separately from its text, so a
     * branch that shows it without setting text keeps the layout default.
     */
    @BindView(R.id.tv_pay_success_tip)
    public TextView tvPaySuccessTip;

    /**
     * Receives the reward amount: the part after "_" in initGiftInfo, or the D name plus
     * "+integral" in initBrokerDetailLayout.
     */
    @BindView(R.id.pay_success_TvCounts)
    public TextView mTvCounts;
    /**
     * Shows the "订单号:" line. Reservation and upload use the number from the intent; the other
     * flows use the number returned by the server.
     */
    @BindView(R.id.pay_success_TvOrderNumber)
    public TextView mTvOrderNumber;
    /**
     * Text of the view-order button. The upload and broker-detail flows relabel it; its click
     * always goes to viewMyOrder.
     */
    @BindView(R.id.pay_success_TvToOrder)
    public TextView tvPaySuccess;

    /**
     * 美人会 消费者充值D值 提示
     */
    @BindView(R.id.linear_dcoin_recharge)
    public LinearLayout dcoinRechargeLinear;

    /**
     * 订单布局
     */
    @BindView(R.id.linear_order_layout)
    public LinearLayout orderLayoutLinear;
    /**
     * 美人会 消费者充值D值 标题
     */
    @BindView(R.id.tv_dcoin_recharge_title)
    public TextView tvDcoinRechargeTitle;
    /**
     * 美人会 消费者充值D值 子标题
     */
    @BindView(R.id.tv_dcoin_desc)
    public TextView tvDcoinDesc;
    /**
     * Receives the server's upExplain text in the recharge layout.
     */
    @BindView(R.id.tv_recharge_tips)
    public TextView tvRechargeTips;

    /**
     * Shown instead of btnToShop when a QR string was passed in the "identification" extra. Its
     * pay button forwards that string to the payment screen.
     */
    @BindView(R.id.linear_scan_qrcode)
    public LinearLayout scanQrcodeLinear;

    /**
     * Visible in the recharge layout only when no QR string was passed; its click goes home.
     */
    @BindView(R.id.btn_to_shop)
    public Button btnToShop;

    /**
     * 新零售，商品列表布局
     */
    @BindView(R.id.linear_retail_goods_info)
    public LinearLayout retailGoodsInfoLinear;

    /**
     * Button row shown only for payFromType "14". Its buttons go to the order list or to the main
     * tab with an index event.
     */
    @BindView(R.id.linear_retail_order_btn)
    public LinearLayout retailOrderBtnLinear;

    /**
     * Filled by initGoodsListAdapter once the goods-info request returns a non-empty list.
     */
    @BindView(R.id.rv_good_list)
    public RecyclerView rvGoodList;

    /**
     * Receives the text before "_" in the server's redpackMoney value.
     */
    @BindView(R.id.tv_success_prefix)
    public TextView tvSuccessPrefix;
    /**
     * opSingle is shown when resultType is 1 and opDoubleo otherwise. This choice is made only in
     * the final else branch of loadData.
     */
    @BindView(R.id.ll_op_single)
    public LinearLayout opSingle;

    @BindView(R.id.ll_op_double)
    public LinearLayout opDoubleo;

    /**
     * Source marker from EXTRA_ACTIVITY_TYPE; compared against EXTRA_RESERVATION_ATY and
     * EXTRA_HAOLI_ORDER.
     */
    public String atyType;
    /**
     * Main routing key, taken from EXTRA_PAY_TYPE. It may be null when the extra is absent;
     * TextUtils.equals treats null as unequal to every constant.
     */
    public String payFromType;
    /**
     * Dialog handle. operation replaces it with each newly built dialog, so the dismiss calls
     * always act on the most recent one.
     */
    public CommonDialog commonDialog;
    public String  mOrderId;
    public String  mOrderNumber;
    /**
     * Set to true when the server returns service type "5"; it starts false.
     */
    public boolean isFromPlatformMember;  // 是否来源于一卡通会员 默认false
    public static final String ODERID = "oderId";
    public static final String ORDERNUMBER = "orderNumber";
    public static final String ORDER_TYPE = "order_type";
    /**
     * QR string from the "identification" extra. Both start overloads that leave it unset pass "",
     * so only the seven-argument start can carry a real value.
     */
    public String identiQRCode;  // 一卡通二维码
    public String orderType;
    /**
     * Read from SUB_RESULT_TYPE with -1 as the default, so it is -1 unless the six-argument start
     * was used. A value of 1 chooses the single-button row, hides the tip line in the default
     * flow, and sends the title arrow to NewRetailActivity.
     */
    public int resultType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The base setup runs first; showTitle below inflates the layout that every bound view
        // field depends on.
        super.initViews(savedInstanceState);

        // Any exception here, including one thrown by printInfo or showTitle, is printed and
        // swallowed. The screen then stays with whatever state was set before the failure.
        try {
            Intent intent = getIntent();
            atyType = intent.getStringExtra(EXTRA_ACTIVITY_TYPE);
            payFromType = intent.getStringExtra(EXTRA_PAY_TYPE);
            mOrderId = intent.getStringExtra(ODERID);
            mOrderNumber = intent.getStringExtra(ORDERNUMBER);
            resultType = intent.getIntExtra(SUB_RESULT_TYPE, -1);

            // A local int read only to be logged, defaulting to 0; the String field orderType is
            // not assigned here.
            int orderType = intent.getIntExtra(ORDER_TYPE, 0);
            boolean isMember = intent.getBooleanExtra(EXTRA_MEMBER_TAG, false);
            identiQRCode = intent.getStringExtra("identification");

            // Arguments must stay in this order with all seven present, because printInfo reads
            // infos[0] to infos[6] by position.
            printInfo(atyType, payFromType, orderType + "", mOrderId, mOrderNumber, isMember + "", identiQRCode);

            showTitle(atyType, payFromType);
            ABAppUtil.initActivity(this);
            // This instance is kept until operation builds a new dialog and stores it in the same
            // field.
            commonDialog = new CommonDialog(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 根据来源设置页面标题和返回逻辑
     *
     * @param atyType    界面来源标记
     * @param payFromType 支付 来源平台标记
     */
    private void showTitle(String atyType, String payFromType) {
        // Every branch inflates the same aty_common_success layout with a different title. Views
        // such as tvTitleTip are touched only after this call.
        if (TextUtils.equals(atyType, EXTRA_RESERVATION_ATY)) {
            setContentView(R.layout.aty_common_success, getString(R.string.title_reservation_success));   //预约成功页面
            tvTitleTip.setText(getString(R.string.text_project_reservation_success));
            tipInfoLinear.setVisibility(View.GONE);

        } else if (TextUtils.equals(payFromType, TYPE_BROKER_CLIENT)) {
            setContentView(R.layout.aty_common_success, getString(R.string.title_upload_success));                 //上传客户资料成功页面
        } else if (TextUtils.equals(payFromType, TYPE_DCOIN_RECHARGE)) {
            setContentView(R.layout.aty_common_success, getString(R.string.title_recharge_success));                //充值成功页面
        } else if (TextUtils.equals(payFromType, TYPE_STEP_COUNT_GOODS_EXCHANGE)) {
            setContentView(R.layout.aty_common_success, getString(R.string.title_exchange_success));                   //兑换商品成功页面
        } else {
            setContentView(R.layout.aty_common_success, getString(R.string.title_pay_success));    //支付成功页面  //样式相同,页面标题不同
        }

        // Title-bar back handling. "3" and "4" go home, "5" reopens the client list, and any other
        // value depends on resultType. For example, resultType 1 opens NewRetailActivity with 0
        // and true, while the default -1 goes home.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(payFromType, TYPE_PARTNER)) { //合伙人一卡通,返回逻辑处理
                    toHome();
                } else if (TextUtils.equals(payFromType, TYPE_BROKER_CLIENT)) { //美人会上传资料
                    BeautyHuiPartnerClientListAty.start(CommonSuccessAty.this, true);
                } else if (TextUtils.equals(payFromType, TYPE_DCOIN_RECHARGE)) { //美人会D值充值
                    toHome();
                } else {
                    if (resultType == 1){
                        NewRetailActivity.start(mContext, 0,true);
                    } else{
                        toHome();
                    }

                }
            }
        });
    }

    /**
     * Builds one multi-line log string from positional arguments. Fewer than seven arguments would
     * throw ArrayIndexOutOfBoundsException.
     */
    private void printInfo(String... infos) {

        StringBuilder sb = new StringBuilder();
        sb.append("\natyType=")
            .append(infos[0])
            .append("\n")
            .append("payFromType=")
            .append(infos[1])
            .append("\n")
            .append("orderType=")
            .append(infos[2])
            .append("\n")
            .append("mOrderId=")
            .append(infos[3])
            .append("\n")
            .append("mOrderNumber=")
            .append(infos[4])
            .append("\n")
            .append("isMember=")
            .append(infos[5])
            .append("identiQRCode=")
            .append(infos[6]);
        MDDLogUtil.log(sb.toString());
    }

    @Override
    public void loadData() {
        // Relies on atyType, payFromType, resultType and the order fields set in initViews.
        super.loadData();
        // The atyType checks come before the payFromType checks. A reservation or online-mall
        // source therefore wins whatever payFromType holds.
        if (TextUtils.equals(atyType, EXTRA_RESERVATION_ATY)) {   // 预约成功, 显示订单号
            mTvOrderNumber.setVisibility(View.VISIBLE);
            // The order number comes straight from the intent, with no server call in this branch.
            mTvOrderNumber.setText("订单号:".concat(mOrderNumber));   //显示预约编号布局
            tvPaySuccessTip.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(atyType, EXTRA_HAOLI_ORDER)) {
            // The online-mall source uses the same server request as the default branch but skips
            // the resultType-based choice of button rows.
            sendHttpPaySuccessRequest(mOrderId, mOrderNumber, payFromType, identiQRCode);
        } else if (TextUtils.equals(payFromType, TYPE_BROKER_CLIENT)) {
            tvTitleTip.setText(getString(R.string.text_project_upload_success));
            tvPaySuccessTip.setVisibility(View.GONE);
            mTvOrderNumber.setVisibility(View.VISIBLE);

            mTvOrderNumber.setText("订单号:".concat(mOrderNumber));
            tipInfoLinear.setVisibility(View.GONE);
            tvPaySuccess.setText("查看我的单据");

        } else if (TextUtils.equals(payFromType, TYPE_STEP_COUNT_GOODS_EXCHANGE)) {
            tvTitleTip.setText(getString(R.string.text_step_count_exchange_success));
            tvPaySuccessTip.setText("商品将马上送到您手中,请耐心等候!");
            mTvOrderNumber.setVisibility(View.GONE);
            tipInfoLinear.setVisibility(View.GONE);

        } else if (TextUtils.equals(payFromType, String.valueOf(14))){
            tvPaySuccessTip.setVisibility(View.VISIBLE);
            tvPaySuccessTip.setText("");
            successInfoLinear.setVisibility(View.GONE);
            retailOrderBtnLinear.setVisibility(View.VISIBLE);
            sendPaySuccessGoodsInfoReq(mOrderNumber);
        } else {
            // The request runs asynchronously. The button-row choice below is applied at once,
            // before the response arrives.
            sendHttpPaySuccessRequest(mOrderId, mOrderNumber, payFromType, identiQRCode);
            if (resultType == 1){
                opDoubleo.setVisibility(View.GONE);
                opSingle.setVisibility(View.VISIBLE);
            } else{
                opDoubleo.setVisibility(View.VISIBLE);
                opSingle.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 支付成功之后，请求后端  服务器数据,展示信息布局
     *
     * @param orderId 订单ID
     */
    private void sendHttpPaySuccessRequest(String orderId, String orderNumber, final String payFromType, final String identiQRCode) {
        // The response is delivered on the main thread so the handlers can update views directly.
        // Timeouts and errors only show a toast and leave the layout as inflated.
        HttpUtil.getPaySuccessShow(orderId, orderNumber, payFromType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity<PaySuccessResp>>() {
                @Override
                public void onConnectionTimeout(String msg) {
                    super.onConnectionTimeout(msg);
                    showToast(msg);
                }

                @Override
                public void onError(int code, String msg, String result) {

                    showToast(msg);
                }

                @Override
                public void onSuccess(BaseEntity<PaySuccessResp> resp) {
                    // Any exception thrown while filling the layout is caught here. That includes
                    // a null key reaching a switch further down the chain. The views keep whatever
                    // was set before the throw.
                    try {
                        PaySuccessResp data = resp.getData();
                        if (data == null) {
                            return;
                        }
                        String respOrderNumber = data.getOrderNumber();
                        // payFromType picks the layout. "4" gives the recharge panel and "3" the
                        // broker-detail panel. Everything else needs a non-empty order number from
                        // the server and is dispatched by its prefix.
                        if (TextUtils.equals(payFromType, TYPE_DCOIN_RECHARGE)) {   //美人会D值充值
                            String upExplain = data.getUpExplain(); // D值到账提示语
                            String dcoin = data.getDcoin();
                            initDecoinLayout(upExplain, dcoin, identiQRCode);
                        } else if (TextUtils.equals(payFromType, TYPE_BROKER_DETAIL)) {
                            String integral = data.getIntegral();
                            // Missing values fall back to defaults. An empty integral becomes "0",
                            // which hides the reward row in initBrokerDetailLayout, and an empty
                            // number is shown as "--".
                            integral = TextUtils.isEmpty(integral) ? "0" : integral;
                            respOrderNumber = TextUtils.isEmpty(respOrderNumber) ? "--" : respOrderNumber;
                            initBrokerDetailLayout(respOrderNumber, integral);

                        } else {
                            // Without a server order number nothing more is shown, so the views
                            // keep their inflated defaults.
                            if (TextUtils.isEmpty(respOrderNumber)) {
                                return;
                            }
                            mTvOrderNumber.setVisibility(View.VISIBLE);
                            mTvOrderNumber.setText("订单号:".concat(respOrderNumber));
                            showOrderInfoByOrderNumber(respOrderNumber, data);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }


    /**
     * 实现功能: 美人会D值请求成功之后,按照提示语匹配,分段提示样式展示
     *
     * @param upExplain 美人会服务器返回提示语
     */
    private void initDecoinLayout(String upExplain, String dcoin, String identiQRCode) {
        // Swaps the order block for the recharge block. The title is built in three parts with the
        // dcoin amount colored by FontColorUtils.
        orderLayoutLinear.setVisibility(View.GONE);
        dcoinRechargeLinear.setVisibility(View.VISIBLE);
        tvDcoinRechargeTitle.setText("充D值成功，");
        tvDcoinRechargeTitle.append(FontColorUtils.getColorText(this, R.color.txt_tip, dcoin));
        tvDcoinRechargeTitle.append("D值已到账");

        tvDcoinDesc.setText("进入");
        tvDcoinDesc.append(FontColorUtils.getColorText(this, R.color.txt_tip, "我的-我的D值"));
        tvDcoinDesc.append("可查看到账情况");
        tvRechargeTips.setText(upExplain);

        //判断 二维码是否有值,  展示二维码布局
        if (!TextUtils.isEmpty(identiQRCode)) {
            btnToShop.setVisibility(View.GONE);
            scanQrcodeLinear.setVisibility(View.VISIBLE);
        } else {
            scanQrcodeLinear.setVisibility(View.GONE);
            btnToShop.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示到账信息布局  包括副标题  和 Modules 提示栏信息
     *
     * @param orderNumber 服务器返回 订单编号
     */
    private void initBrokerDetailLayout(String orderNumber, String integral) {
        // Fills the headline and a colored hint, sets the order number, and relabels the order
        // button.
        tvTitleTip.setText(R.string.text_order_pay_success);
        //  :副标题布局内容加载 美人会收益到账 公告板样式
        tvPaySuccessTip.setText("进入");
        tvPaySuccessTip.append(FontColorUtils.getColorText(mContext, R.color.txt_tip, "我的-美人荟收益"));
        tvPaySuccessTip.append("可查看收入");
        //订单编号布局, 后端返回
        mTvOrderNumber.setText("订单号:".concat(orderNumber));   //显示预约编号布局

        //提示标记
        if (TextUtils.equals(integral, "0")) {
            tipInfoLinear.setVisibility(View.GONE);
        } else {
            tipInfoLinear.setVisibility(View.VISIBLE);
            mTvCounts.setText(String.format("%s%s",
                GlobalUtils.getDName(CommonSuccessAty.this), "+".concat(integral)));
        }

        tvPaySuccess.setText("查看我的收益");
    }



    /**
     * Shows the reward row only when redpackMoney is non-empty; the upExplain line is handled only
     * in that case.
     */
    private void initGiftInfo(PaySuccessResp data) {

        String upExplain = data.getUpExplain();
        String redpackMoney = data.getRedpackMoney();

        if (TextUtils.isEmpty(redpackMoney)) {
            tipInfoLinear.setVisibility(View.GONE);
        } else {
            tipInfoLinear.setVisibility(View.VISIBLE);

            // A value containing "_" is split into prefix and count. For example "A_10" sets the
            // prefix view to "A" and the count to "10". "A_" splits to one element because
            // String.split drops trailing empty strings, so neither view changes.
            if (redpackMoney.contains("_")) {
                String[] valuesArray = redpackMoney.split("_");
                if (valuesArray.length > 1) {
                    String prefix = valuesArray[0];

                    String counts = valuesArray[1];
                    tvSuccessPrefix.setText(prefix);
                    mTvCounts.setText(counts);
                }
            } else {
                mTvCounts.setText(redpackMoney);
            }

            if (TextUtils.isEmpty(upExplain)) {
                tvPaySuccessDesc.setVisibility(View.GONE);
            } else {
                tvPaySuccessDesc.setVisibility(View.VISIBLE);
                tvPaySuccessDesc.setText(upExplain);
            }
        }
    }

    /**
     * 按订单编号前缀显示订单信息
     *
     * @param orderNumber 服务器返回 订单编号
     */
    private void showOrderInfoByOrderNumber(String orderNumber, PaySuccessResp data) {
        // Takes the first two characters of the order number. An order number shorter than two
        // characters throws StringIndexOutOfBoundsException, which the caller's catch absorbs.
        String substring = orderNumber.substring(0, 2);
        int index = -1;

        // Maps the two-letter prefix to a group index. For example "MG" gives 4 and "MU" gives 6;
        // any unmatched prefix gives -1, which falls to showDefaultInfo.
        switch (substring) {
            case "MF":
                index = 0;
                break;
            case "ME":
                index = 1;
                break;
            case "MI":
                index = 2;
                break;
            case "MJ":
                index = 3;
                break;

            case "MG":
                index = 4;
                break;
            case "MP":
                index = 5;
                break;
            case "MU":
                index = 6;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Prefixes MF, ME, MI and MJ only hide the tip line and keep the inflated layout.
                tvPaySuccessTip.setVisibility(View.GONE);
                break;

            case 4:
            case 5:
                tvPaySuccessTip.setVisibility(View.GONE);
                initGiftInfo(data);
                break;

            // The MU prefix hides the order number, shows a shipping message and then applies
            // initGiftInfo.
            case 6:
                mTvOrderNumber.setVisibility(View.GONE);
                tvPaySuccessTip.setVisibility(View.VISIBLE);
                successInfoLinear.setVisibility(View.VISIBLE);
                tvTitleTip.setText("您的订单支付成功");
                tvPaySuccessTip.setText("您的订单会尽快安排发货，请耐心等候！");
                initGiftInfo(data);
                break;

            default: //其他来源,按服务类型和订单类型匹配
                showDefaultInfo(data);
                break;
        }
    }

    /**
     * 如果没有业务在前端处理，走原来的接口流程
     *
     * @param data 服务器返回的数据  data
     */
    private void showDefaultInfo(PaySuccessResp data) {
        // A resultType of 1 hides the tip line before the service-type branching; otherwise the
        // line is shown.
        if (resultType == 1){
            tvPaySuccessTip.setVisibility(View.GONE);
        } else{
           tvPaySuccessTip.setVisibility(View.VISIBLE);
        }

        String serviceType = data.getServiceType();
        setWelfareTipByServiceTypeId(serviceType, data);
    }


    /**
     * 根据不同类型更改不同布局
     *
     * @param serviceTypeId 服务类型
     */
    private void setWelfareTipByServiceTypeId(String serviceTypeId, PaySuccessResp data) {

        // Service type "10" only hides the reward row, and "11" shows the exchange headline. Any
        // other value, including null, goes on to the order-type branching.
        if (TextUtils.equals(serviceTypeId, "10")) {
            tipInfoLinear.setVisibility(View.GONE);
        } else if (TextUtils.equals(serviceTypeId, "11")) {
            tvTitleTip.setText("您已兑换成功");
            tipInfoLinear.setVisibility(View.GONE);
        } else {
            showOrderInfoByOrderType(data);
        }
    }

    private void showOrderInfoByOrderType(PaySuccessResp data) {
        // The order type from the server drives the switch below. A null orderType throws there
        // and is caught by the response handler.
        final String orderType = data.getOrderType();
        final String serviceType = data.getServiceType();
        MDDLogUtil.v("orderType", orderType + ",serviceType=" + serviceType);
        int index = -1;

        // Maps order type to a group. For example "1" gives 2, which defers to
        // showOrderInfoByServiceType, and "6" gives 4. An unlisted value such as "4" gives -1,
        // which matches no case and leaves the layout unchanged.
        switch (orderType) {
            case "1":
                index = 2;
                break;
            case "2":
                index = 0;
                break;
            case "3":
                index = 1;
                break;
            case "5":
                index = 3;
                break;
            case "6":
                index = 4;
                break;

            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
            case 1:
                tvTitleTip.setText("您的订单支付成功");
                tvPaySuccessTip.setText("套餐已生效，立即去预约吧");
                successInfoLinear.setVisibility(View.VISIBLE);
                break;

            case 2:
                showOrderInfoByServiceType(data, serviceType);
                break;

            case 3:
                // Order type "5" shows the purchase headline and a colored income hint, and does
                // not touch the sections' visibility.
                tvTitleTip.setText(R.string.text_project_buy_success);
                //  :副标题布局内容加载 收益到账 公告板样式
                tvPaySuccessTip.setText("进入");
                tvPaySuccessTip.append(FontColorUtils.getColorText(mContext, R.color.txt_tip, "我的-创女神收益"));
                tvPaySuccessTip.append("可查看收入");
                break;

            // Order type "6" produces the same shipping view as the MU prefix branch.
            case 4:
                mTvOrderNumber.setVisibility(View.GONE);
                successInfoLinear.setVisibility(View.VISIBLE);
                tvTitleTip.setText("您的订单支付成功");
                tvPaySuccessTip.setText("您的订单会尽快安排发货，请耐心等候！");
                initGiftInfo(data);
                break;


        }
    }

    /**
     * 按服务类型显示布局
     *
     * @param serviceType 服务类型
     */
    private void showOrderInfoByServiceType(PaySuccessResp data, String serviceType) {
        // Runs only for order type "1". A null serviceType throws here and is absorbed by the
        // response handler's catch.
        switch (serviceType) {
            case "1":
                successInfoLinear.setVisibility(View.VISIBLE);
                tvTitleTip.setText(getString(R.string.text_order_pay_success));
                break;
            case "2":
                successInfoLinear.setVisibility(View.VISIBLE);
                tvTitleTip.setText(getString(R.string.text_order_pay_success));
                tipInfoLinear.setVisibility(View.GONE);
                break;
            case "3":
                successInfoLinear.setVisibility(View.VISIBLE);
                tipInfoLinear.setVisibility(View.GONE);
                tvTitleTip.setText(getString(R.string.text_order_pay_success));
                break;
            case "4":
                successInfoLinear.setVisibility(View.VISIBLE);
                tipInfoLinear.setVisibility(View.GONE);
                tvTitleTip.setText(getString(R.string.text_order_pay_success));
                break;
            case "5":
                // Service type "5" is the one branch that sets isFromPlatformMember, then shows a
                // colored member hint.
                isFromPlatformMember = true;
                tvTitleTip.setText("您的订单支付成功");
                tvPaySuccessTip.setText("进入");
                tvPaySuccessTip.append(FontColorUtils.getColorText(mContext, R.color.txt_tip,
                    getString(R.string.text_one_card_member_interests)));
                tvPaySuccessTip.append("可查看收入");
                successInfoLinear.setVisibility(View.VISIBLE);
                break;
            case "6":
                successInfoLinear.setVisibility(View.VISIBLE);
                tipInfoLinear.setVisibility(View.GONE);
                tvTitleTip.setText(getString(R.string.text_order_pay_success));
                break;
            case "7":
                tvTitleTip.setText("您的订单支付成功");
                tvPaySuccessTip.setText("进入");
                tvPaySuccessTip.append(FontColorUtils.getColorText(mContext, R.color.txt_tip, "我的-美商会收益"));
                tvPaySuccessTip.append("可查看收入");
                successInfoLinear.setVisibility(View.VISIBLE);
                break;
            case "8":
                successInfoLinear.setVisibility(View.VISIBLE);
                tipInfoLinear.setVisibility(View.GONE);
                tvTitleTip.setText(getString(R.string.text_order_pay_success));
                break;
            default:
                // Any unlisted service type shows the reward row through initGiftInfo along with
                // the standard paid headline.
                initGiftInfo(data);
                tvTitleTip.setText(getString(R.string.text_order_pay_success));
                successInfoLinear.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void sendPaySuccessGoodsInfoReq(String mOrderNumber) {
        // Fetches the goods bought under this order number; the response's orderId is what later
        // transfer requests use.
        HttpUtil.getPaySuccessGoodsInfo(mOrderNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity<NewRetailPaySuccessGoodsResp>>() {

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showSystemMessageToast(msg);
            }

            @Override
            public void onError(int code, String msg, String result) {
                super.onError(code, msg, result);
                showSystemMessageToast(msg, code);
            }

            @Override
            public void onSuccess(BaseEntity<NewRetailPaySuccessGoodsResp> obj) {
                try{
                    NewRetailPaySuccessGoodsResp data = obj.getData();
                    if (data == null) {
                        return;
                    }
                    List<NewRetailGoodsInfo> lists = data.goodsList;
                    // A null or empty goodsList hides the goods section; otherwise the list is
                    // bound.
                    if (lists != null && lists.size() > 0) {
                        retailGoodsInfoLinear.setVisibility(View.VISIBLE);
                        initGoodsListAdapter(lists, data.orderId);
                    } else {
                        retailGoodsInfoLinear.setVisibility(View.GONE);
                    }


                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The adapter starts with an empty list and receives the data through setNewData after the
     * RecyclerView is set up.
     */
    private void initGoodsListAdapter(List<NewRetailGoodsInfo> goodsInfoResp,final String orderId) {
        BaseQuickAdapter<NewRetailGoodsInfo, BaseViewHolder> baseQuickAdapter = new
            NewRetailPaySuccessGoodsListAdapter(mContext, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false);
        rvGoodList.setLayoutManager(layoutManager);
        rvGoodList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(goodsInfoResp);

        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is looked up by position in the adapter's current data. The
                // child view id then picks the transfer type: the cash view gives 1 with title1,
                // the voucher view gives 2 with title2.
                NewRetailGoodsInfo  goodsInfo = (NewRetailGoodsInfo)adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_goods_transfer_cash:
                        showTransferDialog(goodsInfo.title1, goodsInfo.subTitle, 1, orderId);
                        break;
                    case R.id.tv_goods_transfer_voucher:
                        showTransferDialog(goodsInfo.title2, goodsInfo.subTitle, 2, orderId);
                        break;
                }

            }
        });
    }

    /**
     * Cancel only closes the dialog. Confirm closes it first and then sends the transfer request
     * with the given type and orderId.
     */
    private void showTransferDialog(String title, String content, final int type, final String orderId) {
        operation(this, title, content, getString(R.string.text_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        }, getString(R.string.text_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
                sendGoodsTransferCashVoucherReq(orderId, type);
            }
        });
    }

    private void operation(Context mContext, String title, String content, String btnNo, View.OnClickListener btnNoLis, String btnYes, View.OnClickListener btnYesLis) {
        // The dialog cannot be cancelled by outside touch or back, so it closes only through its
        // two buttons. The result is stored in commonDialog so the button listeners dismiss this
        // instance.
        commonDialog = new CommonDialog.Builder(mContext)
            .setLeftButton(btnNo, btnNoLis)
            .setRightButton(btnYes, btnYesLis)
            .setTitle(title)
            .setContent(content)
            .setCancelable(false).create();

        commonDialog.show();
    }

    /**
     * Skips a null dialog and dismisses only one that is currently showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * The type is captured for the callback. On success, 1 opens the cash-transfer result screen
     * and 2 the voucher one; any other value opens nothing.
     */
    private void sendGoodsTransferCashVoucherReq(String orderId, final int type) {
        HttpUtil.sendGoodsTransferCashVoucher(orderId, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity>() {

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showSystemMessageToast(msg);
            }

            @Override
            public void onError(int code, String msg, String result) {
                super.onError(code, msg, result);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity obj) {
                if (type == 1) {
                    TransferOneCardSuccessAty.start(CommonSuccessAty.this, "", TransferOneCardSuccessAty.TYPE_NEW_RETAIL_TRANSFER_CASH);
                } else if (type == 2){
                    TransferOneCardSuccessAty.start(CommonSuccessAty.this, "", TransferOneCardSuccessAty.TYPE_NEW_RETAIL_TRANSFER_VOUCHER);
                }
            }
        });
    }

    /**
     * 按支付来源跳转到对应的订单页面
     *
     * @param context
     * @param payFromType 支付来源
     */
    private void viewMyOrder(Context context, String payFromType) {

        // Switching on a String needs payFromType to be non-null. Branches that list order screens
        // also close earlier screens through AppManager and then finish this one, while the
        // partner, upload and reimburse branches leave it open.
        switch (payFromType) {
            case TYPE_PARTNER:  //合伙人一卡通  特殊处理
                 toHome();
                break;

            case TYPE_MALL:    // 商超购买
            case TYPE_STEP_COUNT_GOODS_EXCHANGE:
                OrderCenterAty.start(context,"CommonSuccessAty",OrderCenterAty.IOrderClazz.SHOP);
                finishMultiActivity(OrderCenterAty.class, AppointmentFormAty.class);
                finish();
                break;

            case TYPE_BROKER_CLIENT:    //美人会上传资料成功
                BeautyHuiPartnerClientListAty.start(context, true);
                break;

            // Opens the reimburse order list without closing any screen.
            case TYPE_PAY_FROM_REIMBURSE_ORDER:
                ReimburseOrderCenterActivity.start(mContext,"CommonSuccessAty");
                break;

            // For "14" the online-mall source opens the ONLINE list and every other source opens
            // NEW_RETAIL. Either way the confirm-order screen is closed.
            case "14":
                if (TextUtils.equals(atyType, EXTRA_HAOLI_ORDER)){
                    OrderCenterAty.start(context,"CommonSuccessAty",OrderCenterAty.IOrderClazz.ONLINE);
                }else {
                    OrderCenterAty.start(context,"CommonSuccessAty",OrderCenterAty.IOrderClazz.NEW_RETAIL);
                }
                finishMultiActivity(OrderCenterAty.class, NewRetailConfirmOrderActivity.class);
                finish();
                break;

            default:
                // Any unlisted payFromType, including "1", opens the reservation order list.
                ReserveOrderCenterActivity.start(context);
                finishMultiActivity(OrderCenterAty.class, AppointmentFormAty.class);
                finish();
                break;
        }

    }

    /**
     * Asks AppManager to finish each listed class in order; a class with no open instance is left
     * to AppManager's handling.
     */
    private void finishMultiActivity(Class<?>... finishActivity) {
        for (Class<?> xclass : finishActivity) {
            AppManager.getAppManager().finishActivity(xclass);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the navigation. "4" and every other value
        // except "5" lead to the same toHome call.
        super.onBackPressed();
        if (TextUtils.equals(payFromType, TYPE_BROKER_CLIENT)) { // 美人会资料上传,返回逻辑处理
            BeautyHuiPartnerClientListAty.start(this, true);
        } else if (TextUtils.equals(payFromType, TYPE_DCOIN_RECHARGE)) { // 美人会D值充值,返回逻辑处理
            toHome();
        } else {
           toHome();
        }

    }

    /**
     * Brings up the main tab screen and replaces this screen's exit with the bottom-exit
     * animation.
     */
    public void toHome() {
        MainTabAty.toMainTabActivity();
        overridePendingTransition(0, R.anim.anim_activity_buttom_exit);
    }

    @OnClick({R.id.pay_success_TvToOrder, R.id.pay_success_TvToHome, R.id.tv_recharge_dcoin_pay,
        R.id.tv_recharge_dcoin_home, R.id.btn_to_shop, R.id.tv_retail_to_order, R.id.tv_retail_to_home,
        R.id.tv_op_reshopping})
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the QR string from the intent, with true, to the payment confirmation screen.
            case R.id.tv_recharge_dcoin_pay:
                QRCodeConfirmPaymentAty.start(v.getContext(),identiQRCode, true);
                break;
            case R.id.tv_retail_to_home:
                // Posts a SelectedIndexEvent carrying 3 through EventClient before bringing up the
                // main tab screen.
                SelectedIndexEvent selectedIndexEvent = new SelectedIndexEvent();
                selectedIndexEvent.setSelectedIndex(3);
                EventClient.postEvent(selectedIndexEvent);
                MainTabAty.toMainTabActivity();
                break;
            // Falls through with the other two home buttons to toHome.
            case R.id.pay_success_TvToHome:

            case R.id.tv_recharge_dcoin_home:
            case R.id.btn_to_shop:
                toHome();
                break;
            case R.id.pay_success_TvToOrder:             //查看我的单据
            // Both order buttons route through viewMyOrder using the current payFromType.
            case R.id.tv_retail_to_order:
                viewMyOrder(v.getContext(), payFromType);
                break;

            case R.id.tv_op_reshopping:
                MainTabAty.start(mContext,MainTabAty.FRAGMENT_HOME,false,true);
                break;

            default:

                break;
        }
    }

    public static void start(Context mContext, String mOrderId, String mOrderNumber, String orderPayType, String atyType) {
        // Delegates with isMember false and an empty QR string. It sets no SUB_RESULT_TYPE, so
        // resultType reads as -1.
        start(mContext, mOrderId, mOrderNumber, orderPayType, atyType, false, "");
    }

    public static final String SUB_RESULT_TYPE = "SUB_RESULT_TYPE";

    /**
     * The only start that sets SUB_RESULT_TYPE; isMember is fixed to false and the QR string to
     * "".
     */
    public static void start(Context mContext, String mOrderId, String mOrderNumber, String orderPayType, String
        atyType, int resultType) {

        Intent intent = new Intent(mContext, CommonSuccessAty.class);
        intent.putExtra(ODERID, mOrderId);
        intent.putExtra(ORDERNUMBER, mOrderNumber);
        intent.putExtra(EXTRA_PAY_TYPE, orderPayType);
        intent.putExtra(EXTRA_ACTIVITY_TYPE, atyType);
        intent.putExtra(EXTRA_MEMBER_TAG, false);
        intent.putExtra("identification", "");
        intent.putExtra(SUB_RESULT_TYPE, resultType);
        mContext.startActivity(intent);
    }

    /**
     * The only start that can pass a real membership flag and QR string; resultType stays at its
     * -1 default.
     */
    public static void start(Context mContext, String mOrderId, String mOrderNumber, String orderPayType, String atyType, boolean isMember, String identiQRCode) {

        Intent intent = new Intent(mContext, CommonSuccessAty.class);
        intent.putExtra(ODERID, mOrderId);
        intent.putExtra(ORDERNUMBER, mOrderNumber);
        intent.putExtra(EXTRA_PAY_TYPE, orderPayType);
        intent.putExtra(EXTRA_ACTIVITY_TYPE, atyType);
        intent.putExtra(EXTRA_MEMBER_TAG, isMember);
        intent.putExtra("identification", identiQRCode);
        mContext.startActivity(intent);
    }
}
