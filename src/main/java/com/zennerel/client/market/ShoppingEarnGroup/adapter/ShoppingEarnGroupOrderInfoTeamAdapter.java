/*
 * Draws the member slots of a group-buy team as a RecyclerView of avatars. The slot count comes
 * from the bean's ptu_num, while the joined members come from ptu_list. Slots past the end of the
 * list are therefore drawn as placeholders, and the first slot also shows a label image. The bean
 * is shared state, and setEarnGroupOrderInfoBean swaps it and redraws all slots.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderInfoBean;

import core.base.utils.image.PhotoLoader;

public class ShoppingEarnGroupOrderInfoTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context                                  mContext;
    public ShoppingEarnGroupOrderInfoBean           earnGroupOrderInfoBean;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener = null;

    public ShoppingEarnGroupOrderInfoTeamAdapter(Context context, ShoppingEarnGroupOrderInfoBean earnGroupOrderInfoBean) {
        this.mContext = context;
        this.earnGroupOrderInfoBean = earnGroupOrderInfoBean;
    }

    @Override
    public int getItemCount() {
        // When reading ptu_num throws, as with a null bean, the default of 7 slots is kept, so the
        // placeholders still show.
        int result = 7;
        try {
            result = earnGroupOrderInfoBean.ptu_num;
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            ShoppingEarnGroupOrderInfoTeamHolder holderTmp = (ShoppingEarnGroupOrderInfoTeamHolder) holder;
            String img = "";
            try {
                // Reading the head image of a slot past the list end throws and leaves img empty;
                // the placeholder branch below handles that slot.
                img = earnGroupOrderInfoBean.ptu_list.get(position).headerimg;
            } catch (Exception e) {
            }
            // Both branches set visibility because holders are reused. Without the GONE branch, a
            // holder that once showed position 0 would keep its label at other positions.
            if(position == 0){
                holderTmp.imgvItemEarnGroupOrderInfoIsme.setVisibility(View.VISIBLE);
                holderTmp.imgvItemEarnGroupOrderInfoIsme.setImageResource(R.mipmap.icon_label_me);
            }else {
                holderTmp.imgvItemEarnGroupOrderInfoIsme.setVisibility(View.GONE);
            }
            // Slots beyond the joined members show a placeholder avatar
            if (earnGroupOrderInfoBean == null || earnGroupOrderInfoBean.ptu_list == null || position > earnGroupOrderInfoBean.ptu_list.size() - 1) {
                // With ptu_num 5 and two members, positions 0 and 1 show member avatars, with the
                // label on position 0. Positions 2 to 4 take this unknown-user image.
                PhotoLoader.loadResource(holderTmp.imgvItemEarnGroupOrderInfoTeam, R.mipmap.icon_pintuan_unknown_user);
            } else {
                // A joined member with an empty head image URL gets the default avatar. With a
                // URL, the image is loaded through loadCircleBorder, which is also passed the
                // default avatar resource.
                if (TextUtils.isEmpty(img)) {
                    PhotoLoader.loadResource(holderTmp.imgvItemEarnGroupOrderInfoTeam, R.mipmap.icon_def_user);
                } else {
                    PhotoLoader.loadCircleBorder(holderTmp.imgvItemEarnGroupOrderInfoTeam, img, 0.0F, R.color.white, R.mipmap.icon_def_user);
                }
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ShoppingEarnGroupOrderInfoTeamHolder.newHolder(mContext, parent);
    }

    public void setEarnGroupOrderInfoBean(ShoppingEarnGroupOrderInfoBean earnGroupOrderInfoBean) {
        this.earnGroupOrderInfoBean = earnGroupOrderInfoBean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static class ShoppingEarnGroupOrderInfoTeamHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_item_earn_group_order_info_team)
        public ImageView                                imgvItemEarnGroupOrderInfoTeam;
        @BindView(R.id.imgv_item_earn_group_order_info_isme)
        public ImageView                                imgvItemEarnGroupOrderInfoIsme;

        public ShoppingEarnGroupOrderInfoTeamHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static ShoppingEarnGroupOrderInfoTeamHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflated with the parent but not attached, so RecyclerView handles the attachment.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shopping_earn_group_order_info_team, parent, false);
            return new ShoppingEarnGroupOrderInfoTeamHolder(viewGroup);
        }

    }
}
