/*
 * Renders industry service rows in a grid-style list. getView reuses a tagged ViewHolder and binds
 * the cover, name, prices, appointment count and subtitle. It also sets the divider and the
 * direct-project label, then builds a fresh DiscountAdapter for the row's discount list. The
 * discount section starts collapsed with a down arrow. bindExpandToggle adds a click handler on
 * the discount frame that switches the nested adapter between collapsed and expanded, swaps the
 * arrow and writes the adapter-wide expanded flag through the static setExpanded helper.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.IndustryMoreResp;
import com.zennerel.client.model.net.ProjectActive;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;
import core.base.views.grid.GridLayoutList;

import java.util.List;

/**
 * 行业服务适配器
 */
public class ItemIndustryServiceAdapter extends GridLayoutAdapter {

    /**
     * 是否处于展开状态
     */
    public boolean expanded = true;

    /**
     * 服务项目数据源
     */
    public List<IndustryMoreResp.ServiceBean> services;

    /**
     * The caller's list is kept by reference; a null list gives zero rows.
     */
    public ItemIndustryServiceAdapter(List<IndustryMoreResp.ServiceBean> services){
        this.services = services;
    }

    @Override
    public int getCount() {
        if (services == null) {
            return 0;
        }
        return services.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        // Only a freshly inflated row runs the findViewById lookups; a recycled convertView
        // carries its ViewHolder as its tag.
        if (convertView == null) {
            view = ViewHolder.inflateView(parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // 更新分隔线
        viewHolder.updateDivider(position, services.size() - 1);

        // 服务项目数据
        IndustryMoreResp.ServiceBean service = services.get(position);
        // 服务项目折扣数据
        List<ProjectActive> activeList = service.getActive();

        // 绑定数据和折扣
        viewHolder.bindData(service);
        FrameLayout discountLayout = viewHolder.discountLayout;
        ImageView moreIcon = viewHolder.moreIcon;
        // Read once so that the row label and the nested discount adapter use the same value.
        boolean isDirectProject = service.isDirectProject();
        viewHolder.directLabel.setVisibility(isDirectProject ? View.VISIBLE : View.GONE);

        // 折扣数据为空，不显示折扣View
        if (activeList == null || activeList.size() == 0) {
            // With no discounts the whole discount frame is hidden, and no adapter or click
            // listener is set in this branch.
            setLayoutVisible(discountLayout, false);
        } else {
            // 任意一个折扣的标题为空，view都不显示
            boolean emptyTitle = hasEmptyTitle(activeList);
            // A single empty title hides the frame, yet the adapter and listener below are still
            // bound.
            setLayoutVisible(discountLayout, !emptyTitle);

            // 折扣多余1个才显示展开按钮
            moreIcon.setVisibility(activeList.size() > 1 ? View.VISIBLE : View.GONE);
            // 绑定适配器
            DiscountAdapter discountAdapter = new DiscountAdapter(activeList);
            // Each getView creates a new adapter that starts collapsed with the down arrow, so a
            // row that was expanded returns to collapsed whenever it is bound again, for example
            // after scrolling.
            discountAdapter.setCollapsed(true);
            moreIcon.setImageResource(R.mipmap.ic_arrow_down_gray);
            discountAdapter.setDirect(isDirectProject);
            viewHolder.discountGrid.setAdapter(discountAdapter);
            // 设置展开点击事件
            bindExpandToggle(discountLayout, discountAdapter, moreIcon);
        }

        return view;
    }

    public static class ViewHolder {
        public static final int layoutId = R.layout.item_industry_services;

        public ImageView itemImage;//项目图片
        public ImageView directLabel;//直连项目
        public ImageView moreIcon;//项目优惠展开图标
        public TextView packTag;//套餐标签
        public TextView storeText;//项目副标题
        public TextView priceText;//项目价格
        public TextView oldPriceText;//项目原价
        public TextView reservationText;//预约人数
        public TextView proName;//项目名称
        public FrameLayout discountLayout;
        public GridLayoutList discountGrid;
        public View dividerLine;//分隔线

        public ViewHolder(View view) {
            itemImage = view.findViewById(R.id.item_industry_IvImg);
            directLabel = view.findViewById(R.id.iv_direct_label);
            moreIcon = view.findViewById(R.id.item_pro_IvMore);
            storeText = view.findViewById(R.id.item_industry_TvStoreStr);
            priceText = view.findViewById(R.id.item_industry_TvPrice);
            oldPriceText = view.findViewById(R.id.item_industry_TvOldPrice);
            reservationText = view.findViewById(R.id.item_industry_TvReservation);
            proName = view.findViewById(R.id.item_industry_TvProName);
            packTag = view.findViewById(R.id.introduce_service_TvPackTag);
            discountLayout = view.findViewById(R.id.item_pro_FlDiscount);
            discountGrid = view.findViewById(R.id.item_pro_GlDiscount);
            dividerLine = view.findViewById(R.id.industry_divider_line);
        }

        public static View inflateView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }

        public void bindData(IndustryMoreResp.ServiceBean service) {
            //图片
            PhotoLoader.loadCenterCropCrossFade(itemImage, service.getServiceCover());
            proName.setText(service.getServiceName());
            priceText.setText("¥".concat(service.getPrice()));
            oldPriceText.setText("¥".concat(service.getOriginalPrice()));
            //删除线
            oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            reservationText.setText("预约： ".concat(service.getAppointTotal() + "人"));
            storeText.setText(service.getServiceSubtitle());

            //标识为1时隐藏套餐标签
            if (service.getIsPackage().equals("1")) {
                packTag.setVisibility(View.GONE);
            } else {
                packTag.setVisibility(View.VISIBLE);
            }
        }

        /**
         * size is the last index, not the count: getView passes services.size() − 1, so with 5
         * items only position 4 hides the divider.
         */
        public void updateDivider(int position, int size) {
            //最后一项隐藏分隔线
            if (position == size) {
                dividerLine.setVisibility(View.GONE);
            } else {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 是否展开
     */
    public static boolean isExpanded(ItemIndustryServiceAdapter listAdapter) {
        // One flag is shared by every row. It records the state chosen by the last tap on any row.
        return listAdapter.expanded;
    }

    /**
     * 设置展开或闭合
     */
    public static boolean setExpanded(ItemIndustryServiceAdapter listAdapter, boolean expanded) {
        // Returns the value just stored, because an assignment expression yields the assigned
        // value.
        return listAdapter.expanded = expanded;
    }

    /**
     * 任意一个折扣的折扣标题为空，则该界面不显示折扣相关UI
     */
    private boolean hasEmptyTitle(List<ProjectActive> activeList) {
        // A null title counts as empty through TextUtils.isEmpty; the loop stops at the first one,
        // and an empty list returns false.
        boolean emptyTitle = false;
        for (ProjectActive active : activeList) {
            if (TextUtils.isEmpty(active.getTitle())) {
                emptyTitle = true;
                break;
            }
        }
        return emptyTitle;
    }

    /**
     * 设置折扣UI是否显示
     */
    private void setLayoutVisible(FrameLayout layout, boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 给折扣View绑定展开/折叠事件
     */
    private void bindExpandToggle(FrameLayout discountLayout, final DiscountAdapter discountAdapter, final ImageView moreIcon) {
        // Each row starts collapsed with its new adapter, so the first tap calls setCollapsed(false)
        // and shows the up arrow. The next tap reverses both.
        final boolean[] collapsed = {true};
        // Each bind sets a new listener in place of the old one, with its own one-element array.
        // The array is used because the anonymous class can capture only effectively final locals,
        // and each row keeps its own collapsed state.
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开状态用户点击收起
                if (collapsed[0]) {
                    collapsed[0] = false;
                    ItemIndustryServiceAdapter.setExpanded(ItemIndustryServiceAdapter.this, false);

                    discountAdapter.setCollapsed(false);
                    moreIcon.setImageResource(R.mipmap.ic_arrow_up_gray);
                } else {
                    collapsed[0] = true;
                    ItemIndustryServiceAdapter.setExpanded(ItemIndustryServiceAdapter.this, true);

                    discountAdapter.setCollapsed(true);
                    moreIcon.setImageResource(R.mipmap.ic_arrow_down_gray);
                }
                // Redrawing the nested grid is what makes the new collapsed setting take effect;
                // the arrow change alone would not alter the listed discounts.
                discountAdapter.notifyDataChanged(false);
            }
        });
    }

}
