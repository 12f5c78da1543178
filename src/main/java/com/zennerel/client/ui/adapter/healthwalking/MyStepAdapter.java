/*
 * Binds step-change entries (MyStepBean) into li_flow_detail rows with a description, a time and a
 * signed amount. It starts with an empty list, so data can be set or appended later.
 */
package com.zennerel.client.ui.adapter.healthwalking;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.healthwalking.MyStepBean;

import java.util.ArrayList;

public class MyStepAdapter extends BaseQuickAdapter<MyStepBean,BaseViewHolder> {

    public MyStepAdapter() {
        super(R.layout.li_flow_detail,new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, MyStepBean item) {
        ((TextView) helper.getView(R.id.tv_flow_type)).setText(item.getItemDesc());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getTime());
        TextView tv = (TextView) helper.getView(R.id.tv_flow);
        // Only a flag exactly equal to "+" gets the accent color. Any other flag falls to black,
        // including null, which TextUtils.equals compares without throwing.
        if (TextUtils.equals(item.getFlag(), "+")) {
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.c_f04877));
        } else {
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.txt_black));
        }
        // A flag of "+" with a change of "120" shows "+120", with no unit appended.
        tv.setText(item.getFlag() + item.getStepChange());
    }
}
