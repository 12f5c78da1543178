/*
 * RecyclerView adapter for a strip of mall goods. Each item shows a rounded image and a
 * yen-prefixed price, and a debounced click opens the goods detail page in a web activity, adding
 * share info to the query when present. Each item's width is worked out from the screen width so
 * that three items share the space left after fixed margins. setActivity must be called before the
 * first view holder is created, because onCreateViewHolder measures with mActivity as the context.
 * The list passed in is kept by reference.
 */
package com.zennerel.client.ui.adapter.home_module;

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
import com.zennerel.client.model.GoodsInfoEntity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class HomeMallGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<GoodsInfoEntity> mData;
    public Activity mActivity;
    public HomeMallGoodsListAdapter(List<GoodsInfoEntity> list) {
        this.mData = list;
    }

    /**
     * Width = (screen − 24dp − 45dp) / 3. On a 1080px screen at density 3 this is (1080 − 72 −
     * 135) / 3 = 291px, and integer division drops any remainder.
     */
    private void measureItemWidth(Context context, View item) {
        ViewGroup.LayoutParams params = item.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(context);
        int itemWidth = DensityUtil.dp2px(context, 45);
        int result = screenWidth - DensityUtil.dp2px(context, 24) - itemWidth;

        MDDLogUtil.v("screenWidth=", screenWidth + "," + "itemWidth=" + itemWidth + "," + "resultWidth=" + result);
        result = result / 3;
        params.width = result;
        item.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(mData.get(position));
        ((ItemViewHolder) holder).setOnClick(mData.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view is resized once, when it is created, not on every bind.
        View view = BaseItemViewHolder.createView(parent, R.layout.item_mall_goods_list);
        measureItemWidth(this.mActivity,view);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends BaseItemViewHolder {

        //外部布局
        public static final int RES_LAYOUT = R.layout.item_mall_goods_list;
        @BindView(R.id.iv_mall_goods_img)
        public ImageView goodsImage;
        @BindView(R.id.tv_mall_goods_price)
        public TextView goodsPrice;

        public View connView;

        public ItemViewHolder(View view) {
            super(view);
            this.connView = view;
            ButterKnife.bind(this, view);
        }

        private void bindData(GoodsInfoEntity data) {
            // A null entry leaves the views as they were last bound.
            if (null == data) return;
            PhotoLoader.loadRoundedWithSize(goodsImage, data.getImg(), 4, R.mipmap.ic_loading_def);
            String price = data.getPrice();
            // A null or empty price shows "¥-".
            if (TextUtils.isEmpty(price)) {
                price = "-";
            }
            goodsPrice.setText("¥" + price);
        }

        private void setOnClick(GoodsInfoEntity data) {
            // The entry is captured per bind, and the click is handled through
            // NoDoubleClickListener's onDebouncedClick.
            connView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    String ugid = data.getUgid();
                    // Without a ugid no page is opened and only a toast is shown.
                    if (TextUtils.isEmpty(ugid)) {
                        ToastUtil.show("ugid cannot be null");
                        return;
                    }
                    String mallBaseUrl = "http://shop.mall.example/frontend/retail/goods_detail.html?id=";
                    String mallUrl = mallBaseUrl + ugid;
                    // The share info is appended raw after "&", without encoding, as a further
                    // query part.
                    if (!TextUtils.isEmpty(data.getShareInfo())) {
                        mallUrl = mallUrl + "&" + data.getShareInfo();
                    }
                    NoTitleWebAty.startWithToLogin(v.getContext(), mallUrl, true,false);
                }
            });
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }
}
