/*
 * Shows bargain goods as fixed-width cards in a RecyclerView. Each row is inflated from the
 * holder's layout, sized to a third of the screen width minus 40dp, and bound to one entry. Each
 * row also gets a debounced click that opens the goods detail page with the entry's id.
 * setActivity must run before the first row is created, because the width is measured with that
 * activity as context. The holder binds its views through ButterKnife and fills image, name and
 * price.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.PriceUtil;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class BaiYeBargainAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BargainInfoEntity> dataList;
    /**
     * Context used only to measure row width. It stays null until setActivity is called.
     */
    public Activity mActivity;

    public BaiYeBargainAreaAdapter(List<BargainInfoEntity> dataList) {
        this.dataList = dataList;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 测量item的宽度
     */
    private void measureItemWidth(Context context, View itemView) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(context);
        int itemWidth = DensityUtil.dp2px(context, 40);
        // Example: on a 1080px-wide screen where 40dp converts to 120px, 960px remains.
        int resultWidth = screenWidth - itemWidth;
        MDDLogUtil.v("screenWidth=", screenWidth + ","
                + "itemWidth=" + itemWidth + ","
                + "resultWidth=" + resultWidth
        );
        // Integer division drops any remainder, so 960px gives each row 320px.
        layoutParams.width = resultWidth / 3;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = BaseItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
        // Width is set only at creation, so recycled rows keep it without measuring again.
        measureItemWidth(mActivity, itemView);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder temp = (ItemViewHolder) holder;
        // position indexes dataList directly, so the list must still hold that index. A null entry
        // is skipped by bindData but still gets a listener, which ignores clicks.
        temp.bindData(dataList.get(position));
        temp.setOnClick(dataList.get(position));
    }

    public static class ItemViewHolder extends BaseItemViewHolder {
        public static final int RES_LAYOUT = R.layout.item_home_project;
        @BindView(R.id.home_project_IvImg)
        public ImageView ivImg;
        @BindView(R.id.home_project_TvName)
        public TextView tvName;
        @BindView(R.id.home_project_TvOldPrice)
        public TextView tvOldPrice;
        @BindView(R.id.home_project_TvPrice)
        public TextView tvPrice;
        @BindView(R.id.home_project_TvActTag)
        public TextView tvActTag;
        @BindView(R.id.tv_home_service_TvPackTag)
        public TextView packageTag;
        @BindView(R.id.iv_act_area)
        public ImageView ivActArea;
        @BindView(R.id.iv_home_direct_label)
        public ImageView ivHomeDirectLabel;

        /**
         * The whole row, used as the click target and as the source of the context for price
         * formatting.
         */
        public View connView;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            connView = itemView;
            // Fills the @BindView fields from this row, so they are ready before bindData runs.
            ButterKnife.bind(this, itemView);
        }

        private void bindData(BargainInfoEntity item) {
            if (item == null) {
                return;
            }
            Context context = connView.getContext();
            PhotoLoader.loadRoundedWithRadius(ivImg, item.img, 3);
            ABTextUtil.setTextOrDefault(tvName, item.name, "--");

            // The low-price badge is set on every row, whatever the entry holds.
            ivActArea.setVisibility(View.VISIBLE);
            ivActArea.setBackgroundResource(R.mipmap.icon_low);
            String minPrice = item.minPrice;
            // An empty minPrice shows "¥0", and "19.9" shows "¥19.9", before PriceUtil formats it.
            String realPrice = TextUtils.isEmpty(minPrice) ? "0" : minPrice;
            PriceUtil.setPriceText(context, tvPrice, "¥" + realPrice);
        }

        private void setOnClick(BargainInfoEntity item) {
            // The listener is replaced on each bind, so a recycled row opens the entry it
            // currently shows.
            connView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // Clicks with no entry or an empty id do nothing.
                    if (item == null || TextUtils.isEmpty(item.id)) {
                        return;
                    }
                    BaiYeBargainGoodsDetailActivity.start(view.getContext(), item.id);
                }
            });
        }
    }
}
