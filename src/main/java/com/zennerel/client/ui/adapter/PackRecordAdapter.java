/*
 * Binds each package usage record into a row with its time, service name, and the values of
 * getBeautyName and getBtName. The row also holds a nested grid of the record's child services
 * with their counts, drawn by PackServiceRecordAdapter. A binding exception is logged and leaves
 * the remaining fields unset.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.PackRecordResp;

import core.base.views.grid.GridLayoutList;

import java.util.List;

public class PackRecordAdapter extends BaseQuickAdapter<PackRecordResp, BaseViewHolder> {

    public PackRecordAdapter(@Nullable List<PackRecordResp> data) {
        super(R.layout.item_pack_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PackRecordResp item) {
        try {
            helper.setText(R.id.pack_record_TvTime, item.getCreatetime());
            helper.setText(R.id.pack_record_TvPackName, item.getServiceName());
            helper.setText(R.id.pack_record_TvPackBp, item.getBeautyName());
            helper.setText(R.id.pack_record_TvPackBtc, item.getBtName());
            GridLayoutList layout = helper.getView(R.id.pack_record_GlPackService);
            // A new nested adapter is attached on each bind so that a recycled row shows this
            // record's children. A null child list gives an empty grid because
            // PackServiceRecordAdapter counts null as zero.
            layout.setAdapter(new PackServiceRecordAdapter(item.getChild()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
