/*
 * Shows one month label per row and draws a divider under every row except the last, so the month
 * list ends without a trailing line. Any failure while binding a row is printed and dropped.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

public class TeamMonthIncomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeamMonthIncomeAdapter(@Nullable List<String> data) {
        super(R.layout.team_item_month_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        try {
            TextView tvMonthTitle = (TextView) helper.getView(R.id.tv_month_title);
            TextView tvSeeDetail = (TextView) helper.getView(R.id.tv_month_see_detail);
            View lineView = helper.getView(R.id.view_divider_line);

            tvMonthTitle.setText(item);
            int layoutPosition = helper.getLayoutPosition();
            // With 5 months, positions 0 to 3 keep the divider and position 4, which equals size
            // minus one, hides it. The data size is compared with the layout position, so the
            // check only matches the data index when no rows are placed before the data.
            boolean isLastData = getData().size() - 1 == layoutPosition;
            lineView.setVisibility(isLastData ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
