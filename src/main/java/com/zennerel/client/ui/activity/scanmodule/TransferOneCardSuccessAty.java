/*
 * Shows a success screen after a transfer, recharge, payment, card activation or purchase. The
 * title, headline, destination path, description area and buttons are all chosen by an integer
 * type passed in the launching intent. The static start methods pack the prompt, an optional gift
 * amount and the type into intent extras. initViews reads them back into fields and picks the
 * title bar text, then initVariables fills the views through showPathText, which ends by calling
 * showDescription. Back navigation, from the title bar or the system back key, and the two buttons
 * all route to different screens by the same type.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshDataEvent;
import com.zennerel.client.ui.activity.ElectronicShoppingCardActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.MeiLiFangTabActivity;
import com.zennerel.client.ui.activity.kotlin.MyWalletActivity;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.application.AppManager;
import core.base.utils.CommonUtil;
import core.base.utils.FontColorUtils;

/**
 * 一卡通转账成功页面
 */
public class TransferOneCardSuccessAty extends BaseRootActivity {
    /**
     * Intent extra keys. EXTRA_GIVE_MDD is set only by startWithRedEnvelope, so giveMDD is null
     * when the page is opened through start.
     */
    public final static String EXTRA_PROMPT = "key_prompt";
    public final static String EXTRA_GIVE_MDD = "key_give_mdd";
    public final static String EXTRA_TRANSFER_TYPE = "extra_transfer_type";     //转账类型

    /**
     * Values for EXTRA_TRANSFER_TYPE. 8 has no constant, and any value not matched below takes the
     * else branches: title 转入成功, path line hidden, and back goes to MyWalletActivity.
     */
    public static final int TYPE_ONE_CARD = 0;
    public static final int TYPE_STORED_VALUE_CARD = 1;
    public static final int TYPE_ONE_CARD_RECHARGE_SUCCESS = 2;
    public static final int TYPE_MLF_PURCHASE_UPGRADE = 3;
    public static final int TYPE_CONSUMER_GOLD_RECHARGE_SUCCESS = 4;
    public static final int TYPE_MDD_DIGITAL_INTEGRATION_RECHARGE_SUCCESS = 5;
    public static final int TYPE_TRANS_MDD = 6;
    public static final int TYPE_ELECTRON_CARD = 7;
    public static final int TYPE_MALL_RED_ENVELOPE_MEMBER = 9;                   //购买会员获赠
    public static final int TYPE_NEW_RETAIL_TRANSFER_CASH = 10;                  // 新零售-现金转入一卡通
    public static final int TYPE_NEW_RETAIL_TRANSFER_VOUCHER = 11;                 //新零售-兑换券转入我的钱包
    public static final int TYPE_NEW_RETAIL_TRANSFER_WALLET = 12;                 //新零售-转入我的钱包

    /**
     * Starts as TYPE_ONE_CARD. initViews overwrites it from the intent and also falls back to
     * TYPE_ONE_CARD when the extra is absent.
     */
    public int transferType = TYPE_ONE_CARD;

    @BindView(R.id.tv_title_tip)
    public TextView tvTitleTip;
    @BindView(R.id.tv_wallet_one_card)
    public TextView tvWalletOneCardPath;
    @BindView(R.id.tv_transfer_tips)
    public TextView tvTransferTips;           //资金提示描述
    @BindView(R.id.linear_one_card_desc)
    public LinearLayout oneCardDescLinear;       //提示区域

    @BindView(R.id.tv_transfer_mdd)
    public TextView tvMDDTransfer;           //资金提示描述
    @BindView(R.id.linear_mdd_desc)
    public LinearLayout mddDescLinear;       //提示区域
    @BindView(R.id.linear_tip_info)
    public LinearLayout tipInfoLinear;       //提示区域
    @BindView(R.id.tv_one_level_title)
    public TextView tvOneLevelTitle;           //一级提示
    @BindView(R.id.tv_two_level_title)
    public TextView tvTwoLevelTitle;           //二级提示
    @BindView(R.id.tv_rule_detail)
    public TextView tvRuleDetail;           //规则说明
    @BindView(R.id.linear_button_info)
    public LinearLayout buttonInfoLinear;
    /**
     * Raw prompt from the intent. Depending on type it is shown as HTML, as plain text, or as rule
     * detail, and a null or empty value hides that area.
     */
    public String prompt;
    public String giveMDD;

    /**
     * 跳转到一卡通转账成功页面
     */
    public static void start(Context context, String prompt) {
        // Passes 0, which is TYPE_ONE_CARD, so the page shows 转入成功 with the path line hidden.
        start(context, prompt, 0);
    }

    public static void start(Context context, String prompt, int type) {
        Intent intent = new Intent(context, TransferOneCardSuccessAty.class);
        intent.putExtra(EXTRA_PROMPT, prompt);
        intent.putExtra(EXTRA_TRANSFER_TYPE, type);
        context.startActivity(intent);
    }
    /**
     * 购买获赠红包入口
     */
    public static void startWithRedEnvelope(Context context, String giveMDD, String prompt, int type) {
        // giveMDD is read only in the TYPE_MALL_RED_ENVELOPE_MEMBER branch of showDescription,
        // where it fills the second-level title.
        Intent intent = new Intent(context, TransferOneCardSuccessAty.class);
        intent.putExtra(EXTRA_GIVE_MDD, giveMDD);
        intent.putExtra(EXTRA_PROMPT, prompt);
        intent.putExtra(EXTRA_TRANSFER_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Uses transferType and prompt from initViews and the bound views, so initViews must
        // already have run. With the field defaults it would render the TYPE_ONE_CARD layout with
        // no prompt.
        showPathText(this, tvWalletOneCardPath, transferType, prompt);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        prompt = intent.getStringExtra(EXTRA_PROMPT);
        giveMDD = intent.getStringExtra(EXTRA_GIVE_MDD);
        transferType = intent.getIntExtra(EXTRA_TRANSFER_TYPE, TYPE_ONE_CARD);
        String titleName;
        // The three recharge types share 充值成功. Every unlisted type gets 转入成功, including 0, 1, 6
        // and the three new-retail types.
        if (transferType == TYPE_ONE_CARD_RECHARGE_SUCCESS
                || transferType == TYPE_CONSUMER_GOLD_RECHARGE_SUCCESS
                || transferType == TYPE_MDD_DIGITAL_INTEGRATION_RECHARGE_SUCCESS) {
            titleName = "充值成功";
        } else if (transferType == TYPE_MLF_PURCHASE_UPGRADE) {
            titleName = "支付成功";
        } else if (transferType == TYPE_ELECTRON_CARD) {
            titleName = "激活成功";
        } else if (transferType == TYPE_MALL_RED_ENVELOPE_MEMBER) {
            titleName = "购买成功";
        } else {
            titleName = "转入成功";
        }
        // The title is passed in with the layout. getTitleBar is null-checked below, and when
        // present its left button goes to the same handleBackActivity as the back key.
        setContentView(R.layout.aty_transfer_success, titleName);
        TitleBar titleBar = getTitleBar();
        if (null != titleBar) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  handleBackActivity();
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so the default finish never runs and leaving the page depends
        // entirely on handleBackActivity.
        handleBackActivity();
    }

    /**
     * Routes by type. 3 opens MeiLiFang tab 0, 7 posts a refresh event then returns to
     * ElectronicShoppingCardActivity, and 9, 10 and 11 go to the main tab. 2 finishes to the
     * designated root, and every other value, including 0 and 12, opens MyWallet with clear-top.
     */
    private void handleBackActivity(){
        if (transferType == TYPE_MLF_PURCHASE_UPGRADE) {
            //支付成功
            MeiLiFangTabActivity.start(this, MeiLiFangTabActivity.TAB_INDEX_0, true, true);
        } else if (transferType == TYPE_ELECTRON_CARD) {
            //电子卡激活
            RefreshDataEvent event = new RefreshDataEvent();
            // The event carries refresh=true and is posted before navigating back to the card
            // screen.
            event.setRefresh(true);
            EventClient.postEvent(event);
            AppManager.getAppManager().backToActivity(ElectronicShoppingCardActivity.class);
        } else if (transferType == TYPE_MALL_RED_ENVELOPE_MEMBER) {
            //购买成功
            MainTabAty.toMainTabActivity();
        } else if (transferType == TYPE_NEW_RETAIL_TRANSFER_CASH || transferType == TYPE_NEW_RETAIL_TRANSFER_VOUCHER) {
            MainTabAty.toMainTabActivity();
        } else if (transferType == TYPE_ONE_CARD_RECHARGE_SUCCESS) {
            finishToDesignateRootActivity();
        } else {
            MyWalletActivity.startForClearTop(this);
        }
    }

    /**
     * Builds the path line as 进入, then a colored destination from FontColorUtils, then a suffix,
     * and sets the matching headline. For example, type 2 gives 进入我的钱包-DB余额可查看到账情况. Only types 10,
     * 11 and 12 reveal the button row, and unmatched types hide the path line. It always finishes
     * with showDescription.
     */
    private void showPathText(Context context, TextView tv, int type, String prompt) {
        // setText resets the line before the appends, so the text is rebuilt on every call.
        tv.setText("进入");
        if (type == TYPE_STORED_VALUE_CARD) {
            tvTitleTip.setText("您已转入成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的钱包-店铺储值卡"));
            tv.append("可查看到账情况");
        } else if (type == TYPE_ONE_CARD_RECHARGE_SUCCESS) {
            tvTitleTip.setText("您已充值成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的钱包-DB余额"));
            tv.append("可查看到账情况");
        } else if (type == TYPE_MLF_PURCHASE_UPGRADE) {
            tvTitleTip.setText("您已支付成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-美约荟"));
            tv.append("可查看收入");
        } else if (type == TYPE_CONSUMER_GOLD_RECHARGE_SUCCESS) {
            tvTitleTip.setText("您已充值成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-一卡通"));
            tv.append("可查看到账情况");
        } else if (type == TYPE_ELECTRON_CARD) {
            tvTitleTip.setText("购物卡已激活成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-一卡通"));
            tv.append("可查看金额到账情况");
        } else if (type == TYPE_MDD_DIGITAL_INTEGRATION_RECHARGE_SUCCESS) {
            tvTitleTip.setText("您已充值成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-MDD数字积分"));
            tv.append("可查看到账情况");
        } else if (type == TYPE_TRANS_MDD) {
            tvTitleTip.setText("您已转入成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-商城红包-待释放MDD红包"));
            tv.append("可查看到账情况");
        } else if (type == TYPE_MALL_RED_ENVELOPE_MEMBER) {
            tvTitleTip.setText("您已购买成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-会员权益"));
            tv.append("可查看更多会员权益");
        } else if (type == TYPE_NEW_RETAIL_TRANSFER_CASH) {
            tvTitleTip.setText("您已转入成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-一卡通"));
            tv.append("可查看到账情况");
            buttonInfoLinear.setVisibility(View.VISIBLE);
        } else if (type == TYPE_NEW_RETAIL_TRANSFER_VOUCHER) {
            tvTitleTip.setText("您已转入成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-我的钱包-兑换券"));
            tv.append("可查看到账情况");
            buttonInfoLinear.setVisibility(View.VISIBLE);
        } else if (type == TYPE_NEW_RETAIL_TRANSFER_WALLET) {
            tvTitleTip.setText("您已转入成功");
            tv.append(FontColorUtils.getColoredText(context, R.color.txt_tip, "我的-美嘀嘀钱包"));
            tv.append("可查看到账情况");
            buttonInfoLinear.setVisibility(View.VISIBLE);
        } else {
            tvTitleTip.setText("您已转入成功");
            tv.setVisibility(View.GONE);
        }
        showDescription(type, prompt);

    }

    @OnClick({R.id.tv_to_home_btn, R.id.tv_arrival_status_btn})
    public void onClick(View view) {
        // When CommonUtil.isClickValid returns false the tap is dropped.
        if (!CommonUtil.isClickValid()) return;
        int id = view.getId();
        // Only types 10, 11 and 12 act on this button, matching showPathText, which shows the
        // button row only for those types. For any other type the tap does nothing.
        if (id == R.id.tv_arrival_status_btn) {
            // 去查看到账情况（新零售现金转入）
            if (transferType == TYPE_NEW_RETAIL_TRANSFER_CASH) {
                // Opens the one-card consumer-gold detail and finishes this page, so back does not
                // return here.
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_ONE_CARD_CONSUMER_GOLD, false);
                finish();
            } else if(transferType == TYPE_NEW_RETAIL_TRANSFER_VOUCHER) {
                // 我的钱包
                MyWalletActivity.startForClearTop(this);
                finish();
            } else if(transferType == TYPE_NEW_RETAIL_TRANSFER_WALLET) {
                // 我的钱包
                MyWalletActivity.startForClearTop(this);
                finish();
            }
        } else if (id == R.id.tv_to_home_btn) {
            // Unlike the arrival branches, this page is not finished here.
            MainTabAty.toMainTabActivity();
        }
    }

    /**
     * Picks one of three description areas by type: HTML through RichText for 6, the gift block
     * for 9, and plain text for all others. The chosen area is hidden when prompt is null or
     * empty, and the other two are left as the layout sets them.
     */
    private void showDescription(int type, String prompt) {
        if (type == TYPE_TRANS_MDD) {
            if (!TextUtils.isEmpty(prompt)) {
                mddDescLinear.setVisibility(View.VISIBLE);
                // autoFix and bind(this) tie the rendered content to this activity, which
                // onDestroy releases with RichText.clear.
                RichText.from(prompt)
                        .type(RichType.html)
                        .autoFix(true)
                        .bind(this)
                        .into(tvMDDTransfer);
            } else {
                mddDescLinear.setVisibility(View.GONE);
            }
        } else if (type == TYPE_MALL_RED_ENVELOPE_MEMBER) {
            if (!TextUtils.isEmpty(prompt)) {
                tipInfoLinear.setVisibility(View.VISIBLE);
                tvOneLevelTitle.setText("本次购买可获得：");
                // giveMDD is null when the page was opened through start rather than
                // startWithRedEnvelope.
                tvTwoLevelTitle.setText(giveMDD);
                tvRuleDetail.setText(prompt);
            } else {
                tipInfoLinear.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(prompt)) {
                oneCardDescLinear.setVisibility(View.VISIBLE);
                tvTransferTips.setText(prompt);
            } else {
                oneCardDescLinear.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds under this activity from showDescription.
        RichText.clear(this);
    }
}
