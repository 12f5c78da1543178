/*
 * Fills one member-card row per entry with the shop name, the card name, the card number formatted
 * through ABTextUtil and the referrer. A missing name falls back to "--" and a missing referrer to
 * "无". Any exception while binding is printed, and the row keeps whatever fields were set before
 * it.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberCarResp;

import core.base.utils.ABTextUtil;

import java.util.List;

public class MemberCarAdapter extends BaseQuickAdapter<MemberCarResp, BaseViewHolder> {
    public MemberCarAdapter(@Nullable List<MemberCarResp> data) {
        super(R.layout.item_member_car, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberCarResp item) {
        try {
            String beautyName = item.getBeautyName();
            // A null or empty name shows "--", which then goes through trim like any real name.
            if (TextUtils.isEmpty(beautyName)) {
                beautyName = "--";
            }

            helper.setText(R.id.tv_card_beauty_name, beautyName.trim());
            helper.setText(R.id.tv_member_card_type, item.getCardName());

            String cardNumber = item.getCardNumber();
            String inviteMobile = item.getInviteMobile();

            // A null or empty referrer is shown as "推荐人：无".
            if (TextUtils.isEmpty(inviteMobile)) {
                inviteMobile = "无";
            }

            helper.setText(R.id.tv_member_card_number, ABTextUtil.formatCardNumber(cardNumber, 4, 4, " "));
            helper.setText(R.id.tv_member_card_referrer, "推荐人：" + inviteMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
