/*
 * Fills a grid with beautician cards from a list of BtBean. getCount follows the list size, or 0
 * when it is null, and getView inflates or reuses a card and has a ViewHolder bind the bean at
 * that position. updateList swaps the list's contents and asks the grid to refresh. Each card
 * shows an avatar, name, good-score percentage, service count, store rating and up to two tags.
 */
package com.zennerel.client.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.BeautyOthersResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.List;

public class IntroduceBpAdapter extends GridLayoutAdapter {
    /**
     * Shared by reference with the constructor's caller. updateList changes its contents in place
     * rather than replacing it.
     */
    public List<BeautyOthersResp.BtBean> bpList;

    public IntroduceBpAdapter(List<BeautyOthersResp.BtBean> bpList) {
        this.bpList = bpList;
    }

    @Override
    public int getCount() {
        return bpList == null ? 0 : bpList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;

        if (convertView == null) {
            view = ViewHolder.createView(parent);
            holder = new ViewHolder(view);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        BeautyOthersResp.BtBean bean = bpList.get(position);
        holder.bindData(bean);
        return view;
    }

    /**
     * A null argument is ignored. Nothing happens while bpList is null either, because the new
     * items are copied into the existing list, not assigned to the field.
     */
    public void updateList(List<BeautyOthersResp.BtBean> bpList) {
        if (bpList == null) {
            return;
        }

        if (this.bpList != null) {
            this.bpList.clear();
            this.bpList.addAll(bpList);

            notifyDataChanged(false);
        }
    }

    public static class ViewHolder {
        public static final int RES_LAYOUT = R.layout.item_introduce_bp;

        public SelectableRoundedImageView avatar;
        public TextView nameText;
        public TextView goodCountText;
        public TextView appoCountText;
        public TextView tag2Text;
        public TextView tag1Text;
        public RatingBar ratingBar;
        public View lineView;

        public ViewHolder(View view) {
            avatar = (SelectableRoundedImageView) view.findViewById(R.id.introduce_bp_SRIvAvart);
            nameText = (TextView) view.findViewById(R.id.introduce_bp_TvBpName);
            goodCountText = (TextView) view.findViewById(R.id.introduce_bp_TvBtcGoodCount);
            appoCountText = (TextView) view.findViewById(R.id.introduce_bp_TvBtcAppoCount);
            tag2Text = (TextView) view.findViewById(R.id.introduce_bp_TvBpTag2);
            tag1Text = (TextView) view.findViewById(R.id.introduce_bp_TvBpTag1);
            ratingBar = (RatingBar) view.findViewById(R.id.introduce_bp_RBstore);
            lineView = view.findViewById(R.id.line1);
        }

        /**
         * Inflated against the parent to get layout params but not attached to it, which leaves
         * adding the view to the grid.
         */
        public static View createView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return inflater.inflate(RES_LAYOUT, parent, false);
        }

        public void bindData(BeautyOthersResp.BtBean bean) {
            PhotoLoader.loadCenterCropCrossFade(avatar, bean.getHeadpic());
            nameText.setText(bean.getName());
            // A good score of 98 shows as "98%", and a service total of 12 shows as "12人".
            goodCountText.setText(bean.getGoodScore() + "%");
            appoCountText.setText(bean.getServiceTotal() + "人");
            ratingBar.setRating(bean.getStoreScore());
            // Two tags set both texts. One tag shows tag1 only if it is non-empty and hides tag2.
            // Zero tags, or three or more, hide both. A null tag list leaves both views as a
            // recycled card left them.
            if (bean.getTag() != null) {
                if (bean.getTag().size() == 2) {
                    tag1Text.setText((CharSequence) bean.getTag().get(0));
                    tag2Text.setText((CharSequence) bean.getTag().get(1));
                } else {
                    if (bean.getTag().size() == 1) {
                        String tag1 = bean.getTag().get(0);
                        if (!TextUtils.isEmpty(tag1)) {
                            tag1Text.setVisibility(View.VISIBLE);
                            tag1Text.setText(tag1);
                        } else {
                            tag1Text.setVisibility(View.GONE);
                        }
                        tag2Text.setVisibility(View.GONE);
                    } else {
                        tag2Text.setVisibility(View.GONE);
                        tag1Text.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
