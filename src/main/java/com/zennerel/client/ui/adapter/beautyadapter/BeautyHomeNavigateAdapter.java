/*
 * Binds one navigation entry per row, putting its title into tv_name and loading its icon URL into
 * iv_icon through PhotoLoader's WebP loader.
 */
package com.zennerel.client.ui.adapter.beautyadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.homepage_module.beauty_module.BeautyNavigateEntity;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class BeautyHomeNavigateAdapter extends BaseQuickAdapter<BeautyNavigateEntity, BaseViewHolder> {
    public BeautyHomeNavigateAdapter(@Nullable List<BeautyNavigateEntity> data) {
        super(R.layout.li_nav, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BeautyNavigateEntity mItem) {
        try {
            String title = mItem.getTitle();
            String icon = mItem.getIconUrl();
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            tv_name.setText(title);
            ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
            PhotoLoader.loadWebp(iv_icon, icon);
        } catch (Exception e) {
            // Only exceptions thrown in this method are caught and printed, so a title already set
            // stays on screen even if the icon step fails.
            e.printStackTrace();
        }
    }
}
