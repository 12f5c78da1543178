/*
 * Fills a grid with the services of one pack, one cell per UserPackResp.ChildBean showing a cover
 * image, a name and a duration in minutes. getView reuses the ViewHolder stored in the view's tag,
 * binds the item, and hides the separator line under the last cell.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.UserPackResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 * 项目列表
 */
public class AppoiPackSericeAdapter extends GridLayoutAdapter {

    public List<UserPackResp.ChildBean> services;

    public AppoiPackSericeAdapter(List<UserPackResp.ChildBean> services) {
        this.services = services;
    }

    @Override
    public int getCount() {
        // A null list is counted as zero cells.
        return services == null ? 0 : services.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = ViewHolder.createView(parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bindData(services.get(position));
        // Set on every bind because cells are recycled: with 3 services, positions 0 and 1 show
        // the line and position 2 hides it.
        viewHolder.line.setVisibility(position == services.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public static class ViewHolder {

        public ImageView ivImage;
        public TextView tvName;
        public TextView tvTime;
        public View line;

        public static final int RES_LAYOUT = R.layout.item_appoi_pack_service;

        public ViewHolder(View v) {

            ivImage = v.findViewById(R.id.item_pack_service_IvImg);
            tvName = v.findViewById(R.id.item_pack_service_TvName);
            tvTime = v.findViewById(R.id.item_pack_service_TvTime);
            line = v.findViewById(R.id.line1);
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(RES_LAYOUT, parent, false);
        }

        public void bindData(UserPackResp.ChildBean childBean) {
            // Loads the cover with rounded corners and shows ic_loading_def as the placeholder.
            PhotoLoader.loadRoundedWithSize(ivImage, childBean.getServiceCover(), 3, R.mipmap.ic_loading_def);
            tvName.setText(childBean.getServiceName());
            // A service time of 60 is shown as 60分钟.
            tvTime.setText(childBean.getServiceTime() + "分钟");
        }
    }
}
