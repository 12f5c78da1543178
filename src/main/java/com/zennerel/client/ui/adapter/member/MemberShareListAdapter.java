/*
 * Binds share-to-earn rows: a cover image with a loading placeholder, the service name, the sale
 * price and the amount earned, each amount appended after its caption as colored text, plus a
 * child click target for the share text.
 */
package com.zennerel.client.ui.adapter.member;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberShareListResp;

import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 描述：带摇赚数据适配器
 */

public class MemberShareListAdapter extends BaseQuickAdapter<MemberShareListResp.ShareListModel, BaseViewHolder> {

    public MemberShareListAdapter(@Nullable List<MemberShareListResp.ShareListModel> data) {
        super(R.layout.item_member_share_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberShareListResp.ShareListModel item) {
        try {
            ImageView mIvServiceImg = helper.getView(R.id.iv_service_img);
            TextView mTvServiceName = helper.getView(R.id.tv_service_name);
            TextView mTvSellPrice = helper.getView(R.id.tv_sell_price);
            TextView mTvEarnMoney = helper.getView(R.id.tv_earn_money);

            PhotoLoader.loadWithPlaceholder(mIvServiceImg, item.serviceCover, R.mipmap.ic_loading_def);
            mTvServiceName.setText(item.serviceName);
            mTvSellPrice.setText("售价 ");
            // setText resets the caption and append adds the colored span, so a rebind never
            // stacks prices. For example, price "99" reads "售价 ¥99", with ¥99 in the tip color.
            mTvSellPrice.append(FontColorUtils.getColoredText(mTvSellPrice.getContext(), R.color.txt_tip, "¥".concat(item.price)));
            mTvEarnMoney.setText("赚 ");
            // String.valueOf converts income whatever its type, so a numeric 12.5 shows as ¥12.5.
            mTvEarnMoney.append(FontColorUtils.getColoredText(mTvSellPrice.getContext(),R.color.txt_tip,"¥".concat(String.valueOf(item.income))));

            helper.addOnClickListener(R.id.tv_share_txt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
