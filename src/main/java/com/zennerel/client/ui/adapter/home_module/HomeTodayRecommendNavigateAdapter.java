/*
 * Binds navigation menu entries to item_today_recommend_nav cells, each showing a name and a WebP
 * icon loaded from a URL. The data list comes from the constructor and may be null, as annotated.
 */
package com.zennerel.client.ui.adapter.home_module;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.qiniu_module.HomeNavMenuEntity;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class HomeTodayRecommendNavigateAdapter extends BaseQuickAdapter<HomeNavMenuEntity, BaseViewHolder> {


    public HomeTodayRecommendNavigateAdapter(@Nullable List<HomeNavMenuEntity> data) {
        super(R.layout.item_today_recommend_nav, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeNavMenuEntity item) {
        // Exceptions such as a null item are printed and swallowed, so one bad entry leaves its
        // cell unfilled instead of stopping the list.
        try {
            String name = item.getName();
            String iconUrl = item.getIconUrl();
            ((TextView) helper.getView(R.id.tv_name)).setText(name);
            // Uses loadWebp, whereas the step adapters call loadWebpNoCache.
            PhotoLoader.loadWebp((ImageView) helper.getView(R.id.iv_icon),iconUrl);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

}
