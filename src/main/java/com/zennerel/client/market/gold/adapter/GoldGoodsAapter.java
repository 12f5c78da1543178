/*
 * Shows gold goods as rows of up to two cards, where each row is one inner list from
 * goodsBean.getDouble_List(). Each real row gets its own position as its view type. When the data
 * is null or empty, the adapter reports one row of type -1, which onCreateViewHolder turns into a
 * tall empty placeholder. Binding fills the left card from item 0 and the right card from later
 * items. Card clicks pass the item's tagInt to the listener. setGoodsBean swaps in new data and
 * refreshes the whole list.
 */
package com.zennerel.client.market.gold.adapter;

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
import com.zennerel.client.market.gold.bean.GoldGoodsBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class GoldGoodsAapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context mContext;
    /**
     * May be null; every read is inside a try, so a null bean falls back to the single placeholder
     * row.
     */
    public GoldGoodsBean goodsBean;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opGoldItemClickListener;

    public GoldGoodsAapter(Context context, GoldGoodsBean bean)
    {
        mContext = context;
        try
        {
            goodsBean = bean;
        }
        catch (Exception e)
        {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    @Override
    public int getItemCount()
    {
        // Starts at 1 so there is always a row for the placeholder; for example, 3 rows give 3,
        // while 0 rows or a null bean give 1.
        int itemCount = 1;
        try
        {
            int listCount = goodsBean.getDouble_List().size();
            if (listCount != 0)
            {
                itemCount = listCount;
            }
        }
        catch (Exception e){}
        return itemCount;
    }

    @Override
    public int getItemViewType(int position)
    {
        // For example, with 3 rows position 2 gives type 2; with no rows the result stays -1,
        // which selects the placeholder. Because each row has its own type, RecyclerView only
        // reuses holders for the same position.
        int viewTypeResult = -1;
        try
        {
            int listCount = goodsBean.getDouble_List().size();
            if (listCount > 0)
            {
                if (position < listCount)
                {
                    viewTypeResult = position;
                }
            }
        }
        catch (Exception e){}
        return viewTypeResult;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            // For the placeholder holder this cast throws, and the outer catch leaves it unbound.
            GoldGoodsHolder goodsHolder = (GoldGoodsHolder)holder;
            List<GoldGoodsBean.GoodsInfoBean> goodsList = goodsBean.getDouble_List().get(position);
            // Both cards are hidden first so a row with one item does not show a right card left
            // over from an earlier bind.
            goodsHolder.cvGoldGoodsLeft.setVisibility(View.GONE);
            goodsHolder.cvGoldGoodsRight.setVisibility(View.GONE);
            // Index 0 fills the left card and every later index writes to the right card; with 3
            // items the right card ends up showing item 2.
            for (int ii=0;ii<goodsList.size();ii++)
            {
                if (ii == 0)
                {
                    // 左侧
                    goodsHolder.cvGoldGoodsLeft.setVisibility(View.VISIBLE);
                    // Falls back to a single space when the title is empty, null, or throws.
                    String xxt = " ";
                    try {
                        if (!TextUtils.isEmpty(goodsList.get(ii).title))
                        {
                            xxt = ""+goodsList.get(ii).title;
                        }
                    } catch (Exception e){}
                    goodsHolder.tvGoldGoodsNameLeft.setText(xxt);
                    // Prices are shown with a leading space; a missing price gives " 0.00".
                    String priceText = " 0.00";
                    try {
                        if (!TextUtils.isEmpty(goodsList.get(ii).price)) {
                            priceText = " " + goodsList.get(ii).price;
                        }
                    } catch (Exception e){}
                    goodsHolder.tvGoldGoodsPriceLeft.setText(priceText);
                    try {
                        // The left image loads the raw img URL, while the right image loads a
                        // processed URL.
                        PhotoLoader.loadFitCenterNoFade(goodsHolder.ivGoldGoodsCoverLeft, goodsList.get(ii).img);
                    }
                    catch (Exception e){}
                    // -- Tag、Click
                    goodsHolder.cvGoldGoodsLeft.setTag(goodsList.get(ii).tagInt);
                    // The handler reads the tag back as an int; a null tag makes the unboxing
                    // throw, and the catch suppresses the callback.
                    goodsHolder.cvGoldGoodsLeft.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            try {
                                int tag = (int)v.getTag();
                                if (opGoldItemClickListener != null) {
                                    opGoldItemClickListener.onItemClick(v, tag, null);
                                }
                            }
                            catch (Exception e){}
                        }
                    });
                    String saleNumStr = TextTool.valueOrDefault(goodsList.get(ii).total_sales, "0");
                    goodsHolder.txvGoldGoodsLeft.setText("销售"+saleNumStr);
                }
                else
                {
                    // 右侧
                    goodsHolder.cvGoldGoodsRight.setVisibility(View.VISIBLE);
                    String xxt = " ";
                    try {
                        if (!TextUtils.isEmpty(goodsList.get(ii).title))
                        {
                            xxt = ""+goodsList.get(ii).title;
                        }
                    } catch (Exception e){}
                    goodsHolder.tvGoldGoodsNameRight.setText(xxt);
                    String priceText = " 0.00";
                    // Unlike the left card, this check has no try of its own, so an exception here
                    // ends binding for the whole row.
                    if (!TextUtils.isEmpty(goodsList.get(ii).price)) {
                        priceText = " " + goodsList.get(ii).price;
                    }
                    goodsHolder.tvGoldGoodsPriceRight.setText(priceText);
                    try {
                        // The right image URL is first rebuilt by QNImagProcessTool.buildImageUrl
                        // with fixed arguments.
                        final String imageAcUrl = QNImagProcessTool.buildImageUrl(goodsList.get(ii).img, "0.941",200, true);
                        PhotoLoader.loadFitCenterNoFade(goodsHolder.ivGoldGoodsCoverRight, imageAcUrl);
                    }
                    catch (Exception e){}
                    // -- Tag、Click
                    goodsHolder.cvGoldGoodsRight.setTag(goodsList.get(ii).tagInt);
                    goodsHolder.cvGoldGoodsRight.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            try {
                                int tag = (int)v.getTag();
                                if (opGoldItemClickListener != null) {
                                    opGoldItemClickListener.onItemClick(v, tag, null);
                                }
                            }
                            catch (Exception e){}
                        }
                    });
                    String saleNumStr = TextTool.valueOrDefault(goodsList.get(ii).total_sales, "0");
                    goodsHolder.txvGoldGoodsRight.setText("销售"+saleNumStr);
                }
            }
        }
        catch (Exception e){}
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewTypeResult = null;
        try
        {
            // In-range types become goods holders; -1 fails the first test and falls through to
            // the placeholder.
            if ((viewType >= 0) && (viewType<goodsBean.getDouble_List().size()))
            {
                viewTypeResult = GoldGoodsHolder.newHolder(mContext, parent);
            }
            else
            {
                // The placeholder height is the screen height minus 150 dp; for example, if dpToPx
                // returns 450 on a 1920 px screen, hi is 1470.
                int marginVPx = MathCalculate.dpToPx(mContext,75+75);
                int hi = MathCalculate.getScreenHeight(mContext)-marginVPx;
                viewTypeResult = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, hi);
            }
        }
        catch (Exception e)
        {
            // The same placeholder is used when goodsBean or its list is null.
            int marginVPx = MathCalculate.dpToPx(mContext,75+75);
            int hi = MathCalculate.getScreenHeight(mContext)-marginVPx;
            viewTypeResult = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, hi);
        }

        // Guarantees a non-null holder, as the @NonNull return requires.
        if (viewTypeResult == null)
        {
            int marginVPx = MathCalculate.dpToPx(mContext,75+75);
            int hi = MathCalculate.getScreenHeight(mContext)-marginVPx;
            viewTypeResult = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, hi);
        }

        return viewTypeResult;
    }

    public void setGoodsBean(GoldGoodsBean bean)
    {
        goodsBean = bean;
        // Refreshes everything, because the item count and each view type depend on the new bean.
        notifyDataSetChanged();
    }

    /**
     * The same listener serves both the left and right cards of every row.
     */
    public void setOpoldItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener)
    {
        opGoldItemClickListener = listener;
    }

    /**
     * Holds one row: two cards, each with a cover image, a name, a price and a sales label.
     */
    public static class GoldGoodsHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_gold_goods_cover_left) public ImageView ivGoldGoodsCoverLeft;
        @BindView(R.id.tv_gold_goods_name_left) public TextView tvGoldGoodsNameLeft;
        @BindView(R.id.tv_gold_goods_price_left) public TextView tvGoldGoodsPriceLeft;
        @BindView(R.id.cv_gold_goods_left) public CardView cvGoldGoodsLeft;
        @BindView(R.id.iv_gold_goods_cover_right) public ImageView ivGoldGoodsCoverRight;
        @BindView(R.id.tv_gold_goods_name_right) public TextView tvGoldGoodsNameRight;
        @BindView(R.id.tv_gold_goods_price_right) public TextView tvGoldGoodsPriceRight;
        @BindView(R.id.cv_gold_goods_right) public CardView cvGoldGoodsRight;

        @BindView(R.id.tv_gold_goods_sale_left) public TextView txvGoldGoodsLeft;
        @BindView(R.id.tv_gold_goods_sale_right) public TextView txvGoldGoodsRight;


        public GoldGoodsHolder(@NonNull View itemView)
        {
            super(itemView);
            // Fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }

        public static GoldGoodsHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent)
        {
            // Inflated against parent but not attached, so the RecyclerView attaches it with
            // layout params from parent.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_gold_goods_content, parent, false);
            return new GoldGoodsHolder(rootView);
        }
    }
}
