/*
 * Lets the user either give account balance to another account by mobile number (type 1) or
 * exchange an amount (type 3), chosen by the p_transferType extra read in initViews. initViews
 * reshapes the screen for the chosen type, loads the rule and balance data for type 3, and
 * attaches input watchers that enable the confirm button. A confirm click validates the inputs and
 * opens a dialog. Its confirm button posts either the transfer or the exchange request and, after
 * a one-second delay, opens the result screen.
 */
package com.zennerel.client.mine.coin.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.coin.bean.CoinTransferRuleBean;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.view.ClearEditText;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Describe: 账户余额转赠 || 兑换一卡通
 */

public class CoinTransferReceiverEditActivity extends BaseRootActivity {

    @BindView(R.id.edt_receiver_mobile_num)
    public ClearEditText edtReceiverMobileNum;
    @BindView(R.id.etxv_input)
    public EditText etxvInput;
    @BindView(R.id.rel_input_content)
    public RelativeLayout relInputContent;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.btn_confirm_transfer)
    public Button btnConfirmTransfer;
    @BindView(R.id.ll_coin_transfer_receiver)
    public LinearLayout llCoinTransferReceiver;
    @BindView(R.id.txv_coin_transfer_rule)
    public TextView txvCoinTransferRule;
    @BindView(R.id.txv_coin_transfer_op)
    public TextView txvCoinTransferOp;
    @BindView(R.id.img_coin_rule_icon)
    public ImageView imgCoinRuleIcon;

    /**
     * Rule data for type 3, set by loadTransferRuleData on success; while it is null the exchange
     * commit refuses to run and a failed load shows the failure view.
     */
    public CoinTransferRuleBean coinTransferRuleBean;

    /**
     * 1 for transfer and 3 for exchange, as passed to start(); it stays 0 if the extra is missing
     * or unreadable, and 0 follows the transfer path everywhere except the button label.
     */
    public int transferOpType = 0;

    /**
     * Holds the confirmation dialog in use; initViews gives it a placeholder and operation
     * replaces it with each new dialog so the button listeners can dismiss it.
     */
    public CommonDialog showTipDialog;

    /**
     * 关闭框框
     */
    private void dismissDialog(Dialog dialog) {
        // A dialog that is null or already hidden is left alone, so repeated calls are harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.btn_confirm_transfer)
    public void onClick(View view) {
        // Type 3 needs only an amount; every other type needs a mobile number, an amount and a
        // mobile that passes TextTool.isMobileNumber, checked in that order so the first failing
        // item is the one reported.
        if (view.getId() == R.id.btn_confirm_transfer) {
            try {
                String mobile = edtReceiverMobileNum.getText().toString().trim();
                String account = etxvInput.getText().toString().trim();
                if (transferOpType == 3) {
                    if (TextUtils.isEmpty(account)) {
                        showMsg("请输入兑换金额");
                        return;
                    }
                    sureCommiteInfoWithTitle("确认要兑换吗?", "兑换成功后将无法撤销！");

                } else {
                    if (TextUtils.isEmpty(mobile)) {
                        showMsg("请输入转赠对方账户");
                        return;
                    }
                    if (TextUtils.isEmpty(account)) {
                        showMsg("请输入转赠金额");
                        return;
                    }
                    if (!TextTool.isMobileNumber(mobile)) {
                        showMsg("请输入正确手机号");
                        return;
                    }
                    sureCommiteInfoWithTitle("您是否确定转赠到以下示例账户？", "账户为：(" + mobile + ")");
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 监听输入框
     */
    private void monitorInputListener() {
        // Mobile edits enable the button only when both fields are filled, whatever the type; in
        // type 3 this field is hidden, so the amount watcher below decides.
        edtReceiverMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String mobile = edtReceiverMobileNum.getText().toString().trim();
                    String account = etxvInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(account)) {
                        btnConfirmTransfer.setEnabled(true);
                    } else {
                        btnConfirmTransfer.setEnabled(false);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Caps the amount field at 11 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        etxvInput.setFilters(filters);
        etxvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String mobile = edtReceiverMobileNum.getText().toString().trim();
                    String account = etxvInput.getText().toString().trim();
                    // Mirrors the click checks: type 3 enables the button on any amount, while
                    // other types need both fields.
                    if (transferOpType == 3) {
                        if (!TextTool.isEmpty(account)) {
                            btnConfirmTransfer.setEnabled(true);
                        } else {
                            btnConfirmTransfer.setEnabled(false);
                        }

                    } else {
                        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(account)) {
                            btnConfirmTransfer.setEnabled(true);
                        } else {
                            btnConfirmTransfer.setEnabled(false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 显示确认对话框
     */
    private void operation(Context context, String title, String content, String btnLeftString, View.OnClickListener btnLeftListener, String btnRightString, View.OnClickListener btnRightListener) {
        // The dialog cannot be cancelled by back or outside taps, so the user must pick one of the
        // two buttons; it is stored in showTipDialog before it is shown.
        showTipDialog = new CommonDialog.Builder(context)
                .setLeftButton(btnLeftString, btnLeftListener)
                .setRightButton(btnRightString, btnRightListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .setTextColor(ContextCompat.getColor(context, R.color.c_c00000))
                .create();
        showTipDialog.show();
    }

    /**
     * @param transferType 1：账户余额转赠 , 3: 兑换一卡通
     */
    public static void start(Context context, int transferType, boolean isAddTask) {
        // initViews accepts p_transferType as either an Integer or a String; this method passes
        // the int, boxed to an Integer.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        try {
            params.put("p_transferType", transferType);
        } catch (Exception e) {
        }
        BaseRootActivity.start(context, params, CoinTransferReceiverEditActivity.class, isAddTask);
    }

    /**
     * 确认提交
     */
    private void sureCommiteInfoWithTitle(String title, String content) {
        // The left button only closes the dialog; the right button closes it and then commits,
        // choosing the exchange request for type 3 and the transfer request otherwise.
        operation(this, title, content,
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取消事件
                        dismissDialog(showTipDialog);
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //确认事件
                        dismissDialog(showTipDialog);
                        if (transferOpType == 3) {
                            transferMDDToEcardCommit();
                        } else {
                            transferActionCommit();
                        }

                    }
                });
    }

    /**
     * 账户余额转赠
     */
    private void transferActionCommit() {
        // Sends the trimmed mobile and amount as mobile and md, read again from the fields when
        // the dialog is confirmed.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        try {
            String mobile = edtReceiverMobileNum.getText().toString().trim();
            String md = etxvInput.getText().toString().trim();
            params.put("mobile", mobile);
            params.put("md", md);
            // Only the success path hides this waiting toast; the failure path shows a new short
            // toast instead.
            showLongToast("正在处理，请稍后...");
        } catch (Exception e) {

        }
        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=mdinfo&a=index", params, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> responseBody, @NotNull Exception error) {
                try {
                    // Failure shows the server's respContent after one second, or a default
                    // message when that is empty.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showShortToast(TextTool.defaultIfEmpty(responseBody.respContent, "转赠失败，请稍后再试~"));
                        }
                    }, 1000);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> responseBody) {
                try {
                    // On success the waiting toast is hidden and the result screen opens with type
                    // 1 after a one-second delay.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                hiddenToast();
                            } catch (Exception e) {

                            }
                            CoinTransferResultActivity.start(mContext, 1);
                        }
                    }, 1000);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 兑换一卡通
     */
    private void transferMDDToEcardCommit() {
        // Without loaded rule data there is no balance to check against, so the exchange waits
        // until loadTransferRuleData has succeeded.
        if (coinTransferRuleBean == null) {
            showShortToast("数据加载中，请稍后再试~");
            return;
        }
        // Stops before any request when the typed amount is greater than the loaded balance.
        // The balance falls back to "0" when empty.
        if (!MathCalculate.isGreaterOrEqual(TextTool.defaultIfEmpty(coinTransferRuleBean.balance, "0"), etxvInput.getText().toString().trim())) {
            showShortToast("输入数额已超过DB余额");
            return;
        }

        // Only the trimmed amount is posted, as mdd_num.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        try {
            String mobile = edtReceiverMobileNum.getText().toString().trim();
            params.put("mdd_num", etxvInput.getText().toString().trim());
            showLongToast("正在处理，请稍后...");
        } catch (Exception e) {

        }
        NetRequestManager.getInstance().postFormBean("app.php?c=pay&m=paymdd&a=mdd_change_consume", params, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> responseBody, @NotNull Exception error) {
                try {
                    // Same one-second delayed failure toast as the transfer, with its own default
                    // message.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showShortToast(TextTool.defaultIfEmpty(responseBody.respContent, "兑换失败，请稍后再试~"));
                        }
                    }, 1000);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> responseBody) {
                try {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                hiddenToast();
                            } catch (Exception e) {

                            }
                            // Passes transferOpType, which is 3 on this path, so the result screen
                            // receives 3 rather than the 1 used for transfers.
                            CoinTransferResultActivity.start(mContext, transferOpType);
                        }
                    }, 1000);
                } catch (Exception e) {
                }

            }
        });
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Sets the layout with a default title that a p_titleName extra may replace.
        setContentView(R.layout.activity_coin_transfer_receiver_edit, "转赠信息");

        String titleName = "";
        try {
            titleName = (String) getExtraParameterForKey("p_titleName");
        } catch (Exception e) {

        }

        try {
            if (!TextUtils.isEmpty(titleName)) {
                getTitleBar().getTvTitle().setText(titleName);
            }

            try {
                // p_transferType may arrive as a String, parsed with Integer.parseInt, or as an
                // Integer; a missing or malformed value throws and leaves transferOpType at 0.
                Object obj = getExtraParameterForKey("p_transferType");
                if (obj instanceof String) {
                    String transferType = (String) obj;
                    transferOpType = Integer.parseInt(transferType);
                } else {
                    transferOpType = (Integer) getExtraParameterForKey("p_transferType");
                }
            } catch (Exception e) {

            }

            if (transferOpType == 1) {
                // The button label uses the first two characters of the passed title, or of the
                // default title when none is passed.
                String titleResult = TextTool.defaultIfEmpty(titleName, "转赠信息").substring(0, 2);
                // For example, the default title 转赠信息 gives 立即转赠; a one-character title throws in
                // substring, and the outer catch skips the rest of this block.
                btnConfirmTransfer.setText("立即" + titleResult);
            } else if (transferOpType == 3) {
                //MDD兑换一卡通
                btnConfirmTransfer.setText("确认兑换");
                // Type 3 clears the rule text until the rule data arrives, relabels the amount
                // field and hides the receiver row, so no mobile is entered.
                txvCoinTransferRule.setText("");
                txvCoinTransferOp.setText("兑换数额");
                llCoinTransferReceiver.setVisibility(View.GONE);

                // Falls back to the default exchange title only when no p_titleName was passed.
                if (TextTool.isEmpty(titleName)) {
                    titleName = TextTool.defaultIfEmpty(titleName, "MDD兑换一卡通");
                    getTitleBar().getTvTitle().setText(titleName);
                }
                // Starts the rule and balance request that transferMDDToEcardCommit depends on.
                loadTransferRuleData();
                imgCoinRuleIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        // Placeholder, so showTipDialog is non-null before the first confirm; operation replaces
        // it.
        showTipDialog = new CommonDialog(this);
        monitorInputListener();//监听输入框
    }

    /**
     * 请求数据
     */
    public void loadTransferRuleData() {
        // Posts with no parameters and stores the returned rule data on success.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        NetRequestManager.getInstance().postFormBean("app.php?c=pay&m=paymdd&a=exchange_payconsume_show", params, new NetRequestResponseBeanCallBack<CoinTransferRuleBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<CoinTransferRuleBean> responseBody, @NotNull Exception error) {
                PrintLog.debug("===");
                // A failure shows the failure view only when no rule data was loaded earlier, so
                // data from an earlier successful load stays on screen.
                if (coinTransferRuleBean == null) {
                    loadHelperShowFail();
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<CoinTransferRuleBean> responseBody) {
                try {
                    coinTransferRuleBean = responseBody.dataBean;
                    // The explain text, prefixed with a heading and a line break, is rendered as
                    // HTML; the rule view is hidden when explain is empty.
                    String contentString = "说明:<br>" + coinTransferRuleBean.explain;
                    if (!TextUtils.isEmpty(coinTransferRuleBean.explain)) {
                        txvCoinTransferRule.setVisibility(View.VISIBLE);
                        RichText.from(contentString).type(RichType.html).autoFix(true).bind(this).into(txvCoinTransferRule);
                    } else {
                        txvCoinTransferRule.setVisibility(View.GONE);
                    }

                } catch (Exception e) {

                }
            }
        });
    }

}
