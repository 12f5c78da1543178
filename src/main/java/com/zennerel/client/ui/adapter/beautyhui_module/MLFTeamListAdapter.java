/*
 * Binds each team member entity to a row of item_mlf_team_list: identity label, bind date and
 * time, avatar, nickname, mobile, money, and a divider above every row but the one at position 0.
 * convert hides the level views, shows the identity label, fills the fields and sets the divider
 * last. All steps share one try block, so a throw skips the rest for that row. showMemberInfo maps
 * a level code to a label and level image for a given pair of views.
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
import com.zennerel.client.model.net.mlf_module.MLFTeamResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.List;

/**
 * Goddess - Store My Member List Adapter
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class MLFTeamListAdapter extends BaseQuickAdapter<MLFTeamResp.MLFTeamEntity, BaseViewHolder> {
    public MLFTeamListAdapter(@Nullable List<MLFTeamResp.MLFTeamEntity> data) {
        super(R.layout.item_mlf_team_list, data);
    }

    /**
     * show Goddess Friends Member Info.
     *
     * @param memberId  - User Member Level ID.
     * @param bgView    - Background ImageView View.
     * @param nameView  - User Member Level name.
     */
    private void showMemberInfo(String memberId, ImageView bgView, TextView nameView) {
        // A null memberId throws NullPointerException here. The default branch repeats case "1",
        // so any unlisted code such as "7" shows the normal-user label and image.
        switch (memberId) {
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
     * Unlike the friend list, this row shows the identity label with levelTitle and keeps the
     * level icon, level name and level container hidden. String.concat throws on a null money,
     * and the catch then ends binding at that step.
     */
    @Override
    public void convert(BaseViewHolder helper, MLFTeamResp.MLFTeamEntity bean) {
        try {
            View divider_line = helper.getView(R.id.divider_line);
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
            TextView tv_identity_label = helper.getView(R.id.tv_identity_label);

            linear_level_icon.setVisibility(View.GONE);
            // The label is made visible on every bind before any bean field is read, so a row that
            // reaches this point shows it; a null levelTitle leaves it empty.
            tv_identity_label.setVisibility(View.VISIBLE);
            tv_identity_label.setText(bean.levelTitle);

            String associatedDate = "关联时间 ".concat(bean.ymd != null ? bean.ymd : "");
            tv_associated_date.setText(associatedDate);
            // A null ymd gives the prefix alone, and a null hm leaves the time view empty.
            tv_associated_time.setText(bean.hm);

            PhotoLoader.loadCenterCropCrossFade(srv_user_avatar, bean.headerImg);
            tv_user_name.setText(bean.nickName);
            tv_user_mobile.setText(bean.mobile);
            tv_brokerage.setText("¥".concat(bean.money));

            // Layout position counts any header views BaseQuickAdapter adds, so with one header
            // the first data row sits at position 1 and shows its divider; only the row at
            // position 0 hides it. Because this runs last, a throw above, such as one from a null
            // money, leaves the divider as the recycled row had it.
            int absoluteAdapterPosition = helper.getLayoutPosition();
            divider_line.setVisibility(absoluteAdapterPosition == 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
