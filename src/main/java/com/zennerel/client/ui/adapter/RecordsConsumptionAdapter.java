/*
 * Binds a consumption row with the order number, the paid amount shown as a negative value in 元,
 * and the creation time.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.ConsumptionResp;

import java.util.List;

public class RecordsConsumptionAdapter extends BaseQuickAdapter< ConsumptionResp, BaseViewHolder>
{

	public RecordsConsumptionAdapter(@Nullable List<ConsumptionResp> data) {
		super(R.layout.item_record_consumption, data);
	}

	@Override
	public void convert(BaseViewHolder helper, ConsumptionResp item) {
		try {
			String actualPrice=item.getActualPrice();
			// An empty or null actual price is shown as "－0元". Other values are not reformatted,
			// so "12.5" appears as "－12.5元".
			helper.setText(R.id.item_consumption_TvOrderNumber,"订单编号"+item.getOrderNumber())
					.setText(R.id.item_consumption_TvActualPrice,"－"+(TextUtils.isEmpty(actualPrice)?"0":actualPrice)+"元")
					.setText(R.id.item_consumption_TvPayTime,item.getCreatetime());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
