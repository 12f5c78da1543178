/*
 * Fills a three-column table row from layout_award_level_row for each QueueRatioEntity, putting
 * ratio, money and num into the three text views in that order. A row whose row field is 0 is
 * drawn in grey. Every other row uses dark text, with the third column in c_c00000.
 */
package com.zennerel.client.ui.adapter.redemvelope_module;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.redenvelope_module.QueueRatioEntity;

public class QueueAccelerationAdapter extends BaseQuickAdapter<QueueRatioEntity, BaseViewHolder> {


    /**
     * No data is given here, so rows must be supplied to the adapter later.
     */
    public QueueAccelerationAdapter() {
        super(R.layout.layout_award_level_row);
    }

    @Override
    public void convert(BaseViewHolder helper, QueueRatioEntity item) {
        try {
            TextView tvMemberLevel = helper.getView(R.id.tv_member_level);//会员等级
            TextView tvNearestFriend = helper.getView(R.id.tv_nearest_friend);//最近亲密好友
            TextView tvSecondLevelFriend = helper.getView(R.id.tv_second_level_friend);//产生2级好友
            // Backgrounds are set to white on every bind, so a recycled view never keeps a colour
            // set elsewhere.
            tvMemberLevel.setBackgroundColor(tvMemberLevel.getContext().getResources().getColor(R.color.white));
            tvNearestFriend.setBackgroundColor(tvNearestFriend.getContext().getResources().getColor(R.color.white));
            tvSecondLevelFriend.setBackgroundColor(tvSecondLevelFriend.getContext().getResources().getColor(R.color.white));
            // Both branches set all three text colours, so a recycled row never mixes the grey and
            // dark styles.
            if (item.row == 0) {
                tvMemberLevel.setTextColor(ContextCompat.getColor(tvMemberLevel.getContext(), R.color.c_999999));
                tvNearestFriend.setTextColor(ContextCompat.getColor(tvNearestFriend.getContext(), R.color.c_999999));
                tvSecondLevelFriend.setTextColor(ContextCompat.getColor(tvSecondLevelFriend.getContext(), R.color.c_999999));
            } else {
                tvMemberLevel.setTextColor(ContextCompat.getColor(tvMemberLevel.getContext(), R.color.c_333333));
                tvNearestFriend.setTextColor(ContextCompat.getColor(tvNearestFriend.getContext(), R.color.c_333333));
                tvSecondLevelFriend.setTextColor(ContextCompat.getColor(tvSecondLevelFriend.getContext(), R.color.c_c00000));
            }
            tvMemberLevel.setText(item.ratio);
            tvNearestFriend.setText(item.money);
            tvSecondLevelFriend.setText(item.num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
