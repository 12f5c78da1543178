/*
 * Binds each O2O order into a list row showing the order number, store image and name, payment
 * time, an optional gift line, and a total that combines the paid money with D值. An empty order
 * number or time is replaced by a placeholder text. An exception during binding is logged, and the
 * fields not yet set keep what the row showed before.
 */
package com.zennerel.client.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.o2o_module.O2oOrderBean;

import core.base.utils.image.PhotoLoader;

/**
 * O2O订单列表
 */

public class OrderO2OListAdapter extends BaseQuickAdapter<O2oOrderBean.O2oOrderListBean, BaseViewHolder> {

    /**
     * Only the row layout is passed; no initial data list is given here.
     */
    public OrderO2OListAdapter() {
        super(R.layout.item_order_o2o_list);
    }

    @Override
    public void convert(final BaseViewHolder helper, final O2oOrderBean.O2oOrderListBean item) {
        try {
            // 订单编号
            TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
            String orderNumber = item.getOrderNumber();
            // For example, an empty or null order number shows "订单编号：未知订单编号".
            tvOrderNumber.setText(String.format("订单编号：%s", (TextUtils.isEmpty(orderNumber) ? "未知订单编号" : orderNumber)));

            //门店图标
            ImageView ivMerCover = helper.getView(R.id.iv_merchant_cover);
            PhotoLoader.loadRoundedWithSize(ivMerCover, item.getMerPic(), 3, R.mipmap.ic_loading_def);
            //门店名称
            TextView tvMerName = helper.getView(R.id.tv_merchant_name);
            tvMerName.setText(item.getMerName());
            // 支付时间
            TextView tvPayTime = helper.getView(R.id.tv_pay_time);
            String createTime = item.getCreatetime();
            tvPayTime.setText(String.format("支付时间：%s", (TextUtils.isEmpty(createTime) ? "--" : createTime)));
            // D值+实付金额
            TextView tvTotalCount = helper.getView(R.id.tv_total_count);
            // 赠送礼品信息
            RelativeLayout relGivePresents = helper.getView(R.id.rel_give_presents);
            // 赠送礼品的具体内容
            TextView tvGivePresentsValue = helper.getView(R.id.tv_give_presents_value);
            // 是否有赠送礼品
            String additional = item.getAdditional();
            // The gift row is shown only for a non-empty additional text. It is set to GONE
            // otherwise so that a recycled row does not keep another order's gift.
            if (!TextUtils.isEmpty(additional)) {
                relGivePresents.setVisibility(View.VISIBLE);
                tvGivePresentsValue.setText(additional);
            } else {
                relGivePresents.setVisibility(View.GONE);
            }
            // D值
            String dCoin = item.getActualPayDcoin();
            // Empty values become "0" so the comparison below never runs on null.
            dCoin = TextUtils.isEmpty(dCoin) ? "0" : dCoin;
            // 实付金额
            String money = item.getActualMoney();
            money = TextUtils.isEmpty(money) ? "0" : money;
            // Only the exact string "0" counts as no D值. For example, money "88" with D值 "20"
            // shows "¥88+20D值", and with D值 empty it shows "¥88".
            if (dCoin.equals("0")) {
                tvTotalCount.setText(String.format("¥%s", money));
            } else {
                tvTotalCount.setText(String.format("¥%s+%s%s", money, dCoin, "D值"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
