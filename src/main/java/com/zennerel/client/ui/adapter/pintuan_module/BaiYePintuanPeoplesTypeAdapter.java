/*
 * Lists the tiers of a ladder pintuan, each showing its member count and price, and keeps one tier
 * highlighted as checked. checkedPosition starts at 0, and onBindViewHolder compares each row with
 * it to choose the red selected or the normal background and text colours. A tap stores the row's
 * position and reports that tier to the OnCheckedItemListener. The tap does not refresh any rows
 * itself, so the highlight moves only when rows are bound again, for example after setNewData.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanLadderEntity;

import java.util.List;

public class BaiYePintuanPeoplesTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 选中
    public int checkedPosition = 0;// 选中位置  默认第一项

    //回调事件
    public OnCheckedItemListener onCheckedItemListener;

    /**
     * Receives the tier at the tapped position and that position. It is called from the row's
     * click listener after checkedPosition has been updated.
     */
    public interface OnCheckedItemListener {
        void onCheckedItem(BaiYePintuanLadderEntity data, int position);
    }

    public List<BaiYePintuanLadderEntity> mData;

    public BaiYePintuanPeoplesTypeAdapter(List<BaiYePintuanLadderEntity> data) {
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ListViewHolder(ListViewHolder.createView(viewGroup, R.layout.item_pintuan_peoples_price));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemCount returns 0 for a null list, so this line is only reached when mData is
        // present.
        BaiYePintuanLadderEntity itemData = mData.get(position);
        ((ListViewHolder) viewHolder).bindData(itemData);

        // selectPostCheck only compares the two positions for equality, so their order does not
        // matter.
        selectPostCheck(position, checkedPosition, viewHolder);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap before the callback, so the listener sees the new
                // checkedPosition and mData.get(checkedPosition) is the tapped tier.
                checkedPosition = position;
                if (onCheckedItemListener != null) {
                    onCheckedItemListener
                            .onCheckedItem(mData.get(checkedPosition), position);
                }

            }
        });
    }

    // 设置选中状态
    private void selectPostCheck(int checkposition, int postion, RecyclerView.ViewHolder viewHolder) {
        // The checked row gets the selected red shape with white price and count text; other rows
        // get the normal shape with c_333333 text. Both branches set all three views, so a
        // recycled row never keeps an old highlight.
        if (checkposition == postion) {
            ((ListViewHolder) viewHolder).pintuanBackgroundLinear
                    .setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                            R.drawable.bg_item_border_red_selected_shape));
            ((ListViewHolder) viewHolder).tvPintuanPrice.setTextColor(ContextCompat
                    .getColor(viewHolder.itemView.getContext(), R.color.white));
            ((ListViewHolder) viewHolder).tvPintuanNumber.setTextColor(ContextCompat
                    .getColor(viewHolder.itemView.getContext(), R.color.white));

        } else {
            ((ListViewHolder) viewHolder).pintuanBackgroundLinear
                    .setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                            R.drawable.bg_item_border_red_normal_shape));
            ((ListViewHolder) viewHolder).tvPintuanPrice.setTextColor(ContextCompat
                    .getColor(viewHolder.itemView.getContext(), R.color.c_333333));
            ((ListViewHolder) viewHolder).tvPintuanNumber.setTextColor(ContextCompat
                    .getColor(viewHolder.itemView.getContext(), R.color.c_333333));
        }

    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout pintuanBackgroundLinear;// 背景
        public TextView tvPintuanNumber;// 拼团几人运营
        public TextView tvPintuanPrice;// 拼团价格

        public ListViewHolder(View itemView) {
            super(itemView);
            pintuanBackgroundLinear = (LinearLayout) itemView
                    .findViewById(R.id.linear_pintuan_people_item_bg);
            tvPintuanNumber = (TextView) itemView.findViewById(R.id.tv_pintuan_number);
            tvPintuanPrice = (TextView) itemView.findViewById(R.id.tv_Pintuan_price);
        }

        /**
         * Inflates without attaching, so RecyclerView can add the view itself while the parent's
         * layout params still apply.
         */
        public static View createView(ViewGroup parent, int ResLayout) {
            return LayoutInflater.from(parent.getContext()).inflate(ResLayout, parent, false);
        }

        public void bindData(BaiYePintuanLadderEntity data) {
            if (data == null) return;

            // An empty count shows 0 and an empty price shows --. For example, count "3" with
            // price "" gives "3人团" and "¥--".
            String totalNumber = data.getTotalNumber();
            if (TextUtils.isEmpty(totalNumber)) {
                totalNumber = "0";
            }
            String price = data.getPrice();
            if (TextUtils.isEmpty(price)) {
                price = "--";
            }
            tvPintuanNumber.setText(String.format("%s人团", totalNumber));
            tvPintuanPrice.setText(String.format("¥%s", price));
        }
    }

    public void setNewData(List<BaiYePintuanLadderEntity> newData) {
        // The list is cleared and refilled in place, so the constructor's list must be mutable and
        // not null. A null newData leaves the data unchanged, and checkedPosition is not reset.
        if (newData != null) {
            mData.clear();
            this.mData.addAll(newData);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Only stores the index; the highlight follows on the next bind.
     */
    public void setCheckedPosition(int pos) {
        this.checkedPosition = pos;
    }

    public void setOnCheckedItemListener(OnCheckedItemListener listener) {
        this.onCheckedItemListener = listener;
    }
}
