/*
 * Binds one service project per row with cover, name, store, price, struck-through original price,
 * booking count and member tag. A project with offers gets a fresh DiscountAdapter each bind,
 * shown collapsed in a grid. showMultiLine then puts a tap listener on the offer frame that
 * toggles the grid between collapsed and expanded and flips the arrow icon. Projects with no
 * offers have the frame hidden.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.ProjectActive;
import com.zennerel.client.model.net.SearchServiceResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutList;

import java.util.List;

/**
 * 项目列表适配器
 */
public class ProjectAdapter extends BaseQuickAdapter<SearchServiceResp, BaseViewHolder> {
    /**
     * Flipped by every row's toggle listener, so it holds the state of whichever row was tapped
     * last; the adapter itself never reads it.
     */
    public boolean isShowMultiLine = true;

    public ProjectAdapter(@Nullable List<SearchServiceResp> data) {
        super(R.layout.item_pro, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchServiceResp item) {
        try {
            //多优惠
            FrameLayout discountFrameLayout = helper.getView(R.id.item_pro_FlDiscount);
            GridLayoutList discountGridLayout = helper.getView(R.id.item_pro_GlDiscount);
            ImageView ivMore = helper.getView(R.id.item_pro_IvMore);

            //封面
            ImageView imageView = helper.getView(R.id.item_pro_IvImg);
            PhotoLoader.loadWebpNoCache(imageView, item.getServiceCover());

            //名称
            helper.setText(R.id.item_pro_TvProName, item.getServiceName());
            //店名
            helper.setText(R.id.item_pro_TvStore, item.getBeautyName());
            //价格
            helper.setText(R.id.item_pro_TvPrice, "¥" + item.getPrice());
            //原价
            TextView tvOldPrice = helper.getView(R.id.item_pro_TvOldPrice);
            // setFlags replaces every paint flag with strike-through alone, which also clears
            // anti-aliasing, so the next line turns it back on.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);
            helper.setText(R.id.item_pro_TvOldPrice, "¥" + item.getOriginalPrice());

            //预约人数
            helper.setText(R.id.item_pro_TvReservation, "预约：" + item.getAppointTotal() + "人");

            //是否是会员项目
            helper.getView(R.id.item_pro_TvMember).setVisibility(item.Member() ? View.VISIBLE : View.GONE);

            DiscountAdapter discountAdapter = null;
            List<ProjectActive> data = item.getActive();
            // A null or empty offer list hides the whole offer frame.
            if (data == null || data.size() == 0) {
                showDiscount(discountFrameLayout, false);
            } else {
                showDiscount(discountFrameLayout, true);
                // 多优惠提示
                ivMore.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
                ivMore.setImageResource(R.mipmap.ic_arrow_down_gray);
                discountAdapter = new DiscountAdapter(data);
                // Each bind starts collapsed with the down arrow, which matches the new listener's
                // starting state.
                discountAdapter.setCollapsed(true);
                // 绑定
                discountGridLayout.setAdapter(discountAdapter);
            }
            // The listener is set even when there are no offers and the adapter is null, but the
            // frame is GONE then and gets no taps.
            showMultiLine(discountFrameLayout, discountAdapter, ivMore);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 优惠列表显示到多行
     *
     * @param discountFrameLayout
     * @param discountAdapter
     * @param more
     */
    private void showMultiLine(FrameLayout discountFrameLayout, final DiscountAdapter discountAdapter, final ImageView more) {
        // A new listener replaces the recycled row's old one on each bind, so its own collapsed
        // flag starts true again.
        discountFrameLayout.setOnClickListener(new View.OnClickListener() {
            private boolean collapsed = true;

            @Override
            public void onClick(View v) {
                if (collapsed) {
                    collapsed = false;
                    isShowMultiLine = false;
                    discountAdapter.setCollapsed(false);
                    more.setImageResource(R.mipmap.ic_arrow_up_gray);
                } else {
                    collapsed = true;
                    isShowMultiLine = true;
                    discountAdapter.setCollapsed(true);
                    more.setImageResource(R.mipmap.ic_arrow_down_gray);
                }
                // The grid rebuilds its cells so the changed collapsed state takes effect.
                discountAdapter.notifyDataChanged(false);
            }
        });
    }


    /**
     * 显示多优惠
     *
     * @param discountFrameLayout
     * @param isDisplay
     */
    private void showDiscount(FrameLayout discountFrameLayout, boolean isDisplay) {
        // GONE removes the frame from layout, so rows without offers take up no space for it.
        discountFrameLayout.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定多优惠数据
     *
     * @param discountFrameLayout
     * @param discountGridLayout
     * @param discountMore
     * @param data
     */
    private void bingDiscountData(FrameLayout discountFrameLayout, GridLayoutList discountGridLayout, ImageView discountMore, List<ProjectActive> data) {
        // Runs the same offer setup as the block in convert, except it neither resets the arrow
        // icon nor installs the toggle listener.
        if (data == null || data.size() == 0) {
            showDiscount(discountFrameLayout, false);
        } else {
            showDiscount(discountFrameLayout, true);
            // 多优惠提示
            discountMore.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
            DiscountAdapter discountAdapter = new DiscountAdapter(data);
            discountAdapter.setCollapsed(true);
            // 绑定
            discountGridLayout.setAdapter(discountAdapter);
        }
    }


}
