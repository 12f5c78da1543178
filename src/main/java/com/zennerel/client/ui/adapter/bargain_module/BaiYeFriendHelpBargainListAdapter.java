/*
 * Fills one row for each friend who helped with a bargain: a round avatar with a placeholder, the
 * nickname, the date and the amount cut. Missing text falls back to "--", and exceptions while
 * binding are printed, leaving the rest of the row unset.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BaiYeBargainDetailFriendEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

/**
 * 百业-帮好友砍价-好友列表适配器
 */
public class BaiYeFriendHelpBargainListAdapter extends BaseQuickAdapter<BaiYeBargainDetailFriendEntity, BaseViewHolder> {

    public BaiYeFriendHelpBargainListAdapter() {
        super(R.layout.item_baiye_friend_help_bargain);
    }

    @Override
    public void convert(BaseViewHolder helper, BaiYeBargainDetailFriendEntity item) {
        try {
            AppCompatTextView atvFriendName = helper.getView(R.id.atv_friend_name);
            AppCompatTextView atvFriendDate = helper.getView(R.id.atv_friend_date);
            AppCompatTextView atvHelpBargainAmount = helper.getView(R.id.atv_help_bargain_amount);
            AppCompatImageView aivRecommender = helper.getView(R.id.aiv_friend_avatar);

            // Loads headerImg as a circle with a 0f border value, passing the grey colour resource
            // and the default user icon.
            PhotoLoader.loadCircleBorder(
                    aivRecommender
                    , item.headerImg
                    , 0f
                    , R.color.c_e1e1e1
                    , R.mipmap.ic_user_def
            );
            // Values are read once into locals and then passed to the text helper, which falls
            // back to "--" for missing ones.
            String nickName = item.nickName;
            String date = item.date;
            String cutPrice = item.cutPrice;

            ABTextUtil.setTextOrDefault(atvFriendName, nickName, "--");
            ABTextUtil.setTextOrDefault(atvFriendDate, date, "--");
            // cutPrice gets the prefix; a missing cutPrice shows the default. For example, "3.5" shows "已砍价¥3.5".
            ABTextUtil.setTextOrDefault(atvHelpBargainAmount, cutPrice == null ? null : "已砍价¥" + cutPrice, "--");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
