/*
 * Shows two equal-width lists side by side, where the left choice drives the right content. A left
 * tap records the position, marks it in the left adapter and asks OnLeftItemClickListener for the
 * new right list. A right tap reports the right item together with the recorded left item. Set
 * both adapters through leftAdapter and rightAreaAdapter before setting data or handling taps,
 * because the handlers use them directly.
 */
package com.zennerel.client.view.dropdownmenu.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zennerel.client.view.dropdownmenu.adapter.RightAreaListAdapter;
import com.zennerel.client.view.dropdownmenu.adapter.SimpleTextAdapter;

import java.util.List;

/**
 * 两级联动列表：点左侧一项，由 OnLeftItemClickListener 提供右侧列表；点右侧一项回调 OnRightItemClickListener
 */
public class DoubleListView<LEFTD, RIGHTD> extends LinearLayout {

    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        List<RIGHTD> provideRightList(LEFTD leftItem, int position);
    }

    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        void onRightItemClick(LEFTD leftItem, int position, RIGHTD rightItem);
    }

    public SingleListView<LEFTD> leftListView;
    public ListView rightListView;
    public SimpleTextAdapter<LEFTD> leftAdapter;
    public RightAreaListAdapter<RIGHTD> rightAdapter;
    public OnLeftItemClickListener<LEFTD, RIGHTD> onLeftItemClickListener;
    public OnRightItemClickListener<LEFTD, RIGHTD> onRightItemClickListener;
    /**
     * Last left position chosen by a tap or by a setLeftList call with a position other than -1.
     * It starts at 0 and pairs each right tap with its left item.
     */
    public int leftCheckedPosition;

    public DoubleListView(Context context) {
        this(context, null);
    }

    public DoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        leftListView = new SingleListView<LEFTD>(context);
        rightListView = new ListView(context);
        // No dividers and a transparent selector leave all row styling to the adapter.
        rightListView.setDivider(null);
        rightListView.setDividerHeight(0);
        rightListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        addView(leftListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftCheckedPosition = position;
                leftAdapter.setCheckedPosition(position);
                if (onLeftItemClickListener != null) {
                    // The new right list starts with nothing checked. Without a left listener, the
                    // right list stays as it was.
                    setRightList(onLeftItemClickListener.provideRightList(leftAdapter.getItem(position), position), -1);
                }
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onRightItemClickListener != null) {
                    // Guards against a position left over after the left list shrank; the left
                    // item is then null.
                    LEFTD leftItem = leftCheckedPosition < leftAdapter.getCount() ? leftAdapter.getItem(leftCheckedPosition) : null;
                    onRightItemClickListener.onRightItemClick(leftItem, position, rightAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * These setters return this so calls can be chained.
     */
    public DoubleListView<LEFTD, RIGHTD> leftAdapter(SimpleTextAdapter<LEFTD> leftAdapter) {
        this.leftAdapter = leftAdapter;
        leftListView.adapter(leftAdapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> rightAreaAdapter(RightAreaListAdapter<RIGHTD> rightAdapter) {
        this.rightAdapter = rightAdapter;
        rightListView.setAdapter(rightAdapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        this.onLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onRightItemClickListener(OnRightItemClickListener<LEFTD, RIGHTD> listener) {
        this.onRightItemClickListener = listener;
        return this;
    }

    /**
     * 左侧数据；checkedPosition 为默认选中项，-1 不选
     */
    public void setLeftList(List<LEFTD> list, int checkedPosition) {
        leftListView.setList(list, checkedPosition);
        // Passing -1 leaves the recorded position and the adapter's checked state as they were.
        if (checkedPosition != -1) {
            leftCheckedPosition = checkedPosition;
            leftAdapter.setCheckedPosition(checkedPosition);
        }
    }

    /**
     * 右侧数据；为空时隐藏右侧列表
     */
    public void setRightList(List<RIGHTD> list, int checkedPosition) {
        rightAdapter.setList(list);
        // A null or empty list hides the right pane; any other list shows it again.
        rightListView.setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
        if (checkedPosition != -1) {
            // Marks the row through the ListView's own checked state rather than through the
            // adapter.
            rightListView.setItemChecked(checkedPosition, true);
        }
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    public ListView getRightListView() {
        return rightListView;
    }
}
