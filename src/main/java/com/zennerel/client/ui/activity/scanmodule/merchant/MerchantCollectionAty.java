/*
 * Lets a merchant enter an amount and collect it from a customer after a QR code scan, then polls
 * the server until the payment settles. initVariables reads the token, expiry, identification and
 * scan type from the Intent, and the amount watcher keeps inputPrice and needPayPrice current. The
 * pay button first submits the amount; once the server names a payer, the same button switches to
 * checking payment state. Both the submission and the status checks choose one of two endpoints by
 * whether scanType equals "2". Poll results go through handleResult, which opens the
 * collection-info screen, shows a dialog or keeps polling, and polling also stops in onDestroy.
 */
package com.zennerel.client.ui.activity.scanmodule.merchant;

import android.app.Dialog;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.merchant.MerchantEnterAmountResp;
import com.zennerel.client.model.net.merchant.PayerResp;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.MoneyInputFilter;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 商家收款Aty
 *
 */
public class MerchantCollectionAty extends TitleBarAty
{
    /**
     * Intent extra keys; start writes them and initVariables reads them back, so both sides must
     * use these constants.
     */
    public final static String EXTRA_MERCHANT_TOKEN = "merchant_token";
    public final static String EXTRA_EXPIRE_TIME = "expire_Time";
    public final static String EXTRA_IDENTIFICATION = "identification";
    public final static String EXTRA_SCAN_TYPE = "scan_type";

    /**
     * Both are 5000 ms; sendPollingServerRequest uses LOOP_TIME as the first delay and the
     * INIT_TIME passed in as the repeat period, so checks fire at 5 s, 10 s, 15 s and so on.
     */
    public static final long INIT_TIME = 5 * 1000;
    public static final long LOOP_TIME = 5 * 1000;
    @BindView(R.id.tv_pay_status)
    public TextView tvPayStatus;
    @BindView(R.id.et_enter_amount)
    public EditText etEnterAmount;
    @BindView(R.id.btn_to_pay)
    public Button toPayBtn;
    /**
     * inputPrice and needPayPrice change when the typed text parses. Cleared text leaves the last
     * parsed value in place; unparsable text sets inputPrice to 0.
     */
    public double inputPrice;
    /**
     * Copied from the Intent in initVariables; a missing extra leaves null, and a null
     * merchantToken, expireTime or identification is rejected by checkParamIsAvailable before any
     * request.
     */
    public String merchantToken;
    public String expireTime;
    public String identification;
    public String scanType;
    /**
     * Set true by updateView once the server names a payer; from then on the button checks payment
     * state instead of resubmitting the amount, and nothing in this class sets it back.
     */
    public boolean isCollection;
    public boolean isPollingSuccess;
    /**
     * Replaced by each dialog that operation builds, so dismissDialog(commonDialog) acts on the
     * latest one.
     */
    public CommonDialog commonDialog;
    public String needPayPrice; // 需要支付的价格
    /**
     * The running polling timer; null until the first poll starts, and stopPolling unsubscribes
     * it.
     */
    public Subscription subscribe;

    /**
     * Packs the four values into extras; the scan type should be the same string that the request
     * methods compare with "2".
     */
    public static void start(Context context, String token, String expireTime, String identification, String scanType)
    {
        Intent intent = new Intent(context, MerchantCollectionAty.class);
        intent.putExtra(EXTRA_MERCHANT_TOKEN, token);
        intent.putExtra(EXTRA_EXPIRE_TIME, expireTime);
        intent.putExtra(EXTRA_IDENTIFICATION, identification);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        context.startActivity(intent);
    }

    @Override
    public void initVariables()
    {
        super.initVariables();
        // getStringExtra returns null for any key that was not set.
        Intent intent = getIntent();
        merchantToken = intent.getStringExtra(EXTRA_MERCHANT_TOKEN);
        expireTime = intent.getStringExtra(EXTRA_EXPIRE_TIME);
        identification = intent.getStringExtra(EXTRA_IDENTIFICATION);
        scanType = intent.getStringExtra(EXTRA_SCAN_TYPE);
        MDDLogUtil.v("MerchantCollectionAty-identification",identification);
        MDDLogUtil.v("MerchantCollectionAty-scanType",scanType);
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_merchant_collection, getString(R.string.title_merchant_collection));
        monitorEnterAmount(etEnterAmount, toPayBtn);
        commonDialog = new CommonDialog(this);
        TitleBar titleBar = getTitleBar();
        if (null != titleBar)
        {
            titleBar.setLeftClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The title bar's back action also has AppManager finish ScanQRCodeAty, so the
                    // user does not land back on the scanner.
                    AppManager.getAppManager().finishActivity(ScanQRCodeAty.class);
                    finish();
                }
            });
        }
    }

    /***
     * 监听输入金额
     */
    private void monitorEnterAmount(final EditText editText, final Button payBtn)
    {
        // The tag holds a Boolean for whether the field has text; afterTextChanged rewrites it and
        // copies it into the button's enabled state.
        editText.setTag(false);
        editText.setFilters(new InputFilter[]{new MoneyInputFilter()});
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count)
            {
                try
                {
                    String txt = text.toString(); // 输入的字符串
                    final int len = txt.length(); // 输入的长度
                    if (len > 0)
                    {
                        if (TextUtils.isEmpty(txt))
                        {
                            txt = "0";
                        }
                        // BigDecimal keeps the text as typed: for example "12.50" gives inputPrice
                        // 12.5 and needPayPrice "12.50", so the server receives the typed string
                        // rather than a reformatted double.
                        BigDecimal paseInputCost = new BigDecimal(txt);

                        inputPrice = paseInputCost.doubleValue();
                        needPayPrice = paseInputCost.toString();
                    }
                } catch (Exception e)
                {
                    // needPayPrice keeps its previous value here, so only the inputPrice check in
                    // onBtnClick keeps an old amount from being sent.
                    inputPrice = 0;
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                int len = editable.length();
                // The button is enabled whenever the field has any text, even text that did not
                // parse; the amount check in onBtnClick covers that case.
                boolean hasContent = len > 0;
                editText.setTag(hasContent);
                payBtn.setEnabled((Boolean) editText.getTag());
            }
        });
    }

    @OnClick(R.id.btn_to_pay)
    public void onBtnClick()
    {
        // A click that CommonUtil.canHandleClick rejects is ignored.
        if (!CommonUtil.canHandleClick())
        {
            return;
        }

        // isCollection selects the phase: false submits the amount, true asks once for payment
        // state and, being a click, shows the status 3 and 4 messages that polling leaves out.
        if (isCollection)
        {
            // 点击按钮查看收款信息
            if (TextUtils.equals("2", scanType))
            {
                sendCheckUserPayStateReq(identification, scanType, true);
            }
            else
            {
                sendPollingUserPayStateHttpsReq(identification, scanType, true);
            }
        }
        else
        {
            // 先校验参数是否有效,再向服务器发送请求
            boolean isAvailable = checkParamIsAvailable(merchantToken, expireTime, identification);
            // Only these three values are checked; scanType may be null, which routes to the
            // endpoints used for any value other than "2".
            if (!isAvailable)
            {
                showToast(getString(R.string.text_pay_fail));
                return;
            }

            /**
             * 金额小于等于0时提示并返回
             */
            if (inputPrice <= 0)
            {
                showToast(getString(R.string.text_pay_amount_zero));
                return;
            }

            // For example, scanType "2" uses fetchPayerInfo; any other value, including null, uses
            // getMerchantEnterAmount.
            if (TextUtils.equals("2", scanType))
            {
                sendGetPayInfoHttpReq(merchantToken, expireTime, identification, needPayPrice, scanType);
            }
            else
            {
                sendPayInfoHttpsReq(merchantToken, expireTime, identification, needPayPrice, scanType);
            }
        }
    }


    /***
     * 发送请求获取付款者信息
     *
     * @param merchantToken 商家token
     * @param expireTime    有效时间戳
     * @param identification 二维码唯一标识符
     * @param payMoney 商家收款金额
     * @param scanType 扫描类型
     */
    private void sendGetPayInfoHttpReq(String merchantToken, String expireTime, String identification, String payMoney,
                                       String scanType)
    {
        // The callbacks below run on the main thread, so they can update views directly.
        HttpUtil.fetchPayerInfo(merchantToken, expireTime, identification, payMoney,
                scanType)
                .observeOn(AndroidSchedulers.mainThread())   // UI线程中进行回调
                .subscribe(new NetSubscriber<BaseEntity<PayerResp>>()
                {
                    @Override
                    public void onSuccess(BaseEntity<PayerResp> response)
                    {
                        try
                        {
                            PayerResp payerResp = response.getData();
                            // A null data body leaves the screen in entry mode, so the merchant
                            // can submit again.
                            if (payerResp == null)
                            {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            // Polling starts even when the payer name is empty; updateView then
                            // hides the status line and isCollection stays false.
                            updateView(tvPayStatus, payerResp.getPayerName());
                            // 然后启动服务器轮询查看用户是否已经支付
                            sendPollingServerRequest(identification, scanType, INIT_TIME);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message)
                    {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int status, String message, String detailMessage)
                    {
                        super.onError(status, message, detailMessage);
                        le(status + message);
                        showToast(message);
                    }
                });
    }

    /***
     * 发送商家收款金额请求
     *
     * @param merchantToken 商家token
     * @param expireTime    有效时间戳
     * @param identification 二维码唯一标识符
     * @param payMoney 商家收款金额
     * @param scanType 扫描类型
     */
    private void sendPayInfoHttpsReq(String merchantToken, String expireTime, String identification, String payMoney,
                                     String scanType)
    {
        // Same flow as sendGetPayInfoHttpReq, but the payer name comes from getCustomerName and
        // errors are only shown, not logged.
        HttpUtil.getMerchantEnterAmount(merchantToken, expireTime, identification, payMoney,
                scanType)
                .observeOn(AndroidSchedulers.mainThread())   // UI线程中进行回调
                .subscribe(new NetSubscriber<BaseEntity<MerchantEnterAmountResp>>()
                {
                    @Override
                    public void onSuccess(BaseEntity<MerchantEnterAmountResp> response)
                    {
                        try
                        {
                            MerchantEnterAmountResp payerResp = response.getData();
                            if (payerResp == null)
                            {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            updateView(tvPayStatus, payerResp.getCustomerName());
                            // 然后启动服务器轮询查看用户是否已经支付
                            sendPollingServerRequest(identification, scanType, INIT_TIME);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message)
                    {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int status, String message, String detailMessage)
                    {
                        super.onError(status, message, detailMessage);
                        showToast(message);
                    }
                });
    }

    /***
     * 5秒之后请求服务器一次然后轮询请求
     */
    private void sendPollingServerRequest(final String encryStr, final String scanType, long periodTime)
    {
        // Stops any earlier timer first, so at most one polling subscription exists even if a
        // second submission succeeds.
        stopPolling();
        // interval emits 0, 1, 2 and so on from its own timer; observeOn moves each tick to the
        // main thread before a request starts.
        subscribe = Observable.interval(LOOP_TIME, periodTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>()
                {
                    @Override
                    public void call(Long aLong)
                    {
                        // The log counts from 1, so the first tick, value 0, prints 1.
                        if (aLong != null)
                        {
                            MDDLogUtil.v("onNext", "sendPollingCheckQRCodeHasScanReq---请求服务器" + (aLong + 1) + "次");
                        }

                        // Each tick starts a new request without waiting for the previous one;
                        // isClick false keeps statuses 3 and 4 silent.
                        if (TextUtils.equals(scanType, "2"))
                        {
                            sendCheckUserPayStateReq(encryStr, scanType, false);
                        }
                        else
                        {
                            sendPollingUserPayStateHttpsReq(encryStr, scanType, false);
                        }
                    }
                });
    }

    /****
     * 停止轮询请求
     */
    private void stopPolling()
    {
        if (subscribe != null && !subscribe.isUnsubscribed())
        {
            subscribe.unsubscribe();
            MDDLogUtil.v("onNext", "sendPollingCheckQRCodeHasScanReq---停止请求服务器");
        }
    }

    /****
     * 发送轮询查询用户是否已经支付
     *
     * @param encryStr 二维码加密字符串
     * @param scanType 扫码类型
     * @param isClick 是否来自点击
     */
    private void sendPollingUserPayStateHttpsReq(final String encryStr, final String scanType, final boolean isClick)
    {
        // Only the identification is sent here; scanType is just passed on to handleResult.
        HttpUtil.pollMerchantUserPay(encryStr)
                .observeOn(AndroidSchedulers.mainThread())   // UI线程中进行回调
                .subscribe(new NetSubscriber<BaseEntity<StatusBean>>()
                {
                    @Override
                    public void onSuccess(BaseEntity<StatusBean> response)
                    {
                        try
                        {
                            StatusBean statusBean = response.getData();
                            // A null body ends this check with no change; a running timer tries
                            // again on its next tick.
                            if (statusBean == null)
                            {
                                return;
                            }

                            int status = statusBean.getStatus();
                            MDDLogUtil.v("sendCheckUserPayStateReq-status", status);
                            MDDLogUtil.v("sendCheckUserPayStateReq-identification", encryStr);

                            // The status, customer name, amount and message all come from the
                            // StatusBean.
                            handleResult(String.valueOf(status), encryStr, scanType, statusBean.getCustomerName(),
                                    statusBean.getMoney(), statusBean.getMsg(), isClick);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message)
                    {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int status, String message, String detailMessage)
                    {
                        // Errors are only logged here, while a connection timeout above shows a
                        // toast.
                        super.onError(status, message, detailMessage);
                        le(status + message);
                    }
                });
    }

    /***
     * 发送轮询查询用户是否已经支付
     *
     * @param encryStr 二维码加密字符串
     * @param scanType 扫码类型
     * @param isClick 是否来自点击
     */
    private void sendCheckUserPayStateReq(final String encryStr, final String scanType, final boolean isClick)
    {
        // Unlike sendPollingUserPayStateHttpsReq, this sends scanType and takes the message from
        // the response wrapper; name and amount go on as empty strings because the "2" branch of
        // handleResult does not use them.
        HttpUtil.checkUserPaymentState2(encryStr, scanType)
                .observeOn(AndroidSchedulers.mainThread())   // UI线程中进行回调
                .subscribe(new NetSubscriber<BaseEntity<StatusBean>>()
                {
                    @Override
                    public void onSuccess(BaseEntity<StatusBean> response)
                    {
                        try
                        {
                            StatusBean statusBean = response.getData();
                            if (statusBean == null)
                            {
                                return;
                            }

                            int status = statusBean.getStatus();
                            MDDLogUtil.v("sendCheckUserPayStateReq-status", status);
                            MDDLogUtil.v("sendCheckUserPayStateReq-identification", encryStr);

                            handleResult(String.valueOf(status), encryStr, scanType, "", "",
                                    response.getRespContent(), isClick);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message)
                    {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int status, String message, String detailMessage)
                    {
                        super.onError(status, message, detailMessage);
                        le(status + message);
                    }
                });
    }

    /****
     * 更新视图
     *
     * @param tvPayStatus 付款状态视图
     * @param payerName 付款者名称
     */
    private void updateView(TextView tvPayStatus, String payerName)
    {
        // Only a non-empty payer name moves the screen into collection mode: status text shown,
        // button relabelled, amount field locked and isCollection set.
        if (!TextUtils.isEmpty(payerName))
        {
            tvPayStatus.setVisibility(View.VISIBLE);
            // For example, a payer name "A" displays "A正在支付中...".
            tvPayStatus.setText(String.format("%s正在支付中...", payerName));
            toPayBtn.setText("查看收款信息");
            isCollection = true;
            setEditTextEnable(etEnterAmount, false);
        }
        else
        {
            tvPayStatus.setVisibility(View.GONE);
        }
    }

    /**
     * 处理结果
     *
     * @param status 返回状态码
     * @param encryStr 加密字符串
     * @param scanType 扫描类型
     * @param userName 用户名
     * @param money 收款金额
     * @param remark 备注消息
     * @param isClick 是否来自点击操作
     */

    private void handleResult(String status, String encryStr, String scanType, String userName,
                              String money, String remark, boolean isClick)
    {
        // The status is the int from StatusBean turned into a string. Code 1 completes the
        // collection, 2 and 5 end it with a dialog, 3 and 4 keep polling and speak only on a
        // click, and any other code, such as 0, stops polling without a message.
        switch (status)
        {
            case "1":
                // 状态码:1 表示收款完成
                if(TextUtils.equals(scanType,"2"))
                {
                    // scanType "2" passes no name or amount, matching sendCheckUserPayStateReq,
                    // which has none to give.
                    MerchantCollectionInfoAty.start(MerchantCollectionAty.this, encryStr, scanType);
                }
                else
                {
                    MerchantCollectionInfoAty.start(MerchantCollectionAty.this, encryStr, scanType, userName, money);
                }

                // Stops the timer so no further checks start while the screen is closing;
                // onDestroy would only stop it later.
                stopPolling();
                finish();

                break;
            case "2":
                // 状态码:2 表示用户支付超时
                operation(MerchantCollectionAty.this, "用户支付已超时", "很抱歉,无法完成收款", "取消", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        stopPolling();
                        dismissDialog(commonDialog);
                    }
                }, "重新扫码", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The "重新扫码" button closes this screen as well as the dialog.
                        stopPolling();
                        dismissDialog(commonDialog);
                        finish();
                    }
                });
                // Polling stops as soon as the dialog is shown, not when a button is pressed.
                stopPolling();
                break;
            case "4":
                // Status 4, like 3, leaves polling running; the message appears only after a
                // button press, so repeated ticks stay quiet.
                if (isClick)
                {
                    showToast(remark);
                }
                break;
            case "5":
                // 状态码:5 表示收款失败
                operation(MerchantCollectionAty.this, "收款失败", "很抱歉,无法完成收款", "", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        stopPolling();
                        dismissDialog(commonDialog);
                    }
                }, "重新扫码", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        stopPolling();
                        dismissDialog(commonDialog);
                        finish();
                    }
                });
                stopPolling();
                break;
            case "3":
                if (isClick)
                {
                    showToast(remark);
                }
                break;
            default:
                // An unknown status ends polling and tells the user nothing.
                stopPolling();
                break;
        }
    }

    /***
     * 打开对话框
     */
    private void operation(final Context mContext, String title, String msg, String leftText, View.OnClickListener leftControl, String rightText, View.OnClickListener rightControl)
    {
        // Storing the dialog in commonDialog lets the button listeners and dismissDialog reach
        // this instance.
        commonDialog = new CommonDialog.Builder(mContext).setLeftButton(leftText, leftControl).setRightButton(rightText, rightControl).setTitle(title).setContent(msg).setCancelable(false).create();
        commonDialog.show();
    }

    /***
     * 校验所有参数是否有效
     *
     * @param str 参数集合
     */
    private boolean checkParamIsAvailable(String... str)
    {
        // Returns false at the first null or empty value; with no arguments it returns true.
        for (String aStr : str)
        {
            if (TextUtils.isEmpty(aStr))
            {
                return false;
            }
        }
        return true;
    }


    /**
     * 设置输入框是否可用
     */
    private void setEditTextEnable(EditText editText, boolean isEnable)
    {
        // The cursor is hidden whatever isEnable is; focus and long-press follow the flag.
        editText.setCursorVisible(false);
        editText.setFocusable(isEnable);
        editText.setFocusableInTouchMode(isEnable);
        editText.setLongClickable(isEnable);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the timer so ticks do not keep starting requests after the activity is destroyed.
        stopPolling();
    }

    private void dismissDialog(Dialog dialog)
    {
        // Does nothing for a null dialog or one that is not showing.
        if (dialog != null)
        {
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
    }
}
