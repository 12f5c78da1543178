/*
 * Shows the details of one brand food item: a card-style image pager, title, regular and member
 * prices, store block, HTML description and a membership purchase section. initView builds the
 * presenter from the fragment's extra parameters, shows a loading overlay and requests the data.
 * setData fills every view from the response, and onError swaps the overlay for a failure state.
 * foodInfoBean is the state shared between setData and onClick. Until a response arrives it is
 * null, so any click throws inside its own try and does nothing.
 */
package com.zennerel.client.market.FamousBrandFood.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.adapter.BasePagerViewBannerAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.FamousBrandFood.activity.FamousBrandFoodShoppingCartActivity;
import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodInfoBean;
import com.zennerel.client.market.FamousBrandFood.presenter.FamousBrandFoodInfoMvp;
import com.zennerel.client.market.FamousBrandFood.presenter.FamousBrandFoodInfoPresenter;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.view.gallery.CardTransformer;

import core.base.utils.HtmlUtils;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * ================================================
 * 描述：品牌大牌详情
 * 包名：com.zennerel.client.market.FamousBrandFood.fragment
 * ================================================
 */
public class FamousBrandFoodInfoFragment extends BaseRootFragment implements FamousBrandFoodInfoMvp.View
{
    @BindView(R.id.vp_brand_food_info)
    public ViewPager vpBrandFoodInfo;
    @BindView(R.id.txv_brand_food_info_name)
    public TextView txvBrandFoodInfoName;
    @BindView(R.id.txv_brand_food_info_member_price_value)
    public TextView txvBrandFoodInfoMemberPriceValue;
    @BindView(R.id.txv_brand_food_info_price_value)
    public TextView txvBrandFoodInfoPriceValue;
    @BindView(R.id.sri_img_famous_brand_food_info)
    public SelectableRoundedImageView sriImgFamousBrandFoodInfo;
    @BindView(R.id.tv_brand_food_store_name)
    public TextView tvBrandFoodStoreName;
    @BindView(R.id.tv_brand_food_info_store_service_time)
    public TextView tvBrandFoodInfoStoreServiceTime;
    @BindView(R.id.tv_brand_food_info_store_address)
    public TextView tvBrandFoodInfoStoreAddress;
    @BindView(R.id.tv_introduce_html)
    public TextView tvIntroduceHtml;
    @BindView(R.id.loading_holder_view)
    public RelativeLayout loadingHolderView;
    @BindView(R.id.tv_brand_food_info_member_dis_price)
    public TextView tvBrandFoodInfoMemberDisPrice;
    @BindView(R.id.ll_buy_member_content)
    public LinearLayout llBuyMemberContent;

    /**
     * Feeds the ViewPager. setData adds one page per banner URL.
     */
    public BasePagerViewBannerAdapter bannerCardAdapter;

    public FamousBrandFoodInfoPresenter presenter;
    /**
     * Set only by setData. The four click actions read share_info, opid, stoid and member_url from
     * it.
     */
    public FamousBrandFoodInfoBean foodInfoBean;

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_famous_brand_food_info;
    }

    @Override
    public void initView()
    {
        presenter = new FamousBrandFoodInfoPresenter(this);
        presenter.params = getExParameter();
        // The overlay view must be registered before loadHelperShowLoading can show anything on
        // it.
        setLoadViewHelperForView(loadingHolderView);
        loadHelperShowLoading("正在加载...");
        presenter.loadData("");
        bannerCardAdapter = new BasePagerViewBannerAdapter(mContext);
        vpBrandFoodInfo.setAdapter(bannerCardAdapter);
        // Keeps two pages on each side alive. With clipChildren off, neighbouring cards can draw
        // outside the current page, and CardTransformer styles them as the pager scrolls.
        vpBrandFoodInfo.setOffscreenPageLimit(2);
        vpBrandFoodInfo.setPageMargin(0);
        vpBrandFoodInfo.setClipChildren(false);
        vpBrandFoodInfo.setPageTransformer(true, new CardTransformer());
    }

    @Override
    public void setData(NetRequestResponseBean<FamousBrandFoodInfoBean> response)
    {
        try {
            // The loading overlay is dismissed first, so later exceptions in this block cannot
            // leave it covering the page.
            loadHelperShowFinish();
            foodInfoBean = response.dataBean;
            // 加载banner
            List<String> banners = foodInfoBean.banner;
            // A null or empty banner list leaves the pager as it was. Each URL becomes a
            // MapinfosBean carrying only iconUrl.
            if (banners != null && banners.size() > 0) {
                List<NetRequestWildcardInfoBean.MapinfosBean> bannerDatas = new ArrayList<>();
                for (String url : banners) {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    mapinfosBean.iconUrl = url;
                    bannerDatas.add(mapinfosBean);
                }
                bannerCardAdapter.addAll(bannerDatas);
            }
            //标题
            txvBrandFoodInfoName.setText(foodInfoBean.title);

            // These defaults stay on screen when price is empty.
            String memberPrice = "¥ 0.00";
            String defPrice = "¥ 0.00";
            if (!TextUtils.isEmpty(foodInfoBean.price)) {
                try {
                    // defPrice is set before the subtraction, so if subtractString throws, the
                    // regular price still shows while the member price stays at its default.
                    defPrice = "¥ " + foodInfoBean.price;
                    // The member price is price minus dis_price, computed on the strings by
                    // MathCalculate.subtractString.
                    String subPrice = MathCalculate.subtractString(foodInfoBean.price, foodInfoBean.dis_price);
                    memberPrice = "¥ " + subPrice;
                } catch (Exception ignored) {
                }
            }
            //商品价格
            txvBrandFoodInfoPriceValue.setText(defPrice);
            //会员价格
            txvBrandFoodInfoMemberPriceValue.setText(memberPrice);

            // Has its own try, so a missing store_info skips the store fields and the discount
            // line but not the description below.
            try {
                PhotoLoader.loadWebpNoCache(sriImgFamousBrandFoodInfo, foodInfoBean.store_info.store_img);
                tvBrandFoodStoreName.setText(foodInfoBean.store_info.store_name);
                tvBrandFoodInfoStoreServiceTime.setText(foodInfoBean.store_info.service_time);
                tvBrandFoodInfoStoreAddress.setText(foodInfoBean.store_info.address);
                tvBrandFoodInfoMemberDisPrice.setText("加入会员，立减" + foodInfoBean.dis_price + "元");
            } catch (Exception ignored) {
            }

            String introduce = foodInfoBean.des;

            // An empty or null des becomes "" so HtmlUtils always gets a string.
            if (TextUtils.isEmpty(introduce)) introduce = "";

            HtmlUtils htmlUtils = new HtmlUtils(mContext);
            htmlUtils.setHtmlText(tvIntroduceHtml, introduce);
        } catch (Exception ignored) {
        }

        // Kept apart from the block above so the membership section is still decided when filling
        // the other views fails. "1" hides the purchase section, any other value shows it, and a
        // null is_member leaves it unchanged.
        try {
            //添加是否是会员的判断
            String mem = foodInfoBean.is_member;
            if (mem.equals("1")) {
                //是会员
                llBuyMemberContent.setVisibility(View.GONE);
            } else {
                llBuyMemberContent.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onError(NetRequestResponseBean<FamousBrandFoodInfoBean> response)
    {
        // Only the overlay changes. Fields filled by an earlier setData stay as they were.
        loadHelperShowFail();
    }

    /**
     * All four clickable views land here and are told apart by id.
     */
    @OnClick({R.id.ll_op_brand_food_info_share, R.id.ll_op_brand_food_info_buy,
            R.id.tv_brand_food_store_info, R.id.rl_brand_food_info_member_buy})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.ll_op_brand_food_info_share://分享
                try {
                    doShare(foodInfoBean.share_info, view);
                } catch (Exception ignored) {
                }
                break;
            case R.id.ll_op_brand_food_info_buy://立即购买
                try {
                    // Without a login, the login screen opens and the cart is not reached.
                    if (!LoginController.isLogin()) {
                        LoginAty.start(mContext);
                    } else {
                        LinkedHashMap<String, Object> hashMap = new LinkedHashMap();
                        hashMap.put("opid", foodInfoBean.opid);
                        BaseRootActivity.start(mContext, hashMap, FamousBrandFoodShoppingCartActivity.class);
                    }
                } catch (Exception ignored) {
                }
                break;
            case R.id.tv_brand_food_store_info://店家
                try {
                    RecommendStoreDetailActivity.start(mContext, foodInfoBean.stoid);
                } catch (Exception ignored) {
                }
                break;
            case R.id.rl_brand_food_info_member_buy://购买会员
                try {
                    final String url = foodInfoBean.member_url;
                    // An empty member_url returns from onClick without opening anything.
                    if (TextUtils.isEmpty(url)) return;
                    NoTitleWebAty.start(mContext, url, true);
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sharing happens only when title, subtitle, img and url are all non-empty. Otherwise it
     * returns silently with no message.
     */
    private void doShare(FamousBrandFoodInfoBean.FoodShareInfoBean shareInfo, View view) {
        if (shareInfo == null) return;
        if (TextUtils.isEmpty(shareInfo.title)) return;
        if (TextUtils.isEmpty(shareInfo.subtitle)) return;
        if (TextUtils.isEmpty(shareInfo.img)) return;
        if (TextUtils.isEmpty(shareInfo.url)) return;
        ShareContentResp shareContentResp = new ShareContentResp();
        shareContentResp.setTitle(shareInfo.title);
        shareContentResp.setContent(shareInfo.subtitle);
        shareContentResp.setImage(shareInfo.img);
        shareContentResp.setUrl(shareInfo.url);
        ShareUtil.showSharePop(shareContentResp, view, getActivity());
    }
}
