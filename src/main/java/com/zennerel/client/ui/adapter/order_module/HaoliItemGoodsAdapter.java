/*
 * Supplies goods cells to a grid through the GridLayoutAdapter contract. getCount sizes the grid
 * from the held list. getView inflates item_shop_list_shops and reuses it through a ViewHolder
 * kept in the view's tag, and bindData fills the cover, name, price and quantity. setGoods swaps
 * the list and asks the grid to redraw.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.HaoliGoodsInfo;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

public class HaoliItemGoodsAdapter extends GridLayoutAdapter {
    public List<HaoliGoodsInfo> goodsList;

    public HaoliItemGoodsAdapter(List<HaoliGoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList == null ? 1 : goodsList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated only when no view is passed for reuse. The holder stored in the
        // tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = ViewHolder.createItemView(parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(goodsList.get(position));
        return convertView;
    }

    public void setGoods(List<HaoliGoodsInfo> goodsList) {
        // The previously held list is emptied before the reference changes, so any other holder of
        // that same list object sees it empty too.
        if (this.goodsList != null) {
            this.goodsList.clear();
        }
        this.goodsList = goodsList;
        notifyDataChanged(false);
    }

    public static class ViewHolder {
        public static final int layoutRes = R.layout.item_shop_list_shops;

        public ImageView cover;
        public TextView shopName;
        public TextView introduce;
        public TextView price;
        public TextView nums;

        public ViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.item_list_shops_Ivimg);
            shopName = (TextView) view.findViewById(R.id.item_list_shops_TvShopName);
            introduce = (TextView) view.findViewById(R.id.item_list_shops_TvShopIntroduce);
            price = (TextView) view.findViewById(R.id.item_list_shops_TvShopPrice);
            nums = (TextView) view.findViewById(R.id.item_list_shops_TvShopNums);
        }

        public static View createItemView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        }

        public void bindData(HaoliGoodsInfo info) {
            // A null info or a failing call is caught and logged, which leaves the cell partly
            // filled.
            try {
                PhotoLoader.loadRoundedWithSize(cover, info.goodsImg, 3, R.mipmap.ic_loading_def);
                shopName.setText(info.goodsName);
                // INVISIBLE rather than GONE keeps the introduction's space in the layout.
                introduce.setVisibility(View.INVISIBLE);
                price.setText("¥" + info.goodsPrice);
                nums.setText("x" + info.goodsNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
