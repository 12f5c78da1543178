/*
 * Binds one line of a record list. It prefixes the message with the time and a label chosen by
 * record type, colors only the message part, and hides the divider under the last row. It also
 * switches the divider and container backgrounds between two palettes according to isUnfold.
 */
package com.zennerel.client.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.luckymoney.LatestRecordBean;

import core.base.utils.TextEffectUtils;

public class RecordListAdapter extends BaseQuickAdapter<LatestRecordBean.RecordBean,BaseViewHolder> {
    /**
     * The no-arg constructor leaves this false, which selects the lucky-record palette. The flag
     * is read on every bind, so changes apply only to rows bound afterwards.
     */
    public boolean isUnfold;
    public RecordListAdapter(boolean isUnfold) {
        super(R.layout.li_my_record_list);
        this.isUnfold = isUnfold;
    }
    public RecordListAdapter() {
        super(R.layout.li_my_record_list);

    }
    @Override
    public void convert(BaseViewHolder helper, LatestRecordBean.RecordBean item) {

        try {
            TextView tv = helper.getView(R.id.tv_record);
            String msg = item.getMsg();
            int resColor = helper.getConvertView().getContext().getResources().getColor(R.color.lucky_rank_high_line);
            String advance = "";
            // Types "1" to "3" share the 签到领取 prefix, and "4" gets only the time. Any other type
            // leaves advance empty, so the whole message is colored from index 0. A null type
            // throws in the switch and is caught below.
            switch (item.getType()){
                case "1":
                case "2":
                case "3":
                    advance = item.getTime() + "  签到领取";
                    break;
                case "4":
                    advance = item.getTime() + "  ";
                    break;
            }

            // The span runs from advance.length() to advance.length()+msg.length(), which covers
            // exactly msg. For example, with advance "10:00  " (7 chars) and msg "abc", characters
            // 7 to 10 are colored.
            tv.setText(TextEffectUtils.colorSpan(advance+msg, resColor, advance.length(), (advance.length() + msg.length())));

            View divide = helper.getView(R.id.divider_line);
            int layoutPosition = helper.getLayoutPosition();
            // Visibility is set in both branches, so a recycled view that was last in the list
            // does not keep a hidden divider.
            if (layoutPosition == getData().size()-1){
                divide.setVisibility(View.GONE);
            }else{
                divide.setVisibility(View.VISIBLE);
            }

            LinearLayout ll_container = helper.getView(R.id.ll_container);

            if (isUnfold){
                divide.setBackgroundResource(R.color.c_e1e1e1);
                ll_container.setBackgroundResource(R.color.white);
            }else{
                divide.setBackgroundResource(R.color.lucky_list_line);
                ll_container.setBackgroundResource(R.color.bg_lucky_record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
