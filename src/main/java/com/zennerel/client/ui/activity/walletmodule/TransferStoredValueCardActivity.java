/*
 * Moves money from the wallet balance into the stored-value card of a store the user picks.
 * loadData fetches the balance and tips, and bindData shows them. Picking a store goes through
 * StoreListActivity and returns in onActivityResult, which sets storeId. The amount watcher parses
 * the typed text into inputPrice and needPayPrice. Boolean tags on the amount and store fields let
 * checkButtonState enable the confirm button only when both are valid. Confirm checks the amount
 * against the balance, asks in a dialog that cannot be cancelled, then submits; success opens the
 * success screen and posts a StoreBalanceUpdateEvent.
 */
package com.zennerel.client.ui.activity.walletmodule;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.StoreBalanceUpdateEvent;
import com.zennerel.client.model.net.o2o_module.StoreEntity;
import com.zennerel.client.model.net.recharge_module.ShowTransferStoredValueCardEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.StoreListActivity;
import com.zennerel.client.ui.activity.scanmodule.TransferOneCardSuccessAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.MoneyInputFilter;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Describe:转入店铺储值卡
 */
public class TransferStoredValueCardActivity extends TitleBarAty {
    @BindView(R.id.et_business_name)
    public EditText etBusinessName;
    @BindView(R.id.et_enter_amount)
    public EditText etEnterAmount;
    @BindView(R.id.tv_current_balance)
    public TextView tvCurrentBalance;
    @BindView(R.id.tv_transfer_tips)
    public TextView tvTransferTips;
    /**
     * Container for the tips text, shown only when the server sends non-empty tips.
     */
    @BindView(R.id.linear_stored_value_card_desc)
    public LinearLayout storedValueCardLinear;
    @BindView(R.id.btn_confirm_transfer)
    public Button btnConfirmTransfer;//确定转入
    /**
     * Zero, compared against the typed amount in afterTextChanged; the amount tag is true only
     * when the amount is strictly greater than this.
     */
    public BigDecimal defaultDecimal = new BigDecimal("0");
    /**
     * Wallet balance as text from the server, replaced by "0" when empty so that new
     * BigDecimal(currentBalance) can parse it in both click branches.
     */
    public String currentBalance;
    /**
     * Id of the chosen store, set only from the store list result; confirm refuses to submit while
     * it is empty.
     */
    public String storeId;
    public String storeName;
    /**
     * Tips text from the server, shown on this screen and passed on to the success screen.
     */
    public String tips;
    /**
     * The last amount that parsed, as a double for range checks; needPayPrice holds the same
     * amount as BigDecimal text and is what gets sent, e.g. typing "12.50" gives 12.5 and "12.50".
     */
    public double inputPrice;
    public String needPayPrice;
    /**
     * Created here, then replaced each time operation builds the confirm dialog.
     */
    public CommonDialog commonDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_transfer_stored_value_card, "转入店铺储值卡");
        // Sets the amount field's tag to false. The store name field's tag stays null until a
        // store is picked, so checkButtonState does nothing until then.
        monitorEnterAmount(etEnterAmount, btnConfirmTransfer);
        commonDialog = new CommonDialog(this);
    }

    /**
     * 当前余额
     *
     * @param entity
     */
    private void bindData(ShowTransferStoredValueCardEntity entity) {
        // An empty wallet value becomes "0" so later BigDecimal parsing does not fail.
        currentBalance = (TextUtils.isEmpty(entity.wallet) ? "0" : entity.wallet);
        tvCurrentBalance.setText("当前钱包余额");
        // Builds "当前钱包余额", the balance in the tip colour, then "元"; e.g. wallet "100.5" shows the
        // label followed by a coloured 100.5元.
        tvCurrentBalance.append(FontColorUtils.colorText(mContext, R.color.txt_tip, currentBalance));
        tvCurrentBalance.append("元");

        tips = entity.tips;
        if (!TextUtils.isEmpty(tips)) {
            tvTransferTips.setText(tips);
            storedValueCardLinear.setVisibility(View.VISIBLE);
        } else {
            storedValueCardLinear.setVisibility(View.GONE);
        }
    }

    private void initStoreData(String name) {
        etBusinessName.setText(name);
        // True only for a non-empty name; checkButtonState reads this tag together with the amount
        // tag.
        etBusinessName.setTag(!name.isEmpty());
        checkButtonState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the returned intent is expected to carry the chosen
        // StoreEntity under "store_detail".
        if (resultCode == RESULT_OK) {
            StoreEntity entity = (StoreEntity) data.getSerializableExtra("store_detail");
            storeId = entity.id;
            MDDLogUtil.v("onActivityResult-store", storeId);
            storeName = entity.storeName;
            initStoreData(storeName);
        }
    }

    /**
     * 启动页面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TransferStoredValueCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loadData() {
        super.loadData();
        sendTransferStoredValueCardReq();
    }

    /**
     * 监听输入金额
     *
     * @param et
     * @param btn
     */
    private void monitorEnterAmount(EditText et, Button btn) {
        // Starts as false so checkButtonState always finds a Boolean on the amount field.
        et.setTag(false);
        et.setFilters(new InputFilter[]{new MoneyInputFilter()});
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the text is not a valid number, BigDecimal throws and the catch leaves
                // inputPrice and needPayPrice at their previous values; empty text also leaves
                // them unchanged.
                try {
                    String cashString = s.toString();
                    if (cashString.length() > 0) {
                        cashString = TextUtils.isEmpty(cashString) ? "0" : cashString;
                        BigDecimal cash = new BigDecimal(cashString);
                        inputPrice = cash.doubleValue();
                        needPayPrice = cash.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String cashString = s.toString();
                if (cashString.length() > 0) {
                    cashString = TextUtils.isEmpty(cashString) ? "0" : cashString;
                    BigDecimal cash = new BigDecimal(cashString);
                    // True only for an amount above zero, e.g. "0.00" compares equal to zero and
                    // gives false.
                    et.setTag(s.length() > 0 && cash.compareTo(defaultDecimal) > 0);
                } else {
                    et.setTag(false);
                }
                // Re-evaluated after every edit, including text set by the all-transfer branch.
                checkButtonState();
            }
        });
    }

    /**
     * 检查按钮状态
     */
    private void checkButtonState() {
        // Returns early while either tag is null, which for the store field means no store has
        // been picked yet.
        if (etEnterAmount.getTag() == null || etBusinessName.getTag() == null) return;
        btnConfirmTransfer.setEnabled((boolean) etEnterAmount.getTag() && (boolean) etBusinessName.getTag());
    }

    @OnClick({R.id.rel_choose_business, R.id.tv_all_transfer, R.id.btn_confirm_transfer})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rel_choose_business:
                // Passes the current storeId to the store list; the chosen store comes back
                // through onActivityResult.
                StoreListActivity.startForResult(this, storeId, StoreListActivity.REQ_CODE);
                break;
            case R.id.tv_all_transfer://全部转入

                if (TextUtils.isEmpty(currentBalance)) {
                    currentBalance = "0";
                }
                BigDecimal cashDecimal = new BigDecimal(currentBalance);
                // Local zero that shadows the field of the same name; both equal zero.
                BigDecimal defaultDecimal = new BigDecimal(0);
                //余额小于等于0
                if (cashDecimal.compareTo(defaultDecimal) <= 0) {
                    showToast("余额不足");
                    return;
                }
                // Setting the text runs the watcher, which updates inputPrice, needPayPrice and
                // the button state.
                etEnterAmount.setText(currentBalance);
                break;
            case R.id.btn_confirm_transfer://确定转入

                if (TextUtils.isEmpty(currentBalance)) {
                    currentBalance = "0";
                }
                // Balance as a double for comparing with inputPrice, e.g. a balance of "50" and an
                // input of 50.01 shows "余额不足".
                double balance = new BigDecimal(currentBalance).doubleValue();

                if (inputPrice <= 0) {
                    showToast("请输入有效金额");
                    return;
                } else if (inputPrice > balance) {
                    showToast("余额不足");
                    return;
                }
                if (TextUtils.isEmpty(storeId)) {
                    showToast(getString(R.string.text_operating_fail));
                    return;
                }
                // Empty sub-message. The confirm button closes the dialog and then submits
                // needPayPrice, the BigDecimal text, rather than the double.
                operation(mContext, "确认要转入吗?\n转入成功后将无法撤销", "", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commonDialog);
                    }
                }, "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commonDialog);
                        sendCommitTransferStoredValueCardReq(needPayPrice, storeId);
                    }
                });

                break;
        }
    }

    /**
     * 关闭弹窗
     *
     * @param dialog
     */
    private void dismissDialog(Dialog dialog) {
        // Skips a null or already hidden dialog, so either dialog button can call it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 弹出窗口
     *
     * @param context
     * @param message
     * @param presentPrice
     * @param leftBtn
     * @param leftListener
     * @param rightBtn
     * @param rightListener
     */
    private void operation(Context context, String message, String presentPrice, String leftBtn, View.OnClickListener
            leftListener, String rightBtn, View.OnClickListener rightListener) {
        // Stored in commonDialog, which the button listeners read when clicked, so they close this
        // new instance; setCancelable(false) leaves only the two buttons to close it.
        commonDialog = new CommonDialog.Builder(context).setLeftButton(leftBtn, leftListener)
                .setRightButton(rightBtn, rightListener).setContent(message).setSubMessage(presentPrice)
                .setCancelable(false).create();
        commonDialog.show();
    }

    /**
     * 获取转入店铺储值卡信息
     */
    private void sendTransferStoredValueCardReq() {
        // Observed on the main thread so the callbacks can touch views directly.
        HttpUtil.fetchTransferStoredValueCardInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ShowTransferStoredValueCardEntity>>() {
            @Override
            public void onError(int code, String msg, String url) {
                super.onError(code, msg, url);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<ShowTransferStoredValueCardEntity> entity) {
                // An exception from bindData, such as null data, is caught and shown as a generic
                // failure toast.
                try {
                    ShowTransferStoredValueCardEntity data = entity.getData();
                    bindData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getString(R.string.text_operating_fail));
                }
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

        });
    }

    /**
     * 确认转入提交
     *
     * @param price   转入金额
     * @param storeId 当前门店id
     */
    private void sendCommitTransferStoredValueCardReq(String price, String storeId) {
        // The loading dialog is dismissed in each of the three callbacks below.
        showLoadingDialog(getString(R.string.dialog_transfer_submitting));
        HttpUtil.transferStoredValueCard2(price, storeId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onError(int code, String msg, String url) {
                super.onError(code, msg, url);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // Opens the success screen with the tips and the stored-value type, then announces
                // the balance change to event subscribers.
                TransferOneCardSuccessAty.start(mContext, tips, TransferOneCardSuccessAty.TYPE_STORED_VALUE_CARD);
                EventClient.postEvent(new StoreBalanceUpdateEvent());
                dismissLoadingDialog();
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                dismissLoadingDialog();
            }

        });
    }

}
