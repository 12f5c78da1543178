/*
 * Binds red envelope queue entries to rows of item_redenvelope_begin_queue, reusing the same three
 * text views for two modes chosen by isQueueSuccess. In success mode they show the order number,
 * the all-money total and the get-all-money total. Otherwise they show the qualifying amount, the
 * rank and the number still waiting.
 */
package com.zennerel.client.ui.adapter.redemvelope_module;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueEntity;

import core.base.utils.ABTextUtil;

/**
 *<p>描述：红包排队列表适配器/p>
 */
public class RedEnvelopeQueueListAdapter extends BaseQuickAdapter<RedEnvelopeQueueEntity, BaseViewHolder> {
    /**
     * Read on each bind, so a change only affects rows bound afterwards. Rows already shown keep
     * their old mode until they are rebound.
     */
    public boolean isQueueSuccess;

    public RedEnvelopeQueueListAdapter() {
        super(R.layout.item_redenvelope_begin_queue);
    }

    public void setQueueSuccess(boolean isQueueSuccess) {
        this.isQueueSuccess = isQueueSuccess;
    }

    /**
     * 根据数据设置控件
     */
    @Override
    public void convert(BaseViewHolder helper, RedEnvelopeQueueEntity item) {
        try {
            TextView tvBeginQueueAmount = helper.getView(R.id.tv_item_begin_queue_amount);
            TextView tvBeginQueueArea = helper.getView(R.id.tv_item_begin_queue_area);
            TextView tvBeginQueueWaitNum = helper.getView(R.id.tv_item_begin_queue_wait_num);
            if (isQueueSuccess) {
                // The order number goes through ABTextUtil.setText with no placeholder, unlike the
                // two totals below.
                ABTextUtil.setText(tvBeginQueueAmount, item.getOrderNumber());
                String limitDate = item.getAllMoney();//所有红包获得金额占位符
                limitDate = TextUtils.isEmpty(limitDate) ? "0" : limitDate;
                tvBeginQueueArea.setText(limitDate);
                String waitNum = item.getGetAllMoney();
                waitNum = TextUtils.isEmpty(waitNum) ? "0" : waitNum;
                tvBeginQueueWaitNum.setText(waitNum);
            } else {
                String beginAmount = item.getMoney(); //开启资格红包金额占位符
                // Each empty or null value in this mode shows as 0, so an entry with rank 3 and no
                // wait count reads 3 and 0 in the last two views.
                beginAmount = TextUtils.isEmpty(beginAmount) ? "0" : beginAmount;
                tvBeginQueueAmount.setText(beginAmount); //开启资格红包金额占位符
                String limitDate = item.getRankNum(); //排在第几位占位符
                limitDate = TextUtils.isEmpty(limitDate) ? "0" : limitDate;
                tvBeginQueueArea.setText(limitDate);
                String waitNum = item.getWaitNum(); //剩余几人占位符
                waitNum = TextUtils.isEmpty(waitNum) ? "0" : waitNum;
                tvBeginQueueWaitNum.setText(waitNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
