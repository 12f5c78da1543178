/*
 * Base for paged record screens whose list header holds a filter bar and an optional placeholder
 * block. initVariables builds the header once; tapping the filter bar opens a three-item menu that
 * updates the label, stores the chosen type, resets paging and asks the subclass to reload through
 * showRecordList. The pull-success handler installs the header on the adapter and shows the
 * placeholder only for the all-records type, and the isShowType flag set by a menu choice lets it
 * do so even when the inherited handler returns false.
 */
package com.zennerel.client.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.dialog.ChooseDeecoinRecordPop;
import com.zennerel.client.view.popwindow.ExtendPopupWindow;
import com.zennerel.client.view.popwindow.PopupItem;

import core.base.constant.BaseConstant;
import core.base.log.ToastUtil;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录，收入，支出
 * 包含筛选选择的activity
 */
public abstract class BaseFilterFlowActivity<A extends BaseQuickAdapter> extends MddBaseNetActivity<A> implements ChooseDeecoinRecordPop.ItemChosenListener {

    /**
     * Type values passed to showRecordList and handleSuccessWhenPull; only SHOW_ALL_RECORD shows
     * the placeholder.
     */
    public static final int SHOW_ALL_RECORD = 0;
    public static final int SHOW_INCOME_RECORD = 1;
    public static final int SHOW_PAY_OUT_RECORD = 2;

    public ViewGroup headerView;
    public View placeHolder;

    public TextView tvTypeName;
    public ImageView ivPopupWindow;

    public ExtendPopupWindow popupMenu;
    public ArrayList<PopupItem> menuItemList;

    /**
     * Set by a menu choice and cleared once handleSuccessWhenPull has applied that choice to the
     * placeholder.
     */
    public boolean isShowType;

    /**
     * Starts as SHOW_ALL_RECORD and then holds the last menu choice.
     */
    public int type = 0;

    @NonNull
    public abstract View getHeaderView();

    @NonNull
    public abstract int getHeaderViewId();

    /**
     * The value goes through BaseConstant.toScreenRatio and is multiplied by the screen width to
     * give the placeholder height in pixels.
     */
    @NonNull
    public abstract int getHeaderViewHeight();

    @Nullable
    public abstract View getPlaceHolder();

    @Nullable
    public abstract View getFilterView();

    /**
     * Called after a menu choice with one of the three type constants, once paging has been reset
     * to page 1.
     */
    public abstract void showRecordList(int type);

    @Override
    public void initVariables() {
        super.initVariables();
        initPlaceHolder();
    }

    /**
     * 初始化占位视图
     */
    private void initPlaceHolder() {
        // Inflated against the list's parent only for layout params, without attaching; rvItem is
        // read here, which is why this runs after super.initVariables.
        headerView = (ViewGroup) LayoutInflater.from(mContext).inflate(getHeaderViewId(), (ViewGroup) rvItem.getParent(), false);
        //筛选按钮view
        View filterView = getFilterView();
        // The menu can be opened only from this filter view, so the arrow icon and label that the
        // menu code uses are looked up here.
        if (filterView!=null){
            LinearLayout ll_show_popup_window = filterView.findViewById(R.id.ll_show_popup_window);
            ivPopupWindow = filterView.findViewById(R.id.iv_show_popup_window);
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);
            ll_show_popup_window.setOnClickListener(showPopupWindow);
            tvTypeName = filterView.findViewById(R.id.tv_type_name);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.addView(filterView, layoutParams);
        }
        //列表头，占位
        placeHolder = getPlaceHolder();
        if (placeHolder!=null){
            headerView.addView(placeHolder);
            // Set after addView, which gives the placeholder default layout params if it had none;
            // e.g. a 1080 px wide screen and a ratio of 0.5 give 540 px.
            placeHolder.getLayoutParams().height = (int) (DensityUtil.getScreenWidth(mContext) * BaseConstant.toScreenRatio(getHeaderViewHeight()));
        }
    }

    /**
     * 查询接口请求成功
     *
     * @param isRefresh 是否为刷新
     * @param type 显示的交易类型
     */
    public boolean handleSuccessWhenPull(boolean isRefresh, int type) {
        // Each time the inherited handler succeeds, the header is set again and the placeholder is
        // toggled by type.
        if (super.handleSuccessWhenPull(isRefresh)){
            adapter.setHeaderView(getHeaderView());
            if (placeHolder == null){
                return true;
            }
            if (type == SHOW_ALL_RECORD){
                placeHolder.setVisibility(View.VISIBLE);
            }else{
                placeHolder.setVisibility(View.GONE);
            }
            return true;
        }
        // When the inherited handler returns false, a pending menu choice still updates the
        // placeholder and counts as handled; clearing the flag lets later pulls return false
        // again.
        if (isShowType){
            if (placeHolder != null){
                if (type == SHOW_ALL_RECORD){
                    placeHolder.setVisibility(View.VISIBLE);
                }else{
                    placeHolder.setVisibility(View.GONE);
                }
            }
            isShowType = false;
            return true;
        }
        return false;
    }

    /**
     * 创建筛选菜单项（全部、收入、支出）
     * @param context 上下文
     */
    public static List<PopupItem> buildMenuItems(Context context) {
        List<PopupItem> menuList = new ArrayList<>();
        // Item ids are one above the type constants: id 1 maps to SHOW_ALL_RECORD (0), 2 to income
        // and 3 to pay-out, as decoded in menuItemListener.
        menuList.add(new PopupItem(context, "全部", 1, 0));
        menuList.add(new PopupItem(context, "收入", 2, 0));
        menuList.add(new PopupItem(context, "支出", 3, 0));
        return menuList;
    }

    //弹出气泡
    public View.OnClickListener showPopupWindow = v -> {
        // After the menu is shown, dismissPopWindow only switches the arrow icon to match; it does
        // not close the menu.
        initPopupWindow(v.getContext(), v);
        dismissPopWindow();
    };

    public void initPopupWindow(Context context, View v) {
        // The popup and its list are created once; later opens refill that same list, notify the
        // popup, and show it under the clicked view.
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            popupMenu = new ExtendPopupWindow(context, menuItemList, menuItemListener);
        }
        menuItemList.clear();
        menuItemList.addAll(buildMenuItems(context));
        popupMenu.notifyDataChanged();
        popupMenu.show(v);
    }

    public ExtendPopupWindow.MenuItemClickListener menuItemListener = new ExtendPopupWindow.MenuItemClickListener() {
        @Override
        public void onItemClick(PopupItem item) {
            // Without a network the choice is dropped after a toast, leaving label, type and page
            // as they were.
            if (!NetWorkUtil.isNetworkConnected(mContext)) {
                showToast(mContext.getResources().getString(R.string.lose_network));
                return;
            }
            // Paging restarts at page 1 and isShowType is set before the reload so the next
            // success applies the new type; an unknown id still sets both but reloads nothing.
            mPage = 1;
            isShowType = true;
            switch (item.getItemId()) {
                case 1:
                    tvTypeName.setText("全部");
                    dismissPopWindow();
                    type = SHOW_ALL_RECORD;
                    showRecordList(type);
                    break;
                case 2:
                    tvTypeName.setText("收入");
                    type = SHOW_INCOME_RECORD;
                    showRecordList(type);
                    dismissPopWindow();
                    break;
                case 3:
                    tvTypeName.setText("支出");
                    type =SHOW_PAY_OUT_RECORD;
                    dismissPopWindow();
                    showRecordList(type);
                    break;
            }
        }

        @Override
        public void onClickExternalAreaListener() {
            dismissPopWindow();
        }
    };

    /**
     * 根据弹窗显示状态切换箭头图标
     */
    private void dismissPopWindow() {
        // Picks the arrow icon from the popup's current state; popupMenu already exists here
        // because this runs only after initPopupWindow or from the popup's own listener.
        if (popupMenu.isShowing()) {
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_hide);
        } else {
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);
        }
    }

    @Override
    public void onItemChosen(int position) {
        // Only shows the chosen position in a toast.
        ToastUtil.showToast(mContext, "type:" + position);
    }



}
