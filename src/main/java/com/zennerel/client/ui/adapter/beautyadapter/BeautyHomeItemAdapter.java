/*
 * Binds each home-page section row: its title, a "more" button reported through the adapter's
 * child-click mechanism, and a horizontal nested list of service cards drawn by
 * BeautyHomeNavigateItemAdapter. Tapping a card opens ServiceDetailAty with that card's id.
 */
package com.zennerel.client.ui.adapter.beautyadapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.homepage_module.beauty_module.BeautyEntity;
import com.zennerel.client.model.net.homepage_module.beauty_module.BeautyListEntity;
import com.zennerel.client.ui.activity.ServiceDetailAty;

import java.util.List;

public class BeautyHomeItemAdapter extends BaseQuickAdapter<BeautyListEntity, BaseViewHolder> {

    public BeautyHomeItemAdapter(@Nullable List<BeautyListEntity> data) {
        super(R.layout.list_beauty_illustrate, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BeautyListEntity mItem) {
        try {
            // Registering tv_more lets a tap on it reach the OnItemChildClickListener set on this
            // adapter instead of being handled here.
            baseViewHolder.addOnClickListener(R.id.tv_more);

            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            List<BeautyEntity> itemList = mItem.getItemList();
            tv_name.setText(mItem.getTitle());

            RecyclerView rvIllustrateUnit = baseViewHolder.getView(R.id.rvIllustrateUnit);


            // Each bind builds a new layout manager and inner adapter, so a recycled row never
            // keeps the previous section's cards.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

            BaseQuickAdapter mAdapter = new BeautyHomeNavigateItemAdapter(mContext, itemList);

            rvIllustrateUnit.setLayoutManager(linearLayoutManager);
            rvIllustrateUnit.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter argument is the inner one, so the position indexes this
                    // section's item list.
                    BeautyEntity itemBean = (BeautyEntity) adapter.getData().get(position);
                    ServiceDetailAty.start(view.getContext(), itemBean.getId());
                }
            });

        } catch (Exception e) {
            // Any failure above is only printed, and the row stays bound only as far as it got.
            e.printStackTrace();
        }


    }
}
