/*
 * Feeds a grid of salon cards from beautyBeans. getCount gives the list size, or 0 when it is
 * null. getView inflates or reuses a card, takes its ItemViewHolder from the view's tag, binds the
 * bean at that position and shows a bottom divider on every card but the last. The holder finds
 * the card's child views once, so each bind only sets their contents.
 */
package com.zennerel.client.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.IndexResp;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;

import core.base.utils.ABTextUtil;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

public class HomeSalonGridAdapter extends GridLayoutAdapter {
    /**
     * Held by reference, and getCount and getView read it on every call, so the grid reflects this
     * list's contents whenever they run.
     */
    public List<IndexResp.BeautyBean> beautyBeans;

    public HomeSalonGridAdapter(List<IndexResp.BeautyBean> beautyBeans) {
        this.beautyBeans = beautyBeans;
    }

    @Override
    public int getCount() {
        return beautyBeans == null ? 0 : beautyBeans.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (null == convertView) {
            view = BaseItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
            new ItemViewHolder(view);
        } else {
            view = convertView;
        }

        // Both branches rely on the view's tag holding an ItemViewHolder, whether the view was
        // just inflated or reused.
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        holder.bingData(beautyBeans.get(position));
        // With 3 beans, positions 0 and 1 pass true (0 < 2, 1 < 2) and position 2 passes false,
        // which hides the last divider.
        holder.showLine(position < getCount() - 1);
        return view;
    }

    public static class ItemViewHolder extends BaseItemViewHolder {
        public static final int RES_LAYOUT = R.layout.item_home_salon;
        public final View lineBottom;
        public ImageView ivSalon;
        public TextView tvDistance;
        public TextView tvName;
        public RatingBar rbScore;
        public TextView tvTag;
        public TextView tvLoc;

        public ItemViewHolder(View target) {
            super(target);
            lineBottom = target.findViewById(R.id.item_home_salon_VLineBottom);
            ivSalon = (ImageView) target.findViewById(R.id.item_home_salon_IvSalon);
            tvDistance = (TextView) target.findViewById(R.id.item_home_salon_TvDistance);
            tvName = (TextView) target.findViewById(R.id.item_home_salon_TvSalonName);
            rbScore = (RatingBar) target.findViewById(R.id.item_home_salon_RbScore);
            tvTag = (TextView) target.findViewById(R.id.item_home_salon_TvSalonTag);
            tvLoc = (TextView) target.findViewById(R.id.item_home_salon_TvSalonLoc);
        }

        /**
         * A null bean returns before touching any view, so a reused card keeps the previous
         * salon's content. The distance string is shown as given, and the score string is parsed
         * to a float for the rating bar.
         */
        private void bingData(IndexResp.BeautyBean datas) {
            if (null == datas) {
                return;
            }
            PhotoLoader.loadWithPlaceholder(ivSalon, datas.getBeautyCover(), R.mipmap.img_holder_160x95);
            tvDistance.setText(datas.getRange());
            tvName.setText(datas.getBeautyName());
            tvTag.setText(datas.getName());
            tvLoc.setText(datas.getAddress());
            rbScore.setRating(StringUtil.parseFloat(datas.getStoreScore()));
        }

        private String getRange(int range) {
            if (range < 1000) {
                return range + "m";
            } else {
                return ABTextUtil.formatFloat(range * 1.0f / 1000) + "km";
            }
        }

        private void showLine(boolean isShow) {
            lineBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
