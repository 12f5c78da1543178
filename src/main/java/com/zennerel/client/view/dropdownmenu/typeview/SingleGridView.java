/*
 * Three-column single-choice grid of filter options that forwards taps to an
 * OnFilterItemClickListener. Callers chain adapter() and onItemClick() after construction.
 * adapter() must come before setList or any click, because both read mAdapter. Clicks flagged by
 * CommonUtil.isFastDoubleClick are dropped.
 */
package com.zennerel.client.view.dropdownmenu.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zennerel.client.view.dropdownmenu.adapter.BaseBaseAdapter;
import com.zennerel.client.view.dropdownmenu.interfaces.OnFilterItemClickListener;

import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;

import java.util.List;

public class SingleGridView<DATA> extends GridView implements AdapterView.OnItemClickListener {
    public BaseBaseAdapter<DATA> mAdapter;
    public OnFilterItemClickListener<DATA> mOnItemClickListener;


    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setChoiceMode(CHOICE_MODE_SINGLE);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setNumColumns(3);
        setBackgroundColor(Color.WHITE);
        setSmoothScrollbarEnabled(false);

        // Converts 15dp to pixels once and uses it for the row gap, the column gap and all four
        // paddings, so the layout scales with screen density.
        int padding = DensityUtil.dp2px(context, 15);
        setVerticalSpacing(padding);
        setHorizontalSpacing(padding);
        setPadding(padding, padding, padding, padding);

        setOnItemClickListener(this);
    }

    public SingleGridView<DATA> adapter(BaseBaseAdapter<DATA> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    @SuppressWarnings("unused")
    public SingleGridView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void setList(List<DATA> list, int checkedPosition) {
        mAdapter.setList(list);
        // -1 means no preset choice; any other index is marked checked in the grid's single-choice
        // state, which replaces any earlier check.
        if (checkedPosition != -1) {
            setItemChecked(checkedPosition, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        // The grid position is passed as the listener's menuPosition argument; with no listener
        // set the click is ignored.
        final DATA item = mAdapter.getItem(pos);
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(pos, item);
        }
    }
}
