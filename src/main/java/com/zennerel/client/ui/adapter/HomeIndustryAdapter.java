/*
 * Shows each industry entry as a circular, bordered cover image in item_home_industry. The list is
 * handed to the base adapter in the constructor and may be null.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.HomeIndustryResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * des：首页行业适配器
 */
public class HomeIndustryAdapter extends BaseQuickAdapter<HomeIndustryResp, BaseViewHolder> {

    public HomeIndustryAdapter(@Nullable List<HomeIndustryResp> data) {
        super(R.layout.item_home_industry, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeIndustryResp item) {
        ImageView civImg = helper.getView(R.id.pop_industry_CIvImg);
        // Loads the cover with a 1f border in the translucent colour, and the refresh icon
        // resource is passed as the last argument.
        PhotoLoader.loadCircleBorder(civImg, item.getIndustryCover(), 1f,
                R.color.c_translucent, R.mipmap.ic_refresh_normal);
    }
}
