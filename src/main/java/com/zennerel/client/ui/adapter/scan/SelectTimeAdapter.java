/*
 * Fills each row of the caller-supplied layout with an ItemKind's name, through the project's
 * CommonAdapter and MyViewHolder.
 */
package com.zennerel.client.ui.adapter.scan;

import android.content.Context;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.ItemKind;
import com.zennerel.client.ui.adapter.base.CommonAdapter;
import com.zennerel.client.ui.adapter.base.MyViewHolder;

import java.util.List;

/**
 * @className: SelectTimeAdapter
 * @packageName: com.zennerel.client.ui.adapter.scan
 */
public class SelectTimeAdapter  extends CommonAdapter<ItemKind>
{

    public SelectTimeAdapter(Context context, List<ItemKind> datas, int layoutId)
    {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, ItemKind item)
    {
        // The layout passed to the constructor must contain a TextView with the id tv_item_kind.
        TextView tv = (TextView) holder.findView(R.id.tv_item_kind);
        tv.setText(item.getName());
    }
}
