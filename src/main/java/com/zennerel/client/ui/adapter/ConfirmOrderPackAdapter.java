/*
 * Lists the packages of an order in a GridLayoutList, one row per package with its name and a
 * nested grid of its child services. getView reuses a row's ViewHolder from the view tag. Each
 * fill builds a new OrderPackServiceAdapter from getChildService and displayNum.
 */
package com.zennerel.client.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.OrderInclueSeriviceResp;

import core.base.views.grid.GridLayoutAdapter;
import core.base.views.grid.GridLayoutList;

import java.util.List;

public class ConfirmOrderPackAdapter extends GridLayoutAdapter {

    public List<OrderInclueSeriviceResp> dataList;

    public int displayNum;

    public ConfirmOrderPackAdapter(List<OrderInclueSeriviceResp> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no rows instead of failing.
        return dataList == null ? 0 : dataList.size();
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
        viewHolder.fillItem(dataList.get(position), displayNum);
        return convertView;
    }

    /**
     * The value is only stored. Rows already shown keep the old value until they are filled again.
     */
    public void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }

    public static class ViewHolder {

        public static final int layoutId = R.layout.item_confirm_order_pack;

        public TextView tvPackName;
        public GridLayoutList glService;

        public ViewHolder(View convertView) {
            tvPackName = (TextView) convertView.findViewById(R.id.confirm_order_pack_TvPackName);
            glService = (GridLayoutList) convertView.findViewById(R.id.confirm_order_pack_GlService);
        }

        /**
         * The value that arrives as orderType is the adapter's displayNum, and it is passed on
         * unchanged to the nested adapter.
         */
        public void fillItem(OrderInclueSeriviceResp data,int orderType) {
            tvPackName.setText(data.getServiceName());
            glService.setAdapter(new OrderPackServiceAdapter(data.getChildService(),orderType));
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
    }

}
