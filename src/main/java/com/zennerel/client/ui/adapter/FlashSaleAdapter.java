/*
 * Binds each flash-sale entry into a list_item_flash_sale row. The top half of the row always
 * shows the cover, name, promotion price, struck-through original price, discount, package label
 * and location. The lower half depends on the adapter-wide secKillStatus. For status "2" it shows
 * the sale limit and a disabled "即将开抢" button. For any other status it shows a sold progress bar,
 * works out its fill percentage from the sold and limit counts, and sets the button to grab or
 * sold out. Because the status is shared by every row, changing it only shows after the list is
 * rebound.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.seckill.SecKillListResp;
import com.zennerel.client.view.RoundedRectProgressBar;

import core.base.log.MDDLogUtil;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

/**
 * des：抢购列表适配器
 */
public class FlashSaleAdapter extends BaseQuickAdapter<SecKillListResp, BaseViewHolder> {
    /**
     * Must not be null, because convert calls equals on it. A null would throw after the top half
     * of the row is bound, and the catch would leave the lower half stale.
     */
    public String secKillStatus = "1"; //秒杀时间状态(1:已开始/2:未开始)

    public FlashSaleAdapter() {
        super(R.layout.list_item_flash_sale);
    }

    public String getSecKillStatus() {
        return secKillStatus;
    }

    public void setSecKillStatus(String secKillStatus) {
        this.secKillStatus = secKillStatus;
    }

    @Override
    public void convert(BaseViewHolder helper, SecKillListResp item) {
        try {
            // Registering the button makes taps reach the owner's item-child click listener
            // instead of the row click.
            helper.addOnClickListener(R.id.btn_start_secKill);
            ImageView iv_service_cover  = helper.getView(R.id.iv_service_cover);
            ImageView iv_corner_view    = helper.getView(R.id.iv_corner_view);
            TextView tv_package_label   = helper.getView(R.id.tv_package_label);
            TextView tv_item_name       = helper.getView(R.id.tv_item_name);
            TextView tv_discount        = helper.getView(R.id.tv_discount);
            TextView tv_location        = helper.getView(R.id.tv_location);
            TextView tv_real_price      = helper.getView(R.id.tv_real_price);
            TextView tv_fake_price      = helper.getView(R.id.tv_fake_price);
            TextView tv_sale_limit      = helper.getView(R.id.tv_sale_limit);
            RelativeLayout rel_grab_light = helper.getView(R.id.rel_grab_light);
            RoundedRectProgressBar progressBar_sold = helper.getView(R.id.progress_bar_sold);
            Button btn_start_secKill    = helper.getView(R.id.btn_start_secKill);
            TextView tv_progress        = helper.getView(R.id.tv_progress);

            /* 1.加载图片 */
            PhotoLoader.loadCenterCropCrossFade(iv_service_cover, item.getServiceCover());
            tv_item_name.setText(item.getServiceName());
            tv_real_price.setText("¥".concat(item.getPormotionPrice()));
            tv_fake_price.setText("¥".concat(item.getOriginalPrice()));
            // The strike-through flag is ORed in, so the paint's existing flags are kept.
            tv_fake_price.getPaint().setFlags(tv_fake_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // For example, a discount of "8.5" shows as "8.5折".
            tv_discount.setText(String.format("%s折", item.getDiscount()));

            /* 2.标签显示 */
            tv_package_label.setVisibility(item.isPackageProject() ? View.VISIBLE : View.GONE);
            /* 3.直营项目 */
            if (item.isDirectProject()) {
                iv_corner_view.setVisibility(View.VISIBLE);
                tv_location.setText("多店");
            } else {
                iv_corner_view.setVisibility(View.GONE);
                tv_location.setText(item.getRange());
            }
            //秒杀 - 状态处理
            if (secKillStatus.equals("2")) {
                tv_sale_limit.setVisibility(View.VISIBLE);
                tv_sale_limit.setText("限售".concat(item.getLimitNum()));
                progressBar_sold.setVisibility(View.GONE);
                tv_progress.setVisibility(View.GONE);
                btn_start_secKill.setEnabled(false);
                btn_start_secKill.setText("即将开抢");
            } else {
                tv_sale_limit.setVisibility(View.GONE);
                progressBar_sold.setVisibility(View.VISIBLE);
                tv_progress.setVisibility(View.VISIBLE);

                // The progress bar receives the raw sold and limit strings; the numeric percentage
                // is set separately below.
                progressBar_sold.setActualPlan(item.getSaleNum());
                progressBar_sold.setCompletePlan(item.getLimitNum());

                int limitNum = StringUtil.toInt(item.getLimitNum());//限制数量(0表示无限制)
                int saleNum = StringUtil.toInt(item.getSaleNum());//秒杀已售数量

                int resultPercent;
                // With nothing sold, the bar is reset to 0 without animation and no percentage is
                // computed.
                if (saleNum == 0) {
                    btn_start_secKill.setEnabled(true);
                    btn_start_secKill.setText("马上抢");
                    rel_grab_light.setVisibility(View.GONE);
                    progressBar_sold.setProgress(0);
                } else {
                    // A limit of 0 means no limit, so it never counts as sold out. For example,
                    // limit 50 with 50 sold fills the bar to 100 and disables the button.
                    if (limitNum != 0 && saleNum >= limitNum) {
                        resultPercent = 100;
                        btn_start_secKill.setEnabled(false);
                        btn_start_secKill.setText("抢光了");
                        rel_grab_light.setVisibility(View.VISIBLE);
                    } else {
                        // The percentage is truncated to an int, so 12 sold of 50 gives 24 and 1
                        // of 3 gives 33. With no limit the bar stays at 0.
                        resultPercent = limitNum == 0 ? 0 : (int) ((StringUtil.toDouble(item.getSaleNum()) / StringUtil.toDouble(item.getLimitNum())) * 100.0);
                        btn_start_secKill.setEnabled(true);
                        btn_start_secKill.setText("马上抢");
                        rel_grab_light.setVisibility(View.GONE);
                    }
                    MDDLogUtil.v("resultPercent", resultPercent + ",position=" + helper.getLayoutPosition());
                    // Animates from 0 on every bind, so a recycled row replays the fill.
                    progressBar_sold.startAnimProgress(0, resultPercent);
                }

                /* 4.比例及显示 */
                String percent = StringUtil.toInt(item.getPercent()) < 100 ? item.getPercent() : "100";
                tv_progress.setText("已售" + percent + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
