/*
 * Binds each wallet record into one row showing the amount with its sign, its time and its type,
 * and colours the amount by the record's action. The context passed in is used only to read colour
 * resources.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;

import java.util.List;

public class WalletDetailListAdapter extends BaseQuickAdapter<WalletDetailBean.WalletDetailListBean, BaseViewHolder> {
    /**
     * Read in convert to resolve colours, so it must be set before any row is bound.
     */
    public Context context;

    public WalletDetailListAdapter(@Nullable List<WalletDetailBean.WalletDetailListBean> data, Context context) {
        super(R.layout.list_item_deecoin_record, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletDetailBean.WalletDetailListBean item) {
        try {
            TextView tv_record_count = helper.getView(R.id.tv_record_count);
            TextView tv_record_time = helper.getView(R.id.tv_record_time);
            TextView tv_record_type = helper.getView(R.id.tv_record_type);
            String money = item.getMoney();
            // An empty or null amount shows as 0, so an income record with no amount reads +0.
            if (TextUtils.isEmpty(money)) {
                money = "0";
            }
            String action = item.getAction();
            // An action of "1" shows the amount with "+" in the income colour. An action of "2"
            // shows it with "-" in black. Any other or empty action shows the amount without a
            // sign, in black.
            tv_record_count.setText(money);
            // Text and black colour are set first as the default. Rows are reused, and a row that
            // last showed income would otherwise keep the income colour.
            tv_record_count.setTextColor(context.getResources().getColor(R.color.txt_black));
            if (!TextUtils.isEmpty(action)) {
                if (action.equals("1")) {
                    tv_record_count.setText(String.format("+%s", money));
                    //收入
                    tv_record_count.setTextColor(context.getResources().getColor(R.color.c_f04877));
                } else if (action.equals("2")) {
                    tv_record_count.setText(String.format("-%s", money));
                    tv_record_count.setTextColor(context.getResources().getColor(R.color.txt_black));
                }
            }
            tv_record_time.setText(item.getCreatetime());
            tv_record_type.setText(item.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
