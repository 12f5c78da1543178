/*
 * Renders a list of area entries, each with a name, a count badge and a check icon, and reuses row
 * views through FilterAreaItemHolder. Items are cast to AreaListResp.AreaList everywhere, so the
 * list given to the constructor must hold only that type. Whether a row looks selected depends on
 * two things: the item's own checked flag, and a target id or name set from outside through
 * setItemRightId or setItemRightName. A row turns red with its icon shown only when both agree.
 */
package com.zennerel.client.view.dropdownmenu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.AreaListResp;

import core.base.log.MDDLogUtil;

import java.util.List;

public abstract class RightAreaListAdapter<T> extends BaseBaseAdapter<T> {
    public final LayoutInflater mInflater;
    public String itemRightId;
    public String itemRightName;

    public RightAreaListAdapter(List<T> list, Context context) {
        super(list, context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Scans from the start and returns the index of the first checked item, or -1 when the list is
     * null or nothing is checked; with flags false, true, true it returns 1.
     */
    public int getSelectedPos() {
        if (null == list) return -1;

        for (int i = 0; i < list.size(); i++) {
            if (((AreaListResp.AreaList) list.get(i)).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        FilterAreaItemHolder h;
        // A null convertView means a fresh row, so it is inflated and a holder is attached as its
        // tag; otherwise the holder stored on the recycled view is reused, so every field below
        // must be set again on each call.
        if (null == view) {
            view = mInflater.inflate(R.layout.item_area_list, parent, false);
            h = new FilterAreaItemHolder(view);
            view.setTag(h);
        } else {
            h = (FilterAreaItemHolder) view.getTag();
        }
        AreaListResp.AreaList areaItem = (AreaListResp.AreaList) list.get(pos);

        final String areaName = areaItem.name;//区域名称
        String areaId = areaItem.street;//区域id

        h.areaNameView.setText(areaName);
        final int areaNum = areaItem.total;
        // A total of 0 hides the count, but the text is still set so a recycled row never keeps a
        // stale number.
        h.areaNumView.setVisibility(areaNum == 0 ? View.GONE : View.VISIBLE);
        h.areaNumView.setText(String.valueOf(areaNum));

        MDDLogUtil.v("areaName", areaName + ",itemRightName=" + itemRightName);
        // A non-empty target id takes precedence and rows match on street; only when the id is
        // null or empty do rows match on name instead. Example: with id "" and name "A", only the
        // checked row named "A" is red with its icon shown, and every other row gets grey text and
        // a hidden icon.
        if (!TextUtils.isEmpty(itemRightId)) {
            if (TextUtils.equals(areaId, itemRightId)) {
                if (isChecked(pos)) {//点击则(字体、图标变红)
                    showAreaInfo(h, Color.parseColor("#C00000"), View.VISIBLE);
                } else {
                    showAreaInfo(h, Color.parseColor("#666666"), View.GONE);
                }
            } else {
                showAreaInfo(h, Color.parseColor("#666666"), View.GONE);
            }
        } else {
            if (TextUtils.equals(areaName, itemRightName)) {
                if (isChecked(pos)) {//点击则(字体、图标变红)
                    showAreaInfo(h, Color.parseColor("#C00000"), View.VISIBLE);
                } else {
                    showAreaInfo(h, Color.parseColor("#666666"), View.GONE);
                }
            } else {
                showAreaInfo(h, Color.parseColor("#666666"), View.GONE);
            }
        }

        return view;
    }

    /**
     * 设置显示item的区域名称显示颜色 及 选中图标状态
     */
    private void showAreaInfo(FilterAreaItemHolder h, int itemColor, int visibility) {
        h.areaNameView.setTextColor(itemColor);
        h.areaNumView.setTextColor(itemColor);
        h.checkIcon.setVisibility(visibility);
    }


    public boolean isChecked(int pos) {
        return ((AreaListResp.AreaList) list.get(pos)).isChecked();
    }

    /**
     * Indexes the list directly, so pos must be within 0..size-1; it does not redraw, so rows only
     * change after notifyDataSetChanged.
     */
    public void setChecked(int pos, boolean checked) {
        ((AreaListResp.AreaList) list.get(pos)).setChecked(checked);
    }

    public void setItemRightId(String itemRightId) {
        this.itemRightId = itemRightId;
    }

    public void setItemRightName(String itemRightName) {
        this.itemRightName = itemRightName;
    }

    public static class FilterAreaItemHolder {
        public RelativeLayout checkedItemLayout;
        public TextView areaNameView;
        public TextView areaNumView;
        public ImageView checkIcon;

        /**
         * Looks up the row's child views once, so getView can skip repeated findViewById calls on
         * recycled rows.
         */
        public FilterAreaItemHolder(View view) {
            checkedItemLayout = (RelativeLayout) view.findViewById(R.id.rel_checked_item);
            areaNameView = (TextView) view.findViewById(R.id.tv_area_name);
            areaNumView = (TextView) view.findViewById(R.id.tv_area_num);
            checkIcon = (ImageView) view.findViewById(R.id.iv_item_check);
        }
    }
}
