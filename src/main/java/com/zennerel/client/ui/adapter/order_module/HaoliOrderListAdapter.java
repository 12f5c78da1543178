/*
 * Binds a single-goods order row: store, status text, goods count, total, an optional freight
 * note, a one-cell goods grid, and an action bar whose buttons depend on the numeric order status.
 * For each row, convert copies the item's goods fields into a new HaoliGoodsInfo, wraps it in a
 * fresh HaoliItemGoodsAdapter, and attaches that adapter to the row's grid. All five action
 * buttons are registered for child clicks on every bind. Any exception during binding is caught
 * and logged.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.HaoliGoodsEntity;
import com.zennerel.client.model.net.HaoliGoodsInfo;

import core.base.utils.StringUtil;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

public class HaoliOrderListAdapter extends BaseQuickAdapter<HaoliGoodsEntity, BaseViewHolder> {

    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public HaoliOrderListAdapter(@Nullable List<HaoliGoodsEntity> data) {
        super(R.layout.item_haoli_order_list, data);
    }

    /**
     * This is replaced on each bind, so it holds the goods adapter of the row bound most recently,
     * not of any particular position.
     */
    public HaoliItemGoodsAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, HaoliGoodsEntity item) {
        try {
            helper.setText(R.id.tv_order_store_name, item.storeName);
            helper.setText(R.id.tv_pay_status_text, item.formatStatus);
            helper.setText(R.id.tv_order_goods_num, "共" + item.goodsNum + "件商品");
            helper.setText(R.id.tv_order_total_amount, "¥" + item.totalMoney);
            GridLayoutList mGoodsList = helper.getView(R.id.item_order_shop_GlShops);
            // The goods adapter takes a list, so the entity's flat goods fields are wrapped as a
            // one-element list.
            List<HaoliGoodsInfo> goodsList = new ArrayList<>();
            HaoliGoodsInfo entity = new HaoliGoodsInfo();
            entity.goodsImg = item.goodsImg;
            entity.goodsName = item.goodsName;
            entity.goodsPrice = item.goodsPrice;
            entity.goodsNum = item.goodsNum;
            goodsList.add(entity);
            adapter = new HaoliItemGoodsAdapter(goodsList);
            mGoodsList.setAdapter(adapter);
            String mFreight = item.goodsFreight;
            // Freight is shown only when it parses to a positive integer. For example, "8" shows
            // (含运费8元), while an empty value or "0" hides the note. setGone with true makes the
            // view VISIBLE.
            if (!TextUtils.isEmpty(mFreight) && StringUtil.toInt(mFreight) > 0) {
                helper.setGone(R.id.tv_goods_freight, true);
                helper.setText(R.id.tv_goods_freight, "(含运费" + mFreight + "元)");
            } else {
                helper.setGone(R.id.tv_goods_freight, false);
            }
            // 复用的条目可能之前隐藏了按钮栏
            helper.getView(R.id.linear_btn).setVisibility(View.VISIBLE);
            // Status 0 shows cancel and pay, 2 shows logistics when a logistics URL exists, 3
            // shows delete, and 4 shows receipt plus logistics when a URL exists. Status 1, any
            // other value, and 2 without a URL hide the whole bar.
            int orderStatus = StringUtil.toInt(item.orderStatus);
            switch (orderStatus) {
                case 0://取消按钮 支付按钮
                    // Each case that keeps the bar visible sets all five buttons, because a
                    // recycled row still carries the button visibilities of its previous status.
                    helper.getView(R.id.item_order_shop_BtnCancleOrder).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_order_shop_BtnPay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_order_shop_BtnDetele).setVisibility(View.GONE);
                    helper.getView(R.id.item_order_shop_BtnReceipt).setVisibility(View.GONE);
                    helper.getView(R.id.item_order_shop_BtnCheckLogistics).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.linear_btn).setVisibility(View.GONE);
                    break;
                case 2://物流按钮
                    // An empty or null URL leaves no button to show, so the bar is hidden instead
                    // of showing an empty strip.
                    if (TextUtils.isEmpty(item.logisticsUrl)) {
                        helper.getView(R.id.linear_btn).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.item_order_shop_BtnCheckLogistics).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_order_shop_BtnPay).setVisibility(View.GONE);
                        helper.getView(R.id.item_order_shop_BtnDetele).setVisibility(View.GONE);
                        helper.getView(R.id.item_order_shop_BtnReceipt).setVisibility(View.GONE);
                        helper.getView(R.id.item_order_shop_BtnCancleOrder).setVisibility(View.GONE);
                    }
                    break;
                case 3: //删除单
                    helper.getView(R.id.item_order_shop_BtnDetele).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_order_shop_BtnReceipt).setVisibility(View.GONE);
                    helper.getView(R.id.item_order_shop_BtnCancleOrder).setVisibility(View.GONE);
                    helper.getView(R.id.item_order_shop_BtnPay).setVisibility(View.GONE);
                    helper.getView(R.id.item_order_shop_BtnCheckLogistics).setVisibility(View.GONE);
                    break;
                case 4://确认收货 物流
                    if (TextUtils.isEmpty(item.logisticsUrl)) {
                        helper.getView(R.id.item_order_shop_BtnCheckLogistics).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.item_order_shop_BtnCheckLogistics).setVisibility(View.VISIBLE);
                    }
                    helper.getView(R.id.item_order_shop_BtnReceipt).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_order_shop_BtnCancleOrder).setVisibility(View.GONE);
                    helper.getView(R.id.item_order_shop_BtnPay).setVisibility(View.GONE);
                    helper.getView(R.id.item_order_shop_BtnDetele).setVisibility(View.GONE);
                    break;
                default:
                    helper.getView(R.id.linear_btn).setVisibility(View.GONE);
                    break;
            }
            // Listeners are registered even for hidden buttons. A GONE view receives no taps, so
            // only the visible buttons reach the owner.
            helper.addOnClickListener(R.id.item_order_shop_BtnDetele);
            helper.addOnClickListener(R.id.item_order_shop_BtnReceipt);
            helper.addOnClickListener(R.id.item_order_shop_BtnCheckLogistics);
            helper.addOnClickListener(R.id.item_order_shop_BtnCancleOrder);
            helper.addOnClickListener(R.id.item_order_shop_BtnPay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
