/*
 * Lists the lucky money rank entries of rankBean.list in a RecyclerView, with one three-cell row
 * per entry, or one empty row sized from the screen height when the list is empty, null or
 * unreadable. getItemCount, getItemViewType and onCreateViewHolder share one rule: each entry's
 * type is its position and -1 means the empty row. onBindViewHolder writes money_refund, pipe_num
 * and fmt_status into the cells and colours the status cell by status. setRankBean replaces the
 * data and redraws all rows.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRankBean;
import com.zennerel.client.utils.Math.MathCalculate;

public class ShoppingEarnGroupLuckyMoneyRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public ShoppingEarnGroupLuckyMoneyRankBean rankBean;

    public ShoppingEarnGroupLuckyMoneyRankAdapter(Context mContext, ShoppingEarnGroupLuckyMoneyRankBean bean) {
        this.mContext = mContext;
        this.rankBean = bean;
    }

    @Override
    public int getItemCount() {
        try{
            int size=rankBean.list.size();
            // An empty list still counts one item so the empty row can be shown; 4 entries give 4.
            return size==0?1:size;  //没有的时候，引导空视图显示
        }catch (Exception e){
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try{
            int size=rankBean.list.size();
            // With 4 entries, positions 0 to 3 get types 0 to 3; everything else, including an
            // empty or null list, gets -1.
            return size<=0?-1:position<size?position:-1;  //当iten对应的集合为null或集合为空
        }catch (Exception e){
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        try{
            // The empty row's holder fails this cast, and the catch below then skips binding it.
            ShoppingEarnGroupLuckyMoneyRankHolder rankHolder=(ShoppingEarnGroupLuckyMoneyRankHolder) holder;
            ShoppingEarnGroupLuckyMoneyRankBean.RankInfoBean rankInfoBean=rankBean.list.get(position);
            rankHolder.tvEarnGroupLuckyMoneyRankLeft.setText(rankInfoBean.money_refund);
            // Appending an empty string turns these values into text, so setText receives a String
            // whatever the field types are.
            rankHolder.tvEarnGroupLuckyMoneyRankMiddle.setText(rankInfoBean.pipe_num+"");
            rankHolder.tvEarnGroupLuckyMoneyRankRight.setText(rankInfoBean.fmt_status+"");
            // The color is set on both branches because holders are recycled and would otherwise
            // keep the previous row's color. A null status counts as not open.
            boolean isOpenLuckMoney="1".equals(rankInfoBean.status);
            if (isOpenLuckMoney)
                rankHolder.tvEarnGroupLuckyMoneyRankRight.setTextColor(ContextCompat.getColor(mContext,R.color.c_c00000));
            else
                rankHolder.tvEarnGroupLuckyMoneyRankRight.setTextColor(ContextCompat.getColor(mContext,R.color.c_333333));
        }catch (Exception e){
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        try{
            // Matches getItemViewType, so only types 0 to size-1 build a rank row.
            boolean validItemViewType=viewType>=0&&viewType<rankBean.list.size();
            if (validItemViewType){  //正常条目
                holder= ShoppingEarnGroupLuckyMoneyRankHolder.newHolder(mContext,parent);
            }else {  //空视图
                // The empty row's height is the screen height minus 150 dp in pixels; for example,
                // taking 300 pixels off a screen 1920 pixels tall leaves 1620.
                int margin= MathCalculate.dpToPx(mContext,150.0F);
                int deviceh=MathCalculate.getScreenHeight(mContext);
                int h=deviceh-margin;
                holder=BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,h);
            }
        }catch (Exception e){
            // A null bean or list throws above and falls back to the same empty row.
            int margin= MathCalculate.dpToPx(mContext,150.0F);
            int deviceh=MathCalculate.getScreenHeight(mContext);
            int h=deviceh-margin;
            holder=BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,h);
        }
        // Keeps the NonNull return promise if a factory returned null.
        if (holder==null){
            int margin= MathCalculate.dpToPx(mContext,150.0F);
            int deviceh=MathCalculate.getScreenHeight(mContext);
            int h=deviceh-margin;
            holder=BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,h);
        }
        return holder;
    }

    public void setRankBean(ShoppingEarnGroupLuckyMoneyRankBean rankBean) {
        this.rankBean = rankBean;
        // Full refresh, since the item count and every view type may change.
        notifyDataSetChanged();
    }

    public static class  ShoppingEarnGroupLuckyMoneyRankHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_earn_group_lucky_money_rank_left)
        public TextView tvEarnGroupLuckyMoneyRankLeft;
        @BindView(R.id.tv_earn_group_lucky_money_rank_middle)
        public TextView tvEarnGroupLuckyMoneyRankMiddle;
        @BindView(R.id.tv_earn_group_lucky_money_rank_right)
        public TextView tvEarnGroupLuckyMoneyRankRight;

        public ShoppingEarnGroupLuckyMoneyRankHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        public static ShoppingEarnGroupLuckyMoneyRankHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Rows are inflated without attaching them so the RecyclerView can add them itself,
            // while the parent still supplies layout parameters.
            ViewGroup itemView=(ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_earn_group_lucky_money_rank,parent,false);
            ShoppingEarnGroupLuckyMoneyRankHolder holder=new ShoppingEarnGroupLuckyMoneyRankHolder(itemView);
            return holder;
        }
    }
}
