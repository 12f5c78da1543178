/*
 * Binds the user's own bargain entries: the cover, the name, the minimum and regular prices, and
 * the direct and package labels. It then sets a state line and a label and visibility for the
 * detail button, both chosen by the status string. A switch picks the button's text resource and
 * visibility, and both are applied after it. Only status "1" builds a styled progress line from
 * the helper count and the current price; the other listed statuses show a fixed string resource.
 * Taps on the detail button go to the host through the base adapter's child-click callback.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.UserBargainBean;

import core.base.utils.TextEffectUtils;
import core.base.utils.image.PhotoLoader;

/**
 * 我的砍价列表适配器
 */

public class MyBargainListAdapter extends BaseQuickAdapter<UserBargainBean.UserBargainListBean,BaseViewHolder> {

    public MyBargainListAdapter() {
        super(R.layout.item_my_bargain_list_layout);
    }



    @Override
    public void convert(BaseViewHolder helper, UserBargainBean.UserBargainListBean _item) {
        try {
            // Registering the click first means it stays in place even if a later step throws into
            // the catch below.
            helper.addOnClickListener(R.id.btn_see_the_detail);
            ImageView ivProjectCover = helper.getView(R.id.iv_project_cover);
            TextView  tvProjectName  = helper.getView(R.id.home_project_TvName);
            TextView  tvRealPrice  = helper.getView(R.id.tv_real_price);
            TextView  tvFakePrice  = helper.getView(R.id.tv_fake_price);
            ImageView ivHomeDirectLabel = helper.getView(R.id.iv_home_direct_label);
            TextView tvProjectLabel = helper.getView(R.id.tv_home_service_TvPackTag);
            Button btnSeeTheDetail = helper.getView(R.id.btn_see_the_detail);
            TextView  tvBargainState  = helper.getView(R.id.tv_bargain_state);

            PhotoLoader.loadWebpNoCache(ivProjectCover,_item.getServiceCover());
            tvProjectName.setText(_item.getServiceName());

            tvRealPrice.setText("¥"+_item.getMinimumPrice());
            tvFakePrice.setText("¥"+_item.getPrice());

            // 分别是否显示 标签
            if(_item.isDirectProject()){
                ivHomeDirectLabel.setVisibility(View.VISIBLE);
            }else{
                ivHomeDirectLabel.setVisibility(View.GONE);
            }
            if(_item.isPackageProject()){
                tvProjectLabel.setVisibility(View.VISIBLE);
            }else{
                tvProjectLabel.setVisibility(View.GONE);
            }
            // Every case, including default, assigns both locals, which Java's definite-assignment
            // rule requires before they are used after the switch.
            int btnVisibility;
            int resId;
            // Switching on a String compares with equals. A null status throws
            // NullPointerException here, which the catch absorbs, so the button keeps whatever the
            // recycled view last showed.
            switch (_item.getStatus()){
                case "1":
                    btnVisibility = View.VISIBLE;
                    resId = R.string.txt_keep_bargain;
                    // Worked example: with a count of "12", members is the count plus an
                    // 8-character label, so it is 10 characters long, and fullStr adds the
                    // 3-character price ¥88 for a length of 13. The color span is given the range
                    // 2 to 10 (the label), and the 16 size span the range 10 to 13 (the price).
                    String SinglePrice = "\u00a5"+_item.getNow_price();
                    String members = _item.getBargainNum() + "人帮砍，当前价：";
                    String fullStr = members + SinglePrice;
                    SpannableString price = TextEffectUtils.setColorSpan(fullStr, tvBargainState.getContext().getResources().getColor(R.color.text_black), _item.getBargainNum().length(), members.length());
                    SpannableString spannableString = TextEffectUtils.setSizeSpan(price, 16.0F, members.length(), fullStr.length(), tvBargainState.getContext());
                    tvBargainState.setText(spannableString);
                    break;

                case "2":
                    btnVisibility = View.VISIBLE;
                    resId = R.string.txt_earn_your_discout;
                    tvBargainState.setText(R.string.txt_eran_your_discount_cheer);
                    break;

                case "3":
                    btnVisibility = View.VISIBLE;
                    resId = R.string.txt_bargain_finish;
                    tvBargainState.setText(R.string.txt_activities_finish_to_see_original_price);
                    break;

                case "4":
                    // Status 4 hides the button, so the assigned label is not seen.
                    btnVisibility = View.GONE;
                    resId = R.string.txt_rebargain;
                    tvBargainState.setText(R.string.txt_bargain_time_out);
                    break;

                // Statuses 5 and 6 share one branch: the button is hidden and the generated-order
                // text is shown.
                case "5":
                case "6":
                    btnVisibility = View.GONE;
                    resId = R.string.txt_bargain_finish;
                    tvBargainState.setText(R.string.txt_generated_order);
                    break;

                // The state line is not set in this branch, so a recycled row keeps the state text
                // it showed last.
                default:
                    btnVisibility = View.VISIBLE;
                    resId = R.string.txt_bargain_finish;
                    break;
            }
            // Both values are applied in one place after the switch, so each branch only has to
            // choose them.
            btnSeeTheDetail.setText(resId);
            btnSeeTheDetail.setVisibility(btnVisibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
