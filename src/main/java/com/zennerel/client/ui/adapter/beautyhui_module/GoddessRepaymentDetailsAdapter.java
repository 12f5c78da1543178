/*
 * Binds each refund detail to a row showing the period title, amount, refund start time and a
 * colored status. convert fills the three text views first and then passes the status to
 * updateTextColor, which picks the status text and color. Any exception is printed, and the row
 * keeps whatever was set before it.
 */
package com.zennerel.client.ui.adapter.beautyhui_module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.goddess.GoddessCustomerDetailResp;

import java.util.List;
import java.util.Locale;

/**
 * Repayment Details List Adapter.
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class GoddessRepaymentDetailsAdapter extends BaseQuickAdapter<GoddessCustomerDetailResp.refundDetail, BaseViewHolder> {
    public GoddessRepaymentDetailsAdapter(@Nullable List<GoddessCustomerDetailResp.refundDetail> dataList) {
        super(R.layout.tiem_goddess_repayment_details_layout, dataList);
    }

    /**
     * Update Text Color.
     *
     * @param status - Status String.
     * @param textView - TextView.
     */
    private void updateTextColor(String status, TextView textView) {
        // Status "0" shows "待返款" in c_f04877 and "1" shows "已返款" in c_39a848. "2" clears the text;
        // any other code leaves the view's text and color as they were. A null status throws
        // NullPointerException from the switch.
        Context context = textView.getContext();
        switch (status) {
            case "0":   // Pending Repayment.
                textView.setText("待返款");
                textView.setTextColor(ContextCompat.getColor(context, R.color.c_f04877));
                break;
            case "1":   // Repaid.
                textView.setText("已返款");
                textView.setTextColor(ContextCompat.getColor(context, R.color.c_39a848));
                break;
            case "2":
                textView.setText("");
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GoddessCustomerDetailResp.refundDetail detail) {
        try {
            TextView tv_rebate_title = helper.getView(R.id.tv_rebate_title);
            TextView tv_rebate_state = helper.getView(R.id.tv_rebate_state);
            TextView tv_repayment_amount = helper.getView(R.id.tv_repayment_amount);
            TextView tv_repayment_time = helper.getView(R.id.tv_repayment_time);

            // With %s the period is inserted as its string form, so period 3 gives "第3期返款金额".
            String rebateTitle = String.format(Locale.CHINESE,
                "第%s期返款金额",
                detail.getPeriods());

            tv_rebate_title.setText(rebateTitle);
            tv_repayment_amount.setText(String.format(Locale.CHINESE, "%s元", detail.getMoney()));
            // A null start time shows as "返款时间：null", and a null money as "null元", since %s
            // formats null that way.
            tv_repayment_time.setText(String.format(Locale.CHINESE, "返款时间：%s", detail.getRefundStartTime()));
            // This runs last, so a null status throws only after the other three views are filled.
            // For status "2" the state view keeps the color, and for an unknown code both text and
            // color, from whatever item the recycled row showed before.
            updateTextColor(detail.getStatus(), tv_rebate_state);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
