/*
 * Fills one row per collected service with the cover image, the direct-project and package-project
 * labels switched by two booleans, the name, the duration with "分钟", the appointment count with
 * "人", the price and a struck-through original price. Any exception is printed and the later
 * fields are left unbound.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CollectionServiceResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 我的收藏服务适配器
 */
public class MineCollectionServiceAdapter extends BaseQuickAdapter<CollectionServiceResp.ListBean, BaseViewHolder> {

    public MineCollectionServiceAdapter(@Nullable List<CollectionServiceResp.ListBean> data) {
        super(R.layout.item_mine_collection_serivce, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionServiceResp.ListBean item) {
        try {
            ImageView ivDirect = helper.getView(R.id.iv_direct_label);
            TextView tvProjectLabel = helper.getView(R.id.tv_service_package_label);
            ImageView view = helper.getView(R.id.mine_collection_service_IvSericeImg);

            String serviceCover = item.getServiceCover();
            PhotoLoader.loadWebpNoCache(view, serviceCover);

            // Both labels are switched on every bind, so recycled rows do not keep a label from an
            // earlier item.
            ivDirect.setVisibility(item.isDirectProject() ? View.VISIBLE : View.GONE);
            tvProjectLabel.setVisibility(item.isPackageProject() ? View.VISIBLE : View.GONE);

            helper.setText(R.id.mine_collection_service_TvSericeName, item.getServiceName());
            helper.setText(R.id.mine_collection_service_TvSericeTime, item.getServiceTime() + "分钟");
            helper.setText(R.id.mine_collection_service_TvSericeCount, item.getAppointTotal() + "人");
            helper.setText(R.id.mine_collection_service_TvPrice, "¥" + item.getPrice());

            TextView originPrice = helper.getView(R.id.mine_collection_service_TvOriginalPrice);
            // setFlags replaces all paint flags with strike-through alone, so anti-aliasing must
            // be switched back on afterwards, as the next line does.
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            originPrice.getPaint().setAntiAlias(true);//抗锯齿
            // concat throws on a null original price; the catch below then leaves this text as it
            // was on a recycled row.
            originPrice.setText("¥".concat(item.getOriginalPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
