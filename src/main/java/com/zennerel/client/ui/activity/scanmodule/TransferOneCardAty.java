/*
 * Lets the user move an entered amount from their balance into the one-card account. loadData
 * shows a loading state and fetches the transfer details. On success, bindData stores the
 * explanation and balance, shows or hides the description and the transfer-all link, and writes
 * the balance line. A TextWatcher keeps inputPrice and needPayPrice in step with the amount field
 * and enables the confirm button only while the field has text. On confirm, the amount is checked
 * against the stored balance; if it passes, needPayPrice is submitted and the success screen opens
 * with the stored explanation.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.MoneyInputFilter;

import core.base.utils.FontColorUtils;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 转入一卡通 Aty
 */
public class TransferOneCardAty extends TitleBarAty {
    public static void start(Context context){
        Intent intent = new Intent(context, TransferOneCardAty.class);
        context.startActivity(intent);
    }

    @BindView(R.id.root_view) public LinearLayout rootViewLinear;
    @BindView(R.id.et_enter_amount) public EditText etEnterAmount;//输入金额
    @BindView(R.id.btn_confirm_transfer) public Button confirmTransferBtn;//确定转账
    @BindView(R.id.tv_current_balance) public TextView tvCurrentBalance;//当前余额
    @BindView(R.id.tv_transfer_tips) public TextView tvTransferTips;//转入提示
    @BindView(R.id.tv_all_transfer) public TextView tvAllTransfer;//全部转入
    @BindView(R.id.linear_one_card_desc) public LinearLayout oneCardDescLinear;
    
    public LoadViewHelper loadViewHelper;
    /**
     * Parsed amount used for the checks in onViewClicked; needPayPrice holds the same amount as
     * text for the request.
     */
    public double inputPrice; //充值金额
    public String needPayPrice;//需要支付的金额
    public String explain;//说明
    /**
     * Balance text from the server. It is null until the detail request succeeds, and "0" stands
     * in when it is empty.
     */
    public String currentBalance;//当前余额


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_transfer_one_card, "转入一卡通");
        // Uses etEnterAmount and confirmTransferBtn right after setContentView, so the bound views
        // must be set by then.
        monitorEnterAmount(etEnterAmount,confirmTransferBtn);
        // The retry action reruns loadData, which shows loading again and resends the detail
        // request.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(rootViewLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadHelperUtils.showState(loadViewHelper,"", LoadHelperUtils.STATE_LOADING);
        sendOneCardTransferDetailReq();
    }

    /**
     * 绑定数据
     * @param resp
     */
    private void bindData(OneCardTransferResp resp){
        explain = resp.getExplain();
        currentBalance = resp.getCurrency();

        // The description block is shown only when the server sent a non-empty explanation.
        if (!TextUtils.isEmpty(explain)){
            oneCardDescLinear.setVisibility(View.VISIBLE);
            tvTransferTips.setText(explain);
        }else {
            oneCardDescLinear.setVisibility(View.GONE);
        }

        // An empty balance becomes "0", which hides the transfer-all link; a balance of "12.50"
        // parses to 12.5 and shows it. A value BigDecimal cannot parse throws here, and the
        // caller's catch absorbs it after the content state is already shown.
        if (TextUtils.isEmpty(currentBalance)) currentBalance = "0";
        BigDecimal allPriceBig = new BigDecimal(currentBalance);
        double allPrice = allPriceBig.doubleValue();
        if (allPrice<=0) {
            tvAllTransfer.setVisibility(View.GONE);
        }else {
            tvAllTransfer.setVisibility(View.VISIBLE);
        }

        // Builds the line as label, then balance in the tip color, then the yuan suffix, for
        // example 当前万用金余额 12.50 元.
        tvCurrentBalance.setText("当前万用金余额");
        tvCurrentBalance.append(FontColorUtils.getColorText(this,R.color.txt_tip,currentBalance));
        tvCurrentBalance.append("元");
    }

    private void monitorEnterAmount(final EditText etView, final Button submitBtn){
        // The tag records whether the field has text, and the confirm button's enabled state is
        // read from it.
        etView.setTag(false);
        InputFilter[] filters = {new MoneyInputFilter()};
        etView.setFilters(filters);
        etView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    String etMoney = s.toString();
                    // When the field is cleared, this branch is skipped and inputPrice and
                    // needPayPrice keep their last values; the button is disabled instead. Text
                    // BigDecimal cannot parse, such as a lone ".", resets them to no valid amount.
                    if (etMoney.length()>0){
                        String inputPriceStr = TextUtils.isEmpty(etMoney) ? "0" : etMoney;
                        BigDecimal inputPriceBigDecimal = new BigDecimal(inputPriceStr);
                        inputPrice = inputPriceBigDecimal.doubleValue();//充值金额
                        // BigDecimal.toString keeps the typed scale, so input "5.00" is sent as
                        // "5.00" while inputPrice becomes 5.0.
                        needPayPrice = inputPriceBigDecimal.toString();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    inputPrice = 0;
                    needPayPrice = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from the transfer-all link. An empty
                // field disables confirm and any text enables it; checking the amount is left to
                // the click handler.
                etView.setTag(s.length() > 0);
                submitBtn.setEnabled((Boolean) etView.getTag());
            }
        });
    }
    /**
     * 转账一卡通请求
     * @param amountPrice
     */
    private void sendCommitTransferOneCardReq(String amountPrice){
        // Each of the three callbacks dismisses this dialog before its toast or navigation.
        LoadingDialog.show(mContext,false);
        HttpUtil.commitCardTransfer(amountPrice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(@Nullable String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, @Nullable String msg, @Nullable String data) {
                        super.onError(code, msg, data);
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        LoadingDialog.dismissIfShowing();
                        // explain is passed on as the last successful bindData stored it, and is
                        // null if the details never loaded.
                        TransferOneCardSuccessAty.start(mContext,explain);
                    }
                });
    }
    /**
     * 获取一卡通信息
     */
    private void sendOneCardTransferDetailReq(){
        HttpUtil.getOneCardTransferDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OneCardTransferResp>>() {
                    @Override
                    public void onConnectionTimeout(@Nullable String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        // A timeout shows the error state, whose retry reloads; a server error or
                        // a null body shows the empty state instead.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, @Nullable String msg, @Nullable String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "",LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OneCardTransferResp> entity) {
                        // Exceptions thrown while binding, such as from an unparsable balance, are
                        // printed and otherwise ignored.
                        try {
                            OneCardTransferResp resp = entity.getData();
                            if (null==resp) {
                                LoadHelperUtils.showState(loadViewHelper,"", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindData(resp);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
    @OnClick({R.id.tv_all_transfer,R.id.btn_confirm_transfer})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_all_transfer){
            // Copies the stored balance into the field, which fires the TextWatcher so that
            // inputPrice and needPayPrice take that value.
            etEnterAmount.setText(currentBalance);
        }else if (id == R.id.btn_confirm_transfer){
            // Before the details load, currentBalance is null and becomes "0" here, so any
            // positive amount is reported as insufficient.
            if (TextUtils.isEmpty(currentBalance)) currentBalance = "0";
            BigDecimal allPriceBig = new BigDecimal(currentBalance);
            double availbaleAmount = allPriceBig.doubleValue();

            // Checks run in order: a non-positive amount first, then an amount above the balance.
            // With a balance of 12.5, input 20 shows 余额不足 and input 10 sends "10".
            if(inputPrice <=0){
                showToast("请输入有效金额");
            }else {
                if (inputPrice>availbaleAmount){
                    showToast("余额不足");
                }else {
                    sendCommitTransferOneCardReq(needPayPrice);
                }
            }
        }
    }
}
