/*
 * Shows wholesale goods as rows of up to two cards in a RecyclerView, with a full-height empty row
 * when there is nothing to show. Row count and view types come from goodsBean.doubleList(), where
 * each inner list is one row, and each data row's position doubles as its view type.
 * onCreateViewHolder turns a type within range of goodsBean.list into a two-card holder and
 * anything else into the empty holder. onBindViewHolder fills the cards and stores each item's
 * tagInt on its card; the click listeners attached at creation later read that tag and pass it to
 * onItemClickListener. Nearly every step swallows exceptions, so bad data yields blank or
 * placeholder rows instead of crashes.
 */
package com.zennerel.client.market.beauty.adapter;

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
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class BeautyWholeSaleGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating rows and for the screen and density measurements that size the empty row.
     */
    public Context mContext;

    /**
     * Source of all rows, replaceable through setGoodsBean. A null value is absorbed by the try
     * blocks: the adapter then reports one row of type -1, which is built as the empty holder.
     */
    public BeautyWholeSaleGoodsBean goodsBean;

    /**
     * Optional; clicks are ignored while it is null.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public BeautyWholeSaleGoodsAdapter(Context context, BeautyWholeSaleGoodsBean bean) {
        this.mContext = context;
        this.goodsBean = bean;
    }

    @Override
    public int getItemCount() {
        try {
            int itemCount = this.goodsBean.doubleList().size();
            // An empty data set still reports one item so the empty placeholder row can be shown.
            // For example, 0 rows gives 1 and 5 rows gives 5; a failure such as a null bean also
            // falls through to 1.
            return itemCount == 0 ? 1 : itemCount;
        } catch (Exception ignored) {
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            int itemCount = this.goodsBean.doubleList().size();
            // Returning the position itself gives every data row a distinct view type, so
            // RecyclerView reuses a holder only for rows of the same type, that is the same
            // position. Positions outside the data, including the lone placeholder at position 0
            // when there are no rows, get -1.
            return itemCount > 0 && position < itemCount ? position : -1;
        } catch (Exception ignored) {
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The placeholder holder is not a BeautyWholeSaleGoodsListHolder, so for the empty row
            // this cast throws and the outer catch leaves the row unbound.
            BeautyWholeSaleGoodsListHolder Holder = (BeautyWholeSaleGoodsListHolder) holder;
            List<BeautyWholeSaleGoodsBean.GoodsInfoBean> goodsInfoList = goodsBean.doubleList().get(position);
            // Both cards are hidden first so that a row with a single item cannot keep a right
            // card left visible by an earlier binding. The loop then reveals only the cards it
            // fills.
            Holder.cvBeautyWholeSaleGoodsLeft.setVisibility(View.GONE);
            Holder.cvBeautyWholeSaleGoodsRight.setVisibility(View.GONE);

            for (int index = 0; index < goodsInfoList.size(); index++) {
                String defaultPrice = "¥ 0.00";
                // Index 0 fills the left card and every later index fills the right card. With an
                // inner list of three items, the right card ends up showing the third item,
                // overwriting the second.
                if (index == 0) {
                    Holder.cvBeautyWholeSaleGoodsLeft.setVisibility(View.VISIBLE);
                    Holder.tvBeautyWholeSaleGoodsNameLeft.setText(goodsInfoList.get(index).name);
                    // The card's tag carries the item's tagInt for the click listeners. Those
                    // listeners are created once per holder, so they must read the value at click
                    // time rather than capture it.
                    Holder.cvBeautyWholeSaleGoodsLeft.setTag(goodsInfoList.get(index).tagInt);

                    // TextUtils.isEmpty treats null and "" alike, so a missing price shows "¥
                    // 0.00". A price of "12.50" shows "¥ 12.50"; the string is prefixed as it is,
                    // without reformatting.
                    String priceText = TextUtils.isEmpty(goodsInfoList.get(index).price) ? defaultPrice : "¥ " + goodsInfoList.get(index).price;
                    Holder.tvBeautyWholeSaleGoodsPriceLeft.setText(priceText);

                    //加载图片
                    try {
                        // The image load has its own catch, so a failure here keeps the text
                        // already set and lets the loop continue to the right card.
                        String url = goodsInfoList.get(index).img;
                        PhotoLoader.loadCenterCropCrossFade(Holder.ivBeautyWholeSaleGoodsCoverLeft, url);
                    } catch (Exception ignored) {
                    }
                } else {
                    Holder.cvBeautyWholeSaleGoodsRight.setVisibility(View.VISIBLE);
                    Holder.tvBeautyWholeSaleGoodsNameRight.setText(goodsInfoList.get(index).name);
                    Holder.cvBeautyWholeSaleGoodsRight.setTag(goodsInfoList.get(index).tagInt);

                    String priceText = TextUtils.isEmpty(goodsInfoList.get(index).price) ? defaultPrice : "¥ " + goodsInfoList.get(index).price;
                    Holder.tvBeautyWholeSaleGoodsPriceRight.setText(priceText);

                    //加载图片
                    try {
                        String url = goodsInfoList.get(index).img;
                        PhotoLoader.loadCenterCropCrossFade(Holder.ivBeautyWholeSaleGoodsCoverRight, url);
                    } catch (Exception ignored) {
                    }

                }
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        try {
            // Any other viewType, including -1, gets the empty holder. A null bean throws here and
            // lands in the catch below, which builds the same empty holder.
            if (viewType >= 0 && viewType < goodsBean.list.size()) {
                holder = BeautyWholeSaleGoodsListHolder.newHolder(mContext, parent);

                ((BeautyWholeSaleGoodsListHolder) holder).cvBeautyWholeSaleGoodsLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The tag is unboxed to int, so clicking a card whose tag was never
                            // set throws on the null and the catch drops the click. The tag is
                            // passed as the listener's second argument, with null as the third.
                            int tag = (int) view.getTag();
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(view, tag, null);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                ((BeautyWholeSaleGoodsListHolder) holder).cvBeautyWholeSaleGoodsRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            int tag = (int) view.getTag();
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(view, tag, null);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            } else {
                // The empty row's height is the screen height minus what MathCalculate.dpToPx
                // returns for 150. For example, a screen height of 1920 and a result of 450 give a
                // row 1470 tall.
                int dp_150 = MathCalculate.dpToPx(mContext, 150.0F);
                int empty_height = MathCalculate.getScreenHeight(mContext) - dp_150;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, empty_height);
            }
        } catch (Exception ignored) {
            // Any exception while building the two-card holder, such as a view missing from its
            // layout, falls back to the empty row with the same height.
            int dp_150 = MathCalculate.dpToPx(mContext, 150.0F);
            int empty_height = MathCalculate.getScreenHeight(mContext) - dp_150;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, empty_height);
        }
        // Covers a factory returning null, since onCreateViewHolder is declared @NonNull.
        if (holder == null) {
            int dp_150 = MathCalculate.dpToPx(mContext, 150.0F);
            int empty_height = MathCalculate.getScreenHeight(mContext) - dp_150;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, empty_height);
        }
        return holder;
    }

    /**
     * 设置数据
     */
    public void setGoodsBean(BeautyWholeSaleGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
        // A full refresh is needed because the row count and every row's view type depend on the
        // new bean.
        notifyDataSetChanged();
    }

    /**
     * 设置单击事件监听器
     */
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        // Can be set before or after holders exist, because the listeners look up this field at
        // click time.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder for a single goods item whose cover height is derived from the screen width.
     */
    public static class BeautyWholeSaleGoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_beauty_whole_sale_goods_cover)
        public ImageView ivBeautyWholeSaleGoodsCover;
        @BindView(R.id.tv_beauty_whole_sale_goods_name)
        public TextView tvBeautyWholeSaleGoodsName;
        @BindView(R.id.tv_beauty_whole_sale_goods_price)
        public TextView tvBeautyWholeSaleGoodsPrice;

        public BeautyWholeSaleGoodsHolder(@NonNull View itemView) {
                super(itemView);
                // Binding must run before the sizing below, which reads
                // ivBeautyWholeSaleGoodsCover.
                ButterKnife.bind(this, itemView);

            try {
                // The ratio comes from MathCalculate.divide of 340 and 320. It is then passed,
                // with the cover width, to MathCalculate.createPoint, and only the y of the
                // returned point is used, as the cover height.
                Double covRatio_1 = MathCalculate.divide(340.0, 320.0);

                int win_w = MathCalculate.getScreenWidth(itemView.getContext());
                int dp_12 = MathCalculate.dpToPx(itemView.getContext(), 12.0F);

                // The width passed on is MathCalculate.divide of the screen width minus two dp_12
                // margins, by 2.0. For example, a width of 1080 and a dp_12 of 36 give a dividend
                // of 1008.
                Double goodsCoverW = MathCalculate.divide((double) (win_w - dp_12 * 2), 2.0);
                Point pointCover_1 = MathCalculate.createPoint(covRatio_1, goodsCoverW);

                // The cast requires margin-capable layout params. If any sizing step fails, the
                // catch leaves the height defined in the layout.
                ViewGroup.MarginLayoutParams layParam_0 = (ViewGroup.MarginLayoutParams) ivBeautyWholeSaleGoodsCover.getLayoutParams();
                layParam_0.height = pointCover_1.y;
                ivBeautyWholeSaleGoodsCover.setLayoutParams(layParam_0);
            } catch (Exception ignored) {
            }
        }

        public static BeautyWholeSaleGoodsHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params while RecyclerView attaches it itself. The root of the layout must be a
            // ViewGroup for the cast to succeed.
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_beauty_whole_sale_goods, parent, false);
            return new BeautyWholeSaleGoodsHolder(view);
        }
    }

    /**
     * Row holder with a left and a right card, each with a cover, name and price; the adapter
     * toggles each CardView's visibility per row.
     */
    public static class BeautyWholeSaleGoodsListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_beauty_whole_sale_goods_cover_left)
        public ImageView ivBeautyWholeSaleGoodsCoverLeft;
        @BindView(R.id.tv_beauty_whole_sale_goods_name_left)
        public TextView tvBeautyWholeSaleGoodsNameLeft;
        @BindView(R.id.tv_beauty_whole_sale_goods_price_left)
        public TextView tvBeautyWholeSaleGoodsPriceLeft;
        @BindView(R.id.cv_beauty_whole_sale_goods_left)
        public CardView cvBeautyWholeSaleGoodsLeft;

        @BindView(R.id.iv_beauty_whole_sale_goods_cover_right)
        public ImageView ivBeautyWholeSaleGoodsCoverRight;
        @BindView(R.id.tv_beauty_whole_sale_goods_name_right)
        public TextView tvBeautyWholeSaleGoodsNameRight;
        @BindView(R.id.tv_beauty_whole_sale_goods_price_right)
        public TextView tvBeautyWholeSaleGoodsPriceRight;
        @BindView(R.id.cv_beauty_whole_sale_goods_right)
        public CardView cvBeautyWholeSaleGoodsRight;

        public BeautyWholeSaleGoodsListHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all eight view fields. If any view is missing from
            // item_beauty_whole_sale_goods_list, the exception propagates to onCreateViewHolder,
            // which falls back to the empty holder.
            ButterKnife.bind(this, itemView);
        }

        public static BeautyWholeSaleGoodsListHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_beauty_whole_sale_goods_list, parent, false);
            return new BeautyWholeSaleGoodsListHolder(view);
        }

    }

}
