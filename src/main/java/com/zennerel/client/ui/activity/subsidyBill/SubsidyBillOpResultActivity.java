/*
 * Shows the result page after a subsidy bill operation. Its heading, tip and highlighted
 * navigation hint are chosen from an integer result type passed in the launching Intent. One of
 * the two start methods builds that Intent, and initViews reads it, fills the texts and installs a
 * back handler whose destination also depends on the result type. The RichText render bound in
 * initViews is released in onDestroy.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.partner.activity.PartnerUpgradeActivity;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

/**
 * @ Describe 操作结果页
 */
public class SubsidyBillOpResultActivity extends BaseRootActivity {
    /***result_type*/
    public static final String KEY_RESULT_TYPE = "KEY_EDIT_TYPE";
    public static final String KEY_RESULT_PAYID = "KEY_RESULT_PAYID";

    public int resultType;

    @BindView(R.id.tv_title_tip)
    public TextView tvTitleTip;
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;

    public String payID;

    /**
     * Leaves the pay ID extra unset, so payID reads back as null.
     */
    public static void start(Context mContext, int resultType) {
        Intent intent = new Intent(mContext, SubsidyBillOpResultActivity.class);
        intent.putExtra(KEY_RESULT_TYPE, resultType);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, int resultType, String payID) {
        Intent intent = new Intent(mContext, SubsidyBillOpResultActivity.class);
        intent.putExtra(KEY_RESULT_TYPE, resultType);
        intent.putExtra(KEY_RESULT_PAYID, payID);
        mContext.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra yields -1, which matches no branch below, so the title, tip and subtitle
        // stay empty.
        resultType = intent.getIntExtra(KEY_RESULT_TYPE, -1);
        payID = intent.getStringExtra(KEY_RESULT_PAYID);

        String title = "";
        String tip = "";
        String subTitle = "";
        // Types 1 and 4 share the transfer-initiated texts, 2 is a recharge, 3 a transfer-in and 5
        // a partner upgrade.
        if (resultType == 1 || resultType == 4) {
            title = "交易发起成功";
            tip = "您已转让成功";
            subTitle = "进入 <font color='#c00000'>我的-DB余额-拨币交易-我的发起交易</font> 可查看到账情况";
        } else if (resultType == 2) {
            title = "支付成功";
            tip = "您已充值成功";
            subTitle = "进入 <font color='#c00000'>我的-MDB余额</font> 可查看到账情况";
        } else if (resultType == 3) {
            title = "转入成功";
            tip = "您已转入成功";
            subTitle = "进入 <font color='#c00000'>我的-我的报单-我的D币</font> 可查看到账情况";
        }else if (resultType == 5) {
            title = "支付成功";
            tip = "您的合伙人升级成功";
            subTitle = "进入 <font color='#c00000'>我的-一卡通消费基金拟-联盟合伙人</font> 可查看到账情况";
        }
        // The layout must be set before the tip views are written, since they live in it.
        setContentView(R.layout.activity_subsidy_bill_op_result, title);

        tvTitleTip.setText(tip);
        // The subtitle is parsed as HTML, so the font tag colours the menu path red.
        RichText.from(subTitle)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(tvSubTitle);

        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1, 2 and 4 unwind to the designated root activity, and 5 opens the
                    // partner upgrade page. Type 3 and any unknown type open the subsidy bill
                    // wallet detail. The last two branches also finish this page.
                    if (resultType == 1 || resultType == 2 || resultType == 4) {
                        finishToDesignateRootActivity();
                    } else if (resultType==5){
                        PartnerUpgradeActivity.start(mContext, null);
                        finish();
                    } else {
                        WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_SUBSIDY_BILL, true);
                        finish();
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bind(this) above, releasing what RichText holds for this activity.
        RichText.clear(this);
    }
}
