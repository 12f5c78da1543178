/*
 * Shows one income-type title per row of team_item_month_detail_income_layout. The title is chosen
 * from the row's position, and the item string is never read.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

public class TeamMonthDetailIncomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeamMonthDetailIncomeAdapter(@Nullable List<String> data) {
        super(R.layout.team_item_month_detail_income_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvProfitTitle = (TextView) helper.getView(R.id.tv_income_title);
        String profitTitle;
        // Layout position 1 gets the offline-customer spending title and every other position gets
        // the friend-referral title, so with three rows only the second one differs.
        if (helper.getLayoutPosition() == 1)
            profitTitle = "线下客户消费";
        else profitTitle = "好友推荐";

        tvProfitTitle.setText(profitTitle);
    }
}
