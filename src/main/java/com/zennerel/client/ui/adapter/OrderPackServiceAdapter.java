/*
 * Lists the services inside an order, each row showing a cover, the name, the duration, and a
 * count line. orderType decides whether the count line shows remaining over total uses or the
 * booked number. getView reuses rows through a holder kept in the view tag and hides the divider
 * under the last row.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.OrderInclueSeriviceResp;

import core.base.log.MDDLogUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 *
 * 项目内容(订单内容)
 *
 */

public class OrderPackServiceAdapter extends GridLayoutAdapter {

	public List<OrderInclueSeriviceResp.childServiceBean> childServices;
	/**
	 * This is fixed at construction, and every value except 2 shows the booked count.
	 */
	public int orderType; // 订单类型，2 时显示剩余次数

	public OrderPackServiceAdapter(List<OrderInclueSeriviceResp.childServiceBean> items, int orderType) {
		this.childServices = items;
		this.orderType = orderType;
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows.
		return childServices == null ? 0 : childServices.size();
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
			holder = (ViewHolder) v.getTag();
		}
		// The divider is set on every bind because a recycled row may have hidden it as the
		// previous last item.
		holder.divider.setVisibility(childServices.size() - 1 == position ? View.GONE : View.VISIBLE);
		holder.bind(childServices.get(position), orderType);
		return v;
	}

	public static class ViewHolder {
		public ImageView ivCover;
		public TextView tvName;
		public TextView tvTime;
		public TextView tvCount;
		public View divider;

		public static final int LAYOUT_ID = R.layout.item_order_pack_service;

		public ViewHolder(View view) {
			ivCover = (ImageView)view.findViewById(R.id.order_pack_service_IvImg);
			tvName = (TextView)view.findViewById(R.id.order_pack_service_TvName);
			tvTime = (TextView)view.findViewById(R.id.order_pack_service_TvTime);
			tvCount = (TextView)view.findViewById(R.id.order_pack_service_TvCount);
			divider = view.findViewById(R.id.divider_line);
		}

		public static View createView(ViewGroup parent) {
			return LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
		}

		public void bind(OrderInclueSeriviceResp.childServiceBean bean, int orderType) {
			PhotoLoader.loadRoundedWithSize(ivCover, bean.getServiceCover(), 3, R.mipmap.ic_loading_def);
			tvName.setText(bean.getServiceName());
			tvTime.setText("服务时长:  " + bean.getServiceTime() + "分钟");
			// Logs orderType on each bind.
			MDDLogUtil.e("=====================>orderType=" + orderType);
			if (orderType == 2) {
				// For example, surplus 3 of total 10 shows "剩余次数  3/10". Any other order type with
				// nums 2 shows "预约次数  2次".
				tvCount.setText("剩余次数  " + bean.getSurplusTotal() + "/" + bean.getTotal());
			}else {
				tvCount.setText("预约次数  " + bean.getNums() + "次");
			}


		}
	}
}
