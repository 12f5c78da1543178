/*
 * Binds the user's bargain records to rows: image, name, bargained price and original price. A
 * status area follows, chosen from the entry's btnStatus, with the list-wide state from
 * setBargainState as a fallback. Statuses "1", "2" and "3" each show the button with its own
 * caption. For any other status, state 1 or 3 shows a closed message and state 2 a purchased
 * message, and both hide the button. The button is registered for child clicks on every row, and
 * exceptions while binding are printed.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 百业-我的砍价-列表适配器
 */
public class BaiYeMyBargainListAdapter extends BaseQuickAdapter<BargainInfoEntity, BaseViewHolder> {
    /**
     * Read only when an entry's btnStatus is not "1", "2" or "3". It is 0 until setBargainState is
     * called.
     */
    public int state;// 砍价状态

    public BaiYeMyBargainListAdapter(@Nullable List<BargainInfoEntity> data) {
        super(R.layout.item_baiye_my_bargain, data);
    }

    public void setBargainState(int state) {
        this.state = state;
    }

    @Override
    public void convert(BaseViewHolder helper, BargainInfoEntity item) {

        try {
            ImageView ivItemIntro = helper.getView(R.id.iv_item_intro);
            TextView tvItemIntro = helper.getView(R.id.tv_item_intro);
            TextView tvRealPrice = helper.getView(R.id.tv_real_price);
            TextView tvFakePrice = helper.getView(R.id.tv_fake_price);
            TextView tvBargainStatusDesc = helper.getView(R.id.tv_bargain_status_desc);
            TextView tvFriendHelpBargainNum = helper.getView(R.id.tv_friend_help_bargain_num);
            TextView tvFriendHelpBargainPrice = helper.getView(R.id.tv_friend_help_bargain_price);
            Button btnToBargain = helper.getView(R.id.btn_to_bargain);
            LinearLayout linearBargaining = helper.getView(R.id.linear_bargaining);

            PhotoLoader.loadRoundedWithRadius(ivItemIntro, item.img, 3);
            String name = item.name;// 商品名称
            String realPrice = item.minPrice;// 砍后价格（最低价格）
            String fakePrice = item.price;// 原价
            ABTextUtil.setTextOrDefault(tvItemIntro, name, "--");
            ABTextUtil.setPriceOrDefault(tvRealPrice, realPrice, "--");
            ABTextUtil.setPriceOrDefault(tvFakePrice, fakePrice, "--");

            String status = item.btnStatus;
            // btnStatus is a string. A null value throws in this switch, and the catch then skips
            // the click registration below.
            switch (status) {
                case "1":// 继续砍价
                    ABTextUtil.setTextOrDefault(tvFriendHelpBargainNum, item.helperNumber, "0");
                    String currentPrice = item.currentPrice;
                    // The amount cut so far always gets ¥: an empty currentPrice shows ¥0, and
                    // "25" shows ¥25.
                    ABTextUtil.setTextOrDefault(tvFriendHelpBargainPrice, "¥" + (TextUtils.isEmpty(currentPrice) ? "0" : currentPrice), "0");

                    btnToBargain.setText("继续砍价");
                    btnToBargain.setVisibility(View.VISIBLE);
                    // Only this status shows the progress block with helper count and price, and
                    // it hides the status text.
                    linearBargaining.setVisibility(View.VISIBLE);
                    tvBargainStatusDesc.setVisibility(View.GONE);
                    break;
                case "2":// 重新砍价
                    tvBargainStatusDesc.setText("砍价失败，此次砍价已过期");
                    btnToBargain.setText("重新砍价");
                    btnToBargain.setVisibility(View.VISIBLE);
                    // The expired and ready-to-buy statuses hide the progress block and show a
                    // message in its place.
                    linearBargaining.setVisibility(View.GONE);
                    tvBargainStatusDesc.setVisibility(View.VISIBLE);
                    break;
                case "3":// 前往购买
                    tvBargainStatusDesc.setText("您已砍至最低价，请在规定时间内购买");
                    btnToBargain.setText("前往购买");
                    tvBargainStatusDesc.setVisibility(View.VISIBLE);
                    linearBargaining.setVisibility(View.GONE);
                    btnToBargain.setVisibility(View.VISIBLE);
                    break;
                default:
                    // 其余按钮状态由列表的砍价状态决定
                    if (state == 1 || state == 3) {
                        tvBargainStatusDesc.setText("此商品砍价活动已关闭");
                        tvBargainStatusDesc.setVisibility(View.VISIBLE);
                        linearBargaining.setVisibility(View.GONE);
                        btnToBargain.setVisibility(View.GONE);
                    } else if (state == 2) {
                        tvBargainStatusDesc.setText("您已完成砍价，已购买此商品");
                        tvBargainStatusDesc.setVisibility(View.VISIBLE);
                        linearBargaining.setVisibility(View.GONE);
                        btnToBargain.setVisibility(View.GONE);
                    }
                    break;
            }

            // Registered even when the button is hidden, so clicks on a visible button always
            // reach the child-click listener.
            helper.addOnClickListener(R.id.btn_to_bargain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
