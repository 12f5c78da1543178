/*
 * Shows up to five reward records in a RecyclerView, each as one line of text with the amount and
 * trailing message in a highlight colour, plus a rank badge. setList swaps in a new list.
 * updateList rotates it by one, so the first record leaves the top and reappears at the end, which
 * gives a scrolling ticker when it is called repeatedly. Both the count cap and the rotation work
 * on the same list the caller handed over.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.luckymoney.LuckyRankBean;

import core.base.utils.TextEffectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励信息
 */
public class RvAdapterRewardListInfo extends RecyclerView.Adapter<RvAdapterRewardListInfo.RewardInfoViewHolder> {
    /**
     * Starts empty so getItemCount and updateList can run before setList is called.
     */
    public List<LuckyRankBean.RecordBean> rewardList = new ArrayList<>();
    public Context mContext;

    public RvAdapterRewardListInfo(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at five; with 8 records only indexes 0 to 4 are bound.
        return rewardList.size() <= 5 ? rewardList.size() : 5;
    }

    public void setList(List<LuckyRankBean.RecordBean> stringList) {
        // A null or empty list is ignored and the current records stay on screen.
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        // Keeps the caller's list itself, so updateList later reorders that same list.
        this.rewardList = stringList;
        notifyDataSetChanged();
    }

    public void updateList() {
        if (rewardList.isEmpty()) return;
        // Moves the first record to the end. The list keeps the same size, so the top row's
        // removal is matched by a row added at the bottom.
        rewardList.add(rewardList.get(0));
        rewardList.remove(0);
        notifyItemRangeRemoved(0, 1);
        // With 8 records the count stays 5, so the new row goes in at index 4, the last visible
        // slot; the record that lands there is the one that was at index 5 before the rotation.
        notifyItemRangeInserted(getItemCount() - 1, 1);
    }

    @Override
    public void onBindViewHolder(RewardInfoViewHolder holder, int position) {
        if (rewardList == null || rewardList.size() == 0) {
            return;
        }
        LuckyRankBean.RecordBean data = rewardList.get(position);
        String user_name = data.getName();//获取用户名
        String message_pre = data.getMsg_pre();//消息前置
        // The highlight runs from the end of this prefix to the end of the text, covering the
        // amount and the trailing message; for prefix "A won " (6 chars), amount "8" and suffix
        // "yuan", the span is 6 to 11.
        String prefix = user_name + " " + message_pre;

        String award_info = data.getMoney();//中的金额

        String message_next = data.getMsg_next();//消息后置

        String finalString = prefix + award_info + message_next;
        SpannableStringBuilder style = TextEffectUtils.getColorSpan(finalString, mContext.getResources().getColor(R.color.lucky_rank_high_line)
                , prefix.length(), prefix.length() + award_info.length() + message_next.length());

        holder.tvRewardInfo.setText(style);

        String ranking = data.getRanking();//获取排名

        // Ranks "1" to "3" get an icon background with empty text; any other rank shows its own
        // text on the oval background.
        switch (ranking) {
            case "1":
                holder.tvSeriesTag.setText("");
                holder.tvSeriesTag.setBackgroundResource(R.mipmap.icon_champion);//冠军
                break;
            case "2":
                holder.tvSeriesTag.setText("");
                holder.tvSeriesTag.setBackgroundResource(R.mipmap.icon_runner_up);//亚军
                break;
            case "3":
                holder.tvSeriesTag.setText("");
                holder.tvSeriesTag.setBackgroundResource(R.mipmap.icon_third_place);//季军
                break;
            default:
                holder.tvSeriesTag.setText(ranking);
                holder.tvSeriesTag.setBackgroundResource(R.drawable.shape_oval_series_tag);
        }
    }

    @Override
    public RewardInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_info, parent, false);
        return new RewardInfoViewHolder(inflate);
    }

    public class RewardInfoViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRewardInfo, tvSeriesTag;
        public View dividerLine;

        public RewardInfoViewHolder(View itemView) {
            super(itemView);
            tvRewardInfo = (TextView) itemView.findViewById(R.id.tv_reward_info);
            tvSeriesTag = (TextView) itemView.findViewById(R.id.tv_series_tag);
            dividerLine = itemView.findViewById(R.id.divider_line);
        }
    }
}
