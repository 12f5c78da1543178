/*
 * Binds service beans into BaseQuickAdapter rows, each sized to a third of the usable screen
 * width. A row shows the cover, name, struck-through original price, current price, duration,
 * appointment count and optional labels. BaseQuickAdapter calls convert for every row it shows, so
 * each label's visibility is set both ways to survive view reuse.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.BeautyOthersResp;

import core.base.utils.ABTextUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 项目服务列表适配器
 */
public class IntroduceServiceAdapter extends BaseQuickAdapter<BeautyOthersResp.ServiceBean, BaseViewHolder> {
    public Context context;

    /**
     * The context is kept for width measuring; the data list is handed to BaseQuickAdapter along
     * with the row layout.
     */
    public IntroduceServiceAdapter(Context context, @Nullable List<BeautyOthersResp.ServiceBean> data) {
        super(R.layout.item_introduce_service, data);
        this.context = context;
    }

    /**
     * 布局宽度
     */
    private void measureItemWidth(Context context, View layout) {
        // 每行显示3个
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Example: if the screen is 1080px and 40dp converts to 120px, each item gets (1080 − 120)
        // / 3 = 320px; integer division drops any remainder.
        layoutParams.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40)) / 3;
        layout.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(BaseViewHolder helper, BeautyOthersResp.ServiceBean item) {
        // A failure at any step is printed and stops binding of the later fields for that row
        // only.
        try{
            // 动态计算宽度
            LinearLayout ly_item = (LinearLayout) helper.getView(R.id.linear_item_view);
            measureItemWidth(context, ly_item);

            ImageView IvPhoto = helper.getView(R.id.introduce_service_Ivimg);
            ImageView directLabelIv = helper.getView(R.id.iv_service_direct_label);//直连项目标签
            TextView TevOriginalPrice = helper.getView(R.id.introduce_service_TvOriginalPrice);
            TextView tvprice = helper.getView(R.id.introduce_service_TvPrice);

            TextPaint paint = TevOriginalPrice.getPaint();
            // setFlags replaces every paint flag with the strike-through flag alone, which is why
            // anti-aliasing has to be turned back on in the next line.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//标记删除线
            paint.setAntiAlias(true);//开启抗锯齿
            PhotoLoader.loadRoundedWithSize(IvPhoto, item.getServiceCover(), 4, R.mipmap.ic_loading_def);
            helper.setText(R.id.introduce_service_TvName, item.getServiceName());
            helper.setText(R.id.introduce_service_TvOriginalPrice, "¥" + item.getOriginalPrice());
            ABTextUtil.setTextSizeSpan(tvprice, "¥" + item.getPrice(), 12, 0, 1);
            helper.setText(R.id.introduce_service_TvAppoTime, item.getServiceTime() + "分钟");
            helper.setText(R.id.introduce_service_TvAppoCount, item.getAppointTotal() + "人");
            directLabelIv.setVisibility(item.isDirectProject() ? View.VISIBLE : View.GONE);


            //项目标签,为空时隐藏
            if (!TextUtils.isEmpty(item.getItemTag())) {
                helper.getView(R.id.introduce_service_TvActTag).setVisibility(View.VISIBLE);
                helper.setText(R.id.introduce_service_TvActTag, item.getItemTag());
            } else {
                helper.getView(R.id.introduce_service_TvActTag).setVisibility(View.GONE);
            }
            //标识为1时隐藏套餐标签
            if (item.getIsPackage().equals("1")) {
                helper.getView(R.id.introduce_service_TvPackTag).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.introduce_service_TvPackTag).setVisibility(View.VISIBLE);
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
