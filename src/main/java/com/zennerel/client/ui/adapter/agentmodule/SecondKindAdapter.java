/*
 * Shows each FirstKind item's name in the tv_second_kind view of a row. CommonAdapter receives the
 * context, the list and the caller's layout id, and convert fills each row from its item.
 */
package com.zennerel.client.ui.adapter.agentmodule;

import android.content.Context;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.FirstKind;
import com.zennerel.client.ui.adapter.base.CommonAdapter;
import com.zennerel.client.ui.adapter.base.MyViewHolder;

import java.util.List;

public class SecondKindAdapter extends CommonAdapter<FirstKind> {
    public SecondKindAdapter(Context context, List<FirstKind> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, FirstKind item) {
        ((TextView) holder.findView(R.id.tv_second_kind)).setText(item.getName());
    }
}
