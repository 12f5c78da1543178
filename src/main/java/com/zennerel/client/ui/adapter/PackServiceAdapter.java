/*
 * Shows a package's child services as grid rows with cover, name, duration, count and price,
 * drawing at most maxCount rows. The ViewHolder's fields are filled by ButterKnife when it is
 * constructed. setExpandState shows an expand control with a given text, icon and click handler.
 * updateData replaces the list contents in place and asks the grid to redraw.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

public class PackServiceAdapter extends GridLayoutAdapter {
    /**
     * The list is held by reference, and updateData clears and refills this same list. A list
     * passed to the constructor is therefore changed by updateData.
     */
    public List<ServiceInfoResp.childPackageBean> items;

    public PackServiceAdapter(List<ServiceInfoResp.childPackageBean> items) {
        this.items = items;
    }

    /**
     * The grid draws no rows beyond this number. Since getItemCount reads it, a change takes
     * effect on the next redraw.
     */
    public int maxCount = 2;

    @Override
    public int getItemCount() {
        // The count is capped at the list size without changing maxCount, so a longer list
        // later on shows up to maxCount rows again.
        return ( maxCount > items.size()  ) ? items.size() : maxCount;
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

        holder.bind(items.get(position));
        // The divider is hidden only under the last item of the whole list, not the last drawn
        // row. For example, with 5 items and maxCount 2, both drawn rows show the line.
        holder.line.setVisibility( ( position == items.size() -1 ) ? View.GONE: View.VISIBLE );
        return v;
    }

    public static class ViewHolder {
        @BindView(R.id.item_pack_service_IvImg)
        public ImageView IvImg;
        @BindView(R.id.item_pack_service_TvName)
        public TextView TvName;
        @BindView(R.id.item_pack_service_TvTime)
        public TextView TvTime;
        @BindView(R.id.item_pack_service_TvCount)
        public TextView TvCount;
        @BindView(R.id.item_pack_service_TvPrice)
        public TextView TvPrice;
        @BindView(R.id.line1)
        public View line;

        @BindView(R.id.linear_show)
        public LinearLayout showLinear;
        @BindView(R.id.iv_expanded_state)
        public ImageView ivExpanded;
        @BindView(R.id.tv_expanded_state)
        public TextView tvExpanded;

        public static final int LAYOUT_ID = R.layout.item_pack_service;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        }

        public void bind(ServiceInfoResp.childPackageBean bean) {
            PhotoLoader.loadWebpNoCache(IvImg, bean.getServiceCover() );
            TvName.setText(bean.getServiceName());
            TvTime.setText("服务时长:"+bean.getServiceTime() + "分钟" );
            // For example, a service total of 3 shows "X3".
            TvCount.setText("X" + bean.getServiceTotal());
            TvPrice.setText("￥" + bean.getPrice());
        }

        /**
         * 设置展开列表
         */
        public void setExpandState( ViewHolder holder  ,String expandText, int icRes,  View.OnClickListener onClickListener ){
            // This works on the holder passed in rather than on this, and it only ever makes the
            // control visible.
            holder.showLinear.setVisibility(View.VISIBLE);
            holder.tvExpanded.setText(expandText);
            holder.ivExpanded.setImageResource(icRes);
            holder.showLinear.setOnClickListener(onClickListener);
        }
    }


    /**
     * 更新数据
     */
    public void updateData(List<ServiceInfoResp.childPackageBean> data ){
        // Null data leaves the current items and display unchanged.
        if ( null == data ){
            return;
        }
        // When no list was stored, nothing is copied and no redraw is requested.
        if ( null != items ){
            items.clear();
            items.addAll( data );
            notifyDataChanged( false );
        }
    }

}
