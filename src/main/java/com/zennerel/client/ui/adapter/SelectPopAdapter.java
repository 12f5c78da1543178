/*
 * Fills a grid of coupons the user can apply and marks one as chosen. getView reuses a ViewHolder
 * stored as the view's tag and styles the row by comparing its position with selectedPos. It then
 * copies the coupon's amount, type, prompt and expiry text into the row. selectedPos starts at -1,
 * so no coupon is marked until setSelectedPos is called.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.CanUseCouponResp;

import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 * 优惠券选择
 */

public class SelectPopAdapter extends GridLayoutAdapter {

    /**
     * Held as given; null means an empty grid.
     */
    public List<CanUseCouponResp.ListBean>       items;
    public int                  selectedPos = -1;

    public SelectPopAdapter(List<CanUseCouponResp.ListBean> items) {

        this.items = items;
    }

    @Override
    public int getCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ViewHolder.createView(parent);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets the else branch below recover it when the grid
            // passes back a reused view.
            convertView.setTag(viewHolder);
        } else {viewHolder = (ViewHolder) convertView.getTag();}
        // The chosen row shows a ticked checkbox and a red border, and every other row hides the
        // checkbox with GONE and takes the plain border. Both branches reset all three so a reused
        // view does not keep an old state.
        if (selectedPos == position) {
            viewHolder.cbChecked.setVisibility(View.VISIBLE);
            viewHolder.cbChecked.setChecked(true);
            viewHolder.llItem.setBackgroundResource(R.drawable.border_red_white_unround_shape);
        } else {
            viewHolder.cbChecked.setVisibility(View.GONE);
            viewHolder.cbChecked.setChecked(false);
            viewHolder.llItem.setBackgroundResource(R.drawable.bg_shape_stroke_white_line);
        }
        viewHolder.bind(items.get(position));
        return convertView;
    }

    /**
     * Only stores the index; rows change only when the grid calls getView again.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public static class ViewHolder {
        public static final int RES_LAYOUT = R.layout.item_pop_coupon_selcet;

        public View itemView;
        public TextView tvPrice,tvTitle,tvContent,tvTime;
        public LinearLayout llItem;
        public CheckBox cbChecked;
        public ViewHolder(View itemView) {
            this.tvPrice = (TextView) itemView.findViewById(R.id.item_select_coupon_TvPrice);
            this.tvTitle = (TextView) itemView.findViewById(R.id.item_select_coupon_TvTitle);
            this.tvContent = (TextView) itemView.findViewById(R.id.item_select_coupon_TvContent);
            this.tvTime = (TextView) itemView.findViewById(R.id.item_select_coupon_TvTime);
            this.llItem = (LinearLayout) itemView.findViewById(R.id.linear_coupon_item);
            this.cbChecked = (CheckBox) itemView.findViewById(R.id.item_coupon_checked);
            this.itemView = itemView;
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(RES_LAYOUT, parent, false);

        }

        /**
         * Each getter's value is set directly as the text of its field.
         */
        public void bind(CanUseCouponResp.ListBean coupon) {
            tvPrice.setText(coupon.getMoney());
            tvTitle.setText(coupon.getTypeDesc());
            tvContent.setText(coupon.getPrompt());
            tvTime.setText(coupon.getOvertime());
        }
    }
}
