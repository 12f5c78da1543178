/*
 * Runs the platform-coin transfer screen, where the user sends coins to a receiver named by mobile
 * number. initViews reads the optional title and tradeVariety extras, registers this activity as
 * the confirm holder's callback and attaches the input watchers. The commit button validates both
 * fields, then calculateHandlingFee asks the server for the receiver's nickname and fee and shows
 * them in a dialog. When the dialog reports state 2, tradeActionCommit posts the transfer, and its
 * returned rid goes to loadPayInfo, which creates the fee order and opens either payment or the
 * result screen. tradeVariety is shared by all three requests.
 */
package com.zennerel.client.mine.coin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillOpResultActivity;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillRecordActivity;
import com.zennerel.client.ui.dialog.holder.GetCashConfirmHolder;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.view.ClearEditText;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 功 能: 平台币转账
 */
public class PlatformCoinTradeActivity extends BaseRootActivity implements GetCashConfirmHolder.OnCallback {

    /**
     * These view fields are assigned by the generated PlatformCoinTradeActivity_ViewBinding, which
     * is also what routes clicks to onClick.
     */
    @BindView(R.id.edt_platform_coin_trade_receiver_mobile)
    public ClearEditText edtPlatformCoinTradeReceiverMobile;
    @BindView(R.id.edt_platform_coin_trade_value)
    public ClearEditText edtPlatformCoinTradeValue;
    @BindView(R.id.rl_platform_coin_trade_post)
    public RelativeLayout rlPlatformCoinTradePost;
    @BindView(R.id.rl_platform_coin_trade_get)
    public RelativeLayout rlPlatformCoinTradeGet;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.btn_platform_coin_trade_commit)
    public Button btnPlatformCoinTradeCommit;

    /**
     * Comes from the "tradeVariety" extra and is sent as "type" on each request when non-empty. It
     * is also parsed to an int for the record screens. It stays null if the extra is missing or
     * the cast fails, since that exception is swallowed.
     */
    public String tradeVariety;
    /**
     * One holder is created per activity and reused each time the confirm dialog is built. It
     * reports the user's choice back through onCallback.
     */
    public GetCashConfirmHolder tradeConfirmHolder;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // This title is only a default. The "p_titleName" extra replaces it below when that extra
        // is non-empty.
        setContentView(R.layout.activity_platform_coin_trade, "交易信息");
        try {
            setFinishedRoot(true);
        } catch (Exception e) {
        }

        try {
            String title = (String) getExtraParameterForKey("p_titleName");
            if (!TextUtils.isEmpty(title)) {
                getTitleBar().getTvTitle().setText(title);
            }
        } catch (Exception e) {
        }

        try {
            tradeVariety = (String) getExtraParameterForKey("tradeVariety");
        } catch (Exception e) {
        }

        tradeConfirmHolder = new GetCashConfirmHolder(mContext);
        tradeConfirmHolder.setCallback(this);
        monitorInputListener();
    }

    /**
     * Both watchers run the same check, so editing either field re-evaluates the commit button.
     * The button is enabled only while both trimmed texts are non-empty. Nothing here sets the
     * button's state before the first edit.
     */
    private void monitorInputListener() {
        edtPlatformCoinTradeReceiverMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String mobile = edtPlatformCoinTradeReceiverMobile.getText().toString().trim();
                    String tradeValue = edtPlatformCoinTradeValue.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(tradeValue)) {
                        btnPlatformCoinTradeCommit.setEnabled(false);
                    } else {
                        btnPlatformCoinTradeCommit.setEnabled(true);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Caps the amount field at 11 characters. The amount's format is not checked locally; the
        // server receives the raw trimmed text.
        InputFilter[]filters ={new InputFilter.LengthFilter(11)};
        edtPlatformCoinTradeValue.setFilters(filters);
        edtPlatformCoinTradeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String mobile = edtPlatformCoinTradeReceiverMobile.getText().toString().trim();
                    String tradeValue = edtPlatformCoinTradeValue.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(tradeValue)) {
                        btnPlatformCoinTradeCommit.setEnabled(false);
                    } else {
                        btnPlatformCoinTradeCommit.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Each record tile parses tradeVariety and opens the record list, passing 1 for the post tile
     * and 2 for the get tile. For example, "3" gives start(ctx, 1, 3). A null or non-numeric value
     * makes parseInt throw, and the tap then does nothing.
     */
    @OnClick({R.id.rl_platform_coin_trade_post, R.id.rl_platform_coin_trade_get,
            R.id.btn_platform_coin_trade_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_platform_coin_trade_post:
                try {
                    int tradeVariety = Integer.parseInt(this.tradeVariety);
                    SubsidyBillRecordActivity.start(view.getContext(), 1, tradeVariety);
                } catch (Exception e) {
                }
                break;
            case R.id.rl_platform_coin_trade_get:
                try {
                    int tradeVariety = Integer.parseInt(this.tradeVariety);
                    SubsidyBillRecordActivity.start(view.getContext(), 2, tradeVariety);
                } catch (Exception e) {
                }
                break;
            case R.id.btn_platform_coin_trade_commit:
                // The checks run in order: empty mobile, then empty amount, then mobile format.
                // Only the first failing check shows its message. Passing all three only starts
                // the fee query; nothing is transferred yet.
                try {
                    String mobile = edtPlatformCoinTradeReceiverMobile.getText().toString().trim();
                    if (TextUtils.isEmpty(mobile)) {
                        showMsg("请输入收款方的手机号");
                        return;
                    }
                    String tradeValue = edtPlatformCoinTradeValue.getText().toString().trim();
                    if (TextUtils.isEmpty(tradeValue)) {
                        showMsg("请输入交易金额");
                        return;
                    }
                    if (!TextTool.isMobileNumber(mobile)) {
                        showMsg("请输入正确手机号");
                        return;
                    }
                    calculateHandlingFee();
                } catch (Exception e) {
                }

                break;
        }
    }

    /**
     * 计算手续费，显示最终转让详情
     */
    private void calculateHandlingFee() {
        // LinkedHashMap keeps form fields in insertion order: mobile, num, then type when
        // tradeVariety is non-empty. The "processing" toast stays up until the success path calls
        // hiddenToast.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            String mobile = edtPlatformCoinTradeReceiverMobile.getText().toString().trim();
            String num = edtPlatformCoinTradeValue.getText().toString().trim();
            params.put("mobile", mobile);
            params.put("num", num);

            if (!TextTool.isEmpty(tradeVariety)) {
                params.put("type", tradeVariety);
            }
            showLongToast("正在处理，请稍后...");
        } catch (Exception e) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=declaration&m=trans&a=confirm", params, new NetRequestResponseBeanCallBack<LinkedHashMap>() {
            @Override
            public void onSuccess(final NetRequestResponseBean<LinkedHashMap> response) {
                hiddenToast();
                try {
                    // The reply's nickname and fee feed the confirm dialog.
                    final String receiverName = NetRequestResponseBean.valueForObject(response.data, "nickname");
                    NetRequestResponseBean.valueForObject(response.data, "fee_scale");
                    // The mobile is read from the field again when the reply arrives, not taken
                    // from the sent params. If the user edited it meanwhile, the dialog shows the
                    // new text.
                    String receiverMobile = edtPlatformCoinTradeReceiverMobile.getText().toString().trim();
                    String handlingFee = NetRequestResponseBean.valueForObject(response.data, "fee");
                    tradeConfirmHolder.showTransferInfo(receiverMobile, receiverName, handlingFee);
                    // The holder is filled with transfer info before the dialog is built, and
                    // given the context and config before show. The dialog then calls onCallback
                    // with the user's choice.
                    ConfigBean configBean = StyledDialog.buildCustom(tradeConfirmHolder);
                    tradeConfirmHolder.assingDatasAndEvents(mContext, configBean);
                    configBean.show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(final NetRequestResponseBean<LinkedHashMap> response, @NotNull Exception e) {
                try {
                    // The failure message appears one second after the callback. It is the
                    // server's respContent, or the default text when that is empty.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast(TextTool.valueOrDefault(response.respContent, "转赠失败，请稍后再试~"));
                        }
                    }, 1000);
                } catch (Exception e1) {
                }
            }
        });
    }

    /**
     * Only state 2 starts the transfer; any other state from the holder is ignored.
     */
    @Override
    public void onCallback(int state) {
        if (state == 2) {
            // 发起转账
            tradeActionCommit();
        }
    }

    /**
     * 立即转账
     */
    private void tradeActionCommit() {
        // Fields are read again at confirm time, so the transfer uses whatever the inputs hold
        // now. This can differ from the values that were quoted.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            String mobile = edtPlatformCoinTradeReceiverMobile.getText().toString().trim();
            String num = edtPlatformCoinTradeValue.getText().toString().trim();
            params.put("mobile", mobile);
            params.put("num", num);

            showLongToast("正在处理，请稍后...");
            if (!TextTool.isEmpty(tradeVariety)) {
                params.put("type", tradeVariety);
            }
        } catch (Exception e) {
        }

        // On success, the reply's "rid" is the trade number that loadPayInfo needs to create the
        // fee order.
        NetRequestManager.getInstance().postFormBean("app.php?c=declaration&m=trans&a=do", params, new NetRequestResponseBeanCallBack<LinkedHashMap>() {
            @Override
            public void onSuccess(NetRequestResponseBean<LinkedHashMap> response) {
                try {
                    String tradeNo = NetRequestResponseBean.valueForObject(response.data, "rid");
                    loadPayInfo(tradeNo);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(final NetRequestResponseBean<LinkedHashMap> response, @NotNull Exception e) {
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast(TextTool.valueOrDefault(response.respContent, "交易失败，请稍后再试~"));
                        }
                    }, 1000);
                } catch (Exception e1) {
                }
            }
        });
    }

    /**
     * 获取订单生成信息
     *
     * @param rid 交易编号
     */
    private void loadPayInfo(String rid) {
        // Sends the rid plus the optional type to create a fee order, then branches on the
        // returned money.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("rid", rid);
            showLongToast("正在处理，请稍后...");
            if (!TextTool.isEmpty(tradeVariety)) {
                params.put("type", tradeVariety);
            }
        } catch (Exception e) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=declaration&m=trans&a=create_fee_order", params, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> response) {
                try {
                    hiddenToast();
                    // A missing money value counts as "0.00". For example, "1.50" is greater than
                    // "0.00", so the payment screen opens with oid and orderNo; "0.00" opens the
                    // result screen with 1.
                    String dealMoney = TextTool.valueOrDefault(response.dataBean.money, "0.00");
                    if (MathCalculate.isGreaterThan(dealMoney, "0.00")) {
                        // 跳转支付
                        /* 订单编号 */
                        String orderNo = response.dataBean.orderNo;
                        String payInfo = response.dataBean.oid;
                        PayOrderAty.start(mContext,
                                payInfo, orderNo, "13",
                                30,
                                30);
                    } else {
                        // 支付成功
                        SubsidyBillOpResultActivity.start(mContext, 1);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(final NetRequestResponseBean<NetRequestPayInfoBean> response, @NotNull Exception e) {
                try {
                    // Uses the same delayed toast as the other requests, with an order-specific
                    // default text.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showShortToast(TextTool.valueOrDefault(response.respContent, "订单生成失败，请稍后再试~"));
                        }
                    }, 1000);
                } catch (Exception e1) {
                }
            }
        });
    }
}
