/*
 * Recharge screen for two top-up kinds selected by a string type extra: "0" loads the MDD preview
 * and submits an MDD recharge, while "1" loads the one-card preview and submits a one-card
 * recharge. loadData fetches the preview; its callback stores the response in rechargeResp and
 * ratio and renders rule text through bindData. A text watcher on the amount field reads those
 * stored values to show, as the user types, what the amount converts to, and enables the confirm
 * button only for non-empty input. Confirm validates the amount and posts an order, whose success
 * opens the payment screen or, for a zero-cost MDD order, the result screen. Network callbacks are
 * observed on the main thread, so they and the watcher share the fields from one thread.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.coin.activity.CoinTransferResultActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.OneCardRechargeResp;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Purpose： MDD充值、一卡通金充值
 */

public class OneCardUniversalGoldRechargeActivity extends BaseRootActivity {

    /**
     * Kept in the intent as a string: start(Context, int) converts these int constants with
     * String.valueOf, and the rest of the class compares against "0", "1" and "2".
     */
    public static final String EXTRA_TYPE = "recharge_type";
    public static final int TYPE_MD_RECHARGE = 0;
    public static final int TYPE_ONE_CARD_CONSUMER = 1;
    public static final int TYPE_MDD_DIGITAL = 2;

    //充值类型
    public String type;

    @BindView(R.id.root_view)
    public LinearLayout rootViewLinear;

    @BindView(R.id.tv_current_balance)
    public TextView tvCurrentBalance;

    @BindView(R.id.et_enter_amount)
    public EditText etEnterAmount;

    @BindView(R.id.tv_amount_arrival)
    public TextView tvAmountArrival;

    @BindView(R.id.linear_one_card_desc)
    public LinearLayout oneCardDescLinear;

    @BindView(R.id.tv_transfer_tips)
    public TextView tvTransferTips;

    @BindView(R.id.btn_confirm_transfer)
    public Button confirmTransferBtn;

    /**
     * Base gift ratio copied from the preview response. It is null until a preview arrives, and
     * parsing it in the watcher then throws; the catch leaves the arrival text unchanged.
     */
    public String ratio;
    /**
     * Latest preview response, written by either info request and read by bindData and the amount
     * watcher.
     */
    public OneCardRechargeResp rechargeResp;

    /**
     * Latest typed amount in BigDecimal string form, written on every non-empty edit including
     * zero.
     */
    public String needPayPrice;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // A missing or empty extra falls back to "0", so a bare launch behaves as MDD recharge.
        type = getIntent().getStringExtra(EXTRA_TYPE);
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }

        MDDLogUtil.v("type", type);

        // Only type "1" gets the one-card title; every other value, "2" included, gets the MDD
        // title.
        setContentView(R.layout.activity_one_card_universal_gold, TextUtils.equals(type, "1") ? "一卡通金充值" : "MDD充值");


        // The watcher is attached before loadData's request, so amounts typed before the preview
        // arrives find no rechargeResp and no ratio.
        monitorEnterAmount(etEnterAmount, confirmTransferBtn);
    }

    @Override
    public void loadData() {
        super.loadData();

        sendGetRechargeInfoReq(type);
    }

    @OnClick({R.id.btn_confirm_transfer})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm_transfer) {

            // Taps that isNotFastClick rejects are dropped without feedback.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }

            // With no network the click simply returns, with no toast.
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                return;
            }

            String inputMoney = etEnterAmount.getText().toString();
            // An empty field becomes "0" so that the zero check below rejects it with a toast.
            if (TextUtils.isEmpty(inputMoney)) {
                inputMoney = "0";
            }

            BigDecimal bigDecimal = new BigDecimal(0);
            // Zero or negative amounts stop here with a toast and no request.
            if (new BigDecimal(inputMoney).compareTo(bigDecimal) <= 0) {
                showToast("请输入有效金额");
                return;
            }


            // Type "0" submits an MDD recharge and type "1" a one-card recharge; any other type
            // passes validation and then sends nothing.
            if (TextUtils.equals(type, TYPE_MD_RECHARGE + "")) {
                sendCommitRechargeOneCardReq(inputMoney);
            } else if (TextUtils.equals(type, TYPE_ONE_CARD_CONSUMER + "")) {
                sendCommitRechargeOneCardConsumerReq(inputMoney);
            }

            return;

        }


    }


    /**
     * 数据绑定
     */
    private void bindData(String ruleDesc) {
        // Builds the rule text: two leading spaces, a label added once before the first entry,
        // then for each special_list entry its money, payconsume and mdd between fixed words, each
        // entry ending in "  ,". For example one entry with money 100, payconsume 110 and mdd 5
        // yields the label followed by "100元购110一卡通赠5MDD  ,".
        StringBuilder tempTvTips = new StringBuilder();
        tempTvTips.append("  ");

        //充值信息或规则列表为空时跳过
        try {
            // Reads the rechargeResp field, so callers must assign it first. A null response or
            // list is caught by the outer catch and leaves only the leading spaces, while a bad
            // entry is skipped by the inner catch.
            for (int i = 0; i < rechargeResp.special_list.size(); i++) {

                if (i == 0) {
                    tempTvTips.append("充值规则: ");
                }

                try {
                    tempTvTips.append(rechargeResp.special_list.get(i).money + "元").append("购").
                            append(rechargeResp.special_list.get(i).payconsume).append("一卡通").
                            append("赠").append(rechargeResp.special_list.get(i).mdd + "MDD").
                            append("  ,");
                } catch (Exception e) {

                }

            }
        } catch (Exception e) {

        }

        //能否可以显示充值规则的控件
        if (!TextUtils.isEmpty(ruleDesc)) {
            // Visibility depends only on ruleDesc: an empty ruleDesc hides the panel even when
            // special_list produced text, and otherwise the list text is appended after ruleDesc.
            oneCardDescLinear.setVisibility(View.VISIBLE);
            tvTransferTips.setText(String.format("充值规则：%s", ruleDesc + tempTvTips.toString()));
        } else {
            oneCardDescLinear.setVisibility(View.GONE);
        }

    }


    /**
     * 输入金额的控制
     * 到账金额实时变化
     */
    private void monitorEnterAmount(EditText et, Button btn) {
        // The tag mirrors whether the field holds any text; afterTextChanged updates it and copies
        // it into the button's enabled state. A length filter then caps input at 7 characters.
        et.setTag(false);
        //最大支持7位数字
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String inputMoney = s.toString();
                    // Empty input skips all calculation and clears the arrival text in the final
                    // else branch.
                    if (inputMoney.length() > 0) {
                        inputMoney = TextUtils.isEmpty(inputMoney) ? "0" : inputMoney;
                        BigDecimal inputDecimal = new BigDecimal(inputMoney);

                        String yiCardNum = "";  //	一卡通数
                        String mddNum = "";  //	MDD数
                        //循环判断是否可以送一卡通金
                        if (rechargeResp != null && rechargeResp.special_list != null) {
                            // Scans tiers from last to first and stops at the first whose money is
                            // at or below the amount, so with tiers listed in ascending money it
                            // picks the highest threshold reached. Example: tiers 100
                            // (rt_payconsume 1.1) and 500 (1.2), input 300: 500 fails, 100 passes,
                            // and yiCardNum becomes "330.0".
                            for (int i = rechargeResp.special_list.size() - 1; i >= 0; i--) {
                                // A tier whose numbers fail to parse is skipped, and the scan goes
                                // on to the next lower index.
                                try {
                                    BigDecimal bigDecimal = new BigDecimal(rechargeResp.special_list.get(i).money);
                                    //赠送的一卡通金
                                    BigDecimal fourRatio = new BigDecimal(rechargeResp.special_list.get(i).rt_payconsume);
                                    //赠送的MDD
                                    BigDecimal fiveRatio = new BigDecimal(rechargeResp.special_list.get(i).rt_mdd);

                                    //判断是否可以赠送一卡通金
                                    if (inputDecimal.compareTo(bigDecimal) > 0 ||
                                            inputDecimal.compareTo(bigDecimal) == 0//如果我充值的这个金额可以赠送一卡通金
                                    ) {
                                        // BigDecimal keeps the summed scale, so 300 × 1.1 prints
                                        // as "330.0" and 300 × 0.05 as "15.00".
                                        yiCardNum = inputDecimal.multiply(fourRatio).toString(); //赠送的一卡通数
                                        mddNum = inputDecimal.multiply(fiveRatio).toString(); //赠送的MDD数

                                        break;
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }

                        BigDecimal bigDecimal = new BigDecimal(0);

                        needPayPrice = inputDecimal.toString();
                        if (inputDecimal.compareTo(bigDecimal) > 0) {
                            // Parsing a null ratio throws here, so before a preview arrives the
                            // catch below leaves the arrival text as it was.
                            BigDecimal bigDecimal1 = new BigDecimal(ratio);//赠送比例
                            // The unit is used only on the no-gift path: " MDD" for type "0", the
                            // yuan sign otherwise.
                            String sign = TextUtils.equals(type, TYPE_MD_RECHARGE + "") ? " MDD" : "元";

                            // An empty yiCardNum means no tier matched, so the base ratio decides
                            // what is shown.
                            if (TextTool.isEmpty(yiCardNum)) {
                                // A ratio of zero or less shows the amount itself with its unit;
                                // for example "50" under type "0" shows "50 MDD".
                                if (bigDecimal1.compareTo(bigDecimal) <= 0) {
                                    //不赠送一卡通金
                                    String inputMoneyWithSign = String.format("%s", needPayPrice) + sign;
                                    tvAmountArrival.setText(inputMoneyWithSign);
                                } else {

                                    // Base-ratio path: yiCardNum becomes amount ×
                                    // rechargeResp.ratio and mddNum becomes amount × ratio_mdd,
                                    // each in its own try so that one bad value only leaves its
                                    // string empty.
                                    try {
                                        //赠送的一卡通数
                                        String bigDecimal2 = rechargeResp.ratio;
                                        BigDecimal yiCardNumBigDecimal = new BigDecimal(bigDecimal2);
                                        //赠送一卡通数
                                        yiCardNum = inputDecimal.multiply(yiCardNumBigDecimal).toString();

                                    } catch (Exception e) {

                                    }


                                    try {
                                        //赠送的MDD数
                                        String bigDecimal3 = rechargeResp.ratio_mdd;
                                        BigDecimal bigDecimal4 = new BigDecimal(bigDecimal3);
                                        //赠送MDD数
                                        mddNum = inputDecimal.multiply(bigDecimal4).toString();
                                    } catch (Exception e) {

                                    }

                                    // With tiers present, both counts are shown when mddNum is
                                    // non-empty, otherwise only the one-card count; with no tiers
                                    // the product is shown with an MDD suffix instead. Example: no
                                    // tiers, ratio 1.5, input 10 gives "15.0MDD".
                                    String inputMoneyWithSign = yiCardNum + " " + "一卡通";
                                    // A null special_list throws here, and the outer catch leaves
                                    // the arrival text unchanged.
                                    if (rechargeResp.special_list.size() > 0) {//说明有特殊赠送一卡通，将MDD数也告知用户
                                        if (!TextTool.isEmpty(mddNum)) {
                                            inputMoneyWithSign = yiCardNum + " " + "一卡通" + "  " + mddNum + " MDD";
                                        }
                                    } else {
                                        if (!TextTool.isEmpty(yiCardNum)) {
                                            inputMoneyWithSign = yiCardNum + "MDD";
                                        }
                                    }

                                    tvAmountArrival.setText(inputMoneyWithSign);
                                }

                            } else {
                                // Tier matched: same labelling as the base-ratio path. With the
                                // 100 tier above and rt_mdd 0.05, input 300 shows "330.0 一卡通
                                // 15.00 MDD".
                                String inputMoneyWithSign = yiCardNum + " " + "一卡通";
                                if (rechargeResp.special_list.size() > 0) {//说明有特殊赠送一卡通，将MDD数也告知用户
                                    if (!TextTool.isEmpty(mddNum)) {
                                        inputMoneyWithSign = yiCardNum + " " + "一卡通" + "  " + mddNum + " MDD";
                                    }
                                } else {
                                    if (!TextTool.isEmpty(yiCardNum)) {
                                        inputMoneyWithSign = yiCardNum + "MDD";
                                    }
                                }


                                tvAmountArrival.setText(inputMoneyWithSign);
                            }


                        } else {
                            // Reached when the amount is zero; the arrival text is cleared.
                            tvAmountArrival.setText("");
                        }
                    } else {
                        tvAmountArrival.setText("");
                        tvAmountArrival.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Any text starting with "0", such as "05" or "0.5", is replaced by "1" with the
                // cursor after it. setText runs the watcher again, but "1" does not start with
                // "0", so this happens only once per edit.
                if (str.startsWith("0")) {
                    et.setText("1");
                    et.setSelection(1);
                }

                // The button tracks only non-emptiness; whether the amount is positive is checked
                // on click.
                et.setTag(s.length() <= 0 ? false : true);
                btn.setEnabled((Boolean) et.getTag());
            }


        });
    }

    /**
     * 充值一卡通金 v6
     */
    private void sendCommitRechargeOneCardConsumerReq(String money) {
        // The loading dialog is dismissed first in every callback path, before any toast or
        // navigation.
        showLoadingDialog("");
        HttpUtil.submitCardRecharge(money).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();

                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String returnData) {
                        super.onError(errorCode, msg, returnData);
                        dismissLoadingDialog();

                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> result) {

                        dismissLoadingDialog();

                        try {
                            // Null data throws inside the try; the stack trace is printed and no
                            // screen opens.
                            CommonOrderEntity paymentWrapper = result.getData();

                            // Opens the payment screen with the returned order id, order number
                            // and payFrom.
                            PayOrderAty.start(mContext, paymentWrapper.oid, paymentWrapper.orderNumber, paymentWrapper.payFrom, 25, 25);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 充值MDD金 w6
     */
    private void sendCommitRechargeOneCardReq(String money) {
        showLoadingDialog("");
        HttpUtil.submitWalletCardRecharge(money).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();

                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String returnData) {
                        super.onError(errorCode, msg, returnData);
                        dismissLoadingDialog();

                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> result) {

                        dismissLoadingDialog();

                        try {
                            CommonOrderEntity paymentWrapper = result.getData();

                            // Only the type "0" branch of onViewClicked calls this, so on that
                            // path isMDDType is true and the outcome rests on whether isEqual
                            // reports actualMoney as "0.00".
                            Boolean isZero = MathCalculate.isEqual(paymentWrapper.actualMoney, "0.00");
                            Boolean isMDDType = TextUtils.equals(type, TYPE_MD_RECHARGE + "");
                            //无需支付时，跳转成功页面
                            if (isZero && isMDDType) {
                                CoinTransferResultActivity.start(mContext, 2, true, -1);
                            } else {
                                PayOrderAty.start(mContext, paymentWrapper.oid, paymentWrapper.orderNumber, paymentWrapper.payFrom, 22, 22);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 通过type来发送不同的充值信息请求
     *
     * @param type TYPE_MD_RECHARGE为MDD充值信息接口  TYPE_ONE_CARD_CONSUMER为一卡通充值信息接口
     */
    private void sendGetRechargeInfoReq(String type) {
        // The case labels are the constant strings "0" and "1". Type "2" matches neither, so no
        // preview loads and rechargeResp stays null. type is never null here because initViews
        // substitutes "0".
        switch (type) {
            case TYPE_MD_RECHARGE + ""://MDD充值
                sendOneCardTransferDetailReq();
                break;

            case TYPE_ONE_CARD_CONSUMER + ""://一卡通消费
                sendOneCardConsumerGoldInfoReq();
                break;


        }
    }

    /**
     * 提交MDD数字积分充值 r6
     */
    private void sendMDDDigitalIntegrationReq(String money) {
        // Same loading-dialog handling as the other submit requests; on success it opens the
        // payment screen for the returned order.
        showLoadingDialog("");
        HttpUtil.submitOneCardRecharge2(money).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();

                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String returnData) {
                        super.onError(errorCode, msg, returnData);
                        dismissLoadingDialog();

                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> result) {

                        dismissLoadingDialog();

                        try {
                            CommonOrderEntity paymentWrapper = result.getData();

                            PayOrderAty.start(mContext, paymentWrapper.oid, paymentWrapper.orderNumber, paymentWrapper.payFrom, 26, 26);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * x3  MDD充值信息获取
     */
    private void sendOneCardTransferDetailReq() {
        // No loading dialog is shown. Failures only toast, which leaves ratio and rechargeResp as
        // they were.
        HttpUtil.getWalletRechargePreview().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OneCardRechargeResp>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String returnData) {
                        super.onError(errorCode, msg, returnData);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OneCardRechargeResp> result) {

                        try {
                            OneCardRechargeResp rechargeResp = result.getData();
                            // Null data returns before touching the shared fields, so earlier
                            // values stay in place.
                            if (rechargeResp == null) {
                                return;
                            }

                            // ratio and the rechargeResp field are set before bindData, which
                            // reads special_list from the field, and before the next keystroke
                            // reaches the watcher.
                            ratio = rechargeResp.ratio;
                            OneCardUniversalGoldRechargeActivity.this.rechargeResp = rechargeResp;


                            bindData(rechargeResp.ruleDesc);

                            try {
                                OneCardUniversalGoldRechargeActivity.this.rechargeResp = rechargeResp;
                            } catch (Exception e) {

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * w3  一卡通充值信息获取
     */
    private void sendOneCardConsumerGoldInfoReq() {
        HttpUtil.getOneCardRechargePreview().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OneCardRechargeResp>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String returnData) {
                        super.onError(errorCode, msg, returnData);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OneCardRechargeResp> result) {

                        try {
                            OneCardRechargeResp rechargeResp = result.getData();
                            if (rechargeResp == null) {
                                return;
                            }

                            try {
                                // Here too the field is assigned before bindData reads
                                // special_list from it.
                                OneCardUniversalGoldRechargeActivity.this.rechargeResp = rechargeResp;
                            } catch (Exception e) {

                            }


                            ratio = rechargeResp.ratio;
                            bindData(rechargeResp.ruleDesc);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Defaults to MDD recharge, type "0".
     */
    public static void start(Context context) {
        start(context, TYPE_MD_RECHARGE);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OneCardUniversalGoldRechargeActivity.class);
        // Stored as a string, which is the form initViews reads and compares.
        intent.putExtra(EXTRA_TYPE, String.valueOf(type));
        context.startActivity(intent);
    }
}
