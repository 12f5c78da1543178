/*
 * Binds each ExchangeRecordBean to an li_exchange_record row. The row shows the cover image loaded
 * without cache, the name, the time, and a step text built from the record's flag, step count and
 * the step-unit string. The adapter keeps no state of its own beyond the base adapter's data list.
 */
package com.zennerel.client.ui.adapter.healthwalking;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.healthwalking.ExchangeRecordBean;

import core.base.utils.image.PhotoLoader;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordBean,BaseViewHolder> {

    public ExchangeRecordAdapter() {
        super(R.layout.li_exchange_record);
    }

    @Override
    public void convert(BaseViewHolder helper, ExchangeRecordBean item) {
        PhotoLoader.loadWebpNoCache((ImageView) helper.getView(R.id.iv_cover),item.getCover());
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getTime());
        ((TextView) helper.getView(R.id.tv_steps)).setText(item.getFlag() + item.getSteps() + mContext.getResources().getString(R.string.txt_step_unit));
    }
}
