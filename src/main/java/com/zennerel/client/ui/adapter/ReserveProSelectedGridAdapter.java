/*
 * Backs a grid of the services picked for a booking, where each row shows a cover image, name,
 * price and duration, plus a delete icon. getView inflates a row once and reuses its
 * ItemViewHolder through the view tag. It then hides the bottom line on the last row and wires the
 * delete icon to the adapter's listener with that row's position. getTotalServiceTime sums the
 * durations of the same list the grid shows.
 */
package com.zennerel.client.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;
import com.zennerel.client.util.PriceUtil;

import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 * 预约商品列表Adapter.
 */
public class ReserveProSelectedGridAdapter extends GridLayoutAdapter {

    /**
     * The adapter keeps the passed list itself, so changes the caller makes to it appear on the
     * next redraw; null counts as zero rows.
     */
    public List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> items;
    /**
     * Read each time a row is bound, so a listener set later reaches a row only after that row is
     * bound again.
     */
    public OnChildClickListener               listener;


    public ReserveProSelectedGridAdapter(List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> items) {
        this.items = items;
    }

    public List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> getItems() {
        return items;
    }

    public OnChildClickListener getListener() {
        return listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = BaseItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
            // the holder is kept as the view's tag
            new ItemViewHolder(convertView);
        }
        // This cast works because the holder constructor stored itself as the tag when the view
        // was made, so a reused view brings its holder along.
        ItemViewHolder viewHolder = (ItemViewHolder) convertView.getTag();

        // With 3 items, positions 0 and 1 show the line and position 2 does not; INVISIBLE keeps
        // the line's space so row heights stay equal.
        viewHolder.showBottomLine(position < getCount()-1 );
        viewHolder.bingData(items.get(position));
        // Set again on every bind because a reused view may have served another position; the
        // click hands back this adapter and the current index.
        viewHolder.setListener(this, position,getListener());
        return convertView;
    }

    /**
     * 获取总服务时长
     *
     * @return 时长，单位：分钟
     */
    public int getTotalServiceTime() {
        if (items == null) {
            return 0;
        }

        // Each duration string goes through StringUtil.toInt before it is added; for durations
        // "30" and "45" the total is 75 minutes.
        int totalTime = 0;
        for (ServiceInfoResp<ServiceInfoResp.ActiveBean> item : items) {
            totalTime += StringUtil.toInt(item.getServiceTime());
        }

        return totalTime;
    }

    public interface OnChildClickListener {
        void onDelClick(ReserveProSelectedGridAdapter adapter, int position);
    }

    public static class ItemViewHolder extends BaseItemViewHolder {
        public static final int RES_LAYOUT = R.layout.item_reserve_pro_selected;

        public ImageView ivImg, ivDel;
        public TextView tvName, tvPrice, tvReserveTime;
        public View lineBottom;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.item_reserve_pro_selected_IvImg);
            ivDel = (ImageView) itemView.findViewById(R.id.item_reserve_pro_selected_IvDel);

            tvName = (TextView) itemView.findViewById(R.id.item_reserve_pro_selected_TvName);
            tvPrice = (TextView) itemView.findViewById(R.id.item_reserve_pro_selected_TvPrice);
            tvReserveTime = (TextView) itemView.findViewById(R.id.item_reserve_pro_selected_TvReserveTime);
            lineBottom = itemView.findViewById(R.id.item_reserve_pro_selected_LineBottom);
        }

        /**
         * Returns early on a null item without touching the views.
         */
        private void bingData(ServiceInfoResp<ServiceInfoResp.ActiveBean> item) {
            if (item == null) {
                return;
            }

            PhotoLoader.loadWebpNoCache(ivImg, item.getServiceCover());
            // The price goes through PriceUtil.formatMoney and gets a ¥ prefix, and the duration
            // string is turned into an int and shown with a 分钟 suffix.
            String price = PriceUtil.formatMoney(item.getPrice());
            tvName.setText(item.getServiceName());
            tvPrice.setText("¥".concat(price));
            int time = StringUtil.toInt(item.getServiceTime());
            tvReserveTime.setText(time + "分钟");
        }

        private void setListener(final ReserveProSelectedGridAdapter adapter, final int position, final OnChildClickListener clickListener) {
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click with no listener set does nothing.
                    if (clickListener != null) {
                        clickListener.onDelClick(adapter, position);
                    }
                }
            });
        }

        private void showBottomLine(boolean show) {
            lineBottom.setVisibility(show
                    ? View.VISIBLE
                    : View.INVISIBLE);
        }
    }
}
