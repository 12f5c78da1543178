/*
 * Shows a single-choice list of order cancel reasons; each row has a title, a checkbox, and a
 * divider that is hidden under the last row. selectPosition records the chosen row, and binding
 * checks only the box at that position. Clicking a different row moves the selection, rebinds the
 * previously selected row, and reports the position and box state to OnCheckedListener.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CancelReasonListResp;

import java.util.List;

public class OrderCauseAdapter extends BaseQuickAdapter<CancelReasonListResp,BaseViewHolder> {
    /**
     * -1 means nothing is selected, and getSelectedPos returns that as is. setSelectPosition
     * changes only the field, without rebinding any row.
     */
    public int selectPosition = -1;
    public OnCheckedListener onCheckedListener;

    public int getSelectedPos(){
        return this.selectPosition;
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener){
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener{
        void onChecked(int position,boolean isChecked);
    }

    public void setSelectPosition(int position){
        selectPosition = position;
    }

    public OrderCauseAdapter(@Nullable List<CancelReasonListResp> data) {
        super(R.layout.dialog_item_cause_list,data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final CancelReasonListResp item) {
        try {
            List<CancelReasonListResp> datas = this.getData();

            final int position = helper.getAdapterPosition();
            // Only the row at the last data index hides its divider.
            helper.getView(R.id.divider_line).setVisibility(position == datas.size() -1 ? View.GONE : View.VISIBLE);

            TextView isCause = helper.getView(R.id.tv_cause_title);
            isCause.setText(item.cancelCause);

            CheckBox isCheckBox = helper.getView(R.id.cb_cause_item);
            isCheckBox.setChecked(selectPosition == position);

            isCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the row that is already selected leaves selectPosition unchanged;
                    // the listener still receives the box's new state.
                    if (selectPosition != position){
                        item.setChecked(true);
                        // notifyItemChanged rebinds the old row after this handler returns. By
                        // then selectPosition holds the new row, so the old box is drawn
                        // unchecked.
                        if (selectPosition != -1)
                            notifyItemChanged(selectPosition,0);
                        selectPosition = position;
                    }

                    if (onCheckedListener != null)
                        onCheckedListener.onChecked(position,((CheckBox)view).isChecked());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
