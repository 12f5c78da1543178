package com.zennerel.client.ui.adapter.agentmodule;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.FirstKind;
import com.zennerel.client.ui.adapter.base.CommonAdapter;
import com.zennerel.client.ui.adapter.base.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 一级分类列表
 */

public class FirstKindAdapter extends CommonAdapter<FirstKind> {
    public List<FirstKind> data;

    public FirstKindAdapter(Context context, List<FirstKind> adapterData, int layoutId) {
        super(context, adapterData, layoutId);
        this.data = adapterData;
    }

    /**
     * A null list is ignored and no refresh is sent. Otherwise the items are appended and the
     * whole list is redrawn.
     */
    public void addData(List<FirstKind> mDatas) {
        if (mDatas != null) {
            data.addAll(mDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * This starts the field and the base adapter's list from one fresh empty list before
     * appending, so passing the adapter's own list keeps its items, and passing null leaves the
     * list empty without a refresh.
     */
    public void setData(List<FirstKind> mDatas) {
        list = data = new ArrayList<>();
        addData(mDatas);
    }

    @Override
    public void convert(MyViewHolder holder, FirstKind item) {
        ((TextView) holder.findView(R.id.tv_first_kind)).setText(item.getName());

        // Both branches set visibility because views are reused, and a stale corner icon would
        // otherwise stay visible.
        if (item.isChecked()) {
            holder.findView(R.id.iv_corner_icon).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.iv_corner_icon).setVisibility(View.GONE);
        }
    }

}
