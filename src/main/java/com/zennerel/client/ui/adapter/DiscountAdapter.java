/*
 * Feeds discount activities to a grid layout, either all of them or only the first when collapsed,
 * and draws each with a type label and a title. The direct flag applies to every row at once, and
 * both setters only store their value. Row views are reused through their tag, each holding its
 * ItemViewHolder.
 */
package com.zennerel.client.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.model.net.ProjectActive;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;

import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 * 优惠适配器
 */
public class DiscountAdapter extends GridLayoutAdapter {

	/** 列表源data */
	public List<ProjectActive> items;
	/** 是否折叠area */
	public boolean collapsed = false;
	/** 是否直减 */
	public boolean direct;

	public DiscountAdapter(List<ProjectActive> datas) {
		this.items = datas;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; collapsed turns any non-empty list into a single row, so
		// five items collapsed give a count of 1.
		int count = items == null ? 0 : items.size();
		if (count > 0 && collapsed) {
			count = 1;
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder;
		if (convertView == null) {
			convertView = ItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
			holder = new ItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// Reused views carry the holder set as their tag at creation, so the child views are
			// not looked up again.
			holder = (ItemViewHolder) convertView.getTag();
		}
		holder.update(items.get(position), direct);

		return convertView;
	}

	public void setDirect(boolean direct) {
		this.direct = direct;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public static class ItemViewHolder extends BaseItemViewHolder {

		public static final int RES_LAYOUT = R.layout.item_pro_discount;

		@BindView(R.id.tv_act_type)
		public TextView tvActType;
		@BindView(R.id.tv_act_title)
		public TextView tvActTitle;

		public ItemViewHolder(View view) {
			super(view);

			ButterKnife.bind(this, view);
		}

		public void update(ProjectActive data, boolean direct) {

			// Direct mode uses a label image and clears the type text.
			if (direct) { // 直减
				// In direct mode the label image replaces the text, and the text is cleared so a
				// reused view shows no stale type.
				tvActType.setBackgroundResource(R.mipmap.ic_direct_desc_label);
				tvActType.setText("");
			} else {
				tvActType.setBackgroundResource(R.drawable.bg_shape_c17_stroke_pink);
				tvActType.setText(data.getActType());
			}
			tvActTitle.setText(data.getTitle()); // 活动标题
		}
	}
}
