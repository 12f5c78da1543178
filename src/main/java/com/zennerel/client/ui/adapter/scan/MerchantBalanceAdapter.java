/*
 * Shows merchant wallet detail entries in the same list_item_deecoin_record layout used for frozen
 * records, filling the type, the creation time and a signed amount. isIncome decides both the sign
 * and the colour. The two extra text views that the layout carries are hidden on every bind. The
 * constructor's context is used only for colour lookups.
 */
package com.zennerel.client.ui.adapter.scan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;

import java.util.List;

/**
 * @className: MerchantBalanceAdapter
 * @packageName: com.zennerel.client.ui.adapter.scan
 * @description: 商户余额
 */
public class MerchantBalanceAdapter  extends BaseQuickAdapter<WalletDetailBean.WalletDetailListBean,BaseViewHolder> {
    public Context context;


    public MerchantBalanceAdapter(@Nullable List<WalletDetailBean.WalletDetailListBean> data, Context context) {
        super(R.layout.list_item_deecoin_record, data);
        this.context=context;
    }


    @Override
    public void convert(BaseViewHolder helper, WalletDetailBean.WalletDetailListBean listBean) {
        try {
            TextView tv_record_type = helper.getView(R.id.tv_record_type);
            tv_record_type.setText(listBean.getType());
            TextView tv_record_time = helper.getView(R.id.tv_record_time);
            tv_record_time.setText(listBean.getCreatetime());
            TextView tv_record_count = helper.getView(R.id.tv_record_count);

            // Income rows get "+" and c_f04877, all others "-" and txt_black; money "30" shows as
            // "+30" or "-30". The money string is joined unchanged, so a value that already
            // carries a sign would show two.
            if (listBean.isIncome()){
                tv_record_count.setTextColor(context.getResources().getColor(R.color.c_f04877));
                tv_record_count.setText("+" + listBean.getMoney());
            }else {
                tv_record_count.setTextColor(context.getResources().getColor(R.color.txt_black));
                tv_record_count.setText("-" + listBean.getMoney());
            }
            TextView tv_platform_benefits = helper.getView(R.id.tv_platform_benefits);
            // The shared layout has platform-benefit and customer-pay fields that this list never
            // fills, so each bind sets both to GONE.
            tv_platform_benefits.setVisibility(View.GONE);

            TextView tv_customer_pay = helper.getView(R.id.tv_customer_pay);
            tv_customer_pay.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
