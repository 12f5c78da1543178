/*
 * Shows a service's child packages as a list that starts collapsed to maxNum rows, can be expanded
 * to every row, and can be collapsed again. mDefaultNum is the shared state here: getItemCount
 * caps the visible count with it, and the toggle click handlers change it and call
 * notifyDataSetChanged so the visible rows are bound again. While collapsed, the last visible row
 * carries an expand toggle; while expanded, the last row carries a collapse toggle. A list of
 * maxNum rows or fewer never gets a toggle.
 */
package com.zennerel.client.ui.adapter;

import android.support.v7.widget.RecyclerView;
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

import java.util.Collections;
import java.util.List;

public class ShrinkListAdapter extends RecyclerView.Adapter<ShrinkListAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until data is added.
     */
    public List<ServiceInfoResp.childPackageBean> dataList = Collections.emptyList();
    /**
     * The number of rows currently allowed. It equals maxNum while collapsed and the list size
     * while expanded.
     */
    public int mDefaultNum = 2;//默认显示2条数据
    public int maxNum = 2;//最大显示数

    /**
     * Replaces the list by reference and does not notify, so the caller must refresh the adapter
     * before the new rows appear. mDefaultNum keeps its current value.
     */
    public void addData(List<ServiceInfoResp.childPackageBean> data) {
        dataList = data;
    }

    @Override
    public int getItemCount() {
        // The count is mDefaultNum capped at the list size; mDefaultNum itself is left as is. With
        // 5 items the count is 2 collapsed and 5 expanded; with 1 item the count is 1.
        return mDefaultNum > dataList.size() ? dataList.size() : mDefaultNum;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bingData(dataList.get(position));
        //点击展开显示更多item
        if (mDefaultNum == maxNum && dataList.size() > mDefaultNum && position == mDefaultNum - 1) {
            holder.hideDividerLineByPosition(mDefaultNum, position, dataList.size() - 1);
            holder.setItemContentHasUnfolded(holder, "展开项目", R.mipmap.ic_ready_to_show, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding sets the allowed count to the full size, so in the example
                    // getItemCount returns 5 after the refresh.
                    mDefaultNum = dataList.size();
                    notifyDataSetChanged();
                    holder.hideDividerLineByPosition(mDefaultNum, position, dataList.size() - 1);
                }
            });
        } else if (dataList.size() > maxNum && dataList.size() - 1 == position) {
            holder.hideDividerLineByPosition(dataList.size(), position, dataList.size() - 1);
            //展开显示后显示收起按钮
            holder.setItemContentHasUnfolded(holder, "收起项目", R.mipmap.ic_ready_to_hide, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing sets the count back to maxNum, so the next bind takes the first
                    // branch again.
                    mDefaultNum = maxNum;
                    notifyDataSetChanged();
                    holder.hideDividerLineByPosition(mDefaultNum, position, dataList.size() - 1);
                }
            });
        } else {
            // Holders are recycled, so a row that showed a toggle before must hide it when bound
            // to an ordinary position.
            holder.showLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pack_service, parent, false);

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        public View dividerLine;
        @BindView(R.id.linear_show)
        public LinearLayout showLinear;
        @BindView(R.id.iv_expanded_state)
        public ImageView ivExpanded;
        @BindView(R.id.tv_expanded_state)
        public TextView tvExpanded;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the cover image without caching, then fills in the name, the duration in minutes,
         * the count prefixed with X and the price prefixed with ￥.
         */
        public void bingData(ServiceInfoResp.childPackageBean item) {
            PhotoLoader.loadWebpNoCache(IvImg, item.getServiceCover());
            TvName.setText(item.getServiceName());
            TvTime.setText("服务时长:" + item.getServiceTime() + "分钟");
            TvCount.setText("X" + item.getServiceTotal());
            TvPrice.setText("￥" + item.getPrice());
        }

        /**
         * When currentMaxNum is 2, the divider is hidden only at position 1, the last collapsed
         * row. Otherwise it is hidden only at lastPosition: with 5 items expanded, positions 0 to
         * 3 show it and position 4 hides it. The check compares with the literal 2, not with
         * maxNum.
         */
        public void hideDividerLineByPosition(int currentMaxNum, int currentPosition, int lastPosition) {
            if (currentMaxNum == 2) {
                if (currentPosition == 1) {
                    dividerLine.setVisibility(View.GONE);
                } else {
                    dividerLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (currentPosition == lastPosition) {
                    dividerLine.setVisibility(View.GONE);
                } else {
                    dividerLine.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Shows the toggle bar, sets its label and arrow icon, and attaches the click handler. The
         * bar stays visible until the last branch of onBindViewHolder hides it on a rebind.
         */
        public void setItemContentHasUnfolded(ViewHolder holder, String text, int resId, View.OnClickListener listener) {
            holder.showLinear.setVisibility(View.VISIBLE);
            holder.tvExpanded.setText(text);
            holder.ivExpanded.setImageResource(resId);
            holder.showLinear.setOnClickListener(listener);
        }
    }
}
