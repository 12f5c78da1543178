/*
 * Binds member friend rows whose layout depends on the public incomeType set through setType.
 * convert reads the shared row views and then branches: type 2 shows the consumption amount, the
 * member icon, and income combined with card price; 16 shows the retail shopping amount; 17 shows
 * only the level title and association time; any other type shows the plain money earned. Every
 * bind runs inside one try block, so a failing row is logged and left partly bound.
 */
package com.zennerel.client.ui.adapter.member;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberFriendListResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.List;

/**
 * 说明: 会员列表适配器
 */

public class MemberFriendListAdapter extends BaseQuickAdapter<MemberFriendListResp, BaseViewHolder> {

    /**
     * Selects the branch in convert. It is 0 until setType runs, and 0 falls to the default
     * branch.
     */
    public int incomeType;

    public MemberFriendListAdapter(@Nullable List<MemberFriendListResp> data) {
        super(R.layout.item_member_friend_list, data);
    }

    /**
     * 显示会员的信息
     */
    private void showMemberInfo(String userLevel, String levelName, ImageView ivLevelIcon, TextView tvIdentityLabel) {
        switch (userLevel) {
            case "1":
                tvIdentityLabel.setText(R.string.text_normal_user);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
                tvIdentityLabel.setText(ivLevelIcon.getContext().getString(R.string.mine_experience_officer));
                break;
            default:
                tvIdentityLabel.setText(R.string.text_normal_user);
        }
    }

    /**
     * Call this before the data is shown, or notify the adapter afterwards, because rows that are
     * already bound keep their old layout.
     */
    public void setType(int incomeType) {
        this.incomeType = incomeType;
    }

    /**
     * Maps null to an empty string because String.concat throws NullPointerException on a null
     * argument, which would abort the whole row.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberFriendListResp item) {
        // Any exception while binding is printed and swallowed.
        // The row is left partly bound instead of crashing the list.
        try {
            TextView mTvAssociatedDate = helper.getView(R.id.tv_associated_date);
            TextView mTvAssociatedTime = helper.getView(R.id.tv_associated_time);

            //用户头像
            PhotoLoader.loadWebpNoCache((SelectableRoundedImageView) helper.getView(R.id.srv_user_avatar),item.headerImg);
            //用户姓名
            ((TextView) helper.getView(R.id.tv_user_name)).setText(item.nickName);
            //电话号码
            ((TextView) helper.getView(R.id.tv_user_mobile)).setText(item.mobile);
            //账户收益
            TextView mTvBrokerage = helper.getView(R.id.tv_brokerage);
            TextView tvTotalCardPrice = helper.getView(R.id.tv_total_card_price);
            String money = item.totalIncome;
            String cardPrice = item.totalCardPrice;
            LinearLayout mLlLevelIcon = helper.getView(R.id.linear_level_icon);
            //会员状态标签
            TextView mTvIdentityLabel = helper.getView(R.id.tv_identity_label);
            mTvIdentityLabel.setVisibility(View.VISIBLE);

            // Example: totalIncome null with totalCardPrice "0" gives "¥0" and hides the card
            // price. Income "0" with card price "299" blanks the income and shows only "299".
            // Income "12" with card price "299" shows "¥12 +" beside "299".
            if (incomeType == 2) {
                TextView mTvConsumptionAmount = helper.getView(R.id.tv_consumption_amount);
                LinearLayout mLlConsumptionAmount = helper.getView(R.id.linear_consumption_amount);
                ImageView ic = helper.getView(R.id.iv_agents_level_icon);
                mLlLevelIcon.setVisibility(View.GONE);
                mLlConsumptionAmount.setVisibility(View.VISIBLE);
                String memberIcon = item.icon;
                // Without an icon URL the image view is hidden, so no empty slot is left.
                if (!TextUtils.isEmpty(memberIcon)){
                    ic.setVisibility(View.VISIBLE);
                    PhotoLoader.loadWebpNoCache(ic, memberIcon);
                }else {
                    ic.setVisibility(View.GONE);
                }

                mTvConsumptionAmount.setText("¥".concat(orEmpty(item.consumeMoney)));
                mTvAssociatedDate.setText("关联时间 ".concat(orEmpty(item.memberDate)));
                mTvAssociatedTime.setText(item.memberTime);

                // An empty total income is treated as zero, so the comparisons below and the ¥
                // text always have a value.
                if (TextUtils.isEmpty(money)) {
                    money = "0";
                }

                // Card price counts only when it is non-empty and not the literal "0"; a value
                // like "0.00" is still shown.
                if (TextUtils.isEmpty(cardPrice) || TextUtils.equals(cardPrice, "0")) {
                    tvTotalCardPrice.setVisibility(View.GONE);
                    mTvBrokerage.setText("¥".concat(money));
                } else {
                    tvTotalCardPrice.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(money, "0")) {
                        mTvBrokerage.setText("");
                    } else {
                        mTvBrokerage.setText("¥".concat(money).concat(" +"));
                    }
                    tvTotalCardPrice.setText(cardPrice);
                }
            }else if (incomeType == 16){
                //零售购物额
                mTvAssociatedDate.setText("关联时间：".concat(orEmpty(item.addTime)));
                // Overwrites the shop type caption with the retail amount text. The time line is
                // hidden because this type carries only addTime.
                helper.setText(R.id.tv_shop_type, "零售购物额");
                mTvBrokerage.setText("¥".concat(orEmpty(item.buyMoney)));
                mTvIdentityLabel.setText(item.levelName);
                mTvAssociatedTime.setVisibility(View.GONE);
            }else if(incomeType == 17){
                mTvAssociatedDate.setText("关联时间 ".concat(orEmpty(item.ymd)));
                mTvAssociatedTime.setText(item.hm);

                mTvIdentityLabel.setText(item.levelTitle);
                // The shop type caption gets a blank space instead of empty text. Income and the
                // level icon block are hidden, leaving name, mobile, level title and association
                // time.
                helper.setText(R.id.tv_shop_type," ");
                mTvBrokerage.setVisibility(View.GONE);
                mLlLevelIcon.setVisibility(View.GONE);
            } else {
                mTvAssociatedDate.setText("关联时间 ".concat(orEmpty(item.ymd)));
                mTvAssociatedTime.setText(item.hm);
                mTvIdentityLabel.setText(item.levelTitle);
                // This branch ignores totalIncome and shows money instead, defaulting to "0"; for
                // example, null money gives "¥0".
                money = item.money;
                if (TextUtils.isEmpty(money)) {
                    money = "0";
                }
                mTvBrokerage.setText("¥".concat(money));
                mLlLevelIcon.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
