/*
 * Lists the child services of one pack record as rows of name and count; PackRecordAdapter uses it
 * as the nested grid inside each record row. getView reuses rows through a holder kept in the view
 * tag. A null list yields no rows.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.PackRecordResp;

import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

public class PackServiceRecordAdapter  extends GridLayoutAdapter {

	public List<PackRecordResp.ChildBean> childRecords;

	public PackServiceRecordAdapter(List<PackRecordResp.ChildBean> items) {
		this.childRecords = items;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so getView is never asked for a row.
		return childRecords == null ? 0 : childRecords.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final View v;

		if (convertView == null) {
			v = ViewHolder.createView(parent);
			holder = new ViewHolder(v);
			v.setTag(holder);
		} else {
			v = convertView;
			holder =(ViewHolder) v.getTag();
		}

		holder.bind(childRecords.get(position));
		return v;
	}

	public static class ViewHolder {
		public TextView tvServiceName;
		public TextView tvServiceNum;

		public static final int LAYOUT_ID = R.layout.item_pack_service_record;

		public ViewHolder(View view) {
			tvServiceName = (TextView)view.findViewById(R.id.item_pack_service_record_TvServiceName);
			tvServiceNum = (TextView)view.findViewById(R.id.item_pack_service_record_TvServiceNum);
		}

		public static View createView(ViewGroup parent) {
			return LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
		}

		public void bind(PackRecordResp.ChildBean bean) {
			tvServiceName.setText(bean.getServiceName());
			// For example, nums 2 shows "X2".
			tvServiceNum.setText("X" + bean.getNums());
		}
	}
}
