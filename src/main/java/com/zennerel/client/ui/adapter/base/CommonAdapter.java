/*
 * Generic ListView adapter over a list passed in by the caller. The count and items come straight
 * from that list, and each position doubles as the item id. getView gets a new or reused
 * MyViewHolder for the row layout and passes it with the item to the subclass's convert. The list
 * is stored as given, so changes made to it show after notifyDataSetChanged.
 */
package com.zennerel.client.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter{

    public List<T> list;
    public LayoutInflater mLayoutInflater;
    public int mLayoutId;
    public Context context;


    public CommonAdapter(Context context, List<T> list, int mLayoutId) {
        super();
        this.list = list;
        this.context = context;
        this.mLayoutId = mLayoutId;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null; no null check is made before size() is called.
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Overwritten at the start of each getView call, so inside convert it holds the position of
     * the row being bound.
     */
    public int position;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        this.position = position;
        MyViewHolder viewHolder= MyViewHolder.obtain(context,convertView, mLayoutId,parent,position);
        convert(viewHolder,getItem(position));
        return viewHolder.getRootView();

    }

    public abstract void convert(MyViewHolder helper, T bean);

}
