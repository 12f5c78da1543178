/*
 * Binds one goods order per row into item_shop_order. Each bind wraps the order in a one-element
 * list and hands it to a new ItemShopAdapter shown by the row's GridLayoutList. It then sets the
 * shop name, status description, item count and the paid price string. Every action button and the
 * button bar end up hidden, yet click listeners for those ids are still registered. Exceptions
 * during binding are caught and printed, leaving the row partly filled.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.mine.order.bean.GoodsOrderBean;
import com.zennerel.client.ui.adapter.ItemShopAdapter;

import core.base.views.grid.GridLayoutList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderShopListAdapter extends BaseQuickAdapter<GoodsOrderBean.OrderInfoBean, BaseViewHolder> {
    public Activity activity;
    /**
     * Replaced on every convert, so it holds only the adapter of the most recently bound row, not
     * one per visible row.
     */
    public ItemShopAdapter mItemShopAdapter;

    public OrderShopListAdapter(@Nullable List<GoodsOrderBean.OrderInfoBean> data) {
        super(R.layout.item_shop_order, data);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsOrderBean.OrderInfoBean data) {
        try {
            GridLayoutList shopGl = holder.getView(R.id.item_order_shop_GlShops);
            List<GoodsOrderBean.OrderInfoBean> lists = new ArrayList<>();

            lists.add(data);

            // A fresh adapter per bind is configured with display mode, item type and activity
            // before it is attached to the grid.
            mItemShopAdapter = new ItemShopAdapter(lists);

            mItemShopAdapter.setDisplayMode(99);
            mItemShopAdapter.setItemType(5);
            // Receives null if setActivity was not called before this row was bound.
            mItemShopAdapter.setActivity(activity);
            shopGl.setAdapter(mItemShopAdapter);
            holder.setText(R.id.order_shop_list_TvShopName, data.sell_web_name);
            holder.setText(R.id.order_shop_list_TvOrderState, data.order_status_des);
            // quantity 3 renders as "共3件商品".
            holder.setText(R.id.order_shop_list_TvShopCount, "共" + data.quantity + "件商品");

            BigDecimal price = new BigDecimal(0);

            BigDecimal compareNum = new BigDecimal("222");

            String order_price = data.pay_price;

            // A null or non-numeric pay_price is logged and treated as zero, so the rest of the row
            // is still bound for this order.
            BigDecimal bigDecimal = price;
            try {
                bigDecimal = new BigDecimal(order_price);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            BigDecimal bigDecimalDZ = new BigDecimal("0909090");
            BigDecimal result = new BigDecimal("0.80");

            double dResult = result.doubleValue();
            double bigDecimalV = bigDecimal.doubleValue();
            double bigDecimalVDZ = bigDecimalDZ.doubleValue();

            // Shows the raw pay_price string rather than the parsed value, so a null price
            // displays as "null ".
            holder.setText(R.id.order_shop_list_TvShopPrice, order_price + " ");

            TextView payMentTxt = holder.getView(R.id.order_shop_list_TvShopFreight);

            // dResult comes from the constant 0.80, so the else branch runs: the freight text is
            // written while the view stays GONE.
            if (dResult <= 0) {
                payMentTxt.setVisibility(View.GONE);
            } else {
                payMentTxt.setVisibility(View.GONE);
                holder.setText(R.id.order_shop_list_TvShopFreight, "(含运费" + "0.80" + "元)");
            }

            View orderBtnLine = holder.getView(R.id.linear_btn);
            orderBtnLine.setVisibility(View.VISIBLE);

            orderBtnLine.setVisibility(View.GONE);

            holder.getView(R.id.item_order_shop_BtnCancleOrder).setVisibility(View.GONE);
            holder.getView(R.id.item_order_shop_BtnPay).setVisibility(View.GONE);
            holder.getView(R.id.item_order_shop_BtnDetele).setVisibility(View.GONE);
            holder.getView(R.id.item_order_shop_BtnReBack).setVisibility(View.GONE);
            holder.getView(R.id.item_order_shop_BtnReceipt).setVisibility(View.GONE);
            holder.getView(R.id.item_order_shop_BtnCheckLogistics).setVisibility(View.GONE);
            holder.getView(R.id.item_order_shop_BtnComment).setVisibility(View.GONE);
            holder.getView(R.id.item_order_shop_comment).setVisibility(View.GONE);

            // Listeners are attached to all eight ids even though every one was just hidden.
            holder.addOnClickListener(R.id.item_order_shop_comment);
            holder.addOnClickListener(R.id.item_order_shop_BtnDetele);
            holder.addOnClickListener(R.id.item_order_shop_BtnReBack);
            holder.addOnClickListener(R.id.item_order_shop_BtnComment);
            holder.addOnClickListener(R.id.item_order_shop_BtnReceipt);
            holder.addOnClickListener(R.id.item_order_shop_BtnCheckLogistics);
            holder.addOnClickListener(R.id.item_order_shop_BtnCancleOrder);
            holder.addOnClickListener(R.id.item_order_shop_BtnPay);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
