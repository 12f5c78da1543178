/*
 * Shows the details of one withdrawal request, fetched by id and type. start puts both values into
 * the intent, initVariables reads them back, and loadData sends a single request. On a non-null
 * response, bindDataToView fills the text fields and setIconStatus picks the status icon and
 * decides whether the arrival-time row shows. There is no paging or refresh.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.withdraw.WithdrawProgressDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.utils.ABTextUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 提现详情
 */
public class WithdrawProgressDetailActivity extends TitleBarAty {
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.iv_withdraw_status)
    public ImageView withdrawStatusImg;
    @BindView(R.id.tv_withdraw_status)
    public TextView tvWithdrawStatus;
    @BindView(R.id.tv_withdraw_amount)
    public TextView tvWithdrawAmount;
    @BindView(R.id.tv_handling_fee)
    public TextView tvHandlingFee;
    @BindView(R.id.tv_apply_time)
    public TextView tvApplyTime;
    @BindView(R.id.tv_arrival_time)
    public TextView tvArrivalTime;
    @BindView(R.id.linear_arrival_time)
    public LinearLayout arrivalTimeLinear;
    @BindView(R.id.tv_withdraw_source)
    public TextView tvWithdrawSource;
    @BindView(R.id.tv_withdraw_title)
    public TextView tvWithdrawTitle;
    @BindView(R.id.tv_total_withdraw_amount)
    public TextView tvTotalWithdrawAmount;
    public String id;
    public String type;

    /**
     * id and type are passed to the request unchanged, with no null check.
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, WithdrawProgressDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        id = intent.getStringExtra(EXTRA_ID);
        type = intent.getStringExtra(EXTRA_TYPE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_withdraw_progress_detail, "提现详情");
    }

    @Override
    public void loadData() {
        super.loadData();
        sendWithdrawDetailInfoReq(id, type);
    }

    /**
     * 提现进度详情
     */
    private void sendWithdrawDetailInfoReq(String id, String type) {
        // Observed on the main thread because onSuccess writes to views.
        HttpUtil.getWithdrawProgressDetail2(id, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<WithdrawProgressDetailResp>>() {
            @Override
            public void onConnectionTimeout(String detail) {
                super.onConnectionTimeout(detail);
                WithdrawProgressDetailActivity.this.showToast(detail);
            }

            @Override
            public void onError(int code, String msg, String detail) {
                super.onError(code, msg, detail);
                WithdrawProgressDetailActivity.this.showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<WithdrawProgressDetailResp> entity) {
                // A null payload or any exception during binding only shows a toast, leaving the
                // views at their layout defaults or partly filled.
                try {
                    WithdrawProgressDetailResp data = entity.getData();
                    if (data == null) {
                        WithdrawProgressDetailActivity.this.showToast("data cannot be null");
                        return;
                    }else{
                        bindDataToView(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    WithdrawProgressDetailActivity.this.showToast("数据加载失败");
                }
            }
        });
    }

    private void bindDataToView(WithdrawProgressDetailResp data) {
        /*设置当前状态图标及背景*/
        setIconStatus(data.status, data.title, data.applyMoney, data.finshtime);
        /*当前状态描述*/
        ABTextUtil.setText(tvWithdrawStatus, data.fmtStatus);
        /*提现金额*/
        ABTextUtil.setAmount(tvWithdrawAmount, data.actualMoney);
        /*手续费*/
        ABTextUtil.setAmount(tvHandlingFee, data.commission);
        /*申请时间*/
        ABTextUtil.setText(tvApplyTime, data.applyTime);
        /*提现来源*/
        ABTextUtil.setText(tvWithdrawSource, data.fmtWay);

    }

    private void setIconStatus(String status, String title, String money, String finshtime) {
        int i = -1;
        // Null is mapped to "" because switching on a null String throws NullPointerException; any
        // unknown status leaves i at -1.
        switch (status == null ? "" : status) {
            case "1":/*审核中*/
                i = 0;
                break;
            case "2":/*申请成功*/
                i = 1;
                break;
            case "3":/*申请失败*/
                i = 2;
                break;
        }
        // With i at -1 no case matches, so the icon and arrival row keep their current state,
        // though the title and total below are still set.
        switch (i) {
            case 0:
                withdrawStatusImg.setBackgroundResource(R.mipmap.icon_examine_reviewing);
                arrivalTimeLinear.setVisibility(View.GONE);//到账时间
                break;
            case 1:
                withdrawStatusImg.setBackgroundResource(R.mipmap.icon_pay_success);
                // For a successful withdrawal, the arrival row shows only when finshtime is
                // non-empty, e.g. null or "" hides it.
                if (!TextUtils.isEmpty(finshtime)) {
                    arrivalTimeLinear.setVisibility(View.VISIBLE);
                    tvArrivalTime.setText(finshtime);
                } else {
                    arrivalTimeLinear.setVisibility(View.GONE);//到账时间
                }
                break;
            case 2:
                arrivalTimeLinear.setVisibility(View.GONE);//到账时间
                withdrawStatusImg.setBackgroundResource(R.mipmap.ic_apply_failed);
                break;
        }
        // Runs for every status, known or not.
        ABTextUtil.setText(tvWithdrawTitle, title);
        ABTextUtil.setAmount(tvTotalWithdrawAmount, money);
    }

}
