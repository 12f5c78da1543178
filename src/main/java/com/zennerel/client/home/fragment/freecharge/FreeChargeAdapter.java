/*
 * Binds bargain entries through BaseQuickAdapter, handing the given list, which may be null,
 * straight to the base class. convert sets nothing on the row, so no field of an item reaches its
 * view.
 */
package com.zennerel.client.home.fragment.freecharge;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;

import java.util.List;

public class FreeChargeAdapter extends BaseQuickAdapter<BargainInfoEntity, BaseViewHolder>
{
    public FreeChargeAdapter(@Nullable List<BargainInfoEntity> data)
    {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder helper, BargainInfoEntity item)
    {
    }
}
