/*
 * Binds queue acceleration red envelope income records to rows of
 * item_queue_redenvelope_detail_list, showing the source text, the refund time and the real income
 * amount.
 */
package com.zennerel.client.ui.adapter.redemvelope_module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.redenvelope_module.QueueRedEnvelopeDetailEntity;

import java.util.List;

/**
 *<p>描述：排队加速红包收益适配器/p>
 */
public class QueueRedEnvelpeDetailListAdapter extends BaseQuickAdapter<QueueRedEnvelopeDetailEntity, BaseViewHolder> {
    public QueueRedEnvelpeDetailListAdapter(@Nullable List<QueueRedEnvelopeDetailEntity> data) {
        super(R.layout.item_queue_redenvelope_detail_list, data);
    }
    /**
     * 根据数据设置控件
     */
    @Override
    public void convert(BaseViewHolder helper, QueueRedEnvelopeDetailEntity item) {
        try {
            TextView ivIncomeSource = helper.getView(R.id.tv_item_redenvelope_source);//来源
            TextView ivIncomeTime = helper.getView(R.id.tv_item_redenvelope_time);//时间
            TextView ivIncomeAmount = helper.getView(R.id.tv_item_redenvelope_amount);//收益

            String income = item.getRealMoney(); //收益
            String time = item.getRefundTime(); //时间
            String explain = item.getExplain();//来源
            // Empty or null values get placeholders: income shows 0, while time and source show
            // --. A record with only an amount of 5 reads --, --, 5.
            income = TextUtils.isEmpty(income) ? "0" : income;
            time = TextUtils.isEmpty(time) ? "--" : time;
            if (TextUtils.isEmpty(explain)) {
                explain = "--";
            }
            // Each view is set on every bind, so a recycled row never keeps text from an earlier
            // record.
            ivIncomeSource.setText(explain);
            ivIncomeTime.setText(time);
            ivIncomeAmount.setText(income);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
