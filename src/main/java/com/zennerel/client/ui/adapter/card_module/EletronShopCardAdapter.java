/*
 * Binds each CommonEntity to an item_electron_shop_card row in a BaseQuickAdapter list, showing
 * the card number after a "卡号：" prefix and the amount text as given.
 */
package com.zennerel.client.ui.adapter.card_module;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.common_module.CommonEntity;

import java.util.List;

/**
 * 电子商务通用卡 卡数据源
 */
public class EletronShopCardAdapter extends BaseQuickAdapter<CommonEntity, BaseViewHolder> {

    public EletronShopCardAdapter(@Nullable List<CommonEntity> data) {
        super(R.layout.item_electron_shop_card,data);
    }

    @Override
    public void convert(BaseViewHolder helper,CommonEntity item) {
        // item.no must be non-null here, since String.concat throws NullPointerException when its
        // argument is null.
        helper.setText(R.id.tv_electron_shop_card_number,"卡号：".concat(item.no));
        helper.setText(R.id.tv_electron_card_amount,item.money);
    }

}
