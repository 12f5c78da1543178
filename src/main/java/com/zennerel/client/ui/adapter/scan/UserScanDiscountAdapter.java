/*
 * Lists the discount options on the user's scan-to-pay screen, reusing the QR-code item layout.
 * Each row's amount text is built from oneCardPrice and deductionPrice, which are held on the
 * adapter and set together through addOneCardAndDeductionPrice. Every row therefore shows the same
 * text, and that call redraws the whole list. Selection works as in the QR-code list: setChecked
 * leaves at most one item checked, and getCheckedData returns that item or null. discountRatio and
 * inputPrice are kept through their setters.
 */
package com.zennerel.client.ui.adapter.scan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.DiscountInfo;
import com.zennerel.client.util.PriceUtil;

import core.base.log.MDDLogUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 用户扫码支付界面 优惠内容介绍
 */
public class UserScanDiscountAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {
    public boolean isFocus = false;
    public double discountRatio;
    public double inputPrice;
    /**
     * Both start empty, so until addOneCardAndDeductionPrice runs, each row reads "可用MDD抵扣元".
     */
    public String oneCardPrice = "";
    public String deductionPrice = "";

    public Context context;

    public UserScanDiscountAdapter(@Nullable List<DiscountInfo> data, Context context) {
        super(R.layout.item_qrcode_discount_layout, data);
        this.context = context;
    }

    public DiscountInfo getCheckedData() {
        for (DiscountInfo discountInfo : getData()) {
            if (discountInfo.isChecked()) {
                return discountInfo;
            }
        }
        return null;
    }

    /**
     * Toggles the item at position and clears all others, so at most one stays checked. It then
     * refreshes every row, since the previously checked one also changes.
     */
    public void setChecked(int position) {

        List<DiscountInfo> data = getData();
        for (int i = 0; i < data.size(); i++) {
            DiscountInfo discountInfo = data.get(i);
            if (position == i) {
                if (discountInfo.isChecked()) {
                    discountInfo.setChecked(false);
                } else {
                    discountInfo.setChecked(true);
                }

            } else {
                discountInfo.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void convert(BaseViewHolder helper, DiscountInfo item) {
        TextView tv_discount_name, tv_voucher_money;
        Switch switch_discount;
        View divider_line;
        try {
            tv_discount_name = helper.getView(R.id.tv_discount_name);
            tv_voucher_money = helper.getView(R.id.tv_voucher_money);
            switch_discount = helper.getView(R.id.switch_discount);
            divider_line = helper.getView(R.id.divider_line);
            switch_discount.setChecked(item.isChecked());
            String name = item.getName();
            if (!TextUtils.isEmpty(name)) {
                tv_discount_name.setText(name);
            }
            String reducePrice = item.getReducePrice();

            if (TextUtils.isEmpty(reducePrice)) {
                reducePrice = "0";

            }

            // For example, oneCardPrice "200" and deductionPrice "2" give "可用200MDD抵扣2元". The
            // item's own reduce price plays no part in this text.
            tv_voucher_money.setText("可用" + oneCardPrice + "MDD抵扣" + deductionPrice + "元");
            // The divider is shown on every row, including the last.
            divider_line.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据比例计算 mdd抵扣了多少钱,重申一下 有了比例再调用这个方法
     *
     * @param discountInfo 当前优惠项 根据其减免值计算抵扣价格
     * @param ratio       比例
     * @param inputValues 输入的值
     */
    private void calcOneCardPriceByRatio(DiscountInfo discountInfo, double ratio, double inputValues) {

        // Only offer type "4" is adjusted. The reduce price is parsed with BigDecimal, so a null
        // or non-numeric value throws here, because no catch surrounds this method.
        if (TextUtils.equals(discountInfo.getOfferType(), "4")) {
            String reducePrice = discountInfo.getReducePrice();

            double discountPrice = new BigDecimal(reducePrice).doubleValue();
            if (discountPrice > 0) {
                double ratioPrice = PriceUtil.multiply2(inputValues, ratio);

                MDDLogUtil.v("ratioPrice", ratioPrice);

                // The reduce price is capped at the PriceUtil.multiply2 result and written back as
                // a double string. A reduce price of 10 against a result of 5 stores "5.0", while
                // 3 against 5 stores "3.0". A reduce price of zero or less is left unchanged.
                double price = discountPrice > ratioPrice ? ratioPrice : discountPrice;
                discountInfo.setReducePrice(String.valueOf(price));
            }
        }
    }

    public void setDiscountRatio(double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public void setInputPrice(double inputPrice) {
        this.inputPrice = inputPrice;
    }

    /**
     * Both values are stored before notifyDataSetChanged so that every row rebinds with the new
     * pair.
     */
    public void addOneCardAndDeductionPrice(String oneCardPrice, String deductionPrice) {
        this.oneCardPrice = oneCardPrice;
        this.deductionPrice = deductionPrice;
        notifyDataSetChanged();
    }

    public String getOneCardPrice() {
        return oneCardPrice;
    }

    public String getDeductionPrice() {
        return deductionPrice;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
