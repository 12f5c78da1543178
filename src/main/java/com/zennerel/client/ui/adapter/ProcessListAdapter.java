/*
 * Lists the steps of a service flow, one string per row. It shows each step's text, its 1-based
 * number and a connecting vertical line below every row except the last.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

import java.util.List;

/**
 * 服务流程列表适配器
 */
public class ProcessListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ProcessListAdapter(@Nullable List<String> data) {
        super(R.layout.item_process_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tv_serial_num_of_process_list = helper.getView(R.id.tv_number_serial);
        TextView tv_title_of_order_don_reason = helper.getView(R.id.tv_title);
        TextView tv_des_of_order_done_list = helper.getView(R.id.tv_sub_title);
        View verticalLine = helper.getView(R.id.view_vertical_line);
        List<String> data = getData();
        // The row's position supplies both the step number and the test for the last row.
        int position = helper.getLayoutPosition();

        tv_des_of_order_done_list.setText(item);
        // Position 0 is shown as step "1".
        tv_serial_num_of_process_list.setText(String.valueOf(position + 1));
        // With 4 steps, position 3 hides its line. INVISIBLE keeps the line's space so the rows
        // stay aligned.
        if (data.size() - 1 == position) {
            verticalLine.setVisibility(View.INVISIBLE);
        } else {
            verticalLine.setVisibility(View.VISIBLE);
        }
    }
}
