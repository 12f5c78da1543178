/*
 * Fills a ListView with group-buy goods cards, one per GoodsInfoBean, using the view holder
 * pattern. A freshly inflated row has its child views looked up once and stored as its tag, and a
 * recycled row takes them back from the tag. Each call then writes the item's name, store, prices
 * and cover into the row. It also wires the buy button and the card to the shared item click
 * listener, which setOnItemClickListener can set at any time.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class ShoppingEarnGroupSaleListAdapter extends ArrayAdapter<ShoppingEarnGroupGoodsBean.GoodsInfoBean> {

    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public ShoppingEarnGroupSaleListAdapter(Context context, List<ShoppingEarnGroupGoodsBean.GoodsInfoBean> objects) {
        super(context, R.layout.item_shopping_earn_group_goods_info, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;

        ShoppingEarnGroupSaleHolder saleHolder = null;

        // Only a new row pays for the findViewById lookups; keeping the holder in the tag lets
        // recycled rows skip them.
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.item_shopping_earn_group_goods_info, parent, false);
            try {
                saleHolder = new ShoppingEarnGroupSaleHolder();
                saleHolder.storeCover = v.findViewById(R.id.iv_store_cover);
                saleHolder.goodsName = v.findViewById(R.id.txv_shopping_earn_group_goods_name);
                saleHolder.title = v.findViewById(R.id.txv_title);
                saleHolder.subTitle = v.findViewById(R.id.txv_sub_title);
                saleHolder.opText = v.findViewById(R.id.txv_shopping_earn_group_op);
                saleHolder.rmbText = v.findViewById(R.id.txv_shopping_earn_group_rmb);
                saleHolder.salePrice = v.findViewById(R.id.txv_shopping_earn_group_sale_price);
                saleHolder.orgPrice = v.findViewById(R.id.txv_shopping_earn_group_org_price);
                saleHolder.goodsCard = v.findViewById(R.id.cv_shopping_earn_group_goods);
                v.setTag(saleHolder);
                ShoppingEarnGroupGoodsBean.GoodsInfoBean saleInfoBean = getItem(position);
            } catch (Exception e) {
            }
        } else {
            // A recycled row carries the holder that was set as its tag when it was first
            // inflated.
            saleHolder = (ShoppingEarnGroupSaleHolder) v.getTag();
        }

        try {
            ShoppingEarnGroupGoodsBean.GoodsInfoBean saleInfoBean = getItem(position);
            saleHolder.goodsName.setText(TextTool.textOrDefault(saleInfoBean.name, " "));
            saleHolder.title.setText(TextTool.textOrDefault(saleInfoBean.store_name, " "));
            // The fallbacks passed for missing text are a single space for the names and 0.00 for
            // the sale price.
            saleHolder.salePrice.setText(TextTool.textOrDefault(saleInfoBean.price, "0.00"));

            String priceString = TextTool.textOrDefault(saleInfoBean.market_price, "0.00");

            // The market price is shown with a yuan sign in front, so 12.50 becomes ¥12.50.
            saleHolder.orgPrice.setText("¥" + priceString);

            String cover = "";

            try {
                // The thumbnail URL is built and loaded in one try. A failure in either step
                // leaves the cover view as it was, without stopping the rest of the bind.
                cover = QNImagProcessTool.buildThumbnailUrl(saleInfoBean.img, "0.735", 150, true);
                PhotoLoader.loadCenterCropCrossFade(saleHolder.storeCover, cover);
            } catch (Exception e) {
            }

            // Only the exact string 1 enables the buy button; null, 0 or any other value disables
            // it, and a disabled view does not deliver clicks.
            boolean canBuy = "1".equals(saleInfoBean.can_buy);

            saleHolder.opText.setEnabled(canBuy);
            // The position goes into the tag, and the listener reads it from the tag at click
            // time, which gives the position the recycled view was last bound to.
            saleHolder.opText.setTag(position);
            saleHolder.opText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position = (int) v.getTag();
                        // The listener field is read at click time, so a listener set after
                        // binding still receives the click; with no listener set, the click is
                        // ignored.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position, null);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            saleHolder.goodsCard.setTag(position);
            saleHolder.goodsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position = (int) v.getTag();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position, null);
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }

        return v;
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class ShoppingEarnGroupSaleHolder {
        public CardView  goodsCard;
        public TextView  goodsName;
        public TextView  title;
        public TextView  subTitle;
        public TextView  rmbText;
        public TextView  salePrice;
        public TextView  orgPrice;
        public TextView  opText;
        public ImageView storeCover;
    }
}
