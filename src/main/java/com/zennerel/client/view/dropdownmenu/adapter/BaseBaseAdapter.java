/*
 * Holds the rows for a ListView adapter and swaps in an empty list for null, so counts and lookups
 * need no null checks. Subclasses only build the row views.
 */
package com.zennerel.client.view.dropdownmenu.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据适配器基类：持有数据 list（null 时按空列表处理），子类实现 getView
 */
public abstract class BaseBaseAdapter<T> extends BaseAdapter {
    public List<T> list;
    public Context context;

    public BaseBaseAdapter(List<T> list, Context context) {
        this.list = list == null ? new ArrayList<T>() : list;
        this.context = context;
    }

    /**
     * 替换数据并刷新
     */
    public void setList(List<T> list) {
        // Replacing the list notifies observers, so attached lists redraw with the new rows.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        // A position out of range is passed to List.get, which throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when rows move.
        return position;
    }
}
