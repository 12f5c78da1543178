/*
 * Shows pintuan goods in a RecyclerView, where each item gets a rounded cover image, a name, a
 * group-size label and a styled price, and a debounced tap opens the goods detail screen for the
 * item's id. onCreateViewHolder inflates the item layout and sets its width to a third of the
 * screen width minus 40dp, using the Activity passed to setActivity as the context.
 * onBindViewHolder fills the holder and attaches a new click listener for the entity at that
 * position. The adapter holds the caller's list by reference.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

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
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.PriceUtil;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 拼团区 列表适配器
 */
public class BaiYePintuanAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BargainInfoEntity> dataList;

    public Activity mActivity;

    public BaiYePintuanAreaAdapter(List<BargainInfoEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * Must be called before the list creates its first holder, because onCreateViewHolder passes
     * mActivity to measureItemWidth.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }


    public static class ItemViewHolder extends BaseItemViewHolder {

        public static final int RES_LAYOUT = R.layout.item_baiye_pintuan;

        @BindView(R.id.home_project_IvImg)
        public ImageView ivImg;
        @BindView(R.id.home_project_TvName)
        public TextView tvName;
        @BindView(R.id.tv_pintuan_number)
        public TextView tvPintuanNumber;
        @BindView(R.id.home_project_TvPrice)
        public TextView tvPrice;

        public View connView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            connView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void bindData(BargainInfoEntity entity) {
            // Null entries are skipped, so the holder keeps whatever an earlier bind put in its
            // views.
            if (entity == null) return;

            Context context = connView.getContext();
            // 商品图
            PhotoLoader.loadRoundedWithRadius(ivImg, entity.img, 3);

            // 商品名
            ABTextUtil.setTextOrDefault(tvName, entity.name, "--");

            //价格
            String price = entity.ptPrice;
            // An empty ptPrice falls back to "0", so the price view reads ¥0 rather than the bare
            // symbol.
            if (TextUtils.isEmpty(price)) {
                price = "0";
            }

            //判断阶梯拼团
            if (entity.isLadder()) {
                tvPintuanNumber.setText("阶梯团：");
            } else {
                // Non-ladder groups show their member count. For example, totalNum "3" gives
                // "3人团：", and an empty count shows 0.
                String num = entity.totalNum;
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                tvPintuanNumber.setText(String.format("%s人团：", num));
            }

            //价格
            PriceUtil.setMoneyStyle1And2(context, tvPrice, "¥" + price);
        }

        /**
         * 点击事件
         */
        private void setOnClick(BargainInfoEntity entity) {
            connView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Items without an id ignore the tap and open nothing.
                    if (TextUtils.isEmpty(entity.id)) return;

                    //跳转 商品详情
                    BaiYePintuanGoodsDetailActivity.start(v.getContext(), entity.id);
                }
            });
        }
    }


    /**
     * 测算自己 item的宽度
     */
    private void measureItemWidth(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(context);
        int itemWidth = DensityUtil.dp2px(context, 40);
        int resultWidth = screenWidth - itemWidth;
        MDDLogUtil.v("screenWidth=", screenWidth + ",itemWidth=" + itemWidth + ",resultWidth=" + resultWidth);
        // Example: on a 1080px screen at density 3, the 40dp margin is 120px, so 1080 - 120 = 960
        // and each item is 320px wide. The integer division drops any remainder.
        params.width = resultWidth / 3;
        view.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Both calls read the same list entry, and the listener is replaced on every bind, so a
        // recycled view opens the entity it currently shows.
        itemHolder.bindData(dataList.get(position));
        itemHolder.setOnClick(dataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = BaseItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
        measureItemWidth(mActivity, view);
        return new ItemViewHolder(view);
    }
}
