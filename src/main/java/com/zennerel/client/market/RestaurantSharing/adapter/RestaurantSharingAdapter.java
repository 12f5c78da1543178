/*
 * Feeds a RecyclerView from a RestaurantSharingBean whose doubleList groups goods into rows, each
 * drawn as a left card and a right card. getItemCount and getItemViewType give each row a view
 * type equal to its position. They give -1 to the single placeholder slot used when the list is
 * empty or reading it throws. onCreateViewHolder turns those types into goods or empty holders,
 * and onBindViewHolder fills the cards. A click on a card reports the item's tagInt to the
 * listener set through setOnItemClickListener, and setSharingBean swaps the data and redraws.
 */
package com.zennerel.client.market.RestaurantSharing.adapter;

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
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class RestaurantSharingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public Context mContext;
    /**
     * May be null: every read of it sits in a try block whose catch falls back to the placeholder
     * slot.
     */
    public RestaurantSharingBean sharingBean;
    /**
     * Optional; clicks are dropped while it is null.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;
    
    /**
     * The bean is stored as given. Later changes to it only show after a notify call such as the
     * one in setSharingBean.
     */
    public RestaurantSharingAdapter(Context mContext, RestaurantSharingBean mGoodsList) {
        this.mContext = mContext;
        this.sharingBean = mGoodsList;
    }
    
    @Override
    public int getItemCount() {
        // An empty list still yields one slot so the placeholder can show, and a null bean or null
        // doubleList throws and gives the same 1. Example: 3 rows give 3, and 0 rows give 1.
        try {
            int mListSize = sharingBean.doubleList().size();
            return mListSize == 0 ? 1 : mListSize;
        }
        catch (Exception ignored){
            return  1;
        }
        
    }
    
    @Override
    public int getItemViewType(int position) {
        try {
            int mListSize = sharingBean.doubleList().size();
            // Each row's type is its own position, so holders are only reused for that same
            // position. Example: with 3 rows, positions 0 to 2 give types 0 to 2, while an empty
            // list gives -1 for its one slot.
            return mListSize > 0 ? position < mListSize ? position : -1 : -1;
        }
        catch (Exception ignored){
            return  -1;
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mViewHolder, int mViewType) {
        try {
            // The second parameter is the adapter position, used as the row index. For the
            // placeholder holder this cast throws, and the outer catch leaves that holder
            // untouched.
            RestaurantSharingGoodsHolder mGoodsHolder = (RestaurantSharingGoodsHolder) mViewHolder;
            List<RestaurantSharingBean.GoodsInfoBean> mDoubleItem = sharingBean.doubleList().get(mViewType);
            
            // Both cards are hidden first, so a reused holder whose row now has one item does not
            // keep showing a stale right card. A card becomes visible only when an item fills it.
            mGoodsHolder.cvRestaurantSharingGoodsLeft.setVisibility(View.GONE);
            mGoodsHolder.cvRestaurantSharingGoodsRight.setVisibility(View.GONE);
            
            for (int index = 0; index < mDoubleItem.size(); index++) {
                
                int tagInt = mDoubleItem.get(index).tagInt;
                // the first item of a row goes to the left card, the rest to the right card
                if (index == 0) {
                    mGoodsHolder.cvRestaurantSharingGoodsLeft.setVisibility(View.VISIBLE);
    
                    String left_name = " ";
                    try {
                        // A blank or null name shows as a single space.
                        left_name = !TextUtils.isEmpty(mDoubleItem.get(index).name) ? "" + mDoubleItem.get(index).name : " ";
                    } catch (Exception ignored) {
        
                    }
                    mGoodsHolder.tvRestaurantSharingGoodsNameLeft.setText(left_name);
    
                    String left_price = " 0.00";
                    try {
                        // A price gets a leading space, so "12.5" shows as " 12.5", and a blank
                        // price shows " 0.00".
                        left_price = !TextUtils.isEmpty(mDoubleItem.get(index).price) ? " " + mDoubleItem.get(index).price : left_price;
                    } catch (Exception ignored) {
                
                    }
                    mGoodsHolder.tvRestaurantSharingGoodsPriceLeft.setText(left_price);
    
                    String storeName = " ";
                    try {
                        storeName = !TextUtils.isEmpty(mDoubleItem.get(index).store_name) ? "" + mDoubleItem.get(index).store_name : " ";
                    } catch (Exception ignored) {
        
                    }
                    mGoodsHolder.tvRestaurantSharingStoreNameLeft.setText(storeName);
    
                    String distance = " ";
                    try {
                        // A distance gets a km suffix, so "1.2" shows as "1.2km", and a blank one
                        // stays a single space.
                        distance = !TextUtils.isEmpty(mDoubleItem.get(index).distance) ? mDoubleItem.get(index).distance + "km" : distance;
                    } catch (Exception ignored) {
        
                    }
                    mGoodsHolder.tvRestaurantSharingStoreDistanceLeft.setText(distance);
    
                    try {
                        PhotoLoader.loadFitCenterNoFade(mGoodsHolder.ivRestaurantSharingGoodsCoverLeft, mDoubleItem.get(index).img);
                    } catch (Exception ignored) {
        
                    }
                    
                    // The card carries the item's tagInt, so the click code can report which item
                    // was hit without knowing the row index.
                    mGoodsHolder.cvRestaurantSharingGoodsLeft.setTag(mDoubleItem.get(index).tagInt);
                    mGoodsHolder.cvRestaurantSharingGoodsLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The tag is read back from the clicked view and passed as the
                                // position argument of onItemClick, with null as the third
                                // argument. A missing or non-integer tag throws, and that click is
                                // ignored.
                                int mTag = (int) view.getTag();
                                if (onItemClickListener != null)
                                    onItemClickListener.onItemClick(view, mTag, null);
                                
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
                else {
                    // Every item after the first writes into this same card, so in a row of three
                    // or more only the last item stays visible.
                    mGoodsHolder.cvRestaurantSharingGoodsRight.setVisibility(View.VISIBLE);
    
                    String right_name = " ";
                    try {
                        right_name = !TextUtils.isEmpty(mDoubleItem.get(index).name) ? "" + mDoubleItem.get(index).name : " ";
                    } catch (Exception ignored) {
        
                    }
                    mGoodsHolder.tvRestaurantSharingGoodsNameRight.setText(right_name);
    
                    String right_price = " 0.00";
                    right_price = !TextUtils.isEmpty(mDoubleItem.get(index).price) ? " " + mDoubleItem.get(index).price : right_price;
                    mGoodsHolder.tvRestaurantSharingGoodsPriceRight.setText(right_price);
    
                    String storeName = " ";
                    try {
                        storeName = !TextUtils.isEmpty(mDoubleItem.get(index).store_name) ? "" + mDoubleItem.get(index).store_name : " ";
                    } catch (Exception ignored) {
        
                    }
                    mGoodsHolder.tvRestaurantSharingStoreNameRight.setText(storeName);
    
                    String distance = " ";
                    try {
                        distance = !TextUtils.isEmpty(mDoubleItem.get(index).distance) ? mDoubleItem.get(index).distance + "km" : distance;
                    } catch (Exception ignored) {
        
                    }
                    mGoodsHolder.tvRestaurantSharingStoreDistanceRight.setText(distance);
    
                    try {
                        PhotoLoader.loadFitCenterNoFade(mGoodsHolder.ivRestaurantSharingGoodsCoverRight, mDoubleItem.get(index).img);
                    } catch (Exception ignored) {
        
                    }
    
                    mGoodsHolder.cvRestaurantSharingGoodsRight.setTag(mDoubleItem.get(index).tagInt);
                    mGoodsHolder.cvRestaurantSharingGoodsRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                int mTag = (int) view.getTag();
                                if (onItemClickListener != null)
                                    onItemClickListener.onItemClick(view, mTag, null);
                                
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
                
            }
        } catch (Exception ignored) {
            
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup mViewGroup, int mViewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        try {
            
            // Types from 0 up to list.size() minus one get a goods row. A -1 or any other type, a
            // null bean or any throw gets the placeholder instead.
            if (mViewType >= 0 && mViewType < sharingBean.list.size()) {
                
                mViewHolder = RestaurantSharingGoodsHolder.newHolder(mContext, mViewGroup);
                
            } else {
                
                // The placeholder height is the screen height minus what dpToPx returns for 150.
                // Example: a 1920 screen with a return of 450 gives 1470.
                int mParamsMinus = MathCalculate.dpToPx(mContext, 150.0F);
                int mParamsHeight = MathCalculate.getScreenHeight(mContext) - mParamsMinus;
                mViewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, mViewGroup, mParamsHeight);
            }
        } catch (Exception ignored) {
            int mParamsMinus = MathCalculate.dpToPx(mContext, 150.0F);
            int mParamsHeight = MathCalculate.getScreenHeight(mContext) - mParamsMinus;
            mViewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, mViewGroup, mParamsHeight);
        }
        // A last guard against handing back a null holder, which the @NonNull return forbids.
        if (mViewHolder == null) {
            int mParamsMinus = MathCalculate.dpToPx(mContext, 150.0F);
            int mParamsHeight = MathCalculate.getScreenHeight(mContext) - mParamsMinus;
            mViewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, mViewGroup, mParamsHeight);
        }
        return mViewHolder;
    }
    
    /**
     * The click code reads this field at click time, so a listener set after binding still takes
     * effect.
     */
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener mClickListener) {
        this.onItemClickListener = mClickListener;
    }
    
    /**
     * Holds one row: six views for the left card and six for the right, filled from the row layout
     * by ButterKnife.
     */
    public static class RestaurantSharingGoodsHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.iv_restaurant_sharing_goods_cover_left)
        public ImageView ivRestaurantSharingGoodsCoverLeft;
        @BindView(R.id.tv_restaurant_sharing_goods_name_left)
        public TextView tvRestaurantSharingGoodsNameLeft;
        @BindView(R.id.tv_restaurant_sharing_store_name_left)
        public TextView tvRestaurantSharingStoreNameLeft;
        @BindView(R.id.tv_restaurant_sharing_store_distance_left)
        public TextView tvRestaurantSharingStoreDistanceLeft;
        @BindView(R.id.tv_restaurant_sharing_goods_price_left)
        public TextView tvRestaurantSharingGoodsPriceLeft;
        @BindView(R.id.cv_restaurant_sharing_goods_left)
        public CardView cvRestaurantSharingGoodsLeft;
        
        @BindView(R.id.iv_restaurant_sharing_goods_cover_right)
        public ImageView ivRestaurantSharingGoodsCoverRight;
        @BindView(R.id.tv_restaurant_sharing_goods_name_right)
        public TextView tvRestaurantSharingGoodsNameRight;
        @BindView(R.id.tv_restaurant_sharing_store_name_right)
        public TextView tvRestaurantSharingStoreNameRight;
        @BindView(R.id.tv_restaurant_sharing_store_distance_right)
        public TextView tvRestaurantSharingStoreDistanceRight;
        @BindView(R.id.tv_restaurant_sharing_goods_price_right)
        public TextView tvRestaurantSharingGoodsPriceRight;
        @BindView(R.id.cv_restaurant_sharing_goods_right)
        public CardView cvRestaurantSharingGoodsRight;
        
        public RestaurantSharingGoodsHolder(@NonNull View itemView) {
            super(itemView);
            
            // Fills the @BindView fields from itemView; until this runs they are null.
            ButterKnife.bind(this, itemView);
        }
        
        public static RestaurantSharingGoodsHolder newHolder(@NonNull Context context, @NonNull ViewGroup vp) {
            // The row is inflated with the parent for its layout parameters but not attached,
            // because RecyclerView attaches it itself.
            ViewGroup mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_restaurant_sharing_goods, vp, false);
            return new RestaurantSharingGoodsHolder(mViewGroup);
        }
    }
    
    /**
     * Replaces the data and redraws every row; item count and view types are then recomputed from
     * the new rows.
     */
    public void setSharingBean(RestaurantSharingBean sharingBean) {
        this.sharingBean = sharingBean;
        notifyDataSetChanged();
    }
}
