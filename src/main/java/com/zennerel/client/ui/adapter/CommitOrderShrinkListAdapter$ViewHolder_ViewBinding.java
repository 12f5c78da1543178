/*
 * Copies view references out of an inflated order-item row into the fields of
 * CommitOrderShrinkListAdapter.ViewHolder, and clears them again on unbind. The constructor looks
 * up each id under source and casts the view to the field's type, so a missing or mistyped view
 * makes Utils.findRequiredViewAsType throw at bind time. The layout must therefore contain all ten
 * ids. The binder keeps target until unbind, which is the only way to release those references,
 * and unbind may run only once.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * {@link CommitOrderShrinkListAdapter.ViewHolder} ButterKnife 绑定实现类
 *
 * <p>职责：
 * <ul>
 *   <li>ButterKnife生成的绑定器，用于将布局文件中的View组件绑定到ViewHolder的字段</li>
 *   <li>提供View的绑定和解绑定功能</li>
 *   <li>通过findRequiredViewAsType方法进行类型安全的View绑定</li>
 * </ul>
 */
public class CommitOrderShrinkListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * 绑定目标ViewHolder实例
     * 此字段持有对ViewHolder的引用，用于在解绑定时清理资源
     */
    public CommitOrderShrinkListAdapter.ViewHolder target;

    /**
     * 构造函数，初始化ViewHolder的View绑定
     *
     * @param target 目标ViewHolder实例
     * @param source 包含要绑定View的根视图
     */
    @UiThread
    public CommitOrderShrinkListAdapter$ViewHolder_ViewBinding(CommitOrderShrinkListAdapter.ViewHolder target, View source) {
        // 保存目标ViewHolder的引用，用于后续解绑定
        this.target = target;

        // 项目封面图片ImageView绑定
        target.IvImg = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_IvImg, "field 'IvImg'", ImageView.class);

        // 项目名称TextView绑定
        target.TvName = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_TvSerivceName, "field 'TvName'", TextView.class);

        // 服务时长TextView绑定
        target.TvTime = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_TvSerivceTime, "field 'TvTime'", TextView.class);

        // 服务数量TextView绑定
        target.TvCount = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_TvSerivceCount, "field 'TvCount'", TextView.class);

        // 服务价格TextView绑定
        target.TvPrice = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_TvSerivcePrice, "field 'TvPrice'", TextView.class);

        // 项目分割线View绑定
        target.dividerLine = Utils.findRequiredView(source, R.id.item_confirm_order_vLine, "field 'dividerLine'");

        // 展开/收起控制区域LinearLayout绑定
        target.showLinear = Utils.findRequiredViewAsType(source, R.id.linear_show, "field 'showLinear'", LinearLayout.class);

        // 展开状态图标ImageView绑定
        target.ivExpanded = Utils.findRequiredViewAsType(source, R.id.iv_expanded_state, "field 'ivExpanded'", ImageView.class);

        // 展开状态文本TextView绑定
        target.tvExpanded = Utils.findRequiredViewAsType(source, R.id.tv_expanded_state, "field 'tvExpanded'", TextView.class);

        // 价格类型TextView绑定
        target.tvUserPriceType = Utils.findRequiredViewAsType(source, R.id.tv_user_price_type, "field 'tvUserPriceType'", TextView.class);
    }

    /**
     * 解绑定方法，清理View引用
     *
     * @throws IllegalStateException 当尝试重复解绑定时抛出此异常
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before nulling the field lets the method clear the holder's
        // views after the binder has already dropped its own reference.
        CommitOrderShrinkListAdapter.ViewHolder target = this.target;

        // 检查是否已经解绑定，防止重复解绑定操作
        if (target == null) {
            // A second unbind finds target already null and fails here instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // 将target引用置空
        this.target = null;

        // 清理所有View引用
        target.IvImg = null;
        // Every field set in the constructor is nulled here. A binding added there needs a
        // matching line here, or the holder keeps a stale view.
        target.TvName = null;
        target.TvTime = null;
        target.TvCount = null;
        target.TvPrice = null;
        target.dividerLine = null;
        target.showLinear = null;
        target.ivExpanded = null;
        target.tvExpanded = null;
        target.tvUserPriceType = null;
    }
}
