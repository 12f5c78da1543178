/*
 * Shows a list of FriendLevel entries as tappable rows with one text label each, and passes a tap
 * on a row to the OnItemClickListener set through setListener. The constructor keeps the given
 * list by reference, so getItemCount and every bind read that same list. A label is pink when its
 * entry's isShow() is true and gray otherwise, so a change to isShow only shows once the row is
 * bound again.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.FriendLevel;

import core.base.utils.ABAppUtil;

import java.util.List;

public class ServicersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<FriendLevel> list;

    public ServicersListAdapter(Context context, List<FriendLevel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder only ever creates ItemViewHolder, which is why this cast holds.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.tvName.setText(list.get(position).getType());

        // The color is set in both branches because holders are recycled, and a row that was pink
        // before must be reset to gray.
        if (list.get(position).isShow()){
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_pink));
        }else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }

        //监听点击事件
        holder.rlItemServicer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ABAppUtil.isFastDoubleClick reports as too close to the previous one
                // is dropped, so a quick double tap reaches the listener once.
                if (ABAppUtil.isFastDoubleClick()) {
                    return;
                }
                // The position captured at bind time is passed along with the entry stored at that
                // index.
                listener.onDrawerItemClick(v, position, list.get(position));
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_servicers_list, parent, false));
    }

    /**
     * Holds the row container, which takes the clicks, and the name label of one row.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int RESOURCE_ID = R.layout.item_servicers_list;

        public RelativeLayout rlItemServicer;
        public TextView tvName;


        public ItemViewHolder(View root) {
            super(root);
            this.rlItemServicer = root.findViewById(R.id.rl_item_servicer);
            this.tvName = root.findViewById(R.id.tv_servicers_name);
        }
    }

    //抽屉item的点击事件的监听类
    public OnItemClickListener<FriendLevel> listener;

    public void setListener(OnItemClickListener<FriendLevel> listener) {
        this.listener = listener;
    }

    /**
     * Callback for a row tap that receives the tapped view, its position and the item at that
     * position.
     */
    public interface OnItemClickListener<T> {
        void onDrawerItemClick(View view, int position, T t);
    }
}
