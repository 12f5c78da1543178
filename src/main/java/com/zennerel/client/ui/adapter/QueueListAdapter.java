/*
 * Shows queue-price rows with a subsidy amount, a rank and a waiting count. Any missing or empty
 * value is shown as "0".
 */
package com.zennerel.client.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.QueueItemEntity;

/**
 * 排队价列表适配器
 *
 */
public class QueueListAdapter extends BaseQuickAdapter<QueueItemEntity, BaseViewHolder> {
    public QueueListAdapter() {
        super(R.layout.item_queue_list);
    }

    @Override
    public void convert(BaseViewHolder helper, QueueItemEntity item) {

        try {
            String amount = item.getMoney();
            String area = item.getRank();
            String waitNum = item.getWait();

            // Each field falls back on its own, so an empty amount with rank "5" shows "0" and
            // "5".
            if (TextUtils.isEmpty(amount)) {
                amount = "0";
            }

            if (TextUtils.isEmpty(area)) {
                area = "0";
            }

            if (TextUtils.isEmpty(waitNum)) {
                waitNum = "0";
            }

            TextView tv_item_reimburse_amount = helper.getView(R.id.tv_item_reimburse_amount);  //补贴金额
            TextView tv_item_area_queue = helper.getView(R.id.tv_item_area_queue);  //排名
            TextView tv_item_wait_num = helper.getView(R.id.tv_item_wait_num);  //等待数

            // All three texts are set on every bind, so a recycled row never keeps the previous
            // item's numbers.
            tv_item_reimburse_amount.setText(amount);
            tv_item_area_queue.setText(area);
            tv_item_wait_num.setText(waitNum);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
