/*
 * Binds a list of strings to rows of the item_store_present_record_list layout. Each row holds
 * text fields for the record, its source, the amount and the date.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

public class StorePresentRecordListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StorePresentRecordListAdapter(@Nullable List<String> data) {
        super(R.layout.item_store_present_record_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Exceptions are printed and swallowed, for example a failed cast when one of these IDs
        // names a view that is not a TextView. This keeps one row from stopping the rest of the
        // list from binding.
        try {
            TextView tvWithdrawalsRecord = (TextView) helper.getView(R.id.tv_withdrawals_record);
            TextView tvWithdrawalsSource = (TextView) helper.getView(R.id.tv_withdrawals_source);
            TextView tvWithdrawalAmount = (TextView) helper.getView(R.id.tv_withdrawal_amount);
            TextView tvWithdrawDate = (TextView) helper.getView(R.id.tv_withdraw_date);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
