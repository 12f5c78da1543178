package com.zennerel.client.view.citypickerview.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 轮转视图适配器
 */
public interface WheelViewAdapter {
    /**
     * 获取Item
     * @param index
     * @param convertView
     * @param parent
     * @return
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取Item条目数量
     * @return
     */
    public int getItemsCount();

    /**
     * 获取空的Item
     * @param convertView
     * @param parent
     * @return
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册数据集观察者
     * @param observer
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册数据集观察者
     * @param observer
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
