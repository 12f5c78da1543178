/*
 * Binds rows of a "more services" list: each shows a cover image, name, current price,
 * struck-through original price, duration, booking count and optional labels. The visibility of
 * each label follows the item's flags. Any exception during binding is printed, and the row is
 * left as far as it got.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.ServiceInfoResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 更多项目
 */

public class ServiceMoreListAdapter extends BaseQuickAdapter<ServiceInfoResp<ServiceInfoResp.ActiveBean>, BaseViewHolder> {

    public ServiceMoreListAdapter(@Nullable List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> data) {
        super(R.layout.item_more_service, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceInfoResp<ServiceInfoResp.ActiveBean> item) {
        try {
            //项目封面图
            ImageView ivIntroduceServiceIvImg = (ImageView) helper.getView(R.id.introduce_service_Ivimg);
            //项目标签
            final TextView tvServiceLabel = (TextView)helper.getView(R.id.tv_service_label);
            //项目标签(app)
            final TextView tvServicewLabel = (TextView)helper.getView(R.id.introduce_service_TvActTag);
            //原价
            final TextView originPrice = (TextView)helper.getView(R.id.introduce_service_TvOriginalPrice);
            //直营标签
            final ImageView ivserverLabel = (ImageView)helper.getView(R.id.iv_service_list_item_label);


            PhotoLoader.loadWebpNoCache(ivIntroduceServiceIvImg, item.getServiceCover());
            helper.setText(R.id.introduce_service_TvName, item.getServiceName());
            TextPaint paint = originPrice.getPaint();
            // setFlags replaces all paint flags rather than adding one, which clears
            // anti-aliasing, so the next line sets it again.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            paint.setAntiAlias(true);//抗锯齿
            // Prices are shown as raw values after a ¥ sign, with no formatting.
            helper.setText(R.id.introduce_service_TvPrice, "¥" + item.getPrice());
            helper.setText(R.id.introduce_service_TvOriginalPrice, "¥" + item.getOriginalPrice());
            helper.setText(R.id.introduce_service_TvAppoTime, item.getServiceTime() + "分钟");
            helper.setText(R.id.introduce_service_TvAppoCount, item.getAppointTotal() + "人");
            // The package label shows when isPackage is true and the direct-sale icon when
            // isDirectProject is true; each is GONE otherwise, so it takes no space.
            tvServiceLabel.setVisibility(item.isPackage() ? View.VISIBLE : View.GONE);
            ivserverLabel.setVisibility(item.isDirectProject()?View.VISIBLE:View.GONE);
            // The text tag appears only when getItemTag is non-empty, and TextUtils.isEmpty treats
            // null as empty here.
            if (!TextUtils.isEmpty(item.getItemTag())){
                tvServicewLabel.setVisibility(View.VISIBLE);
                tvServicewLabel.setText(item.getItemTag());
            }else {
                tvServicewLabel.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
