/*
 * Lets the user enter a positive money amount for an existing order, then asks the server to
 * create a new add-amount order and opens PayOrderAty with the returned order details. The order
 * id arrives as an intent extra read in initVariables. A text watcher mirrors the input into
 * inputRechargeAmount and stores a Boolean in the EditText's tag that enables the confirm button.
 * A confirm click first passes click and network guards, then sends the stored amount and order
 * id. The success callback forwards both the new order and the original id to the payment screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderInfoEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.MoneyInputFilter;

import core.base.utils.CommonUtil;
import core.base.utils.FontColorUtils;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Class note:充值金额
 */
public class RechargeReimbursementActivity extends TitleBarAty {
    /**
     * 业务基本参数-orderId
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";

    @BindView(R.id.et_recharge_amount)
    public EditText etRechargeAmount;// 充值金额输入框
    @BindView(R.id.tv_reimburse_desc)
    public TextView tvReimburseDesc;// 充值描述
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    public String orderId;
    /**
     * Holds the raw input text, or "0" when the field is empty; this string, not a parsed number,
     * is what the confirm click sends.
     */
    public String inputRechargeAmount = "0";// 输入充值金额

    /**
     * 启动类
     *
     * @param context
     * @param orderId 订单ID
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, RechargeReimbursementActivity.class);
        starter.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // getStringExtra gives null when the activity was started without the extra, and that null
        // id is then sent with the order request.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_recharge_reimbursement, "充值金额");

        tvReimburseDesc.append(FontColorUtils.getColorText(this, R.color.txt_tip, "注意："));
        tvReimburseDesc.append(getString(R.string.text_reimburse_desc));

        InputFilter[] filters = new InputFilter[1];
        filters[0] = new MoneyInputFilter();
        etRechargeAmount.setFilters(filters);

        // The tag holds whether the current input is a positive amount; it starts as false before
        // any text is typed.
        etRechargeAmount.setTag(false);
        etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputRechargeAmount = s.toString();
                if (TextUtils.isEmpty(inputRechargeAmount)) {
                    inputRechargeAmount = "0";
                }
                // compareTo ignores scale, so "0.00" counts as zero: it gives 0 against ZERO, the
                // tag becomes false and the button is disabled, while "12.5" gives 1 and enables
                // it.
                final BigDecimal inputRechargeAmnt = new BigDecimal(inputRechargeAmount);// 输入的充值金额
                final BigDecimal ZERO = new BigDecimal("0");// 参照值0
                etRechargeAmount.setTag(((s.length() > 0) && (inputRechargeAmnt.compareTo(ZERO) > 0)));
                btnConfirm.setEnabled((boolean) etRechargeAmount.getTag());
            }
        });
    }

    @OnClick({R.id.btn_confirm})
    public void onClickView() {
        // Both guards return without feedback, so a rejected click leaves the screen unchanged.
        if (!CommonUtil.isClickable()) return;
        if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
        // 充值 -> 生成新的充值订单 -> 账户充值
        sendGenerateOrderReq(orderId, inputRechargeAmount);
    }

    /**
     * 生成新的充值订单请求
     *
     * @param orderId
     * @param inputRechargeAmount 输入充值的金额
     */
    private void sendGenerateOrderReq(String orderId, String inputRechargeAmount) {
        showLoadingDialog(getString(R.string.dialog_generate_order));
        // Captured so the success callback can pass the original order id to the payment screen
        // alongside the newly created one.
        final String requestOrderId = orderId;
        HttpUtil.createAddAmountOrder(orderId, inputRechargeAmount).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<RedPackageOrderInfoEntity>>() {
            @Override
            public void onError(int code, String msg, String url) {
                super.onError(code, msg, url);
                // Each of the three callbacks dismisses the loading dialog shown above; the two
                // error paths also toast the message they receive.
                dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<RedPackageOrderInfoEntity> response) {
                dismissLoadingDialog();
                // A null data payload throws inside this block; the exception is only printed, so
                // the user stays on this screen with no message.
                try {
                    RedPackageOrderInfoEntity redPackageOrderInfoEntity = response.getData();
                    String newOrderId = redPackageOrderInfoEntity.getOrderId();
                    String newOrderNumber = redPackageOrderInfoEntity.getOrderNumber();
                    String payFrom = redPackageOrderInfoEntity.getPayFrom();
                    PayOrderAty.start(mContext, newOrderId, newOrderNumber, payFrom, 18, 18, false, "", requestOrderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
