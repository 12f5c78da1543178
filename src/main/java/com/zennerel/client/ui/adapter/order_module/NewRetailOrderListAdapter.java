/*
 * Binds retail orders: number, time, goods count, total, and a grid of the order's goods through a
 * new ItemNewRetailGoodsAdapter per row. The cancel and pay buttons appear only for unpaid orders
 * that have not expired. Expiry is judged against the time set through setCurrentTime, so that
 * value should be set before rows are bound, or the list refreshed after it changes.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.model.net.NewRetailOrderListResp;
import com.zennerel.client.ui.adapter.ItemNewRetailGoodsAdapter;

import core.base.application.MDDBaseRecyclerAdapter;
import core.base.utils.StringUtil;
import core.base.views.grid.GridLayoutList;

import java.util.List;

public class NewRetailOrderListAdapter extends MDDBaseRecyclerAdapter<NewRetailOrderListResp, BaseViewHolder> {

    public Activity activity;
    /**
     * This is the reference time for expiry, in the same unit as each order's expireTime. At 0,
     * any non-negative expireTime counts as not expired.
     */
    public long currentTime = 0;

    public NewRetailOrderListAdapter(@Nullable List<NewRetailOrderListResp> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_retail_order;
    }

    @Override
    public void convert(BaseViewHolder helper, NewRetailOrderListResp item) {
        try {
            helper.setText(R.id.tv_order_number, "订单编号：" + item.orderNumber);
            helper.setText(R.id.tv_order_time, item.time);
            helper.setText(R.id.tv_goods_num, "共" + item.goodsNum + "件商品");
            helper.setText(R.id.tv_total_price, "¥" + item.totalMoney);
            List<NewRetailGoodsInfo> goodsList = item.goodsList;
            GridLayoutList mGoodsList = helper.getView(R.id.item_order_shop_GlShops);
            ItemNewRetailGoodsAdapter adapter = new ItemNewRetailGoodsAdapter(goodsList);
            mGoodsList.setAdapter(adapter);

            LinearLayout linear_btn = helper.getView(R.id.linear_btn);
            Button btn_cancel_order = helper.getView(R.id.btn_cancel_order);
            Button btn_to_pay = helper.getView(R.id.btn_to_pay);
            int payStatus = StringUtil.toInt(item.payStatus);
            // Both buttons' clicks are registered only in this branch. Rows outside it hide the
            // bar and register nothing.
            if (payStatus == 0 && !isExpired(item.expireTime)) {
                linear_btn.setVisibility(View.VISIBLE);
                btn_cancel_order.setVisibility(View.VISIBLE);
                btn_to_pay.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.btn_cancel_order, R.id.btn_to_pay);
            } else {
                linear_btn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isExpired(String expireTime) {
        // For example, expireTime "1500" with currentTime 1000 gives 500, so the order is not
        // expired. An expireTime equal to currentTime also counts as not expired.
        long time = StringUtil.toLong(expireTime) - currentTime;
        return time < 0;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
