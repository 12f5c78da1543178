/*
 * Shows a merchant's receipt details after a scan, filled either from values passed in the
 * launching Intent or from a server lookup. The static start methods write the extras, and
 * initVariables reads them back into fields. loadData then branches on scanType: "2" fetches a
 * MerchantCollectionInfoResp through HttpUtil and hands it, on the main thread, to bindDataToView,
 * while any other value fills the views straight from payer and collectionAmount. bindDataToView
 * picks the labels, the amounts and which layouts show from scanType, the pay way and isBigPay,
 * and may render server HTML through RichText, whose work is released in onDestroy. Both the
 * title-bar back button and the system back key go to the main tab screen.
 */
package com.zennerel.client.ui.activity.scanmodule.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.merchant.MerchantCollectionInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.GlobalUtils;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc 商家收款明细
 */

public class MerchantCollectionInfoAty extends TitleBarAty {

    /**
     * Intent extra keys; start writes them and initVariables reads them, so both sides must use
     * these same constants.
     */
    public static final String EXTRA_IDENTIFICATION = "identification";
    public static final String EXTRA_SCAN_TYPE = "scan_type";
    public static final String EXTRA_PAYER = "extra_payer";
    public static final String EXTRA_COLLECTION_AMOUNT = "extra_collection_amount";

    /**
     * Filled from the Intent in initVariables; payer and collectionAmount stay null when the
     * shorter start overload launched the screen.
     */
    public String identification;
    public String scanType;
    public String payer;
    public String collectionAmount;

    /**
     * Assigned by MerchantCollectionInfoAty_ViewBinding from these layout ids; null before binding
     * and after unbind.
     */
    @BindView(R.id.linear_qrcode_success)
    public LinearLayout qrcodeSuccessLinear;

    @BindView(R.id.linear_recharge_layout)
    public LinearLayout rechargeLinear;

    @BindView(R.id.tv_collection_amount)
    public TextView tvCollectionAmount;

    @BindView(R.id.tv_payer_info)
    public TextView tvPayerInfo;

    @BindView(R.id.tv_receive_title)
    public TextView tvReceiveTitle;

    @BindView(R.id.tv_platform_name)
    public TextView tvPlatformName;

    @BindView(R.id.tv_beneficiary)
    public TextView tvBeneficiary;

    @BindView(R.id.tv_platform_subsidy_amount)
    public TextView tvPlatformSubsidyAmount;

    @BindView(R.id.tv_desc_title)
    public TextView tvDescTitle;


    @BindView(R.id.tv_desc_content)
    public TextView tvDescContent;

    @BindView(R.id.rel_platform)
    public RelativeLayout platformRel;

    @Override
    public void initVariables() {
        super.initVariables();

        Intent intent = getIntent();
        identification = intent.getStringExtra(EXTRA_IDENTIFICATION);
        scanType = intent.getStringExtra(EXTRA_SCAN_TYPE);
        payer = intent.getStringExtra(EXTRA_PAYER);
        collectionAmount = intent.getStringExtra(EXTRA_COLLECTION_AMOUNT);

        MDDLogUtil.log("identification="+identification+",scanType="+scanType);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Sets the layout together with the title text; every bound view used in loadData and
        // bindDataToView comes from this layout.
        setContentView(R.layout.aty_merchant_collection_info, getString(R.string.title_collection_info));

        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Replaces the title bar's left action so it opens the main tab screen, the same as
            // onBackPressed.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainTabAty.toMainTabActivity();
                }
            });
        }

    }

    @Override
    public void loadData() {
        super.loadData();

        //scanType "2" 从服务器加载收款明细，其余直接展示传入的付款人和金额
        if (TextUtils.equals(scanType, "2")) {
            // The description rows show while the request runs; bindDataToView, which handles
            // scanType "2", hides them again once data arrives.
            tvDescTitle.setVisibility(View.VISIBLE);
            tvDescContent.setVisibility(View.VISIBLE);
            getMerchantCollectionInfo(identification, scanType);
        } else {
            rechargeLinear.setVisibility(View.GONE);
            tvDescTitle.setVisibility(View.GONE);
            tvDescContent.setVisibility(View.GONE);
            qrcodeSuccessLinear.setVisibility(View.VISIBLE);
            tvReceiveTitle.setText("付款人");
            tvPlatformName.setText("收款金额");
            // Empty or null extras fall back to placeholders: no payer shows "--" and no amount
            // shows "¥0", as happens after the shorter start overload.
            tvBeneficiary.setText(TextUtils.isEmpty(payer) ? "--" : payer);
            tvPlatformSubsidyAmount.setText(TextUtils.isEmpty(collectionAmount) ? "¥0" : "¥" + collectionAmount);
        }

    }

    /**
     * 获得商家收款信息
     */
    private void getMerchantCollectionInfo(String identification, final String scanType) {
        // Results are observed on the main thread so the callbacks can touch views; a timeout or
        // an error only shows a toast and leaves the views as loadData set them.
        HttpUtil.getMerchantCollectionInfo2(identification, scanType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MerchantCollectionInfoResp>>() {

                    @Override
                    public void onConnectionTimeout(String content) {
                        super.onConnectionTimeout(content);
                        MerchantCollectionInfoAty.this.showToast(content);
                    }

                    @Override
                    public void onError(int code, String content, String errMsg) {
                        super.onError(code, content, errMsg);
                        MerchantCollectionInfoAty.this.showToast(content);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MerchantCollectionInfoResp> response) {
                        try {
                            MerchantCollectionInfoResp model = response.getData();
                            // A response without data leaves the screen unchanged; an exception
                            // thrown while binding, such as from a non-numeric pay way or wallet
                            // value, is caught and printed below.
                            if (model == null) {
                                return;
                            }
                            bindDataToView(MerchantCollectionInfoAty.this, model,scanType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Fills the views from one server response, branching first on scanType and then on the
     * numeric pay way.
     */
    private void bindDataToView(
            final Activity activity,
            final MerchantCollectionInfoResp model,
            final String scanType
    ) {
        final String storeIncomeDcoin = model.getStoreIncomeDcoin();
        final String storeIncome = model.getStoreIncome();
        final String nickname = model.getNickname();
        final String subsidyDcion = model.getSubsidyDcion();
        final String actualPayDcoin = model.getActualPayDcoin();
        String payWay = model.getPayWay();
        if (TextUtils.isEmpty(payWay)) {
            // An empty pay way is treated as 0, so it takes the branches for pay ways other than 8
            // and 9.
            payWay = "0";
        }

        // Integer.valueOf throws NumberFormatException for a non-numeric value; onSuccess catches
        // it, and the views keep their earlier state.
        final int pay_way = Integer.valueOf(payWay);
        if (TextUtils.equals(scanType, "2")) {
            boolean isBigPay = model.isBigPay();
            String tmpPayAmount = storeIncome;
            // Missing store income shows as 0 in the amount texts, e.g. "¥0".
            if (TextUtils.isEmpty(tmpPayAmount)) {
                tmpPayAmount = "0";
            }

            tvPayerInfo.setVisibility(View.GONE);
            String tmpNickname = nickname;
            if (TextUtils.isEmpty(tmpNickname)) {
                tmpNickname = "";
            }

            // Pay way 8 or 9 shows the cash amount plus a second amount followed by getDName; e.g.
            // storeIncome "10" and storeIncomeDcoin "5" give "¥10+5" followed by that name.
            if (pay_way == 8 || pay_way == 9) {
                tvCollectionAmount.setText("¥" + tmpPayAmount + "+" + storeIncomeDcoin + GlobalUtils.getDName(this));
                tvBeneficiary.setText("¥" + tmpPayAmount + "+" + actualPayDcoin + GlobalUtils.getDName(this));
            } else {
                String tmpScanMoney = model.getScanMoney();
                if (TextUtils.isEmpty(tmpScanMoney)) {
                    tmpScanMoney = "0";
                }

                tvCollectionAmount.setText(String.format("¥%s", tmpPayAmount));
                // For a big payment the beneficiary row shows the scan amount; otherwise it shows
                // the payer's nickname, or nothing if the nickname is empty.
                if (isBigPay) {
                    tvBeneficiary.setText(String.format("¥%s", tmpScanMoney));
                } else {
                    tvBeneficiary.setText(String.format("%s", tmpNickname));
                }
            }

            //大额支付展示充值信息
            if (isBigPay) {
                // Swaps the success layout for the recharge layout and relabels the rows with the
                // nickname.
                qrcodeSuccessLinear.setVisibility(View.GONE);
                rechargeLinear.setVisibility(View.VISIBLE);
                String storeWallet = model.getStoreWallet();

                if (TextUtils.isEmpty(storeWallet)) {
                    storeWallet = "0";
                }
                tvReceiveTitle.setText(String.format("%s消费", tmpNickname));
                tvPlatformName.setText(String.format("%s储值卡", tmpNickname));
                tvPlatformSubsidyAmount.setText(String.format("¥%s", storeWallet));
                // The platform row shows only for a positive wallet value: "3.2" gives 3.2 and
                // shows it, while "0" or "0.00" hides it; a non-numeric value makes BigDecimal
                // throw, which onSuccess catches.
                BigDecimal sourceDec = new BigDecimal(storeWallet);
                double sourceDecimal = sourceDec.doubleValue();
                platformRel.setVisibility(sourceDecimal>0 ? View.VISIBLE:View.GONE);
            } else {
                qrcodeSuccessLinear.setVisibility(View.VISIBLE);
                rechargeLinear.setVisibility(View.GONE);
                tvReceiveTitle.setText("付款人");
                tvPlatformName.setText("付款金额");
                tvPlatformSubsidyAmount.setText(String.format("¥%s", tmpPayAmount));
            }

            // For scanType "2" the description rows end up hidden, whichever branch ran above.
            tvDescTitle.setVisibility(View.GONE);
            tvDescContent.setVisibility(View.GONE);

        } else {
            final String explain = model.getExplain();
            if (pay_way == 8 || pay_way == 9) {
                tvCollectionAmount.setText("¥" + storeIncome + "+" + storeIncomeDcoin + GlobalUtils.getDName(this));
                tvBeneficiary.setText("¥" + storeIncome + "+" + actualPayDcoin + GlobalUtils.getDName(this));

                tvPayerInfo.setVisibility(View.GONE);
                tvDescTitle.setVisibility(View.GONE);
                tvDescContent.setVisibility(View.GONE);

            } else {
                // The payer line is built in three parts: the formatted nickname text, then
                // storeIncome coloured with txt_tip, then "元". setText comes first so that
                // repeated binding does not stack the appends.
                tvPayerInfo.setVisibility(View.VISIBLE);
                tvCollectionAmount.setText(storeIncomeDcoin + " " + GlobalUtils.getDName(activity));
                tvBeneficiary.setText(actualPayDcoin + GlobalUtils.getDName(activity));

                tvPayerInfo.setText(String.format("%s还须向我支付", nickname));
                tvPayerInfo.append(FontColorUtils.colorText(activity, R.color.txt_tip, storeIncome));
                tvPayerInfo.append("元");

                if (!TextUtils.isEmpty(explain)) {
                    tvDescTitle.setVisibility(View.VISIBLE);
                    tvDescContent.setVisibility(View.VISIBLE);
                    // Renaming style= to a= turns inline style attributes into an attribute the
                    // HTML renderer does not treat as styling.
                    String newHtml = explain.replace("style=", "a=");
                    MDDLogUtil.log("newHtml=" + newHtml);
                    loadHtml(newHtml, tvDescContent);
                } else {
                    tvDescTitle.setVisibility(View.GONE);
                    tvDescContent.setVisibility(View.GONE);
                }
            }

            // These three labels are set for both pay-way cases of this branch.
            tvReceiveTitle.setText(String.format("%s向我支付", nickname));
            tvPlatformName.setText("云桥大平台补贴");
            tvPlatformSubsidyAmount.setText(subsidyDcion + GlobalUtils.getDName(activity));
        }

    }

    /**
     * Parses the string as HTML with autoFix on, and binds the work to this activity so that
     * RichText.clear in onDestroy can release it.
     */
    private void loadHtml(String html, TextView showTv) {
        RichText.from(html)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(showTv);
    }

    @Override
    public void onBackPressed() {
        MainTabAty.toMainTabActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText work that loadHtml tied to this activity through bind(this).
        RichText.clear(this);
    }

    /**
     * Launches without payer or amount; with any scanType other than "2" the screen then shows the
     * "--" and "¥0" placeholders.
     */
    public static void start(Context context, String identification, String scanType) {
        Intent intent = new Intent(context, MerchantCollectionInfoAty.class);
        intent.putExtra(EXTRA_IDENTIFICATION, identification);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        context.startActivity(intent);
    }

    /**
     * @param context          Context 上下文
     * @param identification   String
     * @param scanType         String
     * @param payer            付款人
     * @param collectionAmount 金额
     */
    public static void start(Context context, String identification, String scanType, String payer, String collectionAmount) {
        // Supplies the payer and amount read by the local display path, which runs when scanType
        // is not "2".
        Intent intent = new Intent(context, MerchantCollectionInfoAty.class);
        intent.putExtra(EXTRA_IDENTIFICATION, identification);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        intent.putExtra(EXTRA_PAYER, payer);
        intent.putExtra(EXTRA_COLLECTION_AMOUNT, collectionAmount);
        context.startActivity(intent);
    }

}
