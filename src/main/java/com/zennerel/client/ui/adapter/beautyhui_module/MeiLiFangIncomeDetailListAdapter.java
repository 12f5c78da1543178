/*
 * Binds each income detail entity to a row of item_member_present_record_list, filling its
 * nickname, title, signed amount and add time.
 */
package com.zennerel.client.ui.adapter.beautyhui_module;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.mlf_module.MLFIncomeDetailResp;

import core.base.utils.ABTextUtil;

import java.util.List;

/**
 * Goddess - Income Details List Adapter.
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class MeiLiFangIncomeDetailListAdapter extends BaseQuickAdapter<MLFIncomeDetailResp.MLFIncomeDetailEntity, BaseViewHolder> {
    public MeiLiFangIncomeDetailListAdapter(@Nullable List<MLFIncomeDetailResp.MLFIncomeDetailEntity> dataList) {
        super(R.layout.item_member_present_record_list, dataList);
    }

    /**
     * Nickname, title and date go through ABTextUtil.e0, but the amount is set directly with a "+"
     * prefix, so money "8.00" shows "+8.00". A null money leaves the amount empty.
     */
    @Override
    public void convert(BaseViewHolder helper, MLFIncomeDetailResp.MLFIncomeDetailEntity bean) {
        try {
            // The views carry withdrawal-record ids but receive income fields: nickname goes to
            // the record view, title to the source view, money to the amount view and add time to
            // the date view.
            TextView tv_withdrawals_record = helper.getView(R.id.tv_withdrawals_record);
            TextView tv_withdrawals_source = helper.getView(R.id.tv_withdrawals_source);
            TextView tv_withdrawal_amount = helper.getView(R.id.tv_withdrawal_amount);
            TextView tv_withdraw_date = helper.getView(R.id.tv_withdraw_date);

            ABTextUtil.setText(tv_withdrawals_record, bean.nickName);
            ABTextUtil.setText(tv_withdrawals_source, bean.title);
            tv_withdrawal_amount.setText(bean.money == null ? "" : "+".concat(bean.money));
            ABTextUtil.setText(tv_withdraw_date, bean.addTime);

        } catch (Exception e) {
            // A failure is printed and swallowed, so a row stops at the failing field and keeps
            // the earlier fields.
            e.printStackTrace();
        }
    }

}
