/*
 * Shows each district's name in a row of the given layout, with methods to append to or replace
 * the list held in the data field.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.DistrictResp;
import com.zennerel.client.ui.adapter.base.CommonAdapter;
import com.zennerel.client.ui.adapter.base.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 城镇区域适配器
 */
public class DistrictAdapter extends CommonAdapter<DistrictResp> {

	public List<DistrictResp> data;

	public DistrictAdapter(Context mContext, List<DistrictResp> mData, int mLayoutId) {
		super(mContext, mData, mLayoutId);
		data = mData;
	}

	public void addData(List<DistrictResp> mData) {
		// A null list is ignored and triggers no refresh.
		if (mData != null) {
			data.addAll(mData);
			notifyDataSetChanged();
		}
	}
	public void setData(List<DistrictResp> mData) {
		// A fresh list is created, so the previous contents of data are left unmodified.
		data = new ArrayList<>();
		addData(mData);
	}


	@Override
	public void convert(MyViewHolder holder, DistrictResp item) {
		TextView tv_distric = (TextView) holder.findView(R.id.tv_distric);
		tv_distric.setText(item.getName());
	}
}
