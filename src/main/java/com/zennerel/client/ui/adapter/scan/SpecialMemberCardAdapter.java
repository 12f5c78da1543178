/*
 * Shows discounted member cards in li_special_member_card rows, each with the merchant image
 * loaded by PhotoLoader.loadWebpNoCache, the merchant name and the current money. The adapter
 * starts without data. Any binding exception is printed, so one bad item does not stop the list.
 */
package com.zennerel.client.ui.adapter.scan;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.SpecialMemberCardBean;

import core.base.utils.image.PhotoLoader;

/**
 * @className: SpecialMemberCardAdapter
 * @packageName: com.zennerel.client.ui.adapter.scan
 * @description: 特惠会员卡列表
 */
public class SpecialMemberCardAdapter  extends BaseQuickAdapter<SpecialMemberCardBean,BaseViewHolder> {


    public SpecialMemberCardAdapter() {
        super(R.layout.li_special_member_card);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialMemberCardBean item ) {
        try {
            ImageView iv_merchant_cover = helper.getView(R.id.iv_merchant_cover);
            PhotoLoader.loadWebpNoCache(iv_merchant_cover,item.getIconUrl());

            TextView tv_merchant_name=helper.getView(R.id.tv_merchant_name);
            tv_merchant_name.setText(item.getMerchantName());
            TextView tv_current_money=helper.getView(R.id.tv_current_money);
            // getCurrentMoney is passed straight to setText, with no currency sign or formatting
            // added here.
            tv_current_money.setText(item.getCurrentMoney());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
