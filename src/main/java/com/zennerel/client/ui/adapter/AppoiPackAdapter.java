/*
 * Lists a user's service packs in a GridLayoutList, one cell per UserPackResp. getView reuses a
 * cell's ViewHolder through the view tag. ViewHolder.bindData then either hides the second divider
 * and the title row when the pack has no child services, or shows the pack name and puts a fresh
 * AppoiPackSericeAdapter for those children into the nested grid.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.UserPackResp;

import core.base.views.grid.GridLayoutAdapter;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;

/**
 * 时段服务item
 */
public class AppoiPackAdapter extends GridLayoutAdapter {
    public ArrayList<UserPackResp> packs;

    public AppoiPackAdapter(ArrayList<UserPackResp> packs) {
        this.packs = packs;
    }

    @Override
    public int getCount() {
        // A null list is counted as zero cells.
        return packs == null ? 0 : packs.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and its holder stored as the tag; a recycled cell hands back the
        // holder made when it was first inflated.
        if (convertView == null) {
            convertView = ViewHolder.createView(parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bindData(packs.get(position));
        return convertView;
    }

    public static class ViewHolder {
        public View dividerLine;
        public View dividerLine2;
        public TextView tvName;
        public LinearLayout serviceTitleLayout;
        public GridLayoutList packServiceGrid;

        public static final int RES_LAYOUT = R.layout.item_appoi_pack;

        public ViewHolder(View v) {
            dividerLine = v.findViewById(R.id.divider_line);
            dividerLine2 = v.findViewById(R.id.divider_line_2);
            tvName = v.findViewById(R.id.item_appoin_pack_TvName);
            serviceTitleLayout = v.findViewById(R.id.linear_service_title);
            packServiceGrid = v.findViewById(R.id.item_appoin_pack_GlPackService);
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(RES_LAYOUT, parent, false);
        }

        public void bindData(UserPackResp model) {
            ArrayList<UserPackResp.ChildBean> child = model.getChild();
            // getChild() has to return a list, since size() is called on it directly. In this
            // empty branch tvName and packServiceGrid are not written.
            if (child.size() <= 0) {
                dividerLine2.setVisibility(View.GONE);
                serviceTitleLayout.setVisibility(View.GONE);
            } else {
                dividerLine2.setVisibility(View.VISIBLE);
                serviceTitleLayout.setVisibility(View.VISIBLE);
                tvName.setText(model.getServiceName());
                // A new child adapter is built on every bind; it wraps the same child list, not a
                // copy.
                packServiceGrid.setAdapter(new AppoiPackSericeAdapter(child));
            }
        }
    }
}
