/*
 * Binds refund ("payback") orders. Each row shows the order number, the payment time and up to
 * four goods slots, each with a name, a status text and a refunded amount. The base
 * MDDBaseRecyclerAdapter inflates the layout returned by getLayoutId and supplies the context used
 * for colours. Slots two to four are hidden first and then revealed only for goods that exist.
 * Status colours come from setTextColorByStatus, and exceptions are printed and leave the row
 * partly bound.
 */
package com.zennerel.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.model.net.NewRetailPaybackResp;

import core.base.application.MDDBaseRecyclerAdapter;
import core.base.utils.StringUtil;

import java.util.List;

public class NewRetailPaybackListAdapter extends MDDBaseRecyclerAdapter<NewRetailPaybackResp, BaseViewHolder> {
    public NewRetailPaybackListAdapter(List<NewRetailPaybackResp> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        // The base adapter inflates each row from this layout, which must contain every view id
        // used in convert.
        return R.layout.item_new_retail_payback_list;
    }

    /**
     * Status 4 maps to c_999999. Every other value maps to c_c00000, including 0 from an
     * unparseable status.
     */
    private int setTextColorByStatus(int status){
        return status == 4?getResourceColor(R.color.c_999999):getResourceColor(R.color.c_c00000);
    }

    private int getResourceColor(int resource){
        // Relies on the context field of the base adapter being set before any row is bound.
        return ContextCompat.getColor(context, resource);
    }

    @Override
    public void convert(BaseViewHolder helper, NewRetailPaybackResp item) {
        try {
            //订单编号
            helper.setText(R.id.tv_order_number,"订单编号："+item.orderNumber);
            //交易时间
            helper.setText(R.id.tv_back_amount_time,item.payTime);
            // Slots two to four start hidden on every bind. Otherwise a recycled row that showed
            // four goods would keep stale slots for an order with fewer.
            RelativeLayout relGoodsInfoTwo = helper.getView(R.id.rel_goods_info_two);
            relGoodsInfoTwo.setVisibility(View.GONE);
            RelativeLayout relGoodsInfoThree = helper.getView(R.id.rel_goods_info_three);
            relGoodsInfoThree.setVisibility(View.GONE);
            RelativeLayout relGoodsInfoFour = helper.getView(R.id.rel_goods_info_four);
            relGoodsInfoFour.setVisibility(View.GONE);
            List<NewRetailGoodsInfo> dataList = item.goodsInfos;
            // Each index fills its own fixed slot. Three goods fill slots one to three and leave
            // slot four hidden. Six goods show only the first four, because indexes above 3 match
            // no branch.
            if(dataList != null && dataList.size() > 0){
                for (int i = 0;i < dataList.size();i++){
                   NewRetailGoodsInfo data = dataList.get(i);
                   // The first slot is never hidden here. With a null or empty list, its texts are
                   // not touched at all.
                   if(i == 0){
                       int status = StringUtil.toInt(data.status);
                       //服务项目
                       helper.setText(R.id.tv_goods_name,data.name);
                       helper.setText(R.id.tv_back_amount_status,data.statusText);
                       //退款金额
                       helper.setText(R.id.tv_withdrawal_amount,data.money);
                       helper.setTextColor(R.id.tv_back_amount_status,setTextColorByStatus(status));
                   }else if(i == 1){
                       //服务项目1
                       helper.setText(R.id.tv_goods_name_two,data.name);
                       helper.setText(R.id.tv_back_amount_status_two,data.statusText);
                       //退款金额
                       helper.setText(R.id.tv_withdrawal_amount_two,data.money);
                       int status = StringUtil.toInt(data.status);
                       helper.setTextColor(R.id.tv_back_amount_status_two,setTextColorByStatus(status));
                       relGoodsInfoTwo.setVisibility(View.VISIBLE);
                   }else if(i == 2){
                       //服务项目2
                       helper.setText(R.id.tv_goods_name_three,data.name);
                       helper.setText(R.id.tv_back_amount_status_three,data.statusText);
                       //退款金额
                       helper.setText(R.id.tv_withdrawal_amount_three,data.money);
                       int status = StringUtil.toInt(data.status);
                       helper.setTextColor(R.id.tv_back_amount_status_three,setTextColorByStatus(status));
                       relGoodsInfoThree.setVisibility(View.VISIBLE);
                   }else if(i == 3){
                       //服务项目3
                       helper.setText(R.id.tv_goods_name_four,data.name);
                       helper.setText(R.id.tv_back_amount_status_four,data.statusText);
                       //退款金额
                       helper.setText(R.id.tv_withdrawal_amount_four,data.money);
                       int status = StringUtil.toInt(data.status);
                       helper.setTextColor(R.id.tv_back_amount_status_four,setTextColorByStatus(status));
                       relGoodsInfoFour.setVisibility(View.VISIBLE);
                   }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
