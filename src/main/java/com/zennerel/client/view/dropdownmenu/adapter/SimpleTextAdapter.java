/*
 * Base adapter for filter rows that show one line of text in a FilterCheckedTextView. Subclasses
 * supply the text through provideText and can style each row by overriding initCheckedTextView,
 * which runs before the text is set. It also holds selection state for single and two-level lists:
 * the last position, a map from left name to position, and the chosen left name with its right
 * position. Every setter stores its value and then calls notifyDataSetChanged so the rows are
 * rebuilt.
 */
package com.zennerel.client.view.dropdownmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennerel.client.R;
import com.zennerel.client.view.dropdownmenu.FilterCheckedTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SimpleTextAdapter<T> extends BaseBaseAdapter<T> {
    public final LayoutInflater inflater;
    /**
     * 记录上一次点击位置
     */
    public int itemPosition = -1;
    /**
     * 记录点击的item
     */
    public Map<String, Integer> checkedMap = new HashMap<>();
    /**
     * 记录点击左侧选项名称name
     */
    public String leftName;
    /**
     * 记录点击右侧选项position
     */
    public int rightCheckedPosition;

    public SimpleTextAdapter(List<T> list, Context context) {
        super(list, context);
        inflater = LayoutInflater.from(context);
    }

    public abstract String provideText(T item);

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        FilterItemHolder h;
        if (null == view) {
            view = inflater.inflate(R.layout.lv_item_filter, parent, false);
            h = new FilterItemHolder(view);
            view.setTag(h);
        } else {
            h = (FilterItemHolder) view.getTag();
        }
        T item = list.get(pos);
        // This runs on every bind, including for recycled views, so an override must reset any
        // state it sets.
        initCheckedTextView(h.itemTextView);
        h.itemTextView.setText(provideText(item));
        return view;
    }

    public void initCheckedTextView(FilterCheckedTextView checked) {

    }

    /**
     * 设置选择的position
     */
    public void setCheckedPosition(int pos) {
        itemPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * 记录点击的item
     */
    public void setDoubleListCheckedPosition(String leftName, int itemPosition) {
        // The map is created again if a caller set it to null; putting a left name that is already
        // there replaces its earlier position, so each left name keeps only its latest choice.
        if (checkedMap == null) {
            checkedMap = new HashMap<String, Integer>();
        }
        checkedMap.put(leftName, itemPosition);
        notifyDataSetChanged();
    }

    /**
     * 记录点击的右侧item
     */
    public void setDoubleListPosition(String leftName, int pos) {
        this.leftName = leftName;
        rightCheckedPosition = pos;

        notifyDataSetChanged();
    }

    public static class FilterItemHolder {

        public FilterCheckedTextView itemTextView;

        public FilterItemHolder(View view) {
            itemTextView = (FilterCheckedTextView) view.findViewById(R.id.tv_item_filter);
        }

    }


}
