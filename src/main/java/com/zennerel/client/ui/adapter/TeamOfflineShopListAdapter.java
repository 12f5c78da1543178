/*
 * Shows a team's offline shop orders, one OfflineShop per row, with nickname, status message,
 * project name, payment time and two amounts prefixed with a yuan sign. convert reads every field
 * from the item each time a row is bound, so rows always reflect the current item. Any exception
 * while binding is printed and dropped, and the row keeps the texts it already showed.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.goddess.GoddessOfflineShopResp;

import java.util.List;

public class TeamOfflineShopListAdapter extends BaseQuickAdapter<GoddessOfflineShopResp.OfflineShop, BaseViewHolder> {

    public TeamOfflineShopListAdapter(@Nullable List<GoddessOfflineShopResp.OfflineShop> data) {
        super(R.layout.team_offline_to_shop_layout, data);
    }

    private void updateCurrentState(TextView textView, String currentState) {
        switch (currentState) {
            case "1":
                textView.setText("待审核");
                break;

            case "2":
                textView.setText("审核成功");
                break;

            case "4":
                textView.setText("审核失败");
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GoddessOfflineShopResp.OfflineShop item) {
        try {
            TextView tvOfflineShopName = (TextView) helper.getView(R.id.tv_shop_name);
            TextView tvFinishState = (TextView) helper.getView(R.id.tv_finish_state);
            TextView tvProjectName = (TextView) helper.getView(R.id.tv_project_name);
            TextView tvPayDate = (TextView) helper.getView(R.id.tv_pay_date);
            TextView tvActuallyPrice = (TextView) helper.getView(R.id.tv_actually_price);
            TextView tvCommission = (TextView) helper.getView(R.id.tv_commission);

            tvOfflineShopName.setText(item.getNickName());
            // The status text comes directly from getStatusMsg, so it appears as the server sends
            // it.
            tvFinishState.setText(item.getStatusMsg());
            tvProjectName.setText(item.getProName());
            // String.format with %s prints a null value as the text null, so a missing time shows
            // as 支付时间：null instead of throwing.
            tvPayDate.setText(String.format("支付时间：%s", item.getAddTime()));
            // tvActuallyPrice shows getHospitalMoney and tvCommission shows getRecMoney, each
            // formatted as returned, with no parsing or rounding.
            tvActuallyPrice.setText(String.format("¥ %s", item.getHospitalMoney()));
            tvCommission.setText(String.format("¥ %s", item.getRecMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
