/*
 * Binds withdrawal records: description, optional state text, amount and creation time. Records of
 * type 18 show the amount as yuan in a fixed dark grey. Every other type shows a ¥ prefix in the
 * text view's original layout color, which is saved on the view the first time it is bound.
 */
package com.zennerel.client.ui.adapter.member;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberPresentRecordResp;

import java.util.List;

/**
 * 描述：提现列表记录适配器
 */

public class MemberPresentRecordListAdapter extends BaseQuickAdapter<MemberPresentRecordResp, BaseViewHolder> {

    public MemberPresentRecordListAdapter(@Nullable List<MemberPresentRecordResp> data) {
        super(R.layout.item_member_present_record_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberPresentRecordResp item) {
        try {
            TextView mTvRecord = helper.getView(R.id.tv_withdrawals_record);
            TextView mTvSource = helper.getView(R.id.tv_withdrawals_source);
            TextView mTvWithdrawalAmount = helper.getView(R.id.tv_withdrawal_amount);
            TextView mTvWithdrawDate = helper.getView(R.id.tv_withdraw_date);
            // The tag, keyed by the amount view's id, holds the ColorStateList from the layout.
            // Capturing it once, before any recoloring, lets a recycled row that was type 18
            // return to the original colors.
            Object defaultAmountColors = mTvWithdrawalAmount.getTag(R.id.tv_withdrawal_amount);
            if (defaultAmountColors == null) {
                defaultAmountColors = mTvWithdrawalAmount.getTextColors();
                mTvWithdrawalAmount.setTag(R.id.tv_withdrawal_amount, defaultAmountColors);
            }

            mTvRecord.setText(item.withdrawStr);
            String stateStr = item.stateStr;
            // Empty state text hides the line. Visibility is set on every bind so a recycled row
            // doesn't keep a stale state.
            mTvSource.setVisibility(TextUtils.isEmpty(stateStr) ? View.GONE : View.VISIBLE);
            mTvSource.setText(stateStr);

            if (item.recordType == 18) {
                mTvWithdrawalAmount.setText(item.amount + " 元");
                mTvWithdrawalAmount.setTextColor(Color.parseColor("#333333"));
            } else {
                mTvWithdrawalAmount.setText("¥".concat(item.amount));
                mTvWithdrawalAmount.setTextColor((ColorStateList) defaultAmountColors);
            }
            mTvWithdrawDate.setText(item.createTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
