/*
 * Binds PopupItems to menu rows. Each row shows the item's title and, when set, its icon. The
 * title color depends on whether the row's position equals selectedIndex. ExtendPopupWindow writes
 * selectedIndex and the two hex colors directly, and they take effect on the next redraw. Inflated
 * rows are reused: their child views are cached in a ViewHolder stored as the row's tag.
 */
package com.zennerel.client.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.utils.Text.TextTool;

import java.util.List;

public class PopupMenuExtendAdapter extends BaseAdapter {
    public final LayoutInflater mInflater;

    public Context mContext;

    public List<PopupItem> mPopupItemList;

    /**
     * Compared with row positions; -1 matches none.
     */
    public int selectedIndex = -1;

    /**
     * Used only when non-empty and starting with "#FF". Otherwise selected rows fall back to
     * black.
     */
    public String selectedHexColor;            // SelectedItem 的字体颜色

    public String unSelectedHexColor;            // UnSelectedItem 的字体颜色


    public PopupMenuExtendAdapter(Context context, List<PopupItem> itemList) {
        this.mContext = context;
        this.mPopupItemList = itemList;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return mPopupItemList.size();
    }


    @Override
    public Object getItem(int position) {
        return mPopupItemList.get(position);
    }


    /**
     * Returns the position, not PopupItem.itemId; callers wanting the item id must read it from
     * getItem.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Inflated without a parent, so layout params declared on the row's root are not
            // applied.
            convertView = mInflater.inflate(R.layout.nim_popup_menu_list_item, null);

            viewHolder.icon = (ImageView) convertView.findViewById(R.id.popup_menu_icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.popup_menu_title);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PopupItem poppupItem = mPopupItemList.get(position);
        viewHolder.title.setText(poppupItem.getTitle());
        // Visibility is set in both branches because a recycled row may still show the previous
        // item's icon state.
        if (poppupItem.getIconRes() != 0) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(poppupItem.getIconRes());
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }

        // Color.parseColor throws on a malformed string. The exception is caught, and the row
        // keeps whatever text color it had, possibly from a recycled row.
        try {
            if (position == selectedIndex) {
                if (!TextTool.isEmpty(selectedHexColor) && selectedHexColor.startsWith("#FF")) {
                    viewHolder.title.setTextColor(Color.parseColor(selectedHexColor));
                } else {
                    // Black is used when the configured color is missing or does not start with
                    // "#FF".
                    viewHolder.title.setTextColor(Color.parseColor("#000000"));
                }
            } else {
                if (!TextTool.isEmpty(unSelectedHexColor) && unSelectedHexColor.startsWith("#FF")) {
                    viewHolder.title.setTextColor(Color.parseColor(unSelectedHexColor));
                } else {
                    viewHolder.title.setTextColor(Color.parseColor("#000000"));
                }
            }

        } catch (Exception ignored) {

        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView title;
        public ImageView icon;

        private ViewHolder() {
        }
    }


}
