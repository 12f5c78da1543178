/*
 * Shows a group's goods in a RecyclerView, with one info row for each entry in
 * groupGoodsBean.list, or a single empty row about a screen tall when the list is empty, null or
 * unreadable. getItemCount and getItemViewType apply the same rule: each goods row's view type is
 * its own position, and -1 marks the empty row, which onCreateViewHolder maps to a holder class.
 * onBindViewHolder fills a row from its list entry and from the group's can_buy flag, and passes
 * taps on the row or its action button to the listener. setGroupGoodsBean swaps the data and
 * redraws every row.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

public class ShoppingEarnGroupGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Read on every count, type, create and bind call; if it is null, each of those falls back to
     * the empty row.
     */
    public ShoppingEarnGroupGoodsBean groupGoodsBean;

    public ShoppingEarnGroupGoodsAdapter( Context mContext,ShoppingEarnGroupGoodsBean goodsBean) {
        this.mContext = mContext;
        this.groupGoodsBean = goodsBean;
    }

    @Override
    public int getItemCount() {
        try{
            int size=groupGoodsBean.list.size();
            // An empty list still reports one item so the empty holder has a position to fill; for
            // example 0 entries give 1 and 5 entries give 5.
            return size==0?1:size;  //没有的时候，引导空视图显示
        }catch (Exception e){
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try{
            int size=groupGoodsBean.list.size();
            // Each goods row uses its position as its type, so with 3 entries the positions 0, 1
            // and 2 get types 0, 1 and 2, and every other case gets -1; onCreateViewHolder tests
            // the same range to choose the holder.
            return size<=0?-1:position<size?position:-1;  //当iten对应的集合为null或集合为空
        }catch (Exception e){
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        try{
            // On the empty row this cast throws and the outer catch leaves the row as it was
            // created, so only goods rows are filled.
            ShoppingEarnGroupGoodsInfoHolder goodsHolder=(ShoppingEarnGroupGoodsInfoHolder)holder;
            ShoppingEarnGroupGoodsBean.GoodsInfoBean goodsInfoBean=groupGoodsBean.list.get(position);
            goodsHolder.txvShoppingEarnGroupGoodsName.setText(TextTool.orDefault(goodsInfoBean.name," "));
            goodsHolder.txvTitle.setText(TextTool.orDefault(goodsInfoBean.store_name," "));
            goodsHolder.txvShoppingEarnGroupSalePrice.setText(TextTool.orDefault(goodsInfoBean.price,"0.00"));
            String orginPrice=TextTool.orDefault(goodsInfoBean.market_price,"0.00");
            // Only the original price gets the ¥ prefix here; the holder's constructor draws this
            // text struck through.
            goodsHolder.txvShoppingEarnGroupOrgPrice.setText("¥"+orginPrice);
            boolean canBuy;
            try{
                // Image failures are caught in their own block, so a bad cover still leaves the
                // texts, the enabled state and the click listeners in place.
                String imgUrl= QNImagProcessTool.buildImageUrl(goodsInfoBean.img,"0.735",150,true);
                PhotoLoader.loadFitCenterNoFade(goodsHolder.ivStoreCover,imgUrl);
            }catch (Exception e){
            }
            // can_buy is read from the group, not from the goods entry, so every row is enabled or
            // disabled together; only the exact string 1 enables them.
            canBuy=groupGoodsBean.can_buy.equals("1");
            goodsHolder.txvShoppingEarnGroupOp.setEnabled(canBuy);
            // Both listeners read the position back from the view's tag when clicked and always
            // pass null as the third argument.
            goodsHolder.txvShoppingEarnGroupOp.setTag(position);
            goodsHolder.txvShoppingEarnGroupOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        int position=(int)v.getTag();
                        if (onItemClickListener!=null)
                            onItemClickListener.onItemClick(v,position,null);
                    }catch (Exception e){}
                }
            });
            goodsHolder.itemView.setTag(position);
            // A disabled view does not deliver clicks, so when can_buy is not 1, neither the row
            // nor the button reaches the listener.
            goodsHolder.itemView.setEnabled(canBuy);
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        int position=(int)v.getTag();
                        if (onItemClickListener!=null)
                            onItemClickListener.onItemClick(v,position,null);
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        try{
            // Uses the same range test as getItemViewType, so only types 0 to size-1 produce a
            // goods row.
            boolean validItemViewType=viewType>=0&&viewType<groupGoodsBean.list.size();
            if (validItemViewType){  //商品展示条目
                holder= ShoppingEarnGroupGoodsInfoHolder.newHolder(mContext,parent);
            }else {  //空视图
                // The empty row's height is the screen height minus 150 dp in pixels; if dpToPx
                // returned 300 on a screen 1920 pixels tall, the empty row would be 1620 pixels
                // tall.
                int margin= MathCalculate.dpToPx(mContext,150.0F);
                int deviceh=MathCalculate.getScreenHeight(mContext);
                int h=deviceh-margin;
                holder=BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,h);
            }
        }catch (Exception e){
            // A null bean or list throws above and lands here, getting the same empty row.
            int margin= MathCalculate.dpToPx(mContext,150.0F);
            int deviceh=MathCalculate.getScreenHeight(mContext);
            int h=deviceh-margin;
            holder=BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,h);
        }
        // Keeps the NonNull return promise if a factory call returned null.
        if (holder==null){
            int margin= MathCalculate.dpToPx(mContext,150.0F);
            int deviceh=MathCalculate.getScreenHeight(mContext);
            int h=deviceh-margin;
            holder=BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,h);
        }
        return holder;
    }

    public void setGroupGoodsBean(ShoppingEarnGroupGoodsBean groupGoodsBean) {
        this.groupGoodsBean = groupGoodsBean;
        // Redraws everything because the item count and each view type can change with the new
        // list.
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    /**
     * Holds the left and right card of a two-column row; ButterKnife.bind in the constructor fills
     * the fields through the matching ViewBinding class.
     */
    public static class  ShoppingEarnGroupGoodsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_shopping_earn_group_goods_cover_left)
        public ImageView ivShoppingEarnGroupGoodsCoverLeft;
        @BindView(R.id.tv_shopping_earn_group_goods_name_left)
        public TextView tvShoppingEarnGroupGoodsNameLeft;
        @BindView(R.id.tv_shopping_earn_group_goods_price_left)
        public TextView tvShoppingEarnGroupGoodsPriceLeft;
        @BindView(R.id.cv_shopping_earn_group_goods_left)
        public CardView cvShoppingEarnGroupGoodsLeft;
        @BindView(R.id.iv_shopping_earn_group_goods_cover_right)
        public ImageView ivShoppingEarnGroupGoodsCoverRight;
        @BindView(R.id.tv_shopping_earn_group_goods_name_right)
        public TextView tvShoppingEarnGroupGoodsNameRight;
        @BindView(R.id.tv_shopping_earn_group_goods_price_right)
        public TextView tvShoppingEarnGroupGoodsPriceRight;
        @BindView(R.id.cv_shopping_earn_group_goods_right)
        public CardView cvShoppingEarnGroupGoodsRight;



        public ShoppingEarnGroupGoodsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        public static ShoppingEarnGroupGoodsHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView=(ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shopping_earn_group_goods,parent,false);
            ShoppingEarnGroupGoodsHolder holder=new ShoppingEarnGroupGoodsHolder(itemView);
            return holder;
        }
    }


    /**
     * Row for one goods entry, inflated from item_shopping_earn_group_goods_info; bind must run
     * before the constructor touches txvShoppingEarnGroupOrgPrice.
     */
    public static class  ShoppingEarnGroupGoodsInfoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_store_cover)
        public ImageView ivStoreCover;
        @BindView(R.id.txv_shopping_earn_group_goods_name)
        public TextView txvShoppingEarnGroupGoodsName;
        @BindView(R.id.txv_title)
        public TextView txvTitle;
        @BindView(R.id.txv_sub_title)
        public TextView txvSubTitle;
        @BindView(R.id.txv_shopping_earn_group_op)
        public TextView txvShoppingEarnGroupOp;
        @BindView(R.id.txv_shopping_earn_group_rmb)
        public TextView txvShoppingEarnGroupRmb;
        @BindView(R.id.txv_shopping_earn_group_sale_price)
        public TextView txvShoppingEarnGroupSalePrice;
        @BindView(R.id.txv_shopping_earn_group_org_price)
        public TextView txvShoppingEarnGroupOrgPrice;

        public ShoppingEarnGroupGoodsInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            try{
                txvShoppingEarnGroupOrgPrice.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces the paint's whole flag set, so anti-aliasing is listed again
                // beside the strike-through flag.
                txvShoppingEarnGroupOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG); //中划线
            }catch (Exception e){
            }
        }

        public static ShoppingEarnGroupGoodsInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup itemView=(ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shopping_earn_group_goods_info,parent,false);
            ShoppingEarnGroupGoodsInfoHolder holder=new ShoppingEarnGroupGoodsInfoHolder(itemView);
            return holder;
        }
    }
}
