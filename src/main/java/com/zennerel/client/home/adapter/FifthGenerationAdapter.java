/*
 * Shows home-page goods from the recommend bean's list of lists, one RecyclerView row per inner
 * list, with up to two cards per row. getItemCount and getItemViewType both read
 * getDouble_5gList(). A filled list yields one row per entry, each typed by its own position,
 * while an empty or unreadable list yields a single row of type -1. onCreateViewHolder turns a
 * valid type into a two-card goods holder and anything else into a tall empty holder.
 * onBindViewHolder fills the cards and sends clicks to the listener set by setOnItemClickListener,
 * and setRecommendBean swaps the data and redraws every row.
 */
package com.zennerel.client.home.adapter;

import android.content.Context;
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
import com.zennerel.client.home.bean.HomeRecommendBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * @Description: 首页-5g优惠产品-适配器
 */

public class FifthGenerationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to measure the empty row. Every holder this adapter creates uses
     * this same context.
     */
    public Context mContext;
    /**
     * Read afresh by every count, type and bind call. Assigning it directly, without
     * setRecommendBean, leaves the RecyclerView out of step until something calls notify.
     */
    public HomeRecommendBean recommendBean;
    /**
     * May stay null. Each click checks it before calling.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    /**
     * 构造方法
     *
     * @param mContext
     */
    public FifthGenerationAdapter(Context mContext, HomeRecommendBean recommendBean) {
        this.mContext = mContext;
        this.recommendBean = recommendBean;
    }

    /**
     * Never returns less than 1. A null bean or list throws inside the try and keeps the default,
     * and an empty list maps to 1, so an empty row is shown instead of a blank list. For three
     * inner lists it returns 3.
     */
    @Override
    public int getItemCount() {
        int count = 1;
        try {
            int size = recommendBean.getDouble_5gList().size();
            count = size == 0 ? 1 : size;
        } catch (Exception e) {
        }

        return count;
    }

    /**
     * Uses the position itself as the type so onCreateViewHolder can test it against the list
     * size. Positions past the list, an empty list, or a failed read give -1. With a list of size
     * 2, position 1 gives 1 and position 2 gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        try {
            int size = recommendBean.getDouble_5gList().size();
            if (size > 0 && position < size) {
                type = position;
            } else {
                type = -1;
            }
        } catch (Exception e) {
        }

        return type;
    }

    /**
     * Fills only goods holders. For the empty holder the cast throws, and the outer catch leaves
     * that row untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            FifthGenerationGoodsHolder goodsHolder = (FifthGenerationGoodsHolder) holder;
            List<HomeRecommendBean.FifthGenerationGoodsInfoBean> list = recommendBean.getDouble_5gList().get(position);
            // Both cards start hidden so a row reused from a fuller one shows no stale card. Only
            // indexes present in the list make a card visible again.
            goodsHolder.cvFifthGenerationGoodsLeft.setVisibility(View.GONE);
            goodsHolder.cvFifthGenerationGoodsRight.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                // Index 0 fills the left card. Every later index takes the else branch and fills
                // the right card.
                if (i == 0) {
                    goodsHolder.cvFifthGenerationGoodsLeft.setVisibility(View.VISIBLE);
                    // A single space is shown for a missing title. The price falls back to 0.00,
                    // and real prices get the same leading space, so "12.5" shows as " 12.5".
                    String name = " ";
                    try {
                        if (!TextUtils.isEmpty(list.get(i).title)) {
                            name = "" + list.get(i).title;
                        }
                    } catch (Exception e) {
                    }
                    goodsHolder.tvFifthGenerationGoodsNameLeft.setText(name);
                    String price = " 0.00";
                    try {
                        if (!TextUtils.isEmpty(list.get(i).price)) {
                            price = " " + list.get(i).price;
                        }
                    } catch (Exception e) {
                    }

                    goodsHolder.tvFifthGenerationGoodsPriceLeft.setText(price);
                    try {
                        PhotoLoader.loadCenterCropCrossFade(goodsHolder.ivFifthGenerationGoodsCoverLeft, list.get(i).img);
                    } catch (Exception e) {
                    }
                    // The tag carries the item's tagInt, not the adapter position, and the click
                    // handler reads it back from the clicked view.
                    goodsHolder.cvFifthGenerationGoodsLeft.setTag(list.get(i).tagInt);
                    goodsHolder.cvFifthGenerationGoodsLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Unboxes the tag. A null or non-integer tag throws here, and the
                                // click is dropped without any notice.
                                int dataPosition = (int) (v.getTag());
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(v, dataPosition, null);
                                }
                            } catch (Exception e) {
                            }


                        }
                    });
                } else {
                    goodsHolder.cvFifthGenerationGoodsRight.setVisibility(View.VISIBLE);
                    String name = " ";
                    try {
                        if (!TextUtils.isEmpty(list.get(i).title)) {
                            name = "" + list.get(i).title;
                        }
                    } catch (Exception e) {
                    }
                    goodsHolder.tvFifthGenerationGoodsNameRight.setText(name);
                    String price = " 0.00";
                    if (!TextUtils.isEmpty(list.get(i).price)) {
                        price = " " + list.get(i).price;
                    }
                    goodsHolder.tvFifthGenerationGoodsPriceRight.setText(price);
                    try {
                        // Unlike the left card, the right card's image URL is first passed through
                        // QNImagProcessTool.buildImageUrl with fixed arguments before loading.
                        String token720x480_1 = QNImagProcessTool.buildImageUrl(list.get(i).img, "0.941", 200, true);
                        PhotoLoader.loadCenterCropCrossFade(goodsHolder.ivFifthGenerationGoodsCoverRight, token720x480_1);
                    } catch (Exception e) {
                    }
                    goodsHolder.cvFifthGenerationGoodsRight.setTag(list.get(i).tagInt);
                    goodsHolder.cvFifthGenerationGoodsRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int dataPosition = (int) (v.getTag());
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(v, dataPosition, null);
                                }
                            } catch (Exception e) {
                            }

                        }
                    });
                }


            }
        } catch (Exception e) {
        }


    }

    /**
     * Always returns a holder. A type inside the list range gets a goods holder. An out-of-range
     * type, a thrown read or a null result falls back to an empty holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            if (viewType >= 0 && viewType < recommendBean.getDouble_5gList().size()) {
                holder = FifthGenerationGoodsHolder.newHolder(mContext, parent);
            } else {
                // The empty holder's height is the screen height less 150 dp converted to pixels.
                int bottomHeight = MathCalculate.dpToPx(mContext, 150);
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, MathCalculate.getScreenHeight(mContext) - bottomHeight);
            }
        } catch (Exception e) {
            int bottomHeight = MathCalculate.dpToPx(mContext, 150);
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, MathCalculate.getScreenHeight(mContext) - bottomHeight);
        }
        if (holder == null) {
            int bottomHeight = MathCalculate.dpToPx(mContext, 150);
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, MathCalculate.getScreenHeight(mContext) - bottomHeight);
        }
        return holder;
    }

    /**
     * Can be set before or after binding, since the click handlers read this field at click time,
     * not at bind time.
     */
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole data set and calls notifyDataSetChanged, so every row is recounted,
     * retyped and rebound.
     */
    public void setRecommendBean(HomeRecommendBean recommendBean) {
        this.recommendBean = recommendBean;
        notifyDataSetChanged();
    }


    /**
     * Holds the two side-by-side cards. ButterKnife.bind fills the fields in the constructor, and
     * the matching view binding's unbind clears them.
     */
    public static class FifthGenerationGoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_fifth_generation_goods_cover_left)
        public ImageView ivFifthGenerationGoodsCoverLeft;
        @BindView(R.id.tv_fifth_generation_goods_name_left)
        public TextView tvFifthGenerationGoodsNameLeft;
        @BindView(R.id.tv_fifth_generation_goods_price_left)
        public TextView tvFifthGenerationGoodsPriceLeft;
        @BindView(R.id.cv_fifth_generation_goods_left)
        public CardView cvFifthGenerationGoodsLeft;
        @BindView(R.id.iv_fifth_generation_goods_cover_right)
        public ImageView ivFifthGenerationGoodsCoverRight;
        @BindView(R.id.tv_fifth_generation_goods_name_right)
        public TextView tvFifthGenerationGoodsNameRight;
        @BindView(R.id.tv_fifth_generation_goods_price_right)
        public TextView tvFifthGenerationGoodsPriceRight;
        @BindView(R.id.cv_fifth_generation_goods_right)
        public CardView cvFifthGenerationGoodsRight;

        public FifthGenerationGoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
         * The parent is passed only to supply layout params.
         */
        public static FifthGenerationGoodsHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_fifth_generation_goods, parent, false);
            return new FifthGenerationGoodsHolder(rootView);
        }

    }
}
