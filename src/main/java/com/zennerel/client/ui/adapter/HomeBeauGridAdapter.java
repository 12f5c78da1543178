/*
 * Feeds beautician cards to a GridLayoutAdapter from the list held in beauticians. getView
 * inflates a card only when no view is passed in. It then reads the holder back from the view's
 * tag, binds the item, and adjusts the divider and spacer by position.
 */
package com.zennerel.client.ui.adapter;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.IndexResp;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;
import core.base.views.imageview.CircleImageView;

import java.util.List;

public class HomeBeauGridAdapter extends GridLayoutAdapter {

    /**
     * Public and replaceable. A null list counts as zero items, and the grid must be refreshed
     * after it changes.
     */
    public List<IndexResp.BtpushBean> beauticians;

    public HomeBeauGridAdapter(List<IndexResp.BtpushBean> beauticians) {
        this.beauticians = beauticians;
    }

    @Override
    public int getCount() {
        return (beauticians == null) ? 0 : beauticians.size();
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        if (contentView == null) {
            contentView = BaseItemViewHolder.createView(viewGroup, ItemViewHolder.RES_LAYOUT);
            // The new holder is not kept here; getView fetches it from contentView's tag on the
            // next line, so the BaseItemViewHolder constructor has to store it there.
            new ItemViewHolder(contentView);
        }
        ItemViewHolder holder = (ItemViewHolder) contentView.getTag();
        holder.bingData(beauticians.get(position));
        // The right divider shows on every card except the last. With 3 cards, positions 0 and 1
        // show it and position 2 hides it.
        holder.showLine(position < (getCount() - 1));
        // The spacer is visible only on the second card and hidden on all others, including
        // recycled views.
        holder.spaceHolder.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        return contentView;
    }

    public static class ItemViewHolder extends BaseItemViewHolder {

        public static final int RES_LAYOUT = R.layout.item_home_beautician;
        public CircleImageView civBeauImg;
        public TextView tvBeauName;
        public TextView tvSalon;
        public TextView tvReservation;
        public TextView tvPraise;
        /**
         * Declared final, so the divider reference is fixed once the constructor has looked it up.
         */
        public final View lineRight;
        public ImageView ivBeauTag;
        public Space spaceHolder;


        public ItemViewHolder(View contentView) {
            super(contentView);
            lineRight = contentView.findViewById(R.id.item_home_beautician_VLineRight);
            civBeauImg = (CircleImageView) contentView.findViewById(R.id.item_home_beautician_CivBeauImg);
            ivBeauTag = (ImageView) contentView.findViewById(R.id.item_home_beautician_IvBeauTag);
            tvBeauName = (TextView) contentView.findViewById(R.id.item_home_beautician_TvBeauName);
            tvSalon = (TextView) contentView.findViewById(R.id.item_home_beautician_TvSalon);
            tvReservation = (TextView) contentView.findViewById(R.id.item_home_beautician_TvReservation);
            tvPraise = (TextView) contentView.findViewById(R.id.item_home_beautician_TvPraise);
            spaceHolder = (Space)contentView.findViewById(R.id.space_holder);
        }

        /**
         * Loads the head photo with the default beautician icon as the placeholder, then fills the
         * text fields. For example, a good score of 98 shows "98%".
         */
        private void bingData(IndexResp.BtpushBean beauBean) {
            PhotoLoader.loadWithPlaceholder(civBeauImg, beauBean.getHeadpic(),
                    R.mipmap.ic_head_beautician_def);
            tvBeauName.setText(beauBean.getName());
            tvSalon.setText(beauBean.getBeautyName());
            tvReservation.setText(beauBean.getServiceTotal());
            tvPraise.setText(beauBean.getGoodScore() + "%");
        }

        /**
         * Sets the divider explicitly in both cases, because the view may be reused for a
         * different position.
         */
        private void showLine(boolean isShowLine) {
            if (isShowLine) {
                lineRight.setVisibility(View.VISIBLE);
            } else {
                lineRight.setVisibility(View.GONE);
            }
        }
    }
}
