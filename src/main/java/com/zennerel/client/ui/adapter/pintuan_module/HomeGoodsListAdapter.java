/*
 * Binds one shared row layout for both bargain and group-buy services. Cover, name, store,
 * distance and original price are filled for every row. item.type then picks the label, the price
 * captions and which price fills tvRealPrice. For a type other than the two constants, the label,
 * captions and real price keep whatever the layout or an earlier bind on that recycled view left.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

/**
 * 服务列表，拼团和砍价共用
 */
public class HomeGoodsListAdapter extends BaseQuickAdapter<BargainInfoEntity, BaseViewHolder> {

    /**
     * Compared with item.type via TextUtils.equals, so a null type matches neither constant.
     */
    public static final String TYPE_BARGAIN = "1";//砍价
    public static final String TYPE_PINTUAN = "2";//拼团

    public HomeGoodsListAdapter() {
        super(R.layout.item_home_goods_list);
    }

    @Override
    public void convert(BaseViewHolder helper, BargainInfoEntity item) {
        try {
            //服务封面图
            ImageView ivGoodsCover = helper.getView(R.id.iv_goods_cover);
            //服务名称
            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            //包装标签
            TextView tvPackageLabel = helper.getView(R.id.tv_package_label);
            //商户名称
            TextView tvBargainStoreName = helper.getView(R.id.tv_bargain_store_name);
            //距离
            TextView tvBargainStoreDistance = helper.getView(R.id.tv_bargain_store_distance);
            //原价
            TextView tvFakePrice = helper.getView(R.id.tv_fake_price);
            //文字原价
            TextView tvTxtFakePrice = helper.getView(R.id.tv_txt_fake_price);
            //最低价
            TextView tvMinPrice = helper.getView(R.id.tv_min_price);
            //最低价或拼团价
            TextView tvRealPrice = helper.getView(R.id.tv_real_price);
            String bargainBaseCover = item.img;
            String bargainGoodsName = item.name;
            String pintuanPrice = item.ptPrice;
            String bargainLowestPrice = item.minPrice;
            String guidancePrice = item.price;
            String type = item.type;
            // Loads the cover with a corner radius of 3.
            PhotoLoader.loadRoundedWithRadius(ivGoodsCover, bargainBaseCover, 3);
            ABTextUtil.setTextOrDefault(tvGoodsName, bargainGoodsName, "--");
            ABTextUtil.setTextOrDefault(tvBargainStoreName, item.storeName, "--");
            String bargainDistance = item.distance;
            // An empty or null distance is shown as "0km".
            if (TextUtils.isEmpty(bargainDistance)) bargainDistance = "0";
            ABTextUtil.setTextOrDefault(tvBargainStoreDistance, bargainDistance + "km", "--");
            // An empty or null price shows "--".
            ABTextUtil.setTextOrDefault(tvFakePrice, TextUtils.isEmpty(guidancePrice) ? "" : "¥" + guidancePrice, "--");
            // Bargain rows caption the original price "原价：" and show the lowest price as the real
            // price.
            if (TextUtils.equals(type, TYPE_BARGAIN)) {//砍价
                tvPackageLabel.setVisibility(View.VISIBLE);
                tvPackageLabel.setText("砍价");
                tvMinPrice.setText("最低价：");
                tvTxtFakePrice.setText("原价：");
                ABTextUtil.setTextOrDefault(tvRealPrice, TextUtils.isEmpty(bargainLowestPrice) ? "" : "¥" + bargainLowestPrice, "--");
            } else if (TextUtils.equals(type, TYPE_PINTUAN)) {//拼团
                tvPackageLabel.setVisibility(View.VISIBLE);
                tvPackageLabel.setText("拼团");
                tvTxtFakePrice.setText("单买价：");
                // Ladder groups show a fixed caption; other groups show the member count, e.g.
                // totalNum "3" gives "3人团：" and an empty one "0人团：".
                if (item.isLadder()) {//阶梯团显示
                    tvMinPrice.setText("阶梯团：");
                } else {//普通团显示几人团
                    String totalNum = item.totalNum;
                    if (TextUtils.isEmpty(totalNum)) totalNum = "0";
                    tvMinPrice.setText(totalNum + "人团：");
                }
                ABTextUtil.setTextOrDefault(tvRealPrice, TextUtils.isEmpty(pintuanPrice) ? "" : "¥" + pintuanPrice, "--");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
