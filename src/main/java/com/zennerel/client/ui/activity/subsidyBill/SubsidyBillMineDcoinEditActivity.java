/*
 * Runs one of three D-coin operations, chosen by the int extra that start passes in: 1 transfers
 * D-coins to another user identified by phone number, 2 recharges D-coins through a payment, and 3
 * moves D-coins into the frozen balance. initViews reads the type, sets the title and wires the
 * views and submit handler for that type. loadData then fetches recharge or freeze info for types
 * 2 and 3, and the stored beans gate the submit actions and feed the amount preview. A transfer
 * chains a recipient lookup, a confirmation dialog whose callback sends an invite, and then a pay
 * order. A recharge creates a pay order directly, and a freeze posts the amount after a confirm
 * dialog.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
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

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillDcoinRechargePayOrderBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillDcoinRecipientBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinFreezeBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillMineDcoinRechargeBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MemberPresentRecordListAty;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.holder.GetCashConfirmHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 个人D币操作
 */
public class SubsidyBillMineDcoinEditActivity extends TitleBarAty implements GetCashConfirmHolder.OnCallback {
    /**
     * Intent extra key that carries the operation type from start to initViews.
     */
    public static final String KEY_EDIT_TYPE = "KEY_EDIT_TYPE";

    @BindView(R.id.tv_rule_tip)
    public TextView tvRuleTip;
    @BindView(R.id.img_tip_icon)
    public ImageView imgTipIcon;
    @BindView(R.id.tv_input_tip)
    public TextView tvInputTip;
    @BindView(R.id.tv_input_all)
    public TextView tvInputAll;
    @BindView(R.id.tv_edit_commit_tips)
    public TextView tvEditCommitTips;
    @BindView(R.id.tv_rule_content)
    public TextView tvRuleContent;
    @BindView(R.id.ll_edit_commit_desc)
    public LinearLayout llEditCommitDesc;
    @BindView(R.id.et_input_edit)
    public EditText etInputEdit;
    @BindView(R.id.tv_rmb_symbol)
    public TextView tvRmbSymbol;
    @BindView(R.id.rel_input)
    public RelativeLayout relInput;
    @BindView(R.id.cv_input_edit)
    public CardView cvInputEdit;
    @BindView(R.id.et_receiptor_phone)
    public EditText etReceiptorPhone;
    @BindView(R.id.tv_receiptor_tip)
    public TextView tvReceiptorTip;
    @BindView(R.id.rl_receiptor)
    public LinearLayout rlReceiptor;
    @BindView(R.id.ll_input_content)
    public LinearLayout llInputContent;
    @BindView(R.id.btn_op_commit)
    public Button btnOpCommit;
    @BindView(R.id.rl_top_placeholder)
    public LinearLayout rlTopPlaceholder;

    /**
     * Operation type read from the intent: 1 transfer, 2 recharge, 3 freeze. Any other value,
     * including the -1 default, leaves the title empty, configures no views and loads nothing.
     */
    public int editType;
    /**
     * Replaced by every call to operation, so the dialog button handlers that dismiss this field
     * close the dialog most recently shown. For type 3 it is also pre-created in configurationUI.
     */
    public CommonDialog commonDialog;
    /**
     * Confirmation dialog holder for a transfer, created anew on each submit. It reports the
     * user's choice back through onCallback.
     */
    public GetCashConfirmHolder getCashConfirmHolder;
    /**
     * Set only after bindFreezeDataToView returns without throwing. While it is null, the fill-all
     * link does nothing and the freeze submit shows a retry toast.
     */
    public SubsidyBillMineDcoinFreezeBean freezeInfoBean;
    /**
     * Set only after the recharge info has been bound. The input watcher reads its ratio, falling
     * back to 1 while it is null, and the recharge submit refuses to run until it is set.
     */
    public SubsidyBillMineDcoinRechargeBean rechargeInfoBean;

    /**
     * Only entry point shown that sets the operation type. Callers must pass 1, 2 or 3 for the
     * screen to show any content.
     */
    public static void start(Context context, int editType) {
        Intent starter = new Intent(context, SubsidyBillMineDcoinEditActivity.class);
        starter.putExtra(KEY_EDIT_TYPE, editType);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Read before setContentView so that the title can be picked from the type.
        this.editType = getIntent().getIntExtra(KEY_EDIT_TYPE, -1);
        String title = "";
        if (editType == 1) {
            title = "D币转让";
        } else if (editType == 2) {
            title = "D币充值";
        } else if (editType == 3) {
            title = "D币转冻结D币";
        }
        // The layout has to be inflated here, before configurationUI, because the bound view
        // fields are used immediately afterwards.
        setContentView(R.layout.activity_subsidy_bill_mine_dcoin_edit, title);
        configurationUI();
    }

    /**
     * Shows or hides the views for the current type and attaches that type's submit handler to the
     * single commit button. The receiver phone row stays visible only for type 1.
     */
    private void configurationUI() {
        if (editType == 1) {
            llEditCommitDesc.setVisibility(View.GONE);
            tvRuleTip.setVisibility(View.GONE);
            tvInputAll.setVisibility(View.GONE);
            tvInputTip.setText("输入转让D币");
            // A transfer needs no preloaded data, so the button starts enabled and all checks are
            // done on click.
            btnOpCommit.setEnabled(true);

            btnOpCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubsidyBillMineDcoinEditActivity.this.dcoinTransferCommitClickAction(v);
                }
            });
        } else if (editType == 2) {
            llEditCommitDesc.setVisibility(View.VISIBLE);
            tvRuleTip.setVisibility(View.VISIBLE);
            rlReceiptor.setVisibility(View.GONE);
            tvRmbSymbol.setVisibility(View.VISIBLE);
            etInputEdit.setBackgroundResource(R.color.white);
            btnOpCommit.setText("立即充值");
            // Stays disabled until monitorEnterAmount sees non-empty text. The recharge submit
            // relies on this to avoid sending an empty amount.
            btnOpCommit.setEnabled(false);
            tvRuleTip.setText("实际到账D币:");
            tvEditCommitTips.setText("充值规则:");
            tvInputAll.setVisibility(View.GONE);
            tvInputTip.setText("输入金额");
            // Also caps the input at 7 characters and keeps the received-amount preview in
            // tvRuleTip up to date as the user types.
            monitorEnterAmount(etInputEdit, btnOpCommit);
            btnOpCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubsidyBillMineDcoinEditActivity.this.dcoinRechargeCommitClickAction(v);
                }
            });
            TitleBar titleBar = getTitleBar();

            titleBar.setTvRightVisibility(View.VISIBLE);
            titleBar.setRightTxt("充值记录   ");
            // A debounced listener, so a quick double tap on the title-bar text opens the recharge
            // record list only once.
            titleBar.setRightTxtClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    MemberPresentRecordListAty.start(mContext, 18);
                }
            });
        } else if (editType == 3) {
            llEditCommitDesc.setVisibility(View.VISIBLE);
            tvRuleTip.setVisibility(View.VISIBLE);
            rlReceiptor.setVisibility(View.GONE);
            imgTipIcon.setVisibility(View.GONE);
            btnOpCommit.setText("确认转入");
            // Placeholder text, shown until bindFreezeDataToView replaces it with the server's
            // transferable amount.
            tvRuleTip.setText("当前可转 0.00 D币");
            tvEditCommitTips.setText("充值规则: n元=n币");
            tvInputAll.setVisibility(View.VISIBLE);
            tvInputTip.setText("输入转冻结D币");
            // Pre-created so the field is not null before the first confirm dialog. operation
            // replaces it when the user submits.
            commonDialog = new CommonDialog(mContext);
            btnOpCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubsidyBillMineDcoinEditActivity.this.freezeCommitClickAction(v);
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        switch (this.editType) {
            case 1:
                break;
            case 2:
                this.loadMineDcoinRechargeInfo();
                break;
            case 3:
                this.loadMineDcoinFreezeInfo();
                break;
        }
    }

    @OnClick({R.id.tv_input_all})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_input_all) {
            if (this.freezeInfoBean == null) {
                return;
            }
            String dcoinUtof = this.freezeInfoBean.getDcoin_utof();
            this.etInputEdit.setText(dcoinUtof);
        }


    }

    /**
     * Fetches the user's freeze info and handles the result on the main thread. Timeouts and
     * errors show the server message, and the submit stays blocked because freezeInfoBean stays
     * null.
     */
    private void loadMineDcoinFreezeInfo() {
        HttpUtil.fetchSubsidyFreezeInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillMineDcoinFreezeBean>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String messageId) {
                        super.onError(errorCode, errorMsg, messageId);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillMineDcoinFreezeBean> result) {
                        try {
                            SubsidyBillMineDcoinFreezeBean data = result.getData();
                            if (data == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            bindFreezeDataToView(data);
                            // Stored after binding, so if binding throws, the catch below leaves
                            // the bean null and the submit keeps asking the user to retry.
                            freezeInfoBean = data;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mirrors the freeze loader for recharge info. Until it succeeds, the recharge submit is
     * refused and the preview uses a ratio of 1.
     */
    private void loadMineDcoinRechargeInfo() {
        HttpUtil.fetchSubsidyRechargeInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillMineDcoinRechargeBean>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String messageId) {
                        super.onError(errorCode, errorMsg, messageId);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillMineDcoinRechargeBean> result) {
                        try {
                            SubsidyBillMineDcoinRechargeBean data = result.getData();
                            if (data == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            bindDcoinRechargeDataToView(data);
                            rechargeInfoBean = data;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the server's recharge rules as plain text, or hides the rules block when no
     * explanation is given.
     */
    private void bindDcoinRechargeDataToView(SubsidyBillMineDcoinRechargeBean data) {
        String explain = data.getExplain();
        if (!TextUtils.isEmpty(explain)) {
            llEditCommitDesc.setVisibility(View.VISIBLE);
            tvEditCommitTips.setText(explain);
        } else {
            llEditCommitDesc.setVisibility(View.GONE);
        }
        // Resets the preview to the bare label. If the user typed before this response arrived,
        // the computed amount disappears until the next edit.
        RichText.from("实际到账D币:")
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(tvRuleTip);
    }


    /**
     * Renders the freeze info. The explanation and the transferable amount go through RichText as
     * HTML, so tags coming from the server are rendered.
     */
    private void bindFreezeDataToView(SubsidyBillMineDcoinFreezeBean data) {
        int canChange = data.getCan_change();
        // The server decides whether a freeze is allowed. Any value other than 1 disables the
        // submit.
        btnOpCommit.setEnabled(canChange == 1);

        String target = data.getExplain();
        if (!TextUtils.isEmpty(target)) {
            // A line break is prepended so the explanation starts under its heading.
            target = "说明:<br>" + target;
            llEditCommitDesc.setVisibility(View.VISIBLE);
            RichText.from(target)
                    .type(RichType.html)
                    .autoFix(true)
                    .bind(this)
                    .into(tvEditCommitTips);
        } else {
            llEditCommitDesc.setVisibility(View.GONE);
        }

        // Default text shows 0.00 in red when the server gives no transferable amount.
        String ruleDesc = "当前可转 <font color='#c00000'>0.00</font>D币";
        if (!TextUtils.isEmpty(data.getDcoin_utof())) {
            ruleDesc = "当前可转 <font color='#c00000'>" + data.getDcoin_utof() + "</font> D币";
        }
        RichText.from(ruleDesc)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(tvRuleTip);
    }

    /**
     * Validates the freeze amount against the server limit, then asks for confirmation before
     * sending the request.
     */
    private void freezeCommitClickAction(View v) {
        if (freezeInfoBean == null) {
            showToast("获取转冻结信息失败，请稍后再试~");
            return;
        }
        // Empty or non-numeric text is treated as 0, so both are rejected by the positive-amount
        // check below.
        BigDecimal inputAmountDecimal = new BigDecimal(0);
        if (!TextUtils.isEmpty(etInputEdit.getText().toString())) {
            String amountStr = etInputEdit.getText().toString();
            try {
                inputAmountDecimal = new BigDecimal(amountStr);
            } catch (NumberFormatException e) {
                // Text that is not a number counts as 0 and is refused below.
                inputAmountDecimal = new BigDecimal(0);
            }
        }
        BigDecimal reqCanPresentFee = new BigDecimal("1000000"); // 防止返回数据为null，此处先设置上限100w D币
        if (!TextUtils.isEmpty(freezeInfoBean.getMax_dcoin_change())) {
            reqCanPresentFee = new BigDecimal(freezeInfoBean.getMax_dcoin_change());

        }
        // compareTo below 1 means less than or equal to zero. For example, "0", "-3" and "abc" all
        // stop here.
        if (inputAmountDecimal.compareTo(new BigDecimal(0)) < 1) {
            showToast("请输入转入 D币");
            return;
        }
        // Only amounts strictly above the limit are refused. With a max of "500", an input of
        // "500" passes and "500.01" is refused.
        if (inputAmountDecimal.compareTo(reqCanPresentFee) > 0) {
            showToast("请输D币已超过可转 D币");
            return;
        }
        // operation puts its first label and listener on the left button. Here the left button
        // only closes the dialog, and the right one closes it and sends the request.
        operation(mContext, "确认要转入吗?\n转入成功后将无法撤销", "", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取消
                        dismissDialog(commonDialog);
                    }
                },
                "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog(commonDialog);
                        sendfreezeCommitReq();
                    }
                });
    }

    /**
     * Builds a new two-button dialog and stores it in commonDialog before showing it. The button
     * listeners close it through that field, so the assignment has to happen before show.
     */
    private void operation(Context context, String title, String message, String positiveButtonString,
                           View.OnClickListener positiveClick, String negativeButtonString, View.OnClickListener negativeClick) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        commonDialog = builder.setLeftButton(positiveButtonString, positiveClick).setRightButton(
                negativeButtonString, negativeClick).setTitle(title).setContent(message).setCancelable(true).create();

        // Skips showing when the builder returns nothing or the dialog is already visible.
        if ((commonDialog == null) || (commonDialog.isShowing())) {
            return;
        }
        commonDialog.show();
    }


    private void sendfreezeCommitReq() {
        // Sends the raw input text as it is now, not the parsed BigDecimal. Whatever the user
        // typed after validation passed is what goes to the server.
        String inputAmount = etInputEdit.getText().toString();
        showLoadingDialog("正在处理，请稍后~");
        HttpUtil.commitSubsidyFreeze(inputAmount).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMsg, String messageId) {
                        dismissLoadingDialog();
                        String msg = "转入失败，请稍后再试~";
                        if (!TextUtils.isEmpty(errorMsg)) {
                            msg = errorMsg;
                        }
                        // Uses the server's message when there is one, otherwise a generic failure
                        // text.
                        ToastUtil.show(getApplicationContext(), msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity result) {
                        // The loading dialog stays up for one more second before the result screen
                        // opens, and the screen is told which operation type it is reporting.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                SubsidyBillOpResultActivity.start(mContext, editType);
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * Safe to call with a null dialog or one that is already closed. Both cases are ignored.
     */
    private void dismissDialog(Dialog dialog) {
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    /**
     * Checks the receiver phone, then the amount, in that order, so only the first problem is
     * reported. It then asks the server for the recipient's details before anything is committed.
     */
    private void dcoinTransferCommitClickAction(View v) {
        BigDecimal inputAmountDecimal = new BigDecimal(0);
        if (!TextUtils.isEmpty(etInputEdit.getText().toString())) {
            String amountStr = etInputEdit.getText().toString();
            try {
                inputAmountDecimal = new BigDecimal(amountStr);
            } catch (NumberFormatException e) {
                // Text that is not a number counts as 0 and is refused below.
                inputAmountDecimal = new BigDecimal(0);
            }
        }
        // The phone is checked for emptiness first, so an empty field gets its own message rather
        // than the invalid-format one.
        String receiptorPhone = etReceiptorPhone.getText().toString();
        if (TextUtils.isEmpty(receiptorPhone)) {
            showToast("请输入D币收取人手机号");
            return;
        }
        if (!ABTextUtil.isPhoneNumber(receiptorPhone)) {
            showToast("请输入正确手机号");
            return;
        }
        // Zero, negative and non-numeric amounts are rejected here, after the phone checks.
        if (inputAmountDecimal.compareTo(new BigDecimal(0)) < 1) {
            showToast("请输入转让数额");
            return;
        }
        showLoadingDialog("正在处理，请稍后~");
        // The holder and its callback are set up before the request, so the confirmation dialog
        // built in onSuccess can report back to onCallback.
        getCashConfirmHolder = new GetCashConfirmHolder(mContext);
        getCashConfirmHolder.setCallback(this);
        // The amount is sent as raw text together with the phone. The response supplies the
        // recipient nickname and the fee shown for confirmation.
        HttpUtil.fetchDcoinTransferRecipientInfo(etInputEdit.getText().toString(), receiptorPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillDcoinRecipientBean>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String messageId) {
                        super.onError(errorCode, errorMsg, messageId);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillDcoinRecipientBean> result) {
                        dismissLoadingDialog();
                        try {
                            SubsidyBillDcoinRecipientBean data = result.getData();
                            if (data != null) {
                                // Shows the typed phone alongside the server's nickname and fee,
                                // so the user can confirm the right recipient before paying.
                                getCashConfirmHolder.showTransferInfo(receiptorPhone, data.nickname, data.fee);
                                ConfigBean config = StyledDialog.buildCustom(getCashConfirmHolder);
                                getCashConfirmHolder.assingDatasAndEvents(mContext, config);
                                config.show();
                            } else {
                                showToast("获取D币收取用户失败，请稍后再试~ ");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onCallback(int type) {
        if (type == 2) {
            dcoinTransferInvate();
        }
    }

    /**
     * Second step of a transfer. It creates the invite and, when the server returns an id, goes on
     * to create the fee pay order.
     */
    private void dcoinTransferInvate() {
        // Phone and amount are read again from the fields, not taken from the earlier lookup, so
        // edits made while the confirmation was open are the values sent.
        String receiptorPhone = etReceiptorPhone.getText().toString();
        showLoadingDialog("正在处理，请稍后~");
        HttpUtil.createDcoinTransferInvite(etInputEdit.getText().toString(), receiptorPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillDcoinRecipientBean>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String messageId) {
                        super.onError(errorCode, errorMsg, messageId);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillDcoinRecipientBean> result) {
                        dismissLoadingDialog();
                        try {
                            SubsidyBillDcoinRecipientBean data = result.getData();
                            if (data != null) {
                                // The invite id from the server is the only input the pay-order
                                // request needs.
                                dcoinTransferFeeOrderInfo(data.rid);
                            } else {
                                showToast("转让发起失败，请稍后再试~ ");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Final step of a transfer. It turns the invite id into a pay order and opens the payment
     * screen for it.
     */
    private void dcoinTransferFeeOrderInfo(String rid) {
        showLoadingDialog("正在处理，请稍后~");
        HttpUtil.createDcoinTransferPayOrder(rid).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String messageId) {
                        super.onError(errorCode, errorMsg, messageId);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillDcoinRechargePayOrderBean> result) {
                        dismissLoadingDialog();
                        try {
                            dismissLoadingDialog();
                            try {
                                SubsidyBillDcoinRechargePayOrderBean payOrderBean = result.getData();
                                if (payOrderBean == null) {
                                    showToast("创建支付订单失败，请稍后再试~");
                                    return;
                                }
                                // The transfer fee order is opened with the order id and order
                                // number from the response.
                                PayOrderAty.start(mContext, payOrderBean.oid, payOrderBean.orderNo, "13",
                                        30, 30);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates a recharge order for the typed amount. The server flag can divert the user to a web
     * page instead of creating the order.
     */
    private void dcoinRechargeCommitClickAction(View v) {
        if (rechargeInfoBean == null) {
            showToast("获取充值信息失败，请稍后再试~");
            return;
        }
        // When isConfirm is 0, no order is created. The server's warning is shown, and the right
        // button opens the server-provided member page.
        if (rechargeInfoBean.getIsConfirm() == 0) {
            operation(mContext, "很抱歉", rechargeInfoBean.getWarning(), "以后再说",
                    (new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissDialog(commonDialog);
                        }
                    }
                    ),
                    "现在就去", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissDialog(commonDialog);
                            NoTitleWebAty.start(mContext, rechargeInfoBean.getMember_url(), true);
                        }
                    }
            );
            return;
        }
        // The amount is not validated here. The watcher keeps the button disabled while the input
        // is empty, and any other checks are left to the server.
        showLoadingDialog("正在处理，请稍后~");
        HttpUtil.createDcoinRechargeOrder(etInputEdit.getText().toString()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillDcoinRechargePayOrderBean>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String messageId) {
                        super.onError(errorCode, errorMsg, messageId);
                        dismissLoadingDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillDcoinRechargePayOrderBean> result) {
                        dismissLoadingDialog();
                        try {
                            SubsidyBillDcoinRechargePayOrderBean payOrderBean = result.getData();
                            if (payOrderBean == null) {
                                showToast("创建支付订单失败，请稍后再试~");
                                return;
                            }
                            // Same payment screen as a transfer, but with the recharge order's
                            // values.
                            PayOrderAty.start(mContext, payOrderBean.oid, payOrderBean.orderNo, "13", 29, 29);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /*
     * 监听输入框改变
     */
    private void monitorEnterAmount(EditText editText, Button btnIn) {
        // The tag holds whether the field has text, and the button's enabled state is copied from
        // it on every change.
        editText.setTag(false);
        // Limits the field to 7 characters. The length is counted in characters, not by numeric
        // value.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(7)};
        editText.setFilters(filters);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString();
                // Any input starting with "0" is replaced by "1". setText fires this watcher again
                // with "1", which does not start with "0", so the recursion stops after one level.
                if (numStr.startsWith("0")) {
                    editText.setText("1");
                    editText.setSelection(1);
                }
                editText.setTag(s.length() > 0);
                btnIn.setEnabled((Boolean) editText.getTag());

                BigDecimal inputAmountDecimal = new BigDecimal(0);
                // The only caller passes etInputEdit, so this re-reads the same field the watcher
                // is attached to. Non-numeric text counts as 0.
                if (!TextUtils.isEmpty(etInputEdit.getText().toString())) {
                    String amountStr = etInputEdit.getText().toString();
                    try {
                        inputAmountDecimal = new BigDecimal(amountStr);
                    } catch (NumberFormatException e) {
                        inputAmountDecimal = new BigDecimal(0);
                    }

                }
                // The ratio defaults to 1 until recharge info arrives or when the server sends
                // none.
                BigDecimal ratioDecimal = new BigDecimal("1");
                if (rechargeInfoBean != null && !TextUtils.isEmpty(rechargeInfoBean.getRatio())) {
                    ratioDecimal = new BigDecimal(rechargeInfoBean.getRatio());
                }
                // Received D-coins are the amount multiplied by the ratio, with scales added. For
                // example, 20 with a ratio of 1.5 gives 30.0, shown as "30.0".
                BigDecimal totalDcoinDecimal = inputAmountDecimal.multiply(ratioDecimal);

                String totalDcoinStr = totalDcoinDecimal.toString();
                String richDesc = "实际到账D币:";
                // compareTo of at least 1 means strictly positive. Zero or unparsable input shows
                // the label without a number.
                if (totalDcoinDecimal.compareTo(new BigDecimal(0)) >= 1) {
                    richDesc = "实际到账D币: " + "<font color='#c00000'>" + totalDcoinStr + "</font> " + "D币";
                }

                RichText.from(richDesc)
                        .type(RichType.html)
                        .autoFix(true)
                        .bind(SubsidyBillMineDcoinEditActivity.this)
                        .into(tvRuleTip);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        EventClient.unregisterSafely(this);
    }
}
