/*
 * Lists mall stores. Each row shows an avatar, a name, a goods-count label, and a nested
 * horizontal RecyclerView of the store's goods driven by HomeMallGoodsListAdapter. The activity
 * given at construction is passed to every nested adapter, which uses it as the context when
 * sizing items. Clicks on the more view and the go-to-store view are forwarded as child clicks.
 */
package com.zennerel.client.ui.adapter.home_module;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.GoodsInfoEntity;
import com.zennerel.client.model.net.MallStoreEntity;

import core.base.application.MDDBaseRecyclerAdapter;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class HomeMallStoreListAdapter extends MDDBaseRecyclerAdapter<MallStoreEntity, BaseViewHolder> {
    public Activity mActivity;

    public HomeMallStoreListAdapter(Activity activity,List<MallStoreEntity> data) {
        super(data);
        this.mActivity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mall_store_list;
    }

    @Override
    public void convert(BaseViewHolder holder, MallStoreEntity data) {
        if(null == data) return;
        // Any exception while binding is printed and swallowed, so a row can be left partly bound.
        try {
            PhotoLoader.loadCircleBorder((ImageView) holder.getView(R.id.iv_store_user_avatar),
                    data.storeImg, 1f, R.color.white, R.mipmap.ic_user_def);
            holder.setText(R.id.tv_store_name,data.storeName);
            // The count sits between a fixed prefix and suffix, so goodsNum 12 shows 12 inside
            // that label.
            holder.setText(R.id.tv_goods_num,"商品"+data.goodsNum+"件");
            RecyclerView recyclerView = holder.getView(R.id.item_store_goods_list);
            // A new layout manager and a new goods adapter are created on every bind, replacing
            // those left on the recycled row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            holder.addOnClickListener(R.id.home_project_list_TvMore);
            List<GoodsInfoEntity> list = data.goodsList;
            // goodsList may be null, in which case the goods adapter reports zero items.
            HomeMallGoodsListAdapter adapter = new HomeMallGoodsListAdapter(list);
            adapter.setActivity(mActivity);
            recyclerView.setAdapter(adapter);
            holder.addOnClickListener(R.id.tv_go_store);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

}
