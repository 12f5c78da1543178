/*
 * Shows each recharge option as a D-value amount and a yuan price, and makes the price view
 * clickable through the adapter's child click listener.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.DcoinRechargeInfoResp;

import java.util.List;

public class DcoinRechargeListAdapter extends BaseQuickAdapter<DcoinRechargeInfoResp.DcoinRechargeInfo, BaseViewHolder> {

	public DcoinRechargeListAdapter(@Nullable List<DcoinRechargeInfoResp.DcoinRechargeInfo> data) {
		super(R.layout.item_docin_recharge_list_layout, data);
	}

	@Override
	public void convert(BaseViewHolder helper, DcoinRechargeInfoResp.DcoinRechargeInfo item) {
		try {
			TextView tv_dcoin_amount = helper.getView(R.id.tv_dcoin_amount);
			TextView tv_dcoin_number = helper.getView(R.id.tv_dcoin_number);
			// Both texts go through String.format with %s, so a null getter result shows as the
			// text "null" instead of failing.
			tv_dcoin_amount.setText(String.format("D值 %s", item.getGetDcoin()));
			tv_dcoin_number.setText(String.format("¥ %s", item.getMoney()));
			helper.addOnClickListener(R.id.tv_dcoin_number);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
