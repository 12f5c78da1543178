/*
 * Lists new-retail goods orders in a grid-style list. getView reuses a tagged ViewHolder per row,
 * and its bindData fills the image, name, price, a fixed quantity of one and the order status. The
 * status explanation line is shown only when it has text. replaceGoods swaps in a new list,
 * clearing the old one first when it differs, and redraws the grid. The activity, item type and
 * display mode are held in public fields set by their setters.
 */
package com.zennerel.client.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.NewRetailGoodsInfo;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 新零售订单列表Adapter
 */
@SuppressWarnings("all")
public class ItemNewRetailGoodsAdapter extends GridLayoutAdapter {

    public Activity activity;

    public List<NewRetailGoodsInfo> goodsList;

    public int itemType;

    public int displayMode;

    /**
     * The caller's list is kept by reference, and replaceGoods may later clear it.
     */
    public ItemNewRetailGoodsAdapter(List<NewRetailGoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getView is not asked for any row.
        if (null == goodsList) {
            return 0;
        }
        return goodsList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        // Only a freshly inflated row runs the findViewById lookups; a recycled view already
        // carries its ViewHolder as its tag.
        if (null == convertView) {
            view = ViewHolder.inflateView(parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // The bean is passed on without a null check; bindData's try block prints any resulting
        // exception.
        NewRetailGoodsInfo goodsBean = goodsList.get(position);
        viewHolder.bindData(goodsBean);

        return view;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static class ViewHolder {
        public static final int layoutId = R.layout.item_new_retail_goods_list;

        public ImageView itemImage;//商品图片
        public TextView nameText;//商品名称
        public TextView introText;//商品简介
        public TextView priceText;//商品所需价格
        public TextView numsText;//商品数量
        public TextView statusText;//订单状态
        public TextView timeText;//状态说明

        public ViewHolder(View view) {
            itemImage = view.findViewById(R.id.item_list_shops_Ivimg);
            nameText = view.findViewById(R.id.item_list_shops_TvShopName);
            introText = view.findViewById(R.id.item_list_shops_TvShopIntroduce);
            priceText = view.findViewById(R.id.item_list_shops_TvShopPrice);
            numsText = view.findViewById(R.id.item_list_shops_TvShopNums);
            statusText = view.findViewById(R.id.tv_order_status);
            timeText = view.findViewById(R.id.tv_order_goods_time);
        }

        private double parsePrice(String price) {
            return new BigDecimal(price).doubleValue();
        }

        public static View inflateView(ViewGroup parent) {
            return LayoutInflater
                    .from(parent.getContext())
                    .inflate(layoutId, parent, false);
        }

        public void bindData(NewRetailGoodsInfo goodsBean) {
            // Any exception is printed and stops binding of the remaining fields for this row.
            try {
                PhotoLoader.loadRoundedWithSize(itemImage, goodsBean.img, 3, R.mipmap.ic_loading_def);
                nameText.setText(goodsBean.name);
                // The price string is shown as given after the currency sign, without parsing or
                // formatting.
                priceText.setText("¥"+goodsBean.price);
                // The quantity text is fixed at x1 for every row.
                numsText.setText("x1");
                statusText.setText(goodsBean.formatStatus);
                String negentropyShowTimeStr = goodsBean.statusExplain;
                // A null or empty explanation hides the line, and a non-empty one makes it visible
                // again on a recycled row.
                if (!TextUtils.isEmpty(negentropyShowTimeStr)) {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText(negentropyShowTimeStr);
                } else {
                    timeText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void replaceGoods(List<NewRetailGoodsInfo> newGoodsList) {
        // The old list is emptied before being replaced, so any other holder of that list also
        // sees it empty. The same list passed back is kept as it is.
        if (null != goodsList && goodsList != newGoodsList) {
            goodsList.clear();
        }
        // The new list is taken by reference; a null list makes getCount return 0.
        goodsList = newGoodsList;
        // 刷新数据到视图
        notifyDataChanged(false);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
