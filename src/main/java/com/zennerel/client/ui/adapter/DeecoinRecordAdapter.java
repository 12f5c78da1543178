/*
 * Lists D-coin balance changes, each showing the signed amount, time and title, and colors the
 * amount by its sign.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.DeecoinRecordBean;

import java.util.List;

/* *
 * 通 Dcoins适配器
 */

public class DeecoinRecordAdapter extends BaseQuickAdapter<DeecoinRecordBean, BaseViewHolder> {

	/**
	 * Used only to resolve color resources in convert.
	 */
	public Context context;

	public DeecoinRecordAdapter(@Nullable List<DeecoinRecordBean> data, Context context) {
		super(R.layout.list_item_deecoin_record, data);
		this.context = context;
	}

	@Override
	public void convert(BaseViewHolder helper, DeecoinRecordBean item) {

		try {
			// The sign is concatenated directly before the amount, so a "+" record with amount 5
			// reads "+5".
			helper.setText(R.id.tv_record_count, item.getSymbol() + item.getDcoin());

			//  黑色字体为使用 红色为赠送
			if (item.getSymbol().equals("-")) {
				// Any symbol other than "-" or "+" sets no color, so the row keeps the color its
				// reused view last had.
				helper.setTextColor(R.id.tv_record_count, context.getResources().getColor(R.color.txt_black));
			} else if (item.getSymbol().equals("+")) {
				helper.setTextColor(R.id.tv_record_count, context.getResources().getColor(R.color.c_f04877));
			}
			helper.setText(R.id.tv_record_time, item.getCreatetime());
			helper.setText(R.id.tv_record_type, item.getTitle());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
