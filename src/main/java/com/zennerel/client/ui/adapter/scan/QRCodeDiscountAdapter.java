/*
 * Lists the discount options for a payment opened from a QR code, with one
 * item_qrcode_discount_layout row per DiscountInfo showing a name, an amount and a switch.
 * setChecked keeps at most one item checked and redraws the whole list, and getCheckedData reads
 * that choice back. Rows whose reduce price is zero or less are shown disabled with "无". Only rows
 * with a positive price register a child click on the switch.
 */
package com.zennerel.client.ui.adapter.scan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.DiscountInfo;

import java.util.List;

/**
 * @className: QRCodeDiscountAdapter
 * @packageName: com.zennerel.client.ui.adapter.scan
 * @description: 二维码过来的支付列表优惠内容
 */
public class QRCodeDiscountAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {

    /**
     * Needed for the ContextCompat colour lookups in convert.
     */
    public Context context;

    public QRCodeDiscountAdapter(@Nullable List<DiscountInfo> data, Context context) {
        super(R.layout.item_qrcode_discount_layout, data);
        this.context = context;
    }

    /**
     * Returns the first checked item in list order, or null when nothing is checked or the list is
     * empty.
     */
    public DiscountInfo getCheckedData(){
        for (DiscountInfo discountInfo : getData()) {
            if (discountInfo.isChecked()){
                return discountInfo;
            }
        }
        return null;
    }
    /**
     * Toggles the item at position and unchecks every other one, so at most one stays checked.
     * Tapping the checked item again leaves none checked, and a position outside the list unchecks
     * all of them.
     */
    public void setChecked(int position){

        List<DiscountInfo> data = getData();
        for (int i = 0; i < data.size(); i++) {
            DiscountInfo discountInfo=data.get(i);
            if (position==i){
                if (discountInfo.isChecked()){
                    discountInfo.setChecked(false);
                }else {
                    discountInfo.setChecked(true);
                }

            }else {
                discountInfo.setChecked(false);
            }
        }
        // A full refresh is needed because the previously checked row changes as well as this one.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, DiscountInfo item) {
        TextView tv_discount_name,tv_voucher_money;
        Switch switch_discount;
        try {
            tv_discount_name=helper.getView(R.id.tv_discount_name);
            tv_voucher_money=helper.getView(R.id.tv_voucher_money);
            switch_discount=helper.getView(R.id.switch_discount);
            switch_discount.setChecked(item.isChecked());
            String name = item.getName();
            if (!TextUtils.isEmpty(name)){
                tv_discount_name.setText(name);
            }
            String reducePrice = item.getReducePrice();
            // An empty or null reduce price is read as "0". A non-numeric one makes Double.valueOf
            // throw, which the catch prints after the switch state has already been applied.
            if (TextUtils.isEmpty(reducePrice)){
                reducePrice="0";
            }
            double ZeroPrice=Double.valueOf(reducePrice);
            // Zero or negative amounts force the switch off and disable it, but only on the view;
            // the item's own checked flag stays as it was.
            if (ZeroPrice<=0){
                switch_discount.setChecked(false);
                switch_discount.setEnabled(false);
                tv_voucher_money.setText("无");
                tv_voucher_money.setTextColor(ContextCompat.getColor(context, R.color.c_e1e1e1));

            }else {
                // Re-enabling is required because a recycled row may have been disabled by an
                // earlier zero-amount item. A price of "8.5" shows as "¥8.5".
                switch_discount.setEnabled(true);
                tv_voucher_money.setText("¥"+reducePrice);
                tv_voucher_money.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
                helper.addOnClickListener(R.id.switch_discount);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
