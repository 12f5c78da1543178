/*
 * Binds each income record to a row of item_beauty_hui_income_list, showing a fixed refund title,
 * the record's refund time and its amount; BaseQuickAdapter inflates that layout per row and calls
 * convert with the matching record.
 */
package com.zennerel.client.ui.adapter.beautyhui_module;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.goddess.GoddessClientIncomeResp;

import java.util.List;

/**
 * 美丽惠 - 收益明细 列表适配器
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class BeautyHuiIncomeAdapter extends BaseQuickAdapter<GoddessClientIncomeResp.IncomeRecordModel, BaseViewHolder> {

    public BeautyHuiIncomeAdapter(@Nullable List<GoddessClientIncomeResp.IncomeRecordModel> data) {
        super(R.layout.item_beauty_hui_income_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoddessClientIncomeResp.IncomeRecordModel bean) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever views
        // were set before the failure.
        try {
            TextView tv_refund_title = helper.getView(R.id.tv_refund_title);
            TextView tv_refund_time = helper.getView(R.id.tv_refund_time);
            TextView tv_refund_amount = helper.getView(R.id.tv_refund_amount);

            tv_refund_title.setText("定期返款");
            tv_refund_time.setText(bean.getRefundTime());
            // The amount gets a plus sign and a yuan suffix, so money "50.00" shows "+50.00元"; a
            // null money shows "+null元", since %s formats null that way.
            tv_refund_amount.setText(String.format("+%s元", bean.getMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
