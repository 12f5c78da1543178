/*
 * Shows food items in a RecyclerView, or a single empty-state row when there is nothing to show.
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all read foodBean.list. A
 * position inside the list gets a FamousBrandFoodHolder filled from its FoodInfoBean, and anything
 * else gets an empty holder. A null bean or list throws inside the first three callbacks, and the
 * exception is caught there, leading to the empty row. setFoodBean swaps the data and redraws, and
 * row clicks go to the listener given to setOnItemClickListener.
 */
package com.zennerel.client.market.FamousBrandFood.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class FamousBrandFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Read by all four adapter callbacks. Replace it through setFoodBean so the RecyclerView is
     * told to redraw.
     */
    public FamousBrandFoodBean foodBean;
    /**
     * Read at click time rather than at bind time, so a listener set after rows are bound still
     * receives their clicks.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public FamousBrandFoodAdapter(Context context, FamousBrandFoodBean famousBrandFoodBean) {
        this.mContext = context;
        this.foodBean = famousBrandFoodBean;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so that an empty list, or a null bean or list whose access throws below,
        // still yields one row for the empty state. For example, 0 items gives 1 row and 3 items
        // give 3.
        int count = 1;
        try {
            count = foodBean.list.size();
            if (count == 0) count = 1;
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item position becomes its own view type, so position 2 of a 5-item list returns 2.
        // Every other case keeps -1, including position 0 of an empty list, and onCreateViewHolder
        // turns -1 into the empty holder.
        int type = -1;
        try {
            int btlCount = foodBean.list.size();
            if (btlCount > 0 && position < btlCount) {
                type = position;
            }
        } catch (Exception e) {

        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The empty row at position 0 of an empty list fails this check and returns before the
            // cast below. That cast would throw for a BaseRecyclerViewEmptyHolder.
            if (position < 0 || position >= foodBean.list.size()) return;
            FamousBrandFoodHolder famousBrandFoodHolder = (FamousBrandFoodHolder) holder;
            // The tag carries the position to the click handler. It is rewritten on every bind, so
            // a reused view reports its current position.
            famousBrandFoodHolder.itemView.setTag(position);
            famousBrandFoodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int tag = (int) v.getTag();
                        // The third argument is always null. Without a listener the click is
                        // ignored.
                        if (onItemClickListener != null) onItemClickListener.onItemClick(v, tag, null);
                    } catch (Exception e) {

                    }
                }
            });
            FamousBrandFoodBean.FoodInfoBean foodInfoBean = foodBean.list.get(position);
            // Each text falls back to a placeholder when its value is null or empty: a single
            // space for plain text, and "¥ 0.00" for both prices.
            String name = " ";
            try {
                if (!TextUtils.isEmpty(foodInfoBean.name)) name = "" + foodInfoBean.name;
            } catch (Exception e) {

            }
            famousBrandFoodHolder.txvFamousBrandFoodName.setText(name);
            String price = "¥ 0.00";
            try {
                // The price is shown as given with only the "¥ " prefix, so "12.5" appears as "¥
                // 12.5". It is not formatted to two decimals.
                if (!TextUtils.isEmpty(foodInfoBean.price)) price = "¥ " + foodInfoBean.price;
            } catch (Exception e) {

            }
            famousBrandFoodHolder.txvFamousBrandFoodPriceValue.setText(price);
            String memberPrice = "¥ 0.00";
            try {
                if (!TextUtils.isEmpty(foodInfoBean.sprice)) memberPrice = "¥ " + foodInfoBean.sprice;
            } catch (Exception e) {

            }
            famousBrandFoodHolder.txvFamousBrandFoodMemberPriceValue.setText(memberPrice);
            String storeName = " ";
            try {
                if (!TextUtils.isEmpty(foodInfoBean.store_name)) storeName = "" + foodInfoBean.store_name;
            } catch (Exception e) {

            }
            famousBrandFoodHolder.txvFamousBrandFoodStoreName.setText(storeName);
            String distance = " ";
            try {
                // The distance gets "km" appended unchanged, so "1.2" shows as "1.2km".
                if (!TextUtils.isEmpty(foodInfoBean.distance)) distance = foodInfoBean.distance + "km";
            } catch (Exception e) {

            }
            famousBrandFoodHolder.txvFamousBrandFoodDistance.setText(distance);
            String area = " ";
            try {
                if (!TextUtils.isEmpty(foodInfoBean.area)) area = "" + foodInfoBean.area;
            } catch (Exception e) {

            }
            famousBrandFoodHolder.txvFamousBrandFoodStoreArea.setText(area);
            // 项目图片
            PhotoLoader.loadCenterCropCrossFade(famousBrandFoodHolder.sriImgFamousBrandFood, foodInfoBean.img);
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // viewType is the position returned by getItemViewType, so only in-range values get an
            // item holder. A value of -1, or one past a list that has since shrunk, gets the empty
            // holder.
            if (viewType >= 0 && viewType < foodBean.list.size()) {
                // 菜品信息
                holder = FamousBrandFoodHolder.newHolder(mContext, parent);
            } else {
                // 空页面
                int marginValue = MathCalculate.dpToPx(mContext, 150.0F);
                // The empty-state height is MathCalculate.getScreenHeight(mContext) minus
                // MathCalculate.dpToPx(mContext, 150.0F). Every empty branch computes it the same way.
                int parentHeight = MathCalculate.getScreenHeight(mContext) - marginValue;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, parentHeight);
                ((BaseRecyclerViewEmptyHolder) holder).tvDataEmptyText.setText("\u4eb2\uff01\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u5c1d\u8bd5\u5176\u4ed6\u57ce\u5e02~");
            }
        } catch (Exception e) {
            // 空页面
            int marginValue = MathCalculate.dpToPx(mContext, 150.0F);
            // Reached when foodBean or its list is null, so missing data also ends in the empty
            // state.
            int parentHeight = MathCalculate.getScreenHeight(mContext) - marginValue;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, parentHeight);
            ((BaseRecyclerViewEmptyHolder) holder).tvDataEmptyText.setText("\u4eb2\uff01\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u5c1d\u8bd5\u5176\u4ed6\u57ce\u5e02~");
        }
        // 空页面
        if (null == holder) {
            // Covers the try block ending with holder still null, since the @NonNull return
            // requires a holder.
            int marginValue = MathCalculate.dpToPx(mContext, 150.0F);
            int parentHeight = MathCalculate.getScreenHeight(mContext) - marginValue;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, parentHeight);
            ((BaseRecyclerViewEmptyHolder) holder).tvDataEmptyText.setText("\u4eb2\uff01\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u5c1d\u8bd5\u5176\u4ed6\u57ce\u5e02~");
        }
        return holder;
    }

    /**
     * Replacing the bean reruns every callback against the new list. Passing null makes the
     * adapter show the empty row.
     */
    public void setFoodBean(FamousBrandFoodBean foodBean) {
        this.foodBean = foodBean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class FamousBrandFoodHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sri_img_famous_brand_food)
        public SelectableRoundedImageView sriImgFamousBrandFood;
        @BindView(R.id.txv_famous_brand_food_name)
        public TextView txvFamousBrandFoodName;
        @BindView(R.id.txv_famous_brand_food_store_name)
        public TextView txvFamousBrandFoodStoreName;
        @BindView(R.id.txv_famous_brand_food_store_area)
        public TextView txvFamousBrandFoodStoreArea;
        @BindView(R.id.txv_famous_brand_food_price_tip)
        public TextView txvFamousBrandFoodPriceTip;
        @BindView(R.id.txv_famous_brand_food_price_value)
        public TextView txvFamousBrandFoodPriceValue;
        @BindView(R.id.txv_famous_brand_food_member_price_tip)
        public TextView txvFamousBrandFoodMemberPriceTip;
        @BindView(R.id.txv_famous_brand_food_member_price_value)
        public TextView txvFamousBrandFoodMemberPriceValue;
        @BindView(R.id.txv_famous_brand_food_distance)
        public TextView txvFamousBrandFoodDistance;


        public FamousBrandFoodHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the next line, which would otherwise dereference a still-null image
            // field.
            ButterKnife.bind(this, itemView);
            sriImgFamousBrandFood.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public static FamousBrandFoodAdapter.FamousBrandFoodHolder newHolder(@NonNull final Context context, @NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself. Parent is still
            // passed so the layout's params resolve against it.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_famous_brand_food, parent, false);
            FamousBrandFoodAdapter.FamousBrandFoodHolder famousBrandFoodHolder = new FamousBrandFoodHolder(viewGroup);
            return famousBrandFoodHolder;
        }
    }

}
