/*
 * Binds each revenue record into a row with a title, an amount always prefixed with a plus sign,
 * and a time, and hides the divider under the last row.
 */
package com.zennerel.client.ui.adapter.agentmodule;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.MakerDetailEntity;

import java.util.List;

/**
 * Desc: 收益详情列表
 */
public class RevenueDetailListAdapter extends BaseQuickAdapter<MakerDetailEntity, BaseViewHolder> {

    public RevenueDetailListAdapter(@Nullable List<MakerDetailEntity> data) {
        super(R.layout.item_revenue_detail_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MakerDetailEntity item) {
        if (item == null) {
            return;
        }
        try {
            TextView tvMakerTitle = holder.getView(R.id.tv_maker_title);  // 标题
            TextView tvIncomeAmount = holder.getView(R.id.tv_income_amount); // 收益金额
            TextView tvIncomeTime = holder.getView(R.id.tv_income_time); // 时间

            String text = item.text;
            // A missing title or time shows --, and a missing amount shows 0, so an empty record
            // reads --, +0 and --.
            String makerTitle = TextUtils.isEmpty(text) ? "--" : text;
            tvMakerTitle.setText(makerTitle);

            String money = item.money;
            String amount = TextUtils.isEmpty(money) ? "0" : money;
            tvIncomeAmount.setText(String.format("+%s", amount));

            String time = item.time;
            String timestamp = TextUtils.isEmpty(time) ? "--" : time;
            tvIncomeTime.setText(timestamp);

            List<MakerDetailEntity> data = getData();
            int layoutPosition = holder.getLayoutPosition();
            View viewDivider = holder.getView(R.id.view_divider_line);
            // With 5 records only layout position 4 hides its divider. The check reads the current
            // data size on every bind.
            viewDivider.setVisibility(layoutPosition == (data.size() - 1) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
