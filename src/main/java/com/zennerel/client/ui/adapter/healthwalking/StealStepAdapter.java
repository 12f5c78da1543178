/*
 * Renders a ranked friend list for step stealing in li_steal_step_list rows. Each row's rank comes
 * from its item's position in the data list: the first three show medal images and later rows show
 * a 1-based number. Online friends, and the first row whether online or not, show a step count
 * with an optional steal icon. Other rows show an invite text instead. Long clicks on the
 * container, and clicks on the step and invite views, are forwarded through the base adapter's
 * child listeners.
 */
package com.zennerel.client.ui.adapter.healthwalking;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.healthwalking.StealStepBean;

import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class StealStepAdapter extends BaseQuickAdapter<StealStepBean,BaseViewHolder>{

    public StealStepAdapter(@Nullable List<StealStepBean> data) {
        super(R.layout.li_steal_step_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StealStepBean item) {
        Log.d("helloTAG", "index->" + getData().indexOf(item));
        // Registered on every bind. The base adapter routes these to its item-child long-click and
        // click listeners by view id.
        helper.addOnLongClickListener(R.id.layout_container)
                .addOnClickListener(R.id.tv_invite_friends).addOnClickListener(R.id.tv_step_count);

        // Both rank views are reset before the switch because recycled rows may still carry the
        // other view's visibility from their last binding.
        ImageView ivSeries = helper.getView(R.id.iv_series);
        ivSeries.setVisibility(View.VISIBLE);
        TextView tvSeries = helper.getView(R.id.tv_series);
        tvSeries.setVisibility(View.GONE);
        // The position is found with indexOf, so an item equal to an earlier one takes that
        // earlier item's rank.
        switch (getData().indexOf(item)) {
            case 0 :
                ivSeries.setImageResource(R.mipmap.icon_series1);
                break;
            case 1:
                ivSeries.setImageResource(R.mipmap.icon_series2);
                break;
            case 2:
                ivSeries.setImageResource(R.mipmap.icon_series3);
                break;
            default:
                ivSeries.setVisibility(View.GONE);
                // The shown rank is the index plus one, so index 3 shows "4".
                tvSeries.setText(getData().indexOf(item) + 1 + "");
                tvSeries.setVisibility(View.VISIBLE);
                break;
        }
        PhotoLoader.loadWebpNoCache((ImageView) helper.getView(R.id.iv_cover),item.getCover());
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
        TextView tvSteps = helper.getView(R.id.tv_step_count);
        TextView tvInvite = helper.getView(R.id.tv_invite_friends);
        // The first row always takes this branch, even when its friend is offline.
        if (item.isOnline() || getData().indexOf(item) == 0) {
            // A step value that parses to zero or less shows "0", so "-5" becomes "0" plus the
            // unit. "1200" is shown unchanged.
            tvSteps.setText((StringUtil.toInt(item.getStep()) <= 0 ? "0" : item.getStep()) + tvSteps.getContext().getResources().getString(R.string.txt_step_unit));
            tvInvite.setVisibility(View.GONE);
            tvSteps.setVisibility(View.VISIBLE);
            if(item.isCanSteal()){
                Drawable drawable = tvSteps.getResources().getDrawable(R.mipmap.icon_steal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The steal icon sits on the right. It is cleared in the other branch so a
                // recycled row does not keep it.
                tvSteps.setCompoundDrawables(null,null,drawable,null);
            }else {
                tvSteps.setCompoundDrawables(null,null,null,null);
            }
        } else {
            tvSteps.setVisibility(View.GONE);
            tvInvite.setVisibility(View.VISIBLE);
            tvInvite.setText(R.string.txt_invite_offline_friend);
        }
    }

}
