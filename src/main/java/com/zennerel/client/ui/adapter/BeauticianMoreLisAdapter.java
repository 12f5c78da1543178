/*
 * Fills each beautician row of a BaseQuickAdapter list from a BeauticianMoreListResp: avatar,
 * name, service count, good-score percentage, store rating and up to two tag labels. Each tag slot
 * is shown or hidden according to the size of the tag list. This keeps a recycled row from showing
 * tags left over from an earlier item.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.BeauticianMoreListResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class BeauticianMoreLisAdapter extends BaseQuickAdapter<BeauticianMoreListResp, BaseViewHolder> {

    public BeauticianMoreLisAdapter(@Nullable List<BeauticianMoreListResp> data) {
        super(R.layout.item_introduce_bp, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BeauticianMoreListResp item) {
        try {
            ImageView avart = (ImageView) helper.getView(R.id.introduce_bp_SRIvAvart);
            PhotoLoader.loadCenterCropCrossFade(avart, item.getHeadpic());
            helper.setText(R.id.introduce_bp_TvBpName, item.getName());
            // Counts and scores are appended as text with a unit, e.g. a service total of 12 shows
            // "12人" and a good score of 98 shows "98%".
            helper.setText(R.id.introduce_bp_TvBtcAppoCount, item.getServiceTotal() + "人");
            helper.setText(R.id.introduce_bp_TvBtcGoodCount, item.getGoodScore() + "%");
            RatingBar ratingBarStore = (RatingBar) helper.getView(R.id.introduce_bp_RBstore);
            ratingBarStore.setRating(item.getStoreScore());
            // With a null tag list, both tag views are hidden.
            if (null != item.getTag()) {
                // Exactly two tags fill both slots and show both views.
                if (item.getTag().size() == 2) {
                    helper.getView(R.id.introduce_bp_TvBpTag1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.introduce_bp_TvBpTag2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.introduce_bp_TvBpTag1, item.getTag().get(0));
                    helper.setText(R.id.introduce_bp_TvBpTag2, item.getTag().get(1));
                } else if (item.getTag().size() == 1) {
                    String tag = item.getTag().get(0);
                    if (!TextUtils.isEmpty(tag)) {
                        helper.getView(R.id.introduce_bp_TvBpTag1).setVisibility(View.VISIBLE);
                        helper.setText(R.id.introduce_bp_TvBpTag1, tag);
                    } else {
                        helper.getView(R.id.introduce_bp_TvBpTag1).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.introduce_bp_TvBpTag2).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.introduce_bp_TvBpTag1).setVisibility(View.GONE);
                    helper.getView(R.id.introduce_bp_TvBpTag2).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.introduce_bp_TvBpTag1).setVisibility(View.GONE);
                helper.getView(R.id.introduce_bp_TvBpTag2).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
