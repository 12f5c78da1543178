/*
 * A plain data holder for one menu row: a title, a caller-chosen id, an optional icon resource and
 * an optional Context. The two-argument constructor leaves the icon at 0 and the Context null.
 */
package com.zennerel.client.view.popwindow;

import android.content.Context;

/**
 * 弹出菜单的项目
 *
 */
public class PopupItem {
    public Context context;

    /**
     * 0 means no icon; the adapter then hides the icon view.
     */
    public int iconRes;        // 左边icon

    /**
     * Chosen by the caller and unrelated to the row's position in the list.
     */
    public int itemId;            // item 的ID

    public String title;        // 显示标题

    /**
     * 构造
     *
     * @param itemId 项目id
     * @param title  标题
     */
    public PopupItem(int itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public PopupItem(Context context, String title, int itemId, int iconRes) {
        this(itemId, title);
        this.iconRes = iconRes;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
