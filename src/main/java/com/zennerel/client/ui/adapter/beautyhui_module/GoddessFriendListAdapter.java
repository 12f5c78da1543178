/*
 * Binds each friend bean to a row of item_member_friend_list, showing the bind date and time,
 * avatar, nickname, mobile number and brokerage amount. convert first hides the level and identity
 * views, then fills the text and image views in order. All steps share one try block, so a failure
 * stops the remaining steps for that row. showMemberInfo maps a level code to a label and a level
 * image for a given pair of views.
 */
package com.zennerel.client.ui.adapter.beautyhui_module;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.GoddessFriendsBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.List;

/**
 * Goddess - Store My Member List Adapter
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class GoddessFriendListAdapter extends BaseQuickAdapter<GoddessFriendsBean.DataGoddessFriendBean, BaseViewHolder> {
    /**
     * The row layout is fixed here, and the list passed in becomes the adapter's data, which
     * BaseQuickAdapter hands to convert one bean per row.
     */
    public GoddessFriendListAdapter(@Nullable List<GoddessFriendsBean.DataGoddessFriendBean> data) {
        super(R.layout.item_member_friend_list, data);
    }

    /**
     * Codes "1" to "5" each pick a label and an image. Code "1" and any other non-null code both
     * give the normal-user string and image, so code "9" looks the same as code "1". A null code
     * throws NullPointerException from the string switch.
     */
    private void showMemberInfo(String isPowder, ImageView bgView, TextView nameView) {
        switch (isPowder) {
            case "1":
                nameView.setText(R.string.text_normal_user);
                bgView.setImageResource(R.mipmap.pic_platform_member_normal_user);
                break;
            case "2":
                nameView.setText("平台会员");
                bgView.setImageResource(R.mipmap.pic_platform_member_level);
                break;
            case "3":
                nameView.setText("平台粉丝");
                bgView.setImageResource(R.mipmap.pic_platform_fans_level);
                break;
            case "4":
                nameView.setText("平台铁粉");
                bgView.setImageResource(R.mipmap.pic_platform_iron_powder);
                break;
            case "5":
                nameView.setText("平台钢粉");
                bgView.setImageResource(R.mipmap.pic_platform_steel_powder_level);
                break;
            default:
                nameView.setText(R.string.text_normal_user);
                bgView.setImageResource(R.mipmap.pic_platform_member_normal_user);
                break;
        }
    }

    /**
     * The level icon, level name, level container and identity label are hidden on every bind, so
     * a recycled row never keeps them. They are hidden before any bean field is read, so they stay
     * hidden even if a later step throws. A null date shows no date. String.concat throws on a null
     * rec_money, which ends binding at that step and leaves the brokerage as it last was.
     */
    @Override
    public void convert(BaseViewHolder helper, GoddessFriendsBean.DataGoddessFriendBean bean) {
        try {
            TextView tv_associated_date = helper.getView(R.id.tv_associated_date);
            TextView tv_associated_time = helper.getView(R.id.tv_associated_time);
            SelectableRoundedImageView srv_user_avatar = helper.getView(R.id.srv_user_avatar);
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            TextView tv_user_mobile = helper.getView(R.id.tv_user_mobile);
            TextView tv_brokerage = helper.getView(R.id.tv_brokerage);
            ImageView iv_member_level_icon = helper.getView(R.id.iv_member_level_icon);
            iv_member_level_icon.setVisibility(View.GONE);
            TextView tv_level_name = helper.getView(R.id.tv_level_name);
            tv_level_name.setVisibility(View.GONE);
            LinearLayout linear_level_icon = helper.getView(R.id.linear_level_icon);
            LinearLayout linear_consumption_amount = helper.getView(R.id.linear_consumption_amount);
            TextView tv_identity_label = helper.getView(R.id.tv_identity_label);
            ImageView iv_agents_level_icon = helper.getView(R.id.iv_agents_level_icon);
            linear_level_icon.setVisibility(View.GONE);
            tv_identity_label.setVisibility(View.GONE);

            // The null check keeps the concat argument non-null, because String.concat throws on
            // null; the prefix and the day string are joined by the space inside the prefix.
            String tempDate = "关联时间 ".concat(bean.getBind_time_ymd() != null ? bean.getBind_time_ymd() : "");
            tv_associated_date.setText(tempDate);
            // The time sits in its own view, and a null time leaves it empty, since TextView shows
            // null text as empty.
            tv_associated_time.setText(bean.getBind_time_hi());

            PhotoLoader.loadCenterCropCrossFade(srv_user_avatar, bean.getHeaderimg());
            tv_user_name.setText(bean.getNickname());
            tv_user_mobile.setText(bean.getMobile());
            tv_brokerage.setText("¥".concat(bean.getRec_money()));
        } catch (Exception e) {
            // Errors are printed, not rethrown, so one bad bean leaves its own row part-bound
            // while other rows still bind.
            e.printStackTrace();
        }
    }
}
