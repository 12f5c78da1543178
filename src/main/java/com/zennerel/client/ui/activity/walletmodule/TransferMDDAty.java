/*
 * Activity screen that lets the user move a balance into an account or wallet, in one of three
 * modes chosen by the int extra passed to start. initViews reads the mode, sets the title and
 * layout, and wires the amount watcher and a load helper that can retry. loadData then fetches a
 * preview of the balance and an explanation for that mode, and bindData shows them. The text
 * watcher keeps inputPriceDecimal and needPayPrice in step with the amount field, and the confirm
 * button checks them against currentBalance before it opens a confirmation dialog. The dialog's
 * confirm button sends the submit request for the same mode, and success opens the result screen.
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

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.scan_module.OneCardTransferResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.scanmodule.TransferOneCardSuccessAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.LoadHelperUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.utils.FontColorUtils;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * transferType is set once in initViews and drives every mode branch: the title, the preview
 * request, the balance label and the submit request.
 */
public class TransferMDDAty extends TitleBarAty {
    public static final String EXTRA_TRANSFER_TYPE = "extra_transfer_type";

    /**
     * Mode values; any other value leaves the title empty and sends neither a preview request nor
     * a submit request.
     */
    public static final int TRANSFER_TYPE_ONE_CARD = 0;//一卡通
    public static final int TRANSFER_TYPE_NEW_RETAIL_ONE_CARD = 1;//新零售一卡通
    public static final int TRANSFER_TYPE_NEW_RETAIL_WALLET = 2;//新零售钱包

    @BindView(R.id.root_view)
    public LinearLayout rootViewLinear;
    @BindView(R.id.et_enter_amount)
    public EditText etEnterAmount;//输入的金额
    @BindView(R.id.btn_confirm_transfer)
    public Button confirmTransferBtn;//确认转入
    @BindView(R.id.tv_current_balance)
    public TextView tvCurrentBalance;//当前余额
    @BindView(R.id.tv_transfer_tips)
    public TextView tvTransferTips;//提示说明
    @BindView(R.id.tv_all_transfer)
    public TextView tvAllTransfer;//全部转入
    @BindView(R.id.linear_one_card_desc)
    public LinearLayout oneCardDescLinear;//一卡通的描述
    /**
     * Parsed amount; null until a number is typed or after a parse failure, and checked for null
     * before any comparison in onViewClicked.
     */
    public BigDecimal inputPriceDecimal;//输入金额转成BigDecimal
    /**
     * Plain string form of inputPriceDecimal, and the value that gets submitted; BigDecimal keeps
     * the scale, so input "12.50" gives "12.50".
     */
    public String needPayPrice;//转入的金额
    /**
     * Set from the preview response, with an empty value replaced by "0"; the all-transfer action
     * also puts this text into the amount field.
     */
    public String currentBalance;//金额余额
    /**
     * HTML explanation from the preview; it is passed on to the success screen only in the
     * one-card mode.
     */
    public String explain;//转入说明备注
    public int transferType;//转入类型 0:一卡通转入账户 1：新零售券包&一卡通转入账户 2：回款转入钱包
    public LoadViewHelper loadViewHelper;
    /**
     * Replaced by each confirmation dialog built in operation, so the dismissDialog calls in its
     * buttons act on the latest dialog.
     */
    public CommonDialog commonDialog;//通用dialog

    /**
     * Launches the screen with the given mode; callers should pass one of the TRANSFER_TYPE
     * constants.
     */
    public static void start(Context context, int transferType) {
        Intent intent = new Intent(context, TransferMDDAty.class);
        intent.putExtra(EXTRA_TRANSFER_TYPE, transferType);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Falls back to the one-card mode when the extra is missing.
        transferType = getIntent().getIntExtra(EXTRA_TRANSFER_TYPE, TRANSFER_TYPE_ONE_CARD);
        String title = "";
        if (transferType == TRANSFER_TYPE_ONE_CARD) {
            title = "转入MDD";
        } else if (transferType == TRANSFER_TYPE_NEW_RETAIL_ONE_CARD || transferType == TRANSFER_TYPE_NEW_RETAIL_WALLET) {
            title = "回款转入钱包";
        }
        // The watcher and load helper below use the bound views, so they come after this call.
        setContentView(R.layout.aty_transfer_mdd, title);
        monitorEnterAmount(etEnterAmount, confirmTransferBtn);
        commonDialog = new CommonDialog(mContext);
        // Retry from the error or empty state re-runs loadData, which shows the loading state
        // again and repeats the preview request for the mode.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(rootViewLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                //点击重试时触发的操作
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state covers the content until a response switches it to the content, empty
        // or error state.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        if (transferType == TRANSFER_TYPE_ONE_CARD) {
            sendOneCardTransferDetailReq();
        } else if (transferType == TRANSFER_TYPE_NEW_RETAIL_ONE_CARD) {
            sendNewRetailTransferWalletReq();
        } else if (transferType == TRANSFER_TYPE_NEW_RETAIL_WALLET) {
            sendNewRetailTransferWalletInfoReq();
        }
    }

    /*获取一卡通可回款数据*/
    private void sendOneCardTransferDetailReq() {
        // Callbacks run on the main thread because they touch views. A timeout shows the error
        // state, a server error shows the empty state, and a null data body also shows empty; any
        // exception thrown while binding is only logged.
        HttpUtil.fetchTransferMddInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OneCardTransferResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OneCardTransferResp> result) {
                        try {
                            OneCardTransferResp resp = result.getData();
                            if (resp == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取新零售券包回款数据
    private void sendNewRetailTransferWalletReq() {
        // Same state handling as the one-card preview, but messages go through
        // showSystemMessageToast, which also receives the error code on server errors.
        HttpUtil.getWalletTransferPreview()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OneCardTransferResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showSystemMessageToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showSystemMessageToast(msg, code);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OneCardTransferResp> result) {
                        try {
                            OneCardTransferResp resp = result.getData();
                            if (resp == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取新零售钱包回款数据
    private void sendNewRetailTransferWalletInfoReq() {
        // Preview endpoint for the wallet mode; its callbacks mirror the retail one-card preview.
        HttpUtil.getWalletTransferPreviewInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OneCardTransferResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showSystemMessageToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showSystemMessageToast(msg, code);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OneCardTransferResp> result) {
                        try {
                            OneCardTransferResp resp = result.getData();
                            if (resp == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //一卡通提交请求
    private void sendCommitTransferMDDReq(String balanceNum) {
        // The loading dialog stays up until one of the three callbacks dismisses it.
        LoadingDialog.show(mContext, false);
        // Submits balanceNum as passed from the dialog, which is needPayPrice. On success the
        // success screen receives explain and the MDD type; on failure only a toast is shown and
        // the user stays on this screen.
        HttpUtil.submitCardTransfer(balanceNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity result) {
                        LoadingDialog.dismissIfShowing();
                        //转入成功
                        TransferOneCardSuccessAty.start(mContext, explain, TransferOneCardSuccessAty.TYPE_TRANS_MDD);
                    }
                });
    }

    //新零售一卡通转入点击提交
    private void sendNewRetailCommitTransferWalletReq(String balanceNum) {
        LoadingDialog.show(mContext, false);
        // Retail one-card submit; same flow as the one-card submit, but the success screen gets an
        // empty explanation and the retail wallet type.
        HttpUtil.transferBalanceToWallet(balanceNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity result) {
                        LoadingDialog.dismissIfShowing();
                        //转入成功
                        TransferOneCardSuccessAty.start(mContext, "", TransferOneCardSuccessAty.TYPE_NEW_RETAIL_TRANSFER_WALLET);
                    }
                });
    }

    //转入新零售钱包提交请求
    private void sendPostTransferWalletReq(String balanceNum) {
        LoadingDialog.show(mContext, false);
        // Wallet-mode submit through its own endpoint; on success it opens the success screen with
        // the same arguments as the retail one-card submit.
        HttpUtil.transferBalanceToWallet2(balanceNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity result) {
                        LoadingDialog.dismissIfShowing();
                        //转入成功
                        TransferOneCardSuccessAty.start(mContext, "", TransferOneCardSuccessAty.TYPE_NEW_RETAIL_TRANSFER_WALLET);
                    }
                });
    }

    //绑定数据
    private void bindData(OneCardTransferResp resp) {
        // Stores explain and balance for later steps: explain feeds the one-card success screen,
        // and currentBalance feeds the validation and the all-transfer action.
        explain = resp.getExplain();
        currentBalance = resp.getBalance();
        if (!TextUtils.isEmpty(explain)) {
            oneCardDescLinear.setVisibility(View.VISIBLE);
            // Renders the explanation as HTML; bind(this) ties the render to this screen, and
            // onDestroy releases it with RichText.clear.
            RichText.from(explain)
                    .type(RichType.html)
                    .autoFix(true)
                    .bind(this)
                    .into(tvTransferTips);
        } else {
            // An empty explanation hides the whole description block.
            oneCardDescLinear.setVisibility(View.GONE);
        }
        //显示当前余额，如果余额为空，显示默认余额0
        if (TextUtils.isEmpty(currentBalance)) {
            currentBalance = "0";
        }
        // The label is reset with setText, then the coloured amount and the unit are appended; for
        // example, balance "88.5" in the wallet mode shows 可提现回款余额88.5元.
        if (transferType == TRANSFER_TYPE_ONE_CARD) {
            tvCurrentBalance.setText("一卡通余额");
        } else {
            tvCurrentBalance.setText("可提现回款余额");
        }
        tvCurrentBalance.append(FontColorUtils.getColoredText(this, R.color.txt_tip, currentBalance));
        tvCurrentBalance.append("元");
    }

    //监听输入金额
    private void monitorEnterAmount(final EditText editText, final Button btn) {
        // The tag records whether the field has text and is copied onto the button's enabled
        // state. The length filter below caps the field at seven characters, for example
        // "9999.99".
        editText.setTag(false);
        //设定输入最大长度
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(7)
        });
        // onTextChanged updates the parsed amount, then afterTextChanged rewrites a leading zero
        // and toggles the button.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only non-empty text is parsed. Clearing the field leaves inputPriceDecimal
                    // and needPayPrice at their previous values. Text BigDecimal cannot parse,
                    // such as a lone ".", is caught and clears them.
                    String strPrice = s.toString();
                    if (strPrice.length() > 0) {
                        if (TextUtils.isEmpty(strPrice)) {
                            strPrice = "";
                        }
                        inputPriceDecimal = new BigDecimal(strPrice);
                        needPayPrice = inputPriceDecimal.toString();
                    }
                } catch (Exception e) {
                    inputPriceDecimal = null;
                    needPayPrice = null;
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Any text that starts with 0 is replaced by "1", so typing "0" or "0.5" leaves
                // "1". setText re-enters this watcher, so the parsed amount becomes 1 and the
                // field holds text again.
                if (str.startsWith("0")) {
                    editText.setText("1");
                    editText.setSelection(1);
                }
                // The button is enabled only while the field has text; an empty field disables it
                // even though the parsed amount keeps its old value.
                editText.setTag(s.length() > 0);
                btn.setEnabled((boolean) editText.getTag());
            }
        });
    }

    //确认转入弹窗
    private void showConfirmTransferDialog(final String balanceNum) {
        // Cancel only closes the dialog; confirm closes it and sends balanceNum to the submit
        // request that matches transferType.
        operation(mContext, "确认要转入吗?\n转入成功后将无法撤销", "", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(commonDialog);
            }
        }, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(commonDialog);
                if (transferType == TRANSFER_TYPE_ONE_CARD) {//一卡通
                    sendCommitTransferMDDReq(balanceNum);
                } else if (transferType == TRANSFER_TYPE_NEW_RETAIL_ONE_CARD) {//新零售一卡通
                    sendNewRetailCommitTransferWalletReq(balanceNum);
                } else if (transferType == TRANSFER_TYPE_NEW_RETAIL_WALLET) {//新零售钱包
                    sendPostTransferWalletReq(balanceNum);
                }
            }
        });
    }

    //显示通用dialog
    private void operation(Context context, String title, String content, String leftString, View.OnClickListener leftListener, String rightString, View.OnClickListener rightListener) {
        // Builds a new cancelable dialog on each call and stores it in commonDialog; it is shown
        // only if it is not already showing.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftString, leftListener)
                .setRightButton(rightString, rightListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(true)
                .create();
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    //取消弹窗
    private void dismissDialog(Dialog dialog) {
        // Null or hidden dialogs are ignored, so a repeated call has no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.tv_all_transfer, R.id.btn_confirm_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fills the field with the loaded balance; the watcher then parses it like typed text.
            case R.id.tv_all_transfer://全部转入
                etEnterAmount.setText(currentBalance);
                break;
            case R.id.btn_confirm_transfer://确认转入
                // An empty balance counts as 0, so any positive amount is then rejected as larger
                // than the balance.
                if (TextUtils.isEmpty(currentBalance)) {
                    currentBalance = "0";
                }
                BigDecimal zeroPrice = new BigDecimal(0);
                BigDecimal balancePrice = new BigDecimal(currentBalance);
                // Checks run in order: a missing or non-positive amount first, then an amount
                // above the balance. For example, with balance "100", input "150" shows 余额不足,
                // while input "100" goes on to the dialog.
                if (inputPriceDecimal == null || inputPriceDecimal.compareTo(zeroPrice) <= 0) {
                    showToast("请输入有效金额");
                } else if (inputPriceDecimal.compareTo(balancePrice) > 0) {
                    showToast("余额不足");
                } else {
                    // needPayPrice is set and cleared together with inputPriceDecimal, so it is
                    // normally present by this point.
                    if (!TextUtils.isEmpty(needPayPrice)) {
                        showConfirmTransferDialog(needPayPrice);
                    } else {
                        showToast("请输入转入金额");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rich-text rendering that bindData tied to this screen.
        RichText.clear(this);
    }

}
