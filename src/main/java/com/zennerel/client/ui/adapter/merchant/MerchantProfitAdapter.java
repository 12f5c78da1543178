/*
 * Binds merchant earning and spending records: a title, a time, an optional subsidy and payer
 * line, and an amount that combines cash and D值. Income rows are coloured c_f04877 and use plus
 * signs, while other rows are black and use minus signs. The amount text depends on which of the
 * two parts is zero. Any exception while binding is caught and logged.
 */
package com.zennerel.client.ui.adapter.merchant;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;

import core.base.utils.StringUtil;

import java.util.List;

public class MerchantProfitAdapter extends BaseQuickAdapter<MerchantProfitBean.MerchantProfitListBean, BaseViewHolder> {

    /**
     * Used only to resolve the amount colours. A null context throws inside convert, and the row
     * is left partly bound.
     */
    public Context context;

    public MerchantProfitAdapter(@Nullable List<MerchantProfitBean.MerchantProfitListBean> data, Context context) {
        super(R.layout.li_merchant_profit, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MerchantProfitBean.MerchantProfitListBean item) {
        try {
            TextView tv_record_type = helper.getView(R.id.tv_record_type);
            TextView tv_record_time = helper.getView(R.id.tv_record_time);
            TextView tv_record_count = helper.getView(R.id.tv_record_count);
            //补贴
            TextView tv_platform_benefits = helper.getView(R.id.tv_platform_benefits);
            // Both detail lines start hidden, so a recycled row, or any type other than "1", shows
            // no stale subsidy or payer text.
            tv_platform_benefits.setVisibility(View.GONE);
            //用户支付
            TextView tv_customer_pay = helper.getView(R.id.tv_customer_pay);
            tv_customer_pay.setVisibility(View.GONE);

            tv_record_type.setText(item.getTitle());
            tv_record_time.setText(item.getCreatetime());
            String type = item.getType();
            // A null type matches no case, so the detail lines stay hidden.
            switch (String.valueOf(type)) {
                case "1":
                    // Type "1" shows both lines. For example, a subsidy of 2 and a consumption of
                    // 8 give 平台补贴：2 and the nickname followed by 支付：8.
                    tv_platform_benefits.setVisibility(View.VISIBLE);
                    tv_customer_pay.setVisibility(View.VISIBLE);
                    tv_platform_benefits.setText("平台补贴：" + item.getSubsidyDcoin());
                    tv_customer_pay.setText(item.getNickname() + "支付：" + item.getConsumeDcoin());
                    break;
                case "2":
                    tv_platform_benefits.setVisibility(View.GONE);
                    tv_customer_pay.setVisibility(View.GONE);
                    break;
            }
            //可能存在商家收入和 dcoin 一起存在的情况
            String income = item.getStoreIncome();
            String dcoin = item.getDcoin();
            //收入
            if (item.isIncome()) {
                tv_record_count.setTextColor(context.getResources().getColor(R.color.c_f04877));
                tv_record_count.setText("+" + item.getDcoin());
                // Income being zero is tested first. Income "0" with dcoin "5" gives +5D值, income
                // "12" with dcoin "0" gives +12元, and both non-zero give 12元+5D值 without a leading
                // plus.
                if (StringUtil.toDouble(income) == 0) {
                    tv_record_count.setText("+" + dcoin + "D值");
                } else if (StringUtil.toDouble(dcoin) == 0) {
                    tv_record_count.setText("+" + income + "元");
                } else {
                    tv_record_count.setText(income + "元" + "+" + dcoin + "D值");
                }
            } else {
                tv_record_count.setTextColor(context.getResources().getColor(R.color.txt_black));
                // Spending follows the same choice: -5D值, -12元, or -12元-5D值 when both parts are
                // non-zero. When both parts are zero, the D值 form is used.
                if (StringUtil.toDouble(income) == 0) {
                    tv_record_count.setText("-" + dcoin + "D值");
                } else if (StringUtil.toDouble(dcoin) == 0) {
                    tv_record_count.setText("-" + income + "元");
                } else {
                    tv_record_count.setText("-" + income + "元" + "-" + dcoin + "D值");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
