/*
 * Shows one shared-restaurant deal and its actions. initView creates a presenter and asks it to
 * load data, and the presenter answers through setData or onError. setData fills the banner pager,
 * prices, stock, store block, HTML description and team list from the returned bean, and stores
 * that bean in sharingInfoBean. onClick, the team-list listeners and doShare all read that field
 * when a tap happens, so before a successful load they see an empty bean. The purchase buttons
 * open the login screen for logged-out users; otherwise they open the cart activity with id and
 * buy_type parameters. The share button and team invitations both go through doShare.
 */
package com.zennerel.client.market.RestaurantSharing.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.RestaurantSharing.activity.RestaurantSharingShoppingCartActivity;
import com.zennerel.client.market.RestaurantSharing.adapter.RestaurantSharingTeamAdapter;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingInfoBean;
import com.zennerel.client.market.RestaurantSharing.presenter.RestaurantSharingInfoMvp;
import com.zennerel.client.market.RestaurantSharing.presenter.RestaurantSharingInfoPresenter;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.web.WebAty;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.view.gallery.CardTransformer;

import core.base.utils.HtmlUtils;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RestaurantSharingInfoFragment extends BaseRootFragment implements RestaurantSharingInfoMvp.View {

    @BindView(R.id.vp_restaurant_sharing_info)
    public ViewPager vpRestaurantSharingInfo;
    @BindView(R.id.txv_restaurant_sharing_info_name)
    public TextView txvRestaurantSharingInfoName;
    @BindView(R.id.txv_restaurant_sharing_info_price_value)
    public TextView txvRestaurantSharingInfoPriceValue;
    @BindView(R.id.txv_restaurant_sharing_stock_value)
    public TextView txvRestaurantSharingStockValue;
    @BindView(R.id.sri_img_restaurant_sharing_store)
    public SelectableRoundedImageView sriImgRestaurantSharingStore;
    @BindView(R.id.tv_restaurant_sharing_store_name)
    public TextView tvRestaurantSharingStoreName;
    @BindView(R.id.tv_restaurant_sharing_info_store_service_time)
    public TextView tvRestaurantSharingInfoStoreServiceTime;
    @BindView(R.id.tv_restaurant_sharing_info_store_address)
    public TextView tvRestaurantSharingInfoStoreAddress;
    @BindView(R.id.tv_introduce_html)
    public TextView tvIntroduceHtml;
    @BindView(R.id.tv_bottom_original_price)
    public TextView tvBottomOriginalPrice;
    @BindView(R.id.ll_op_restaurant_sharing_info_group_buy)
    public LinearLayout llOpRestaurantSharingInfoGroupBuy;
    @BindView(R.id.loading_holder_view)
    public RelativeLayout loadingHolderView;
    @BindView(R.id.tv_restaurant_sharing_info_group_buy_price)
    public TextView tvRestaurantSharingInfoGroupBuyPrice;
    @BindView(R.id.rc_restaurant_sharing_team_recycler_view)
    public RecyclerView rcRestaurantSharingTeamRecyclerView;
    @BindView(R.id.rl_restaurant_sharing_team)
    public RelativeLayout rlRestaurantSharingTeam;


    /**
     * Built in initView with this fragment as its view, so its results come back through setData
     * or onError.
     */
    public RestaurantSharingInfoPresenter presenter;
    /**
     * Receives the banner image urls, each wrapped as a MapinfosBean, in setData.
     */
    public BasePagerViewBannerAdapter bannerCardAdapter;
    public RestaurantSharingTeamAdapter teamAdapter;
    /**
     * Starts as an empty bean so the click handlers and the team adapter have an object before
     * loading finishes. setData replaces it with the response's dataBean.
     */
    public RestaurantSharingInfoBean sharingInfoBean = new RestaurantSharingInfoBean();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_restaurant_sharing_info;
    }

    @Override
    public void initView() {
        presenter = new RestaurantSharingInfoPresenter(this);
        // Extra parameters are handed over before loadData, so the request can already use them.
        presenter.extraParams = getExParameter();
        setLoadViewHelperForView(loadingHolderView);
        // The loading state appears on loadingHolderView, which the previous line registers as the
        // loading helper's host.
        loadHelperShowLoading("正在加载...");
        presenter.loadData("");

        bannerCardAdapter = new BasePagerViewBannerAdapter(mContext);
        vpRestaurantSharingInfo.setAdapter(bannerCardAdapter);
        // Keeps two pages alive on each side of the current one. setClipChildren(false) lets pages
        // draw outside their own bounds while CardTransformer moves and scales them.
        vpRestaurantSharingInfo.setOffscreenPageLimit(2);
        vpRestaurantSharingInfo.setPageMargin(0);
        vpRestaurantSharingInfo.setClipChildren(false);
        CardTransformer cardTransformer = new CardTransformer();
        vpRestaurantSharingInfo.setPageTransformer(true, cardTransformer);

        rcRestaurantSharingTeamRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the initial empty bean; setData later passes it the loaded bean
        // through setSharingInfoBean.
        teamAdapter = new RestaurantSharingTeamAdapter(mContext, sharingInfoBean);
        rcRestaurantSharingTeamRecyclerView.setAdapter(teamAdapter);
    }

    @OnClick({R.id.tv_op_restaurant_sharing_info_share, R.id.ll_op_restaurant_sharing_info_group_buy, R.id.ll_op_restaurant_sharing_buy, R.id.tv_restaurant_sharing_rule, R.id.tv_restaurant_sharing_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_op_restaurant_sharing_info_share: {
                try {
                    doShare(sharingInfoBean.share_info, view);
                } catch (Exception e) {
                }
            }
            break;
            // The group-buy button sends buy_type "2" and the single-buy button below sends "1".
            // Both pass the deal id in a LinkedHashMap, which keeps the keys in insertion order.
            case R.id.ll_op_restaurant_sharing_info_group_buy: {
                try {
                    if (!LoginController.isLogin()) {
                        LoginAty.start(mContext);
                        break;
                    }

                    LinkedHashMap<String, Object> pamMap = new LinkedHashMap<>();
                    pamMap.put("id", sharingInfoBean.id);
                    pamMap.put("buy_type", "2");
                    BaseRootActivity.start(mContext, pamMap, RestaurantSharingShoppingCartActivity.class);

                } catch (Exception e) {
                }
            }
            break;
            case R.id.ll_op_restaurant_sharing_buy: {
                try {
                    if (!LoginController.isLogin()) {
                        LoginAty.start(mContext);
                        break;
                    }
                    LinkedHashMap<String, Object> pamMap = new LinkedHashMap<>();
                    pamMap.put("id", sharingInfoBean.id);
                    pamMap.put("buy_type", "1");
                    BaseRootActivity.start(mContext, pamMap, RestaurantSharingShoppingCartActivity.class);
                } catch (Exception e) {
                }
            }
            break;
            case R.id.tv_restaurant_sharing_rule: {
                try {
                    // With no explain_url the rules page is not opened at all.
                    if (TextUtils.isEmpty(sharingInfoBean.explain_url)) {
                        return;
                    }

                    WebAty.start(view.getContext(), sharingInfoBean.explain_url, "拼团玩法", true);
                } catch (Exception e) {
                }
            }
            break;
            case R.id.tv_restaurant_sharing_info: {
                try {
                    // Passes the store id as it stands; before a load this is whatever the empty
                    // bean holds.
                    RecommendStoreDetailActivity.start(mContext, sharingInfoBean.stoid);
                } catch (Exception e) {
                }
            }
            break;
        }
    }

    @Override
    public void setData(NetRequestResponseBean<RestaurantSharingInfoBean> bean) {
        try {
            loadHelperShowFinish();

            sharingInfoBean = bean.dataBean;


            // Each banner url becomes a MapinfosBean with only iconUrl set, and the list is passed
            // to the pager adapter's addAll. A null or empty banner list leaves the pager
            // untouched.
            if (sharingInfoBean.banner != null) {
                if (sharingInfoBean.banner.size() > 0) {
                    List<NetRequestWildcardInfoBean.MapinfosBean> indexBannerList = new ArrayList<>();

                    for (String str : sharingInfoBean.banner) {
                        NetRequestWildcardInfoBean.MapinfosBean indexBannerInfoBean = new NetRequestWildcardInfoBean.MapinfosBean();
                        indexBannerInfoBean.iconUrl = str;
                        indexBannerList.add(indexBannerInfoBean);
                    }
                    bannerCardAdapter.addAll(indexBannerList);
                }
            }

            txvRestaurantSharingInfoName.setText(sharingInfoBean.title);
            // Price and stock are read independently. For example, price "" with stock "5"
            // shows "0.00" and "5".
            String price = "0.00";
            String stock = "0";
            if (!TextUtils.isEmpty(sharingInfoBean.price) ) {
                price = sharingInfoBean.price+"";
            }
            if (!TextUtils.isEmpty(sharingInfoBean.stock)) {
                stock = sharingInfoBean.stock;
            }
            txvRestaurantSharingInfoPriceValue.setText(price);
            tvBottomOriginalPrice.setText(price);
            tvRestaurantSharingInfoGroupBuyPrice.setText(price);
            txvRestaurantSharingStockValue.setText(stock);
            try {
                // The store block has its own try, so a missing store_info skips only these four
                // views and the rest of setData still runs.
                PhotoLoader.loadWebpNoCache(sriImgRestaurantSharingStore, sharingInfoBean.store_info.store_img);
                tvRestaurantSharingStoreName.setText(sharingInfoBean.store_info.store_name);
                // The service time is written only when non-empty; otherwise the view keeps
                // whatever text it already shows.
                if (!TextUtils.isEmpty(sharingInfoBean.store_info.service_time))
                    tvRestaurantSharingInfoStoreServiceTime.setText(sharingInfoBean.store_info.service_time);
                tvRestaurantSharingInfoStoreAddress.setText(sharingInfoBean.store_info.address);
            } catch (Exception e) {
            }

            try {
                // The team section is visible only when ptm_list has entries. A null list throws
                // inside this inner try and leaves the visibility unchanged.
                if (sharingInfoBean.ptm_list.size() > 0) {
                    rlRestaurantSharingTeam.setVisibility(View.VISIBLE);
                }else {
                    rlRestaurantSharingTeam.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }


            // Falls back to an empty string when des is empty, so HtmlUtils always gets non-null
            // text.
            String content = "";

            if (!TextUtils.isEmpty(sharingInfoBean.des)) {
                content = sharingInfoBean.des;
            }
            new HtmlUtils(mContext).setHtml(tvIntroduceHtml, content);

            // The adapter gets the newly loaded bean, and both listeners are registered again on
            // each call to setData.
            teamAdapter.setSharingInfoBean(sharingInfoBean);
            teamAdapter.setOnTeamInvitationClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public  void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean data) {
                    // position indexes ptm_list of the fragment's current bean. That team's
                    // share_info goes to doShare, which does nothing if any of the four share
                    // fields is missing.
                    RestaurantSharingInfoBean.SharingInfoBean share_info = sharingInfoBean.ptm_list.get(position).share_info;

                    doShare(share_info,view);
                }
            });
            teamAdapter.setOnTeamJoinClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public  void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean data) {
                    try {
                        // Joining sends buy_type "2", like the group-buy button, and adds the
                        // chosen team's group_id. For example, the team at position 0 yields {id,
                        // buy_type "2", group_id of ptm_list[0]}.
                        RestaurantSharingInfoBean.SharingInfoTeamBean teamBean = sharingInfoBean.ptm_list.get(position);
                        LinkedHashMap<String, Object> pamMap = new LinkedHashMap<>();
                        pamMap.put("id", sharingInfoBean.id);
                        pamMap.put("buy_type", "2");
                        pamMap.put("group_id", teamBean.group_id);
                        BaseRootActivity.start(mContext, pamMap, RestaurantSharingShoppingCartActivity.class);
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<RestaurantSharingInfoBean> bean) {
        loadHelperShowFail();
    }

    // Opens the share popup only when title, content, image and url are all present.
    private void doShare(RestaurantSharingInfoBean.SharingInfoBean share_info, View view) {
        if (share_info == null) return;
        if (TextUtils.isEmpty(share_info.tit)) return;
        if (TextUtils.isEmpty(share_info.cont)) return;
        if (TextUtils.isEmpty(share_info.img)) return;
        if (TextUtils.isEmpty(share_info.url)) return;

        // The four checked values are copied unchanged into the share content. The popup is
        // anchored at the view that was tapped.
        ShareContentResp share = new ShareContentResp();
        share.setTitle(share_info.tit);
        share.setContent(share_info.cont);
        share.setImage(share_info.img);
        share.setUrl(share_info.url);

        ShareUtil.showSharePop(share, view, getActivity());
    }
}
