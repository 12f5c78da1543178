/*
 * Lists mall order items in a grid-style list. getView reuses a tagged ViewHolder per row and
 * passes the stored activity, item type and display mode to bindData along with the order item.
 * bindData shows the goods image and name and hides the subtitle while keeping its space. It then
 * prints the pay price and the quantity. The holder also has price helpers that mix cash and gold
 * amounts with a currency name from GlobalUtils or a gold icon. replaceOrders swaps the list,
 * clearing the old one first when it differs, and redraws the grid.
 */
package com.zennerel.client.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.mine.order.bean.GoodsOrderBean;
import com.zennerel.client.util.GlobalUtils;

import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商城订单列表Adapter
 */
@SuppressWarnings("all")
public class ItemShopAdapter extends GridLayoutAdapter {

    public Activity activity;

    public List<GoodsOrderBean.OrderInfoBean> orderList;

    public int itemType;

    public int displayMode;

    /**
     * The caller's list is kept by reference, and replaceOrders may later clear it.
     */
    public ItemShopAdapter(List<GoodsOrderBean.OrderInfoBean> orderList) {
        this.orderList = orderList;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getView is not asked for any position.
        if (null == orderList) {
            return 0;
        }
        return orderList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        // Only a freshly inflated row runs the findViewById lookups; a recycled view carries its
        // ViewHolder as its tag.
        if (null == convertView) {
            view = ViewHolder.inflateView(parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        GoodsOrderBean.OrderInfoBean goodsBean = orderList.get(position);
        // The activity, itemType and displayMode are read at bind time, so a setter called after
        // the grid is drawn affects only rows bound later.
        viewHolder.bindData(activity, itemType, displayMode, goodsBean);

        return view;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static class ViewHolder {
        public static final int layoutId = R.layout.item_shop_list_shops;

        public ImageView itemImage;
        public TextView nameText;
        public TextView subtitleText;
        public TextView priceText;
        public TextView numsText;

        public ViewHolder(View view) {
            itemImage = view.findViewById(R.id.item_list_shops_Ivimg);
            nameText = view.findViewById(R.id.item_list_shops_TvShopName);
            subtitleText = view.findViewById(R.id.item_list_shops_TvShopIntroduce);
            priceText = view.findViewById(R.id.item_list_shops_TvShopPrice);
            numsText = view.findViewById(R.id.item_list_shops_TvShopNums);
        }

        /**
         * The price string is converted exactly and returned as a double, e.g. "12.50" gives 12.5.
         * A null string throws NullPointerException and a non-numeric one throws
         * NumberFormatException.
         */
        private double parsePrice(String pay_price) {
            return new BigDecimal(pay_price).doubleValue();
        }

        public static View inflateView(ViewGroup parent) {
            return LayoutInflater
                    .from(parent.getContext())
                    .inflate(layoutId, parent, false);
        }

        /**
         * A null or empty price becomes "0"; the value is shown without a currency sign, and "%s"
         * leaves the text unchanged.
         */
        private void setPrice(String price) {
            if (TextUtils.isEmpty(price)) {
                price = "0";
            }

            priceText.setText(String.format("%s", price));
        }

        /**
         * Cases: cash 10.00 with 5 gold shows ¥10.00+5 followed by the currency name, and cash 0
         * with 5 gold shows 5 and the name. When gold is 0 or less, only ¥ and the cash string are
         * shown, even if the cash is 0.
         */
        private void setPriceWithCount(Activity activity, String pay_price, int pay_gold) {
            double price = parsePrice(pay_price);
            if (price > 0 && pay_gold > 0) {
                priceText.setText("¥".concat(pay_price) + "+" + pay_gold + GlobalUtils.getDName(activity));
            } else if (price <= 0 && pay_gold > 0) {
                priceText.setText(pay_gold + GlobalUtils.getDName(activity));
            } else {
                priceText.setText("¥".concat(pay_price));
            }
        }

        private void setGoldPrice(Activity activity, String pay_gold) {
            if (TextUtils.isEmpty(pay_gold)) {
                pay_gold = "0";
            }

            // setCompoundDrawables draws only within bounds already set on the drawable, so the
            // bounds are set to its minimum size first.
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_gold_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            priceText.setCompoundDrawables(drawable, null, null, null);
            priceText.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 3));
            priceText.setText(pay_gold);
        }

        public void bindData(Activity activity, int itemType, int displayMode, GoodsOrderBean.OrderInfoBean goodsBean) {
            try {
                PhotoLoader.loadRoundedWithSize(itemImage, goodsBean.goods_img, 3, R.mipmap.ic_loading_def);

                nameText.setText(goodsBean.goods_name);
                // INVISIBLE rather than GONE keeps the subtitle's space, so the price and quantity
                // rows stay where the layout places them.
                subtitleText.setVisibility(View.INVISIBLE);

                // The quantity is appended as it is, e.g. 2 shows x2.
                String negentropyShowUnit = "x" + goodsBean.quantity;
                setPrice(goodsBean.pay_price);
                numsText.setText(negentropyShowUnit);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void replaceOrders(List<GoodsOrderBean.OrderInfoBean> newOrderList) {
        // The old list is emptied before being replaced, so any other holder of that list also
        // sees it empty. Passing the same list back keeps its contents.
        if (null != orderList && orderList != newOrderList) {
            orderList.clear();
        }
        orderList = newOrderList;
        notifyDataChanged(false);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
