/*
 * Supplies a wheel's item text from an array, one entry per index, with the item count taken from
 * the array length.
 */
package com.zennerel.client.view.citypickerview.wheel.adapters;

import android.content.Context;

/**
 * 数组式轮转视图适配器
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // Items
    public T items[];

    /**
     * 建立一个新的ArrayWheelAdapter
     *
     * @param context 上下文
     * @param items   条目
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        this.items = items;
    }

    //获取文字
    @Override
    public CharSequence getItemText(int index) {
        // An index outside the array gives null rather than an exception; CharSequence items are
        // returned as they are, so any styling survives, and other types go through toString.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    // 获取ITEM长度
    @Override
    public int getItemsCount() {
        return items.length;
    }
}
