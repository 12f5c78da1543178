/*
 * Binds a reimbursement plan row with the item's title and number. When either value is null or
 * empty, "未知方案" or "0" is shown instead.
 */
package com.zennerel.client.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.common_module.Allot;

public class ReimbursePlanListAdapter extends BaseQuickAdapter<Allot, BaseViewHolder> {
	
	public ReimbursePlanListAdapter() {
		super(R.layout.item_reimburse_plan_list);
	}

	@Override
	public void convert(BaseViewHolder helper, Allot item) {
		try {
			String itemName = item.getTitle();
			String itemCount = item.getNumber();
			
			// Both text views are set on every bind, so with these defaults a recycled row never
			// shows the previous item's text.
			itemName = TextUtils.isEmpty(itemName) ? "未知方案" : itemName;
			itemCount = TextUtils.isEmpty(itemCount) ? "0" : itemCount;
			
			TextView tv_name = helper.getView(R.id.tv_item_reimburse_plan_name);
			TextView tv_count = helper.getView(R.id.tv_item_reimburse_plan_number);
			
			tv_name.setText(itemName);
			tv_count.setText(itemCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
