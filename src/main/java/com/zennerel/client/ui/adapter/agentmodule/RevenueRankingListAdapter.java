/*
 * Binds each ranking entry to a row. Ranks "1" to "3" show a medal image, and any other rank shows
 * its text in the number view. The name, the count of recommended makers and the income amount are
 * then filled in. convert reads the size of the base adapter's list to hide the divider under the
 * last row, and any exception while binding is printed, leaving the row as far as it got.
 */
package com.zennerel.client.ui.adapter.agentmodule;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.MakerDetailEntity;

import java.util.List;

/**
 * 收益排名列表适配器
 */
public class RevenueRankingListAdapter extends BaseQuickAdapter<MakerDetailEntity, BaseViewHolder> {

    /**
     * The list is marked nullable and is passed to the base adapter together with the row layout.
     */
    public RevenueRankingListAdapter(@Nullable List<MakerDetailEntity> data) {
        super(R.layout.item_revenue_ranking_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MakerDetailEntity item) {
        // A null item binds nothing, so the recycled row keeps whatever it showed before.
        if (item != null) {
            try {
                TextView tvNumber = helper.getView(R.id.tv_number);
                TextView itemTvAgentName = helper.getView(R.id.item_tv_agent_name);
                TextView tvRecommendMaker = helper.getView(R.id.tv_recommend_maker);
                TextView tvPromoteIncomeAmount = helper.getView(R.id.tv_promote_income_amount);
                ImageView ivNumberIcon = helper.getView(R.id.iv_number_icon);

                List<MakerDetailEntity> dataList = getData();
                int position = helper.getLayoutPosition();
                String top = item.top;
                // The rank arrives as a string. A null rank makes this string switch throw, and
                // the catch below then skips the rest of the row.
                switch (top) {
                    case "1":
                        tvNumber.setVisibility(View.GONE);
                        ivNumberIcon.setVisibility(View.VISIBLE);
                        ivNumberIcon.setBackgroundResource(R.mipmap.sorting_top1);
                        break;
                    case "2":
                        tvNumber.setVisibility(View.GONE);
                        ivNumberIcon.setVisibility(View.VISIBLE);
                        ivNumberIcon.setBackgroundResource(R.mipmap.sorting_top2);
                        break;
                    case "3":
                        tvNumber.setVisibility(View.GONE);
                        ivNumberIcon.setVisibility(View.VISIBLE);
                        ivNumberIcon.setBackgroundResource(R.mipmap.sorting_top3);
                        break;
                    // Any other rank, such as "4" or "12", is written as plain text and the medal
                    // image is hidden.
                    default:
                        tvNumber.setVisibility(View.VISIBLE);
                        ivNumberIcon.setVisibility(View.GONE);
                        tvNumber.setText(top);
                        break;
                }

                // Hides the divider only on the last row. For example, with 5 items, position 4
                // equals size minus 1, so that row's line is GONE.
                helper.getView(R.id.view_divider_line).setVisibility(position == (dataList.size() - 1) ? View.GONE : View.VISIBLE);

                String realName = item.realName;
                if (!TextUtils.isEmpty(realName)) {
                    itemTvAgentName.setVisibility(View.VISIBLE);
                    itemTvAgentName.setText(realName);
                } else {
                    itemTvAgentName.setVisibility(View.GONE);
                }

                String total = item.total;
                // An empty total falls back to "0", so it reads 共推荐0个创客, while "7" reads 共推荐7个创客.
                tvRecommendMaker.setText(String.format("共推荐%s个创客", TextUtils.isEmpty(total) ? "0" : total));

                String money = item.money;
                // The amount always gets a plus sign: empty money shows "+0" and "12.5" shows
                // "+12.5".
                tvPromoteIncomeAmount.setText(String.format("+%s", TextUtils.isEmpty(money) ? "0" : money));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
