/*
 * Binds each income row with its level name and the income amount prefixed by a plus sign.
 */
package com.zennerel.client.ui.adapter.proxy;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.proxy.ProxyIncomeModel;

import java.util.List;

/**
 * 代理收益界面适配器
 */
public class ProxyIncomeAdapter extends BaseQuickAdapter<ProxyIncomeModel, BaseViewHolder> {

    public ProxyIncomeAdapter(@Nullable List<ProxyIncomeModel> data) {
        super(R.layout.item_proxy_income_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProxyIncomeModel item) {
        try {
            TextView tvLevelTitle = helper.getView(R.id.tv_level_title);
            TextView tvProxyIncomePrice = helper.getView(R.id.tv_proxy_income_price);
            tvLevelTitle.setText(item.levelName);
            // Example: incomePrice "12.5" shows "+12.5"; a null value is formatted by %s as
            // "+null".
            tvProxyIncomePrice.setText(String.format("+%s", item.incomePrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
