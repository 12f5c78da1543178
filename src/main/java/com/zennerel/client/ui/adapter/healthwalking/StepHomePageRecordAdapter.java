/*
 * Binds personal step-page log entries (StepHomePageResp.LogBean): an avatar, a message followed
 * by a highlighted step number and the unit, and a time. The adapter starts with an empty list.
 */
package com.zennerel.client.ui.adapter.healthwalking;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.healthwalking.StepHomePageResp;

import core.base.utils.TextEffectUtils;
import core.base.utils.image.PhotoLoader;

import java.util.ArrayList;

public class StepHomePageRecordAdapter extends BaseQuickAdapter<StepHomePageResp.LogBean,BaseViewHolder> {
    public StepHomePageRecordAdapter() {
        super(R.layout.li_personal_steps_home_page,new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, StepHomePageResp.LogBean item) {
        PhotoLoader.loadWebpNoCache((ImageView) helper.getView(R.id.iv_cover),item.getHeaderimg());
        String msg = item.getMsg();

        // This block only logs the text before the first digit run when digits appear between
        // other characters, and it does not change the row. getMsg must be non-null here and
        // below, since matches and length are called on it.
        if(msg.matches(".+\\d+.+")){
            String[] ss = msg.split("\\d+");
            Log.d("helloTAG",ss[0]);
        }
        TextView tvState = helper.getView(R.id.tv_state);
        String msg1 = item.getMsg();
        String num = item.getNum();
        // The span covers only the number. For a 7-character message and num "300", characters 7
        // to 10 are colored, and the message and unit stay plain. num must be non-null.
        tvState.setText(TextEffectUtils.getColorSpanText(msg1 + num + tvState.getResources().getString(R.string.txt_step_unit), tvState.getContext().getResources().getColor(R.color.c_f04877), msg1.length(), msg1.length() + num.length()));
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getTime());
    }
}
