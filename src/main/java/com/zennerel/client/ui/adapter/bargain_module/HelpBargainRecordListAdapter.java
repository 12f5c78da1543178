/*
 * Renders the help-bargain record list. Each row shows the record's creation time and one sentence
 * naming the helper, the amount they cut and the price after the cut, with both amounts colored
 * through FontColorUtils. The row's divider is hidden only on the last item of getData().
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.HelperBargainBean;

import core.base.utils.FontColorUtils;

/**
 * 帮砍记录,列表视图适配器
 */

public class HelpBargainRecordListAdapter extends BaseQuickAdapter<HelperBargainBean, BaseViewHolder> {

    public HelpBargainRecordListAdapter() {
        super(R.layout.item_help_bargain_record_list);
    }

    @Override
    public void convert(BaseViewHolder helper, HelperBargainBean item) {
        try {
            TextView tvHelpBargainTime = helper.getView(R.id.tv_help_bargain_time);
            TextView tvHelpBargainInfo = helper.getView(R.id.tv_help_bargain_info);
            View dividerLine = helper.getView(R.id.divider_line);

            tvHelpBargainTime.setText(item.getCreateTime());
            // setText starts the sentence fresh with the name and a space, and the appends below
            // must stay in this order. For example, a cut of 5 and an after-price of 95 read as:
            // name, cut 5 units, price now 95 units.
            tvHelpBargainInfo.setText(String.format("%s ", item.getHelpName()));
            tvHelpBargainInfo.append("帮您砍了");
            tvHelpBargainInfo.append(FontColorUtils.colorText(tvHelpBargainInfo.getContext(), R.color.txt_tip,item.getHelpCutPrice()));
            tvHelpBargainInfo.append("元,砍后价格为");
            tvHelpBargainInfo.append(FontColorUtils.colorText(tvHelpBargainInfo.getContext(), R.color.txt_tip,item.getAfterPrice()));
            tvHelpBargainInfo.append("元");

            // 列表最后一项，隐藏分割线段
            if(helper.getLayoutPosition() == getData().size()-1) {
                dividerLine.setVisibility(View.GONE);
            } else {
                // Rows are recycled, so a view that was last used for the final row needs its
                // divider shown again here.
                dividerLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // An exception stops binding midway, and the row keeps whatever was set up to that
            // point.
            e.printStackTrace();
        }
    }
}
