/*
 * Shows one wholesale product: a card-style image banner, the name, the store, the price and an
 * HTML description, with buttons to share the product or open the shopping cart screen. initView
 * starts the presenter's request with a loading view shown. The presenter answers with setData,
 * which fills the views and picks the button layout, or with onError, which shows the failure
 * view. goodsBean, stored by setData, is what the click handler later reads for sharing and for
 * the id and m_type passed to the cart screen.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsInfoActivity;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsShoppingCartActivity;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodsInfoMvp;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodsInfoPresenter;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.ui.adapter.common_module.ViewPagerCardAdapter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.view.gallery.CardTransformer;

import core.base.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 文件描述：商品详情
 *
 */
public class BeautyWholeSaleGoodsInfoFragment extends BaseRootFragment implements BeautyWholeSaleGoodsInfoMvp.View {
    /**
     * Layout
     */
    @BindView(R.id.root)
    public RelativeLayout root;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_sales_price)
    public TextView tvGoodsSalesPrice;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.tv_introduce_html)
    public TextView tvIntroduceHtml;
    @BindView(R.id.loading_holder_view)
    public RelativeLayout loadingHolderView;

    /**
     * Data
     */
    public BeautyWholeSaleGoodsInfoPresenter presenter;

    @BindView(R.id.beauty_whole_sale_banner_vp)
    public ViewPager beautyWholeSaleBannerVp;
    public ViewPagerCardAdapter bannerCardAdapter;
    @BindView(R.id.btn_beauty_op)
    public Button btnBeautyOp;
    @BindView(R.id.btn_beauty_op_left)
    public Button btnBeautyOpLeft;
    @BindView(R.id.btn_beauty_op_right)
    public Button btnBeautyOpRight;
    @BindView(R.id.ll_beauty_op_double)
    public LinearLayout llBeautyOpDouble;

    public BeautyWholeSaleGoodsInfoBean goodsBean;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_beauty_whole_sale_goods_info;
    }

    @Override
    public void initView() {
        presenter = new BeautyWholeSaleGoodsInfoPresenter(this);
        presenter.extraParams = getExParameter();
        setLoadViewHelperForView(loadingHolderView);
        // The loading view is shown until setData calls loadHelperShowFinish, or onError shows
        // the fail view.
        loadHelperShowLoading("正在加载...");
        // Both arguments are empty; the presenter also holds the screen's extra parameters from
        // the line above.
        presenter.loadData("", "");
        bannerCardAdapter = new ViewPagerCardAdapter(mContext);
        beautyWholeSaleBannerVp.setAdapter(bannerCardAdapter);
        // Two pages are kept alive on each side of the current one, pages are spaced 30 pixels
        // apart, children may draw outside their bounds, and CardTransformer is applied during
        // scrolling with reversed drawing order.
        beautyWholeSaleBannerVp.setOffscreenPageLimit(2);
        beautyWholeSaleBannerVp.setPageMargin(30);
        beautyWholeSaleBannerVp.setClipChildren(false);
        beautyWholeSaleBannerVp.setPageTransformer(true, new CardTransformer());
    }

    @Override
    public void setData(NetRequestResponseBean<BeautyWholeSaleGoodsInfoBean> response) {
        try {
            // The loading view is finished first, so it goes away even if the rest of this block
            // throws, for example when dataBean is null.
            loadHelperShowFinish();
            goodsBean = response.dataBean;
            List<String> banner = goodsBean.banner;
            // Each banner URL becomes a BannerCoverEntity with only url set; a null or empty
            // banner list leaves the adapter untouched.
            if (banner != null && banner.size() > 0) {
                List<BannerCoverEntity> bannerList = new ArrayList<>();
                for (String url : banner) {
                    BannerCoverEntity entity = new BannerCoverEntity();
                    entity.url = url;
                    bannerList.add(entity);
                }
                bannerCardAdapter.addAll(bannerList);
            }
            String goodsName = goodsBean.title;
            tvGoodsName.setText(goodsName);
            String storeName = goodsBean.store_name;
            tvStoreName.setText(storeName);
            /**
             * 商品价格相关
             */
            String goodsPrice = "";
            // A null or empty price shows as "¥ 0.00"; otherwise the raw string follows the sign,
            // so "12.5" shows as "¥ 12.5".
            if (!TextUtils.isEmpty(goodsBean.price)) {
                goodsPrice = "¥ " + goodsBean.price;
            } else {
                goodsPrice = "¥ " + "0.00";
            }
            tvGoodsSalesPrice.setText(goodsPrice);
            String introduceHtml = goodsBean.des;
            // A null description becomes an empty string before it is handed to setHtmlText.
            if (TextUtils.isEmpty(introduceHtml)) {
                introduceHtml = "";
            }
            HtmlUtils html = new HtmlUtils(mContext);
            html.setHtmlText(tvIntroduceHtml, introduceHtml);
        } catch (Exception e) {
        }
        // This block has its own try, so the button layout is still chosen when filling the texts
        // above fails partway. If goodsBean or shareInfo is null it throws too, and both layouts
        // keep their current visibility.
        try {
            if (TextUtils.isEmpty(goodsBean.shareInfo.url)) {
                // 无分享链接：只显示单个按钮
                llBeautyOpDouble.setVisibility(View.GONE);
                btnBeautyOp.setVisibility(View.VISIBLE);
            } else {
                // 有分享链接：显示左右两个按钮
                llBeautyOpDouble.setVisibility(View.VISIBLE);
                btnBeautyOp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<BeautyWholeSaleGoodsInfoBean> response) {
        // Only the failure view is shown; goodsBean keeps its previous value.
        loadHelperShowFail();
    }

    @OnClick({R.id.btn_beauty_op_left, R.id.btn_beauty_op_right, R.id.btn_beauty_op})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_beauty_op_left:
                // 左侧按钮分享商品
                Boolean isShareUrl = false;
                try {
                    // Stays false if goodsBean or shareInfo is null, so the left button then does
                    // nothing.
                    isShareUrl = goodsBean.shareInfo.url != null && !TextUtils.isEmpty(goodsBean.shareInfo.url);
                } catch (Exception e) {
                }
                /**
                 * 商品分享
                 */
                if (isShareUrl) {
                    // Sharing is handed to the hosting activity; if the fragment sits in another
                    // activity, the cast throws and the click is ignored.
                    try {
                        ((BeautyWholeSaleGoodsInfoActivity) getActivity()).share(view, goodsBean);
                    } catch (Exception e) {
                    }
                }
                break;
            // The right button and the single button both open the cart screen with the same id
            // and m_type.
            case R.id.btn_beauty_op_right:
            case R.id.btn_beauty_op:
                // 打开购物车页面
                try {
                    String goodsId = goodsBean.id;
                    String goodsType = goodsBean.m_type;
                    LinkedHashMap<String, Object> parameter = new LinkedHashMap<>(16);
                    // String concatenation turns a null id or type into the text "null" rather
                    // than leaving the key out.
                    parameter.put("id", "" + goodsId);
                    parameter.put("m_type", "" + goodsType);
                    BaseRootActivity.start(mContext, parameter, BeautyWholeSaleGoodsShoppingCartActivity.class);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }
}
