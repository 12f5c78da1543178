/*
 * Binds order rows of several order types, each with a store, status, cover, title, paid amount, a
 * type label and at most one action button. convert fills the texts through setTextOrDefault
 * fallbacks and then picks the button. A voucher code, or status "7" on an ND or NC order, always
 * yields 查看券号. Otherwise showPayStatus decides from group-buy state, payment status and queue
 * state, and hands group-buy rows to showPintuanLayout. The button's clicks are registered for the
 * owner to handle.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.order_module.BaiYeOrderInfoEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 保理商品领取红包
 */

public class BaiYeOrderListAdapter extends BaseQuickAdapter<BaiYeOrderInfoEntity, BaseViewHolder> {

    public BaiYeOrderListAdapter(@Nullable List<BaiYeOrderInfoEntity> data) {
        super(R.layout.item_reimburse_goods_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BaiYeOrderInfoEntity item) {
        TextView tv_order_store_name = helper.getView(R.id.tv_order_store_name);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        ImageView iv_order_goods_cover = helper.getView(R.id.iv_order_goods_cover);
        TextView tv_goods_goods_name = helper.getView(R.id.tv_goods_goods_name);
        TextView tv_total_price_value = helper.getView(R.id.tv_total_price_value);
        TextView tv_icon_label_bargain = helper.getView(R.id.tv_icon_label_bargain);
        Button btn_order_operation = helper.getView(R.id.btn_order_operation);
        //分割线
        View order_divider_line = helper.getView(R.id.order_divider_line);
        // This is the button container. It and the divider above are shown or hidden together in
        // every branch below.
        LinearLayout linear_status = helper.getView(R.id.linear_status);

        //订单类型
        String orderType = item.getOrderType();
        //店铺名称
        String storeName = item.getStoreName();
        //商品名称
        String orderTitle = item.getOrderTitle();
        //订单状态
        String statusText = item.getStatusText();
        //实付金额
        String actualMoney = item.getActualMoney();
        //商品图
        String orderCover = item.getOrderCover();
        //商品标签
        showGoodsLabel(tv_icon_label_bargain, orderType);
        //根据核销码展示按钮
        String voucherCode = item.getVoucherCode();
        //店铺名称
        ABTextUtil.setTextOrDefault(tv_order_store_name, storeName, "未知店铺");
        //订单状态
        ABTextUtil.setTextOrDefault(tv_order_status, statusText, "未知状态");
        //商品图
        PhotoLoader.loadRoundedWithRadius(iv_order_goods_cover, orderCover, 3);
        //商品名称
        ABTextUtil.setTextOrDefault(tv_goods_goods_name, orderTitle, "未知商品名称");
        //实付金额
        ABTextUtil.setTextOrDefault(tv_total_price_value, TextUtils.isEmpty(actualMoney) ? actualMoney : String.format("¥%s", actualMoney), "0");
        //燃点、能量订单状态为7时展示查看券号
        Boolean arson;
        // Each comparison is wrapped so that a null order type or status throws inside the try and
        // counts as false. For example, an ND order with a null status does not get 查看券号.
        Boolean energy;
        Boolean mStatus;
        try {
            arson = item.getOrderType().equals("ND");
        } catch (Exception e) {
            arson = false;
        }
        try {
            energy = item.getOrderType().equals("NC");
        } catch (Exception e) {
            energy = false;
        }
        try {
            mStatus = item.getStatus().equals("7");
        } catch (Exception e) {
            mStatus = false;
        }
        if (!TextUtils.isEmpty(voucherCode) || ((arson || energy) && mStatus)) {
            //展示查看券号
            btn_order_operation.setText("查看券号");
            order_divider_line.setVisibility(View.VISIBLE);
            linear_status.setVisibility(View.VISIBLE);
        } else {
            //订单状态
            String status = item.getStatus();
            // A null or empty status becomes "0", so it is treated as awaiting payment and the
            // string switch in showPayStatus never receives null.
            status = TextUtils.isEmpty(status) ? "0" : status;
            //拼团状态
            String pintuanStatus = item.getPintuanStatus();
            showPayStatus(item.isLur(), item.getLineUp(), orderType, status, pintuanStatus, btn_order_operation, order_divider_line, linear_status);
        }
        // This is registered on every bind, whichever label the button shows.
        helper.addOnClickListener(R.id.btn_order_operation);
    }

    /**
     * 订单状态 0:待付款;1待发货;2待收货;5已过期
     */
    public static final String ORDER_STATUS_PAY = "0";
    /**
     * These are the status codes compared by showPayStatus. They must stay compile-time constants
     * to serve as switch case labels.
     */
    public static final String ORDER_STATUS_PAY_SUCCESS = "1";
    public static final String ORDER_STATUS_PAY_FINISH = "2";
    public static final String ORDER_STATUS_PAY_TIMEOUT = "5";

    /**
     * 根据订单状态显示操作按钮
     */
    private void showPayStatus(boolean isLur, String lineUp, String orderType, String status, String pintuanStatus, Button btn_order_operation, View order_divider_line, LinearLayout linear_status) {
        // A group-buy order (type MJ) with a non-empty group state is decided by that state alone,
        // ignoring payment status. The emptiness check keeps null out of the string switch in
        // showPintuanLayout.
        if (TextUtils.equals(orderType, "MJ") && !TextUtils.isEmpty(pintuanStatus)) {
            showPintuanLayout(pintuanStatus, btn_order_operation, order_divider_line, linear_status);
        } else {
            switch (status) {
                case ORDER_STATUS_PAY:
                    //立即支付
                    btn_order_operation.setText("立即支付");
                    order_divider_line.setVisibility(View.VISIBLE);
                    linear_status.setVisibility(View.VISIBLE);
                    break;
                case ORDER_STATUS_PAY_SUCCESS:
                case ORDER_STATUS_PAY_FINISH:
                    // Paid or shipped orders show a button only when isLur is true. lineUp "0"
                    // gives 消费赚钱, "1" gives 查看排队, and any other value, including null, gives 领取红包.
                    if (isLur) {
                        if (TextUtils.equals(lineUp, "0")) {
                            btn_order_operation.setText("消费赚钱");
                        } else if (TextUtils.equals(lineUp, "1")) {
                            btn_order_operation.setText("查看排队");
                        } else {
                            btn_order_operation.setText("领取红包");
                        }
                        order_divider_line.setVisibility(View.VISIBLE);
                        linear_status.setVisibility(View.VISIBLE);
                    } else {
                        //不展示按钮
                        order_divider_line.setVisibility(View.GONE);
                        linear_status.setVisibility(View.GONE);
                    }
                    break;
                // Status 5 and any unknown code hide the bar.
                default:
                    //不展示按钮
                    order_divider_line.setVisibility(View.GONE);
                    linear_status.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 拼团状态 0：邀请好友，其余不展示按钮
     */
    private void showPintuanLayout(String pintuanStatus, Button btn_order_operation, View divider_line, LinearLayout linear_status) {
        // Only state "0" offers an invite button. Any other non-empty state hides the bar.
        switch (pintuanStatus) {
            case "0"://邀请好友
                btn_order_operation.setText("邀请好友");
                divider_line.setVisibility(View.VISIBLE);
                linear_status.setVisibility(View.VISIBLE);
                break;
            default:
                divider_line.setVisibility(View.GONE);
                linear_status.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The label is hidden for every other type, including null, so a recycled row drops an earlier
     * bargain or group-buy tag.
     */
    private void showGoodsLabel(TextView tv, String mOrderType) {
        if (TextUtils.equals(mOrderType, "MI")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("砍价");
        } else if (TextUtils.equals(mOrderType, "MJ")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("拼团");
        } else {
            tv.setVisibility(View.GONE);
        }
    }
}
