/*
 * Single-choice list of filter options with no divider and a transparent selector, forwarding taps
 * to an OnFilterItemClickListener. adapter() must be called before setList or any click, because
 * both use mAdapter; onItemClick() is optional. Clicks flagged by CommonUtil.isFastDoubleClick are
 * dropped.
 */
package com.zennerel.client.view.dropdownmenu.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zennerel.client.view.dropdownmenu.adapter.BaseBaseAdapter;
import com.zennerel.client.view.dropdownmenu.interfaces.OnFilterItemClickListener;

import core.base.utils.CommonUtil;

import java.util.List;

public class SingleListView<DATA> extends ListView implements AdapterView.OnItemClickListener {
    public BaseBaseAdapter<DATA> mAdapter;
    public OnFilterItemClickListener<DATA> mOnItemClickListener;


    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        setChoiceMode(CHOICE_MODE_SINGLE);
        // Removes the divider and sets its height to zero so that rows sit flush against each
        // other.
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));

        setOnItemClickListener(this);
    }


    public SingleListView<DATA> adapter(BaseBaseAdapter<DATA> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }


    public void setList(List<DATA> list, int checkedPosition) {
        mAdapter.setList(list);
        // Pass -1 to leave the choice unchanged; any other index marks that row checked, and in
        // single-choice mode this clears a previous check.
        if (checkedPosition != -1) {
            setItemChecked(checkedPosition, true);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        // The row position is passed as menuPosition in the callback; with no listener set the
        // click is ignored.
        DATA item = mAdapter.getItem(pos);
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(pos, item);
        }
    }
}
