/*
 * Shows each team in a group-buy dish's ptm_list as one RecyclerView row with the leader's name
 * and avatar, how many members are still missing, a label and one action button. The data comes
 * from the RestaurantSharingInfoBean passed to the constructor or to setSharingInfoBean.
 * onBindViewHolder picks the button's text and visibility from the team entry. On a click, the
 * button's text and its position tag send the event to either the invite listener or the join
 * listener. Listeners are read at click time, so they can be set after rows are bound.
 */
package com.zennerel.client.market.RestaurantSharing.adapter;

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
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingInfoBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class RestaurantSharingTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public RestaurantSharingInfoBean sharingInfoBean;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onTeamInvitationClickListener;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onTeamJoinClickListener;

    public RestaurantSharingTeamAdapter(Context mContext, RestaurantSharingInfoBean sharingInfoBean) {
        this.mContext = mContext;
        this.sharingInfoBean = sharingInfoBean;
    }

    @Override
    public int getItemCount() {
        int num = 0;
        try {
            // A null bean or a null ptm_list raises an exception that is swallowed here, so the
            // list then shows no rows.
            num = sharingInfoBean.ptm_list.size();
        } catch (Exception ex) {
        }
        return num;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position,
        // and the int passed to onCreateViewHolder is this type.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Any exception during binding is swallowed and the rest of that row is left unchanged;
        // the inner try blocks stop one bad field from blocking the others.
        try {
            RestaurantSharingTeamHolder holder = (RestaurantSharingTeamHolder) viewHolder;
            RestaurantSharingInfoBean.SharingInfoTeamBean teamBean = sharingInfoBean.ptm_list.get(position);

            String leaderNickStr = " ";
            try {
                if (!TextUtils.isEmpty(teamBean.name)) {
                    leaderNickStr = "" + teamBean.name;
                }
            } catch (Exception ex) {
            }
            holder.tvSharingTeamLeaderNick.setText(leaderNickStr);
            // Default when surplus is missing; with surplus "3" the text becomes "还差3人", meaning
            // three more people are needed.
            String numDifStr = "还差 0 人";
            try {
                if (!TextUtils.isEmpty(teamBean.surplus)) {
                    numDifStr = "还差" + teamBean.surplus + "人";
                }
            } catch (Exception ex) {
            }
            holder.tvSharingTeamNumDif.setText(numDifStr);
            // 当前用户是否是开团人我自己  0 否 1 是； “我”标签显示 及 邀请 按钮显示条件
            try {
                // A null is_me throws here and the outer catch hides the button; only the exact
                // string "1" marks the current user's own team.
                if (teamBean.is_me.equals("1")) {
                    holder.imgvSharingTeamLeaderMe.setImageResource(R.mipmap.icon_label_me);
                    holder.tvRestaurantSharingInvitation.setVisibility(View.GONE);
                    // The click handler reads this text to tell invite from join, so the invite
                    // text must start with 邀.
                    holder.tvRestaurantSharingInvitation.setText("邀请好友");

                    // 判断没有值不显示
                    try {
                        // Invite is shown only when the team has a non-empty share URL; a null
                        // share_info falls into the catch, and the button stays hidden as set
                        // above.
                        if (TextUtils.isEmpty(teamBean.share_info.url)) {
                            holder.tvRestaurantSharingInvitation.setVisibility(View.GONE);
                        } else {
                            holder.tvRestaurantSharingInvitation.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    holder.imgvSharingTeamLeaderMe.setImageResource(R.mipmap.icon_label_fight);
                    holder.tvRestaurantSharingInvitation.setVisibility(View.GONE);
                    holder.tvRestaurantSharingInvitation.setText("参团");

                    try {
                        // Join is offered only for a team that has a group id.
                        if (!TextUtils.isEmpty(teamBean.group_id)) {
                            holder.tvRestaurantSharingInvitation.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvRestaurantSharingInvitation.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }

                }

            } catch (Exception ex) {
                holder.tvRestaurantSharingInvitation.setVisibility(View.GONE);
            }

            // The click handler reads the row position from this tag rather than capturing the
            // bound position.
            holder.tvRestaurantSharingInvitation.setTag(position);

            holder.tvRestaurantSharingInvitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        int index = (int) view.getTag();
                        String contentStr = ((TextView) view).getText().toString();
                        // Text starting with 邀 means invite and any other text means join; both
                        // listeners get null as the third argument.
                        if (contentStr.startsWith("邀")) {
                            if (onTeamInvitationClickListener != null) {
                                onTeamInvitationClickListener.onItemClick(view, index, null);
                            }
                        } else {
                            if (onTeamJoinClickListener != null) {
                                onTeamJoinClickListener.onItemClick(view, index, null);
                            }
                        }

                    } catch (Exception ex) {
                    }
                }
            });

            // Loads teamBean.avatar into the rounded image view without a fade; this is skipped if
            // any earlier step threw.
            PhotoLoader.loadFitCenterNoFade(holder.ivSharingTeamLeaderAvatar, teamBean.avatar);
        } catch (Exception ex) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        RestaurantSharingTeamHolder holder = null;
        try {
            holder = RestaurantSharingTeamHolder.newHolder(mContext, viewGroup);
        } catch (Exception ex) {
            // A failure to inflate or bind is rethrown with its cause, because this method must
            // not return null.
            throw new IllegalStateException("Unable to create team row holder", ex);
        }
        return holder;
    }

    public void setOnTeamInvitationClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onTeamInvitationClickListener) {
        this.onTeamInvitationClickListener = onTeamInvitationClickListener;
    }

    public void setOnTeamJoinClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onTeamJoinClickListener) {
        this.onTeamJoinClickListener = onTeamJoinClickListener;
    }

    /**
     * 设置数据源
     *
     * @param sharingInfoBean 带拼团好友的餐品信息实体
     */
    public void setSharingInfoBean(RestaurantSharingInfoBean sharingInfoBean) {

        this.sharingInfoBean = sharingInfoBean;
        // Redraws every row because the whole team list may have changed.
        notifyDataSetChanged();
    }

    public static class RestaurantSharingTeamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sharing_team_leader_nick)
        public TextView tvSharingTeamLeaderNick;
        @BindView(R.id.tv_restaurant_sharing_invitation)
        public TextView tvRestaurantSharingInvitation;
        @BindView(R.id.tv_sharing_team_num_dif)
        public TextView tvSharingTeamNumDif;
        @BindView(R.id.imgv_sharing_team_leader_me)
        public ImageView imgvSharingTeamLeaderMe;
        @BindView(R.id.iv_sharing_team_leader_avatar)
        public SelectableRoundedImageView ivSharingTeamLeaderAvatar;

        public RestaurantSharingTeamHolder(@NonNull View paramView) {
            super(paramView);
            // Fills the @BindView fields by looking each view up under paramView.
            ButterKnife.bind(this, paramView);
        }

        public static RestaurantSharingTeamHolder newHolder(@NonNull Context paramContext,
                                                            @NonNull ViewGroup paramViewGroup) {
            LayoutInflater inflater = LayoutInflater.from(paramContext);
            // Inflated with the parent for layout parameters but not attached, because
            // RecyclerView attaches row views itself.
            ViewGroup convertView = (ViewGroup) inflater.inflate(R.layout.item_restaurant_sharing_team,
                    paramViewGroup, false);
            RestaurantSharingTeamHolder holder = new RestaurantSharingTeamHolder(convertView);
            return holder;
        }
    }
}
