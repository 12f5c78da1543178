/*
 * Binds rows of friends' orders: order number, a state text mapped from a code, service name,
 * formatted pay time, and actual price and income each prefixed with "¥". Any exception while
 * binding is printed, and the rest of that row stays as the recycled view had it.
 */
package com.zennerel.client.ui.adapter.proxy;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.proxy.AgentsOrderListResp;
import com.zennerel.client.util.DateUtil;

import core.base.utils.ABTextUtil;

import java.util.List;

/**
 * 邀请好友下单列表
 */
public class ProxyFriendOrderListAdapter extends BaseQuickAdapter<AgentsOrderListResp.AgentsOrderModel, BaseViewHolder> {

    public ProxyFriendOrderListAdapter(@Nullable List<AgentsOrderListResp.AgentsOrderModel> data) {
        super(R.layout.item_friend_order_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgentsOrderListResp.AgentsOrderModel item) {
        try {
            TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
            TextView tvOrderState = helper.getView(R.id.tv_order_state);
            TextView tvServiceName = helper.getView(R.id.tv_service_name);
            TextView tvPayDate = helper.getView(R.id.tv_pay_date);
            TextView tvActualPrice = helper.getView(R.id.tv_actual_price);
            TextView tvIncomeAmount = helper.getView(R.id.tv_income_amount);
            // String.concat throws on a null orderNumber; the catch below then stops binding this
            // row.
            tvOrderNumber.setText("订单号:".concat(item.orderNumber));
            showOrderState(item.state, tvOrderState);
            tvServiceName.setText(item.serviceName);
            // payTime must be a numeric string: Long.parseLong throws on null or non-digits,
            // ending the bind before the prices are set.
            tvPayDate.setText("支付时间：".concat(DateUtil.formatDate("yyyy.MM.dd HH:mm", Long.parseLong(item.payTime))));
            // 12.0F is the size applied over the span 0 to 1, which here holds the leading "¥".
            ABTextUtil.setPartTextSize(tvActualPrice, "¥".concat(item.actualPrice), 12.0F, 0
                    , 1);
            ABTextUtil.setPartTextSize(tvIncomeAmount, "¥".concat(item.orderTotalIncome), 12.0F, 0
                    , 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示订单状态
     */
    private void showOrderState(String state, TextView textView) {
        // Switching on a null state throws and is caught in convert. Codes not listed, such as
        // "6", leave the text as it was on the recycled view.
        switch (state) {
            case "0":
                textView.setText("已取消");
                break;
            case "1":
                textView.setText("已支付");
                break;
            case "2":
                textView.setText("待支付");
                break;
            case "3":
                textView.setText("服务中");
                break;
            case "4":
                textView.setText("已完成");
                break;
            case "5":
                textView.setText("支付超时");
                break;
            case "7":
                textView.setText("退款中");
                break;
            case "8":
                textView.setText("已退款");
                break;
            case "9":
                textView.setText("超时待服务");
                break;
            case "10":
                textView.setText("改签待服务");
                break;
            case "95":
                textView.setText("已退款删除");
                break;
            case "96":
                textView.setText("已完成删除");
                break;
            case "99":
                textView.setText("待支付删除");
                break;
            case "11":
                textView.setText("冻结");
                break;
            case "12":
                textView.setText("解冻");
                break;
        }
    }
}
