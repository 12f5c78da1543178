/*
 * Activity base for a record list filtered to all, income or payout entries through a popup menu.
 * The shared click listener opens the popup and swaps the arrow icon. Picking a menu item resets
 * mPage to 1, stores type, updates the label and calls the subclass's showRecordList. Subclasses
 * must assign tvTypeName and ivPopupWindow before the menu is used.
 */
package com.zennerel.client.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.dialog.ChooseDeecoinRecordPop;
import com.zennerel.client.view.popwindow.ExtendPopupWindow;
import com.zennerel.client.view.popwindow.PopupItem;

import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class WithDeecoinRecordAty extends TitleBarAty implements ChooseDeecoinRecordPop.ItemChosenListener {

    /**
     * These type values differ from the menu item ids. Menu id 1 (全部) maps to 3, id 2 (收入) to 1,
     * and id 3 (支出) to 2.
     */
    public static final int SHOW_INCOME_RECORD = 1; //显示收入记录
    public static final int SHOW_PAY_OUT_RECORD = 2;
    public static final int SHOW_ALL_RECORD = 3; //显示全部记录

    public boolean isLoadMoreEnd; //判断是否加载到全部数据

    public TextView tvTypeName;
    public ImageView ivPopupWindow;

    public int type = SHOW_ALL_RECORD;
    public boolean isShowType;

    public ExtendPopupWindow popupMenu;
    public ArrayList<PopupItem> menuItemList;
    public int mPage = 1;

    public boolean isFirstRefresh = true;

    /**
     * Returns a new three-item list on each call. Its ids 1 to 3 are the ones onItemClick switches
     * on.
     */
    public static List<PopupItem> buildMenuItems(Context context) {
        List<PopupItem> items = new ArrayList<>();
        items.add(new PopupItem(context, "全部", 1, 0));
        items.add(new PopupItem(context, "收入", 2, 0));
        items.add(new PopupItem(context, "支出", 3, 0));
        return items;
    }

    public abstract void loadMyData();

    public abstract void showRecordList(int type);

    /**
     * 初始化数据
     */
    public void initData() {
        // Offline, the page is left as it was and a toast is shown, but loadMyData still runs
        // either way.
        if (NetWorkUtil.isNetworkConnected(mContext)) {
            mPage = 1;
        } else {
            showToast(mContext.getResources().getString(R.string.lose_network));
        }
        loadMyData();
    }

    /**
     * 处理弹出菜单
     */
    public View.OnClickListener showPopupWindow = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup is shown first, so the icon update that follows sees it showing and sets
            // ic_ready_to_hide.
            initPopupWindow(view.getContext(), view);
            dismissPopWindow();
        }
    };

    public void initPopupWindow(Context context, View target) {
        // The popup and its list are created once. Later calls refill that same list in place and
        // then notify the popup before showing it.
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            popupMenu = new ExtendPopupWindow(context, menuItemList, menuItemListener);
        }

        menuItemList.clear();
        menuItemList.addAll(buildMenuItems(context));
        popupMenu.notifyDataChanged();
        popupMenu.show(target);
    }

    public ExtendPopupWindow.MenuItemClickListener menuItemListener = new ExtendPopupWindow.MenuItemClickListener() {

        @Override
        public void onClickExternalAreaListener() {
            // Only updates the icon from the popup's current showing state.
            dismissPopWindow();
        }

        @Override
        public void onItemClick(PopupItem item) {
            // With no network, nothing changes: the page, type, label and icon all stay as they
            // were.
            if (!NetWorkUtil.isNetworkAvailable(mContext))//加载数据之前先判断是否有网络
                return;
            mPage = 1;
            isShowType = true;

            // 菜单项id: 1 全部, 2 收入, 3 支出
            int itemId = item.getItemId();
            // An id outside 1 to 3 leaves type and the label unchanged, though mPage and
            // isShowType have already been reset.
            switch (itemId) {
                case 2:
                    tvTypeName.setText("收入");
                    type = SHOW_INCOME_RECORD;
                    showRecordList(SHOW_INCOME_RECORD);
                    dismissPopWindow();
                    break;
                case 3:
                    tvTypeName.setText("支出");
                    type = SHOW_PAY_OUT_RECORD;
                    dismissPopWindow();
                    showRecordList(type);
                    break;
                case 1:
                    tvTypeName.setText("全部");
                    dismissPopWindow();
                    type = SHOW_ALL_RECORD;
                    showRecordList(SHOW_ALL_RECORD);
                    break;
            }
        }
    };


    /**
     * Requires popupMenu to have been created by initPopupWindow. The icon follows the popup's
     * showing state.
     */
    private void dismissPopWindow() {
        if (popupMenu.isShowing()) {
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_hide);
        } else {
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);
        }
    }

    @Override
    public void onItemChosen(int positino) {
        // The ChooseDeecoinRecordPop callback here only shows a toast with the chosen position.
        ToastUtil.showToast(mContext, "type:" + positino);
    }
}
