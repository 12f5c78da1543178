/*
 * Binds one membership card per row with title, expiry text and card number. It shows a renewal
 * entry only when the card's renewal info has both an item id and a type. Taps on that entry are
 * routed to the adapter's child-click listener.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberCarResp;
import com.zennerel.client.model.net.member.MemberCardRenew;

import core.base.utils.ABTextUtil;

import java.util.List;

/**
 * 平台会员卡列表适配器
 */
public class PlatformMemberCardAdapter extends BaseQuickAdapter<MemberCarResp, BaseViewHolder> {
    public PlatformMemberCardAdapter(@Nullable List<MemberCarResp> data) {
        super(R.layout.item_platform_member_card, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberCarResp item) {

        try {
            String cardNumber = item.getCardNumber();

            if (TextUtils.isEmpty(cardNumber)) {
                // An empty or null card number is shown as "编号：0" rather than left blank.
                cardNumber = "0";
            }
            helper.setText(R.id.tv_card_title, item.getName());
            String expireTime = item.getExpireTime();
            // A missing expiry time is shown as "--".
            helper.setText(R.id.tv_card_desc, TextUtils.isEmpty(expireTime) ? "--" : expireTime);


            // If getRenew() returns null, the renewal entry is hidden and the card number is still
            // set.
            MemberCardRenew renew = item.getRenew();    //续费信息
            String itemId = renew == null ? null : renew.itemId;   //项目ID
            String type = renew == null ? null : renew.type;
            TextView tv_member_renewal_fee = helper.getView(R.id.tv_member_renewal_fee);
            // Both fields must be non-empty; a renewal with only an item id still hides the entry.
            boolean condition = !TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(type);
            if (condition) { //会员续费，入口
                tv_member_renewal_fee.setVisibility(View.VISIBLE);
            } else {
                tv_member_renewal_fee.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_card_number, "编号：" + ABTextUtil.insertSeparator(cardNumber, 4, 4, " "));

            // Registers the renewal view so its taps reach the adapter's item-child click listener
            // instead of the row click.
            helper.addOnClickListener(R.id.tv_member_renewal_fee);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

}
