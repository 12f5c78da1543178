/*
 * Shows the member's promotion commission: loadData sends one request, and on success bindData
 * writes the total income, the withdrawable amount and the joined explanation lines into the
 * views. The withdraw button is visible only when the withdrawable amount parses to more than
 * zero, and tapping it opens MemberIncomeAty. Timeouts and server errors only show a toast and
 * leave the views untouched.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.PromotionMemberResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.PriceUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

//奖励提成
public class PromotionMemberAty extends TitleBarAty {
    @BindView(R.id.scv_container)
    public NestedScrollView scrollView;
    @BindView(R.id.tv_income_amount)
    public TextView tvIncomeAmount;
    @BindView(R.id.tv_can_extract)
    public TextView tvCanExtract;
    @BindView(R.id.tv_promotion_desc)
    public TextView tvPromotionDesc;
    @BindView(R.id.iv_to_withdraw)
    public ImageButton ibWithdraw;
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_promotion_member,getString(R.string.title_invite_friend_commission));
    }

    @Override
    public void loadData() {
        super.loadData();
        // Fetches the commission data; nothing from the response is shown until its callback runs.
        sendMemberPromotionHttpReq();
    }

    /**
     * 获取推广提成数据
     */
    private void sendMemberPromotionHttpReq() {
        // Callbacks are moved to the main thread because onSuccess writes straight into the views.
        HttpUtil.promotionMember2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PromotionMemberResp>>() {
                    @Override
                    public void onConnectionTimeout(String e) {
                        super.onConnectionTimeout(e);
                        showToast(e);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PromotionMemberResp> data) {
                        // A null response body or a null explainList throws inside bindData; the
                        // exception is only printed, so views set before the failure keep their
                        // new text and the rest keep their old text.
                        try {
                            PromotionMemberResp showingsResp = data.getData();
                            bindData(showingsResp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private void bindData(PromotionMemberResp showingsResp) {
        String totalIncome = showingsResp.totalIncome;
        String canExtract = showingsResp.canExtract;
        // An empty or null total falls back to the zero amount, so the field never shows a bare
        // currency sign.
        if(!TextUtils.isEmpty(totalIncome)){
            PriceUtil.setMoneyStyle3And4(mContext,tvIncomeAmount,"¥"+totalIncome);
        }else{
            PriceUtil.setMoneyStyle3And4(mContext,tvIncomeAmount,"¥0.00");
        }
        if(!TextUtils.isEmpty(canExtract)){
            tvCanExtract.setText(String.format("%s元",canExtract));
            double price = PriceUtil.toDouble(canExtract);
            // Example: "12.50" parses to 12.5 and shows the button, while "0" or "-1" hides it, so
            // a zero balance cannot start a withdrawal from here.
            ibWithdraw.setVisibility(!(price<=0)?View.VISIBLE:View.GONE);
        }else{
            tvCanExtract.setText("0.00元");
            ibWithdraw.setVisibility(View.GONE);
        }
        List<String> explainList = showingsResp.explainList;
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the lines with a newline between each pair and none at the end: ["a", "b", "c"]
        // gives "a\nb\nc", and an empty list leaves the text empty.
        for(int i=0;i<explainList.size();i++){
            String s = explainList.get(i);
            if(explainList.size()-1 != i){
                stringBuilder.append(s);
                stringBuilder.append("\n");
            }else{
                stringBuilder.append(s);
            }
        }
        tvPromotionDesc.setText(stringBuilder.toString());
    }

    /**
     * Opens this screen without extras; it needs nothing from the caller because all its data
     * comes from the request.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,PromotionMemberAty.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_to_withdraw)
    public void onClick() {
        MemberIncomeAty.start(this,1);
    }
}
