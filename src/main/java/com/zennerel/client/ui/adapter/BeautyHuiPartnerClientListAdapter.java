/*
 * Binds each partner client application, a GoddessCustomerResp.GoddessCustomer, into a list row:
 * application number, audit status, two money amounts, the referrer's nickname and phone, and the
 * application time. The status string goes through updateStatus to pick a label and color. The
 * see-detail button is registered as a child click, so taps on it reach the adapter's item-child
 * click listener.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.goddess.GoddessCustomerResp;

import java.util.List;

public class BeautyHuiPartnerClientListAdapter extends BaseQuickAdapter<GoddessCustomerResp.GoddessCustomer, BaseViewHolder> {
    public BeautyHuiPartnerClientListAdapter(@Nullable List<GoddessCustomerResp.GoddessCustomer> data) {
        super(R.layout.item_beauty_hui_partner_client_list, data);
    }

    /**
     * 更新审核状态
     *
     * @param view 状态显示控件
     * @param str  状态码
     */
    private void updateStatus(TextView view, String str) {
        // -1 remains for any code other than "1" to "4", and the second switch has no case for it,
        // so the view keeps its previous text and color.
        int status = -1;
        switch (str) {
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
            case "4":
                status = 3;
                break;
        }
        switch (status) {
            case 0:
                view.setText("审核中");
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.c_333333));
                break;
            // Codes "2" and "3" map to 1 and 2, and both show the approved label in green.
            case 1:
            case 2:
                view.setText("审核通过");
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.c_39a848));
                break;
            case 3:
                view.setText("审核不通过");
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.c_ff4545));
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GoddessCustomerResp.GoddessCustomer item) {
        try {
            TextView tvApplication = helper.getView(R.id.tv_application_number);
            TextView tvAuditStatus = helper.getView(R.id.tv_audit_status);
            TextView tvApply = helper.getView(R.id.tv_apply_amount);
            TextView tvProvisionsValue = helper.getView(R.id.tv_provisions_value);
            TextView tvEconomicMan = helper.getView(R.id.tv_economic_man_value);
            TextView tvApplicationTime = helper.getView(R.id.tv_apply_date);

            tvApplication.setText(String.format("申请编号：%s", item.getId()));
            updateStatus(tvAuditStatus, item.getStatus());
            // Amounts are shown as returned with a ¥ prefix, e.g. "500" becomes "¥ 500".
            tvApply.setText(String.format("¥ %s", item.getHospitalMoney()));
            tvProvisionsValue.setText(String.format("¥ %s", item.getPayMoney()));
            // The referrer appears as nickname followed by the mobile number in parentheses, e.g.
            // "Amy (13800000000)".
            tvEconomicMan.setText(String.format("%s (%s)", item.getRecNickname(), item.getRecMobile()));
            tvApplicationTime.setText(String.format("申请时间：%s", item.getAddTime()));

            //查看详情
            helper.addOnClickListener(R.id.tv_see_detail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
