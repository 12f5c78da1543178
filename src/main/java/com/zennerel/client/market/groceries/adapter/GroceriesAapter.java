/*
 * Shows grocery goods in a RecyclerView, two per row, from the nested lists returned by
 * GroceriesBean.getDouble_List(). Each inner list is one row: its first goods item fills the left
 * card, and each later item writes to the right card. getItemCount and getItemViewType use the row
 * index as the view type and -1 for a placeholder row. onCreateViewHolder therefore builds a
 * GroceriesHolder for real rows and an empty holder otherwise, including when there is no data.
 * Card clicks report the item's tagInt through the listener given to setOpoldItemClickListener,
 * and setGroceriesBean swaps the data and redraws.
 */
package com.zennerel.client.market.groceries.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.groceries.bean.GroceriesBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class GroceriesAapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Read on every count, view-type, create and bind call. If it is null or getDouble_List()
     * throws, the list shows the single placeholder row.
     */
    public GroceriesBean groceriesBean;
    /**
     * May stay null; card clicks are then ignored.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opGoldItemClickListener;   //item操作回调事件


    /**
     * Stores the bean reference as given, so later changes to its lists show after the next
     * notify.
     */
    public GroceriesAapter(Context aContext, GroceriesBean groceriesBean) {
        mContext = aContext;
        try {
            this.groceriesBean = groceriesBean;
        } catch (Exception e) {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    /**
     * One row per inner list, but never fewer than one. An empty list or any exception, such as a
     * null bean, yields 1 so the placeholder can appear. Example: 3 rows give 3, and 0 rows give
     * 1.
     */
    @Override
    public int getItemCount() {
        int itemCount = 1;
        try {
            itemCount = groceriesBean.getDouble_List().size();
            itemCount = itemCount == 0 ? 1 : itemCount;
        } catch (Exception e) {
        }
        return itemCount;
    }

    /**
     * Uses the position itself as the view type for real rows and -1 for the placeholder. Example:
     * with 3 rows, positions 0..2 map to 0..2. With no rows, the single position 0 maps to -1.
     */
    @Override
    public int getItemViewType(int position) {
        int positions = -1;
        try {
            int itemCount = groceriesBean.getDouble_List().size();
            if (itemCount <= 0) {
                positions = -1;
            } else {
                positions = position >= itemCount ? -1 : position;
            }
        } catch (Exception e) {
        }
        return positions;
    }

    /**
     * Fills one row from its inner list. The whole body sits inside a catch, so a holder that is
     * not a GroceriesHolder fails the cast and is left untouched, as is a row whose data throws.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int positions) {
        try {

            GroceriesHolder viewHolder = (GroceriesHolder) holder;
            List<GroceriesBean.GoodsInfoBean> goodsInfoBeanList = groceriesBean.getDouble_List().get(positions);
            // Both cards are hidden first so a recycled holder shows only the cards this row has.
            // A one-item row keeps the right card hidden, and an empty inner list shows neither.
            viewHolder.cvGroceriesLeft.setVisibility(View.GONE);
            viewHolder.cvGroceriesRight.setVisibility(View.GONE);

            for (int i = 0; i < goodsInfoBeanList.size(); i++) {
                //-----数据处理------
                String mName = " ", mPrice = " 0.00";
                if (i == 0) {
                    viewHolder.cvGroceriesLeft.setVisibility(View.VISIBLE);
                    //左图
                    try {
                        mName = TextUtils.isEmpty(goodsInfoBeanList.get(i).name) ? " " : "" + goodsInfoBeanList.get(i).name;
                    } catch (Exception e) {
                    }
                    try {
                        // A non-empty price gets a leading space; an empty one becomes " 0.00".
                        mPrice = TextUtils.isEmpty(goodsInfoBeanList.get(i).price) ? " 0.00" : " " + goodsInfoBeanList.get(i).price;
                    } catch (Exception e) {
                    }
                    viewHolder.tvGroceriesNameLeft.setText(mName);  //名称
                    // The original-price and lowest-price views receive the same string.
                    viewHolder.tvGroceriesOriginalPriceValueLeft.setText(mPrice);   //原价
                    viewHolder.tvGroceriesLowestPriceValueLeft.setText(mPrice);   //售价
                    String mStoreName = goodsInfoBeanList.get(i).getStore_name();
                    // Store names longer than 8 characters are cut to the first 7 plus two dots.
                    // Example: a 10-character name becomes 9 characters, and an 8-character name
                    // is kept whole. A null store name throws to the outer catch and ends binding
                    // for this row.
                    if (mStoreName.length() > 8) {
                        mStoreName = mStoreName.substring(0, 7) + "..";
                    }
                    viewHolder.tvGroceriesStoreNameLeft.setText(mStoreName);   //商店
                    viewHolder.tvGroceriesStoreDistanceLeft.setText(goodsInfoBeanList.get(i).getDistance());   //距离
                    try {
                        // A failed image load is swallowed so the rest of the card still binds.
                        PhotoLoader.loadFitCenterNoFade(viewHolder.ivGroceriesCoverLeft, goodsInfoBeanList.get(i).img);
                    } catch (Exception e) {
                    }
                    //事件
                    viewHolder.cvGroceriesLeft.setTag(goodsInfoBeanList.get(i).tagInt);
                    // The handler reads the tagInt back from the card's tag, so a recycled card
                    // reports the item bound to it last. A missing or non-Integer tag throws
                    // inside the try, and the click is dropped.
                    viewHolder.cvGroceriesLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                int position = (int) view.getTag(); //确认item
                                if (opGoldItemClickListener != null) {
                                    // Passes the clicked card and the item's tagInt; the third
                                    // argument is always null here.
                                    opGoldItemClickListener.onItemClick(view, position, null);  //返回点击事件
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    int ids = goodsInfoBeanList.get(i).getGoodsTypImage();
                    viewHolder.tvGroceriesGoodsTypeLeft.setImageResource(ids);   //类型
                } else {
                    // Every item after the first lands here, so with three or more items the right
                    // card ends up showing the last one. The steps match the left card's,
                    // including the store-name cut and the swallowed image failure.
                    viewHolder.cvGroceriesRight.setVisibility(View.VISIBLE);
                    //右图
                    try {
                        mName = TextUtils.isEmpty(goodsInfoBeanList.get(i).name) ? " " : "" + goodsInfoBeanList.get(i).name;
                    } catch (Exception e) {
                    }
                    try {
                        mPrice = TextUtils.isEmpty(goodsInfoBeanList.get(i).price) ? " 0.00" : " " + goodsInfoBeanList.get(i).price;
                    } catch (Exception e) {
                    }
                    viewHolder.tvGroceriesNameRight.setText(mName);  //名称
                    viewHolder.tvGroceriesOriginalPriceValueRight.setText(mPrice);   //原价
                    viewHolder.tvGroceriesLowestPriceValueRight.setText(mPrice);   //售价
                    String mStoreName = goodsInfoBeanList.get(i).getStore_name();
                    if (mStoreName.length() > 8) {
                        mStoreName = mStoreName.substring(0, 7) + "..";
                    }
                    viewHolder.tvGroceriesStoreNameRight.setText(mStoreName);   //商店
                    viewHolder.tvGroceriesStoreDistanceRight.setText(goodsInfoBeanList.get(i).getDistance());   //距离
                    try {
                        PhotoLoader.loadFitCenterNoFade(viewHolder.ivGroceriesCoverRight, goodsInfoBeanList.get(i).img);
                    } catch (Exception e) {
                    }
                    //事件
                    viewHolder.cvGroceriesRight.setTag(goodsInfoBeanList.get(i).tagInt);
                    // The listener is read when the click happens, so setting it after binding
                    // still takes effect.
                    viewHolder.cvGroceriesRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                int position = (int) view.getTag(); //确认item
                                if (opGoldItemClickListener != null) {
                                    opGoldItemClickListener.onItemClick(view, position, null);  //返回点击事件
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    int ids = goodsInfoBeanList.get(i).getGoodsTypImage();
                    viewHolder.tvGroceriesGoodsTypeRight.setImageResource(ids);   //类型
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the holder from the view type that getItemViewType returned. An index inside the row
     * list gets a GroceriesHolder, and anything else, such as -1, gets an empty holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {

            if (viewType >= 0 && viewType < groceriesBean.getDouble_List().size()) {    //正常列
                holder = GroceriesHolder.newHolder(mContext, parent);
            } else { //空项
                // The empty holder's height is the screen height from MathCalculate minus dpToPx
                // of 400.
                int m = MathCalculate.dpToPx(mContext, 400.0F);
                int mH = MathCalculate.getScreenHeight(mContext) - m;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, mH);
            }
        } catch (Exception e) {
            // If the row-list check throws, for example on a null bean, the same empty holder is
            // built.
            int m = MathCalculate.dpToPx(mContext, 400.0F);
            int mH = MathCalculate.getScreenHeight(mContext) - m;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, mH);
        }
        // Catches any path that left holder unset, so the same empty-holder fallback runs.
        if (holder == null) {
            int m = MathCalculate.dpToPx(mContext, 400.0F);
            int mH = MathCalculate.getScreenHeight(mContext) - m;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, mH);
        }
        return holder;
    }

    /**
     * Holds both cards of one row. ButterKnife.bind in the constructor fills the annotated fields
     * from the row layout.
     */
    public static class GroceriesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_groceries_left)
        public CardView cvGroceriesLeft;

        @BindView(R.id.iv_groceries_cover_left)
        public ImageView ivGroceriesCoverLeft;

        @BindView(R.id.tv_groceries_name_left)
        public TextView tvGroceriesNameLeft;

        @BindView(R.id.tv_groceries_store_name_left)
        public TextView tvGroceriesStoreNameLeft;

        @BindView(R.id.tv_groceries_store_distance_left)
        public TextView tvGroceriesStoreDistanceLeft;

        @BindView(R.id.ll_groceries_lowest_price_value_left)
        public TextView tvGroceriesLowestPriceValueLeft;

        @BindView(R.id.tv_groceries_original_price_value_left)
        public TextView tvGroceriesOriginalPriceValueLeft;

        @BindView(R.id.imb_groceries_goods_type_left)
        public ImageView tvGroceriesGoodsTypeLeft;

        @BindView(R.id.cv_groceries_right)
        public CardView cvGroceriesRight;

        @BindView(R.id.iv_groceries_cover_right)
        public ImageView ivGroceriesCoverRight;

        @BindView(R.id.tv_groceries_name_right)
        public TextView tvGroceriesNameRight;

        @BindView(R.id.tv_groceries_store_name_right)
        public TextView tvGroceriesStoreNameRight;

        @BindView(R.id.tv_groceries_store_distance_right)
        public TextView tvGroceriesStoreDistanceRight;

        @BindView(R.id.ll_groceries_lowest_price_value_right)
        public TextView tvGroceriesLowestPriceValueRight;

        @BindView(R.id.tv_groceries_original_price_value_right)
        public TextView tvGroceriesOriginalPriceValueRight;

        @BindView(R.id.imb_groceries_goods_type_right)
        public ImageView tvGroceriesGoodsTypeRight;


        /**
         * Binds the views first, because the sizing below reads the cover image fields. Both
         * covers get the same size: the point createPoint returns for the 340/320 ratio and half
         * of (screen width − 48). Example: on a 1080-wide screen the width argument is (1080 − 48)
         * / 2 = 516. Any failure leaves the sizes from the layout file.
         */
        public GroceriesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            try {
                Double mWH = MathCalculate.divide(340.0, 320.0);//高宽比计算
                Double aWidth = MathCalculate.divide((double) (MathCalculate.getScreenWidth(itemView.getContext()) - 48), 2.0);  //宽度
                Point mP = MathCalculate.createPoint(mWH, aWidth);      //计算
                ivGroceriesCoverLeft.getLayoutParams().width = mP.x;
                ivGroceriesCoverLeft.getLayoutParams().height = mP.y;
                // Changing the layout params alone does not re-measure the view; requestLayout
                // makes the new size take effect.
                ivGroceriesCoverLeft.requestLayout();
                ivGroceriesCoverRight.getLayoutParams().width = mP.x;
                ivGroceriesCoverRight.getLayoutParams().height = mP.y;
                ivGroceriesCoverRight.requestLayout();
            } catch (Exception e) {
            }
        }


        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself. Parent is
         * still passed so the root's layout params are resolved against it.
         */
        public static GroceriesHolder newHolder(@NonNull Context aContext, @NonNull ViewGroup parent) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(aContext).inflate(R.layout.item_groceries_content, parent, false);
            return new GroceriesHolder(view);
        }
    }

    /**
     * Replaces the data and redraws every row. A null bean makes the list show the placeholder
     * row.
     */
    public void setGroceriesBean(GroceriesBean groceriesBean) {
        this.groceriesBean = groceriesBean;
        notifyDataSetChanged(); //刷新
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOpoldItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        opGoldItemClickListener = listener;
    }
}
