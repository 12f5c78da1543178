/*
 * Lists the entries of teamBean.list in a RecyclerView, one row each, or a single screen-filling
 * placeholder when that list is empty or cannot be read. The item count and view type are derived
 * from the list, so that onCreateViewHolder can choose between a row holder and a placeholder.
 * onBindViewHolder then copies one TeamInfoBean's strings and avatar into a row. teamBean is
 * replaced through setTeamBean, which forces a full rebind, and rows here get no click handling.
 */
package com.zennerel.client.mine.partner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.mine.partner.bean.PartnerShoppingTeamBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class PartnerShoppingTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public PartnerShoppingTeamBean teamBean;

    public PartnerShoppingTeamAdapter(Context mContext, PartnerShoppingTeamBean teamBean) {
        this.mContext = mContext;
        this.teamBean = teamBean;
    }

    @Override
    public int getItemCount() {
        // A null bean or list throws inside the try and leaves the count at 1, and an empty list
        // is raised to 1, so there is always one slot for the placeholder.
        int itemCount = 1;
        try {
            itemCount = teamBean.list.size();
            if (itemCount == 0) {
                itemCount = 1;
            }
        } catch (Exception ignored) {
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Types are -1 for the placeholder and the position itself for real rows. With two
        // entries, positions 0 and 1 give types 0 and 1; with none, position 0 gives -1.
        int bigItemCount = -1;
        try {
            if (teamBean.list.size() <= 0) {
                return bigItemCount;
            }
            int s = teamBean.list.size();
            if (s <= 0 || position >= s) {
                return bigItemCount;
            }
            return position;
        } catch (Exception e) {
            return bigItemCount;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            // Any type outside 0 to size minus 1 builds the placeholder, such as the -1 produced
            // for an empty list.
            if ((viewType < 0) || (viewType >= teamBean.list.size())) {
                // empty placeholder: screen height minus a 150dp header
                int topADHeight = MathCalculate.dpToPx(mContext, 150.0F);
                int emptyHeight = MathCalculate.getScreenHeight(mContext) - topADHeight;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
            } else {
                holder = PartnerShoppingTeamAdapter.PartnerShoppingTeamHolder.newHolder(mContext, parent);
            }
        } catch (Exception e) {
            // Reached when teamBean or its list is null; the same placeholder height is used.
            int topADHeight = MathCalculate.dpToPx(mContext, 150.0F);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - topADHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        // Keeps the @NonNull return contract if no branch produced a holder.
        if (holder == null) {
            int topADHeight = MathCalculate.dpToPx(mContext, 150.0F);
            int emptyHeight = MathCalculate.getScreenHeight(mContext) - topADHeight;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, emptyHeight);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The placeholder fails this cast and the outer catch leaves it untouched; a failure
            // partway through also stops the remaining fields from being set.
            PartnerShoppingTeamHolder teamHolder = (PartnerShoppingTeamHolder) holder;
            PartnerShoppingTeamBean.TeamInfoBean teamInfoBean = teamBean.list.get(position);
            // Each text goes through TextTool.orDefault with an empty default, and the mobile text
            // alone gets one leading space.
            teamHolder.tvPartnerShoppingTeamDate.setText(TextTool.orDefault(teamInfoBean.ymd, ""));
            teamHolder.tvPartnerShoppingTeamTime.setText(TextTool.orDefault(teamInfoBean.hi, ""));
            teamHolder.tvPartnerShoppingTeamName.setText(TextTool.orDefault(teamInfoBean.nickname, ""));
            teamHolder.tvUserMobile.setText(" " + TextTool.orDefault(teamInfoBean.mobile, ""));
            teamHolder.tvPartnerShoppingTeamIdentity.setText(TextTool.orDefault(teamInfoBean.level_title, ""));
            // Without a headerimg the default user icon is set, which overwrites any image a
            // reused holder still shows.
            if (!TextUtils.isEmpty(teamInfoBean.headerimg)) {
                PhotoLoader.loadCenterCropNoCache(teamHolder.srvPartnerShoppingTeamAvatar, teamInfoBean.headerimg);
            } else {
                teamHolder.srvPartnerShoppingTeamAvatar.setImageResource(R.mipmap.icon_def_user);
            }
        } catch (Exception ignored) {
        }
    }

    public void setTeamBean(PartnerShoppingTeamBean teamBean) {
        this.teamBean = teamBean;
        // All rows are rebound and their view types recomputed against the new list.
        notifyDataSetChanged();
    }

    public static class PartnerShoppingTeamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_partner_shopping_team_date)
        public TextView tvPartnerShoppingTeamDate;
        @BindView(R.id.tv_partner_shopping_team_time)
        public TextView tvPartnerShoppingTeamTime;
        @BindView(R.id.srv_partner_shopping_team_avatar)
        public SelectableRoundedImageView srvPartnerShoppingTeamAvatar;
        @BindView(R.id.tv_partner_shopping_team_name)
        public TextView tvPartnerShoppingTeamName;
        @BindView(R.id.tv_user_mobile)
        public TextView tvUserMobile;
        @BindView(R.id.tv_partner_shopping_team_identity)
        public TextView tvPartnerShoppingTeamIdentity;

        public PartnerShoppingTeamHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PartnerShoppingTeamHolder newHolder(@NonNull Context context, @NonNull ViewGroup group) {
            // Passing false lets the parent supply layout params while RecyclerView does the
            // attaching.
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_partner_shopping_team, group, false);
            return new PartnerShoppingTeamHolder(view);
        }
    }
}
