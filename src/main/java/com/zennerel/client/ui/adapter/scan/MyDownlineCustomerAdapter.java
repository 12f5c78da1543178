/*
 * Shows the user's downline customers in li_my_downline_customer rows: an avatar loaded through
 * PhotoLoader.loadWebpNoCache, the name, and two lines that join a label string resource with a
 * count. On each count line the span over the number is coloured c_f04877 and given size 14
 * through TextEffectUtils. The adapter is built without data, so items must be supplied to it
 * afterwards.
 */
package com.zennerel.client.ui.adapter.scan;

import android.text.Spannable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.MyDownlineCustomerBean;

import core.base.utils.TextEffectUtils;
import core.base.utils.image.PhotoLoader;

/**
 * @className: MyDownlineCustomerAdapter
 * @packageName: com.zennerel.client.ui.adapter.scan
 * @description: 用户下线客户列表
 */
public class MyDownlineCustomerAdapter  extends BaseQuickAdapter<MyDownlineCustomerBean,BaseViewHolder> {

    public MyDownlineCustomerAdapter() {
        super(R.layout.li_my_downline_customer);
    }

    @Override
    public void convert(BaseViewHolder helper, MyDownlineCustomerBean item) {
        try {
            ImageView iv_cover = helper.getView(R.id.iv_cover);
            PhotoLoader.loadWebpNoCache(iv_cover,item.getIconUrl());

            TextView tv_customer_name=helper.getView(R.id.tv_customer_name);
            tv_customer_name.setText(item.getName());
            TextView tv_charge_money=helper.getView(R.id.tv_charge_money);
            // The label resource comes first and the count is appended unchanged, so the count
            // begins at the label's length.
            String sourceString = (tv_charge_money.getContext().getString(R.string.txt_recharge_amount)) + item.getChargeCount();
            // indexOf("") always returns 0, so both spans start at the label length minus one,
            // which is the label's last character, and run to the end. For example, a 5-character
            // label with count "12" gives a 7-character string and a span of 4 to 7.
            Spannable sp = TextEffectUtils.setColorSpan(sourceString, tv_charge_money.getContext().getResources().getColor(R.color.c_f04877), sourceString.indexOf("") + (tv_charge_money.getContext().getString(R.string.txt_recharge_amount)).length()-1, sourceString.length());
            sp = TextEffectUtils.setSizeSpan(sp, 14, sourceString.indexOf("") + (tv_charge_money.getContext().getString(R.string.txt_recharge_amount)).length()-1, sourceString.length(), tv_charge_money.getContext());
            tv_charge_money.setText(sp);

            TextView tv_remain=helper.getView(R.id.tv_remain);
            String remainString = (tv_remain.getContext().getString(R.string.txt_the_remaining_amout)) + item.getRemainCount();
            // The remaining-amount line follows the same start and end rule, using the
            // txt_the_remaining_amout label and getRemainCount.
            Spannable sp1 = TextEffectUtils.setColorSpan(remainString, tv_remain.getContext().getResources().getColor(R.color.c_f04877), remainString.indexOf("") + (tv_remain.getContext().getString(R.string.txt_the_remaining_amout)).length()-1, remainString.length());
            sp1 = TextEffectUtils.setSizeSpan(sp1, 14, remainString.indexOf("") + (tv_remain.getContext().getString(R.string.txt_the_remaining_amout)).length()-1, remainString.length(), tv_remain.getContext());
            tv_remain.setText(sp1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
