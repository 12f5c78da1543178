/*
 * Base for paged list screens whose list header holds an optional filter view and placeholder
 * block, plus a shared two-button dialog. The header is built once in initVariables and set on the
 * adapter after each successful pull, with the placeholder shown only for type 0.
 */
package com.zennerel.client.ui.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.ui.dialog.CommonDialog;

import core.base.constant.BaseConstant;
import core.base.utils.DensityUtil;

/**
 * 分页加载列表
 */
public abstract class BaseFlowActivity<A extends BaseQuickAdapter> extends MddBaseNetActivity<A> {

    // 对话框
    public CommonDialog commonDialog;

    public ViewGroup headerView;
    public View placeHolder;

    @NonNull
    public abstract View getHeaderView();

    @NonNull
    public abstract int getHeaderViewId();

    @NonNull
    public abstract int getHeaderViewHeight();

    @Nullable
    public abstract View getPlaceHolder();

    @Override
    public void initVariables() {
        super.initVariables();
        initPlaceHolder();
    }

    /**
     * 初始化占位视图
     */
    private void initPlaceHolder() {
        // Inflated against the list's parent only for layout params; it reads rvItem, so it needs
        // super.initVariables to have run first.
        headerView = (ViewGroup) LayoutInflater.from(mContext).inflate(getHeaderViewId(), (ViewGroup) rvItem.getParent(), false);
        //筛选view
        View filterView = getFilterView();
        // getFilterView returns null unless a subclass overrides it; the filter view is added with
        // the header's default layout params.
        if (filterView!=null) {
            headerView.addView(filterView);
        }
        //列表头，占位
        placeHolder = getPlaceHolder();
        if(placeHolder != null){
            headerView.addView(placeHolder);
            // Same sizing as the filtered base: screen width times the ratio derived from
            // getHeaderViewHeight.
            placeHolder.getLayoutParams().height = (int) (DensityUtil.getScreenWidth(mContext) * BaseConstant.toScreenRatio(getHeaderViewHeight()));
        }
    }

    /**
     * Launches the given subclass through an explicit intent that carries no extras.
     */
    public static void start(Context context, Class<? extends BaseFlowActivity> cls){
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    @Nullable
    public View getFilterView() {
        return null;
    }

    /**
     * 查询接口请求成功
     *
     * @param isRefresh 是否为刷新
     * @param type 显示的交易类型
     * @return 是否处理成功
     */
    public boolean handleSuccessWhenPull(boolean isRefresh, int type) {
        if (super.handleSuccessWhenPull(isRefresh)){
            adapter.setHeaderView(getHeaderView());
            if (placeHolder == null){
                return true;
            }
            // Type 0 shows the placeholder and any other type hides it; there is no pending flag
            // here, so a false result from the inherited handler changes nothing.
            if (type == 0){
                placeHolder.setVisibility(View.VISIBLE);
            }else {
                placeHolder.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    /**
     * 显示对话框
     * @param title 标题
     * @param content 内容
     * @param cancelable 是否可被取消
     * @param operateContent1 左按钮文字
     * @param operateContent2 右按钮文字
     * @param listener1 右按钮监听器
     */
    public void operation(CharSequence title, String content, boolean cancelable, String operateContent1,
                           String operateContent2, View.OnClickListener listener1) {
        // A new dialog replaces the field on each call, so dismissDialog only reaches the latest
        // one; the left button is wired to dismissDialog and the right button to listener1 as
        // given.
        commonDialog = new CommonDialog.Builder(this)
                .setLeftButton(operateContent1, v -> dismissDialog())
                .setRightButton(operateContent2, listener1)
                .setTitle(title)
                .setContent(content)
                .setCancelable(cancelable).create();
        commonDialog.show();
    }

    /**
     * 隐藏对话框
     */
    public void dismissDialog() {
        // Does nothing when no dialog has been created or the current one is already hidden.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

}
