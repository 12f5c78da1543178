/*
 * Shows the goods of a ShoppingEgpExperienceBean in a RecyclerView, one row per entry, or a single
 * screen-tall placeholder row when there is nothing to show. getItemViewType returns the position
 * itself for real rows and -1 otherwise, and onCreateViewHolder uses that value to pick an info
 * holder or an empty holder. onBindViewHolder fills the info holder and tags its item view with
 * the position, so the click handler can pass it to the listener set with setOnItemClickListener.
 * setExperienceBean swaps the data and redraws every row.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEgpExperienceBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;

import core.base.utils.image.PhotoLoader;

public class ShoppingEgpExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;
    /**
     * Source of all rows. It may be null or hold a null list; every read of it is wrapped in
     * try/catch for that reason.
     */
    public ShoppingEgpExperienceBean experienceBean;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;


    public ShoppingEgpExperienceAdapter(Context context, ShoppingEgpExperienceBean bean){
        this.mContext = context;
        this.experienceBean = bean;
    }

    @Override
    public int getItemCount() {
        try{
            // Never returns less than 1. An empty list gives 1 for the placeholder row, and a null
            // bean or list throws inside the try and also yields 1.
            return experienceBean.list.size() == 0 ? 1: experienceBean.list.size();
        }catch (Exception e){
            return 1;
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // The view type is the row position, so with three goods, types 0 to 2 get an info
            // holder and the type -1 from getItemViewType gets the placeholder.
            if(viewType >= 0 && viewType < experienceBean.list.size()){
                holder = ShoppingEgpExperienceInfoHolder.newHolder(mContext, parent);
            } else {
                // The placeholder fills the screen minus 150dp. For example, a 1920px screen
                // height and a dpToPx result of 450 give a 1470px tall empty row.
                int px = MathCalculate.dpToPx(mContext, 150f);
                int height = MathCalculate.getScreenHeight(mContext) - px;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height);
            }
        }catch (Exception e){
            int px = MathCalculate.dpToPx(mContext, 150f);
            int height = MathCalculate.getScreenHeight(mContext) - px;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height);
        }
        // Last guard so the @NonNull return is kept even if no branch produced a holder.
        if(holder == null){
            int px = MathCalculate.dpToPx(mContext, 150f);
            int height = MathCalculate.getScreenHeight(mContext) - px;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, height);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try{
            // For the placeholder holder this cast throws, and the outer catch skips binding
            // entirely. That is how the empty row stays blank.
            ShoppingEgpExperienceInfoHolder viewHolder = (ShoppingEgpExperienceInfoHolder) holder;
            final ShoppingEgpExperienceBean.EgpGoodsInfoBean bean = experienceBean.list.get(position);
            // Missing names fall back to a blank space and missing prices to "0.00", so rows never
            // show leftover text from a recycled holder.
            viewHolder.txvShoppingEarnGroupGoodsName.setText(TextTool.defaultIfEmpty(bean.name, " "));
            viewHolder.txvTitle.setText(TextTool.defaultIfEmpty(bean.store_name, " "));
            viewHolder.txvShoppingEarnGroupSalePrice.setText(TextTool.defaultIfEmpty(bean.price, "0.00"));
            viewHolder.txvShoppingEarnGroupOrgPrice.setText(TextTool.defaultIfEmpty(bean.market_price, "0.00"));
            // Wrapped on its own so an image-loading failure does not stop the click listener
            // below from being attached.
            try{
                PhotoLoader.loadFitCenterNoFade(viewHolder.ivStoreCover, bean.img);
            }catch (Exception e){}
            // The position stored here is what onClick reports. It is refreshed on every bind, so
            // a recycled view reports its current row.
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Clicks are dropped silently while no listener is set. The third argument
                        // passed on is always null.
                        int position = (int)view.getTag();
                        if(onItemClickListener != null){
                            onItemClickListener.onItemClick(view, position,null);
                        }
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    @Override
    public int getItemViewType(int position) {
        try{
            int count = experienceBean.list.size();
            // Returning the position makes every row its own view type, so RecyclerView only
            // reuses a holder for the same position. A position at or past the count, or an empty
            // list, maps to -1.
            if(count > 0 && position < count){
                return position;
            } else {
                return -1;
            }
        }catch (Exception e){
            return -1;
        }
    }

    /**
     * Row holder whose public view fields are filled by ButterKnife.bind through the generated
     * _ViewBinding class, then written directly by the adapter.
     */
    public static class ShoppingEgpExperienceInfoHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_store_cover)
        public ImageView ivStoreCover;
        @BindView(R.id.txv_shopping_earn_group_goods_name)
        public TextView       txvShoppingEarnGroupGoodsName;
        @BindView(R.id.txv_title)
        public TextView       txvTitle;
        @BindView(R.id.txv_sub_title)
        public TextView       txvSubTitle;
        @BindView(R.id.txv_shopping_earn_group_op)
        public TextView txvShoppingEarnGroupOp;
        @BindView(R.id.txv_shopping_earn_group_rmb)
        public TextView txvShoppingEarnGroupRmb;
        @BindView(R.id.txv_shopping_earn_group_sale_price)
        public TextView txvShoppingEarnGroupSalePrice;
        @BindView(R.id.rl_shopping_earn_group_sale_price)
        public RelativeLayout rlShoppingEarnGroupSalePrice;
        @BindView(R.id.txv_shopping_earn_group_org_price)
        public TextView txvShoppingEarnGroupOrgPrice;

        public ShoppingEgpExperienceInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Inflates the goods-info item layout against the parent for layout params without
         * attaching it, since RecyclerView attaches rows itself. The cast requires the layout root
         * to be a ViewGroup.
         */
        public static ShoppingEgpExperienceInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent){
            ViewGroup itemview = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shopping_earn_group_goods_info, parent, false);
            return new ShoppingEgpExperienceInfoHolder(itemview);
        }


    }

    /**
     * Replaces the whole data set and forces a full redraw, which also re-evaluates whether the
     * placeholder row is shown.
     */
    public void setExperienceBean(ShoppingEgpExperienceBean bean){
        this.experienceBean = bean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
