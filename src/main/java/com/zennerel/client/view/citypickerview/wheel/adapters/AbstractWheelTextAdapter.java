/*
 * Supplies wheel item views whose text comes from the subclass's getItemText. Each view is either
 * a plain centred TextView or inflated from a layout resource that contains a TextView id. Views
 * are recycled through convertView. Registered DataSetObservers hear of changes only when a
 * subclass calls notifyDataChangedEvent.
 */
package com.zennerel.client.view.citypickerview.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 文字条目的轮转适配器：子类提供条目文字和数量；可指定条目布局和其中的 TextView id
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * Marker meaning no layout resource: createView builds a plain TextView instead of inflating
     * one.
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    public Context context;
    public int itemResourceId = TEXT_VIEW_ITEM_RESOURCE;
    /**
     * Id of the TextView inside the inflated layout; 0 means the inflated root is used as the
     * TextView.
     */
    public int itemTextResourceId;
    public List<DataSetObserver> dataSetObservers;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index out of range returns null instead of a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = createView(parent);
        }
        // With no layout or no text id, the root view is cast directly. A custom layout without a
        // text id must therefore have a TextView as its root.
        TextView textView = itemResourceId == TEXT_VIEW_ITEM_RESOURCE || itemTextResourceId == 0
                ? (TextView) convertView : (TextView) convertView.findViewById(itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as empty, so a recycled view never keeps its previous item's
            // text.
            textView.setText(text == null ? "" : text);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(parent);
        }
        return convertView;
    }

    private View createView(ViewGroup parent) {
        if (itemResourceId != TEXT_VIEW_ITEM_RESOURCE) {
            return LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(16);
        textView.setLines(1);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The observer list is created on the first registration, so adapters that nobody observes
        // keep it null.
        if (dataSetObservers == null) {
            dataSetObservers = new LinkedList<DataSetObserver>();
        }
        dataSetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (dataSetObservers != null) {
            dataSetObservers.remove(observer);
        }
    }

    /**
     * 数据变化时通知观察者
     */
    protected void notifyDataChangedEvent() {
        if (dataSetObservers != null) {
            for (DataSetObserver observer : dataSetObservers) {
                observer.onChanged();
            }
        }
    }
}
