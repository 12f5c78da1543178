/*
 * Shows the content of one industry category. newInstance stores the industry id in the arguments,
 * and onCreateView reads it back and requests the industry detail. On success, the response fills
 * an optional banner and three grids: new recommendations, effects and combined packages. Each
 * section is hidden when its list is null or empty. A network error swaps the content for a
 * timeout layout whose reload button repeats the request. Taps on banners and grid items go
 * through the same member check, which opens the target, prompts for membership or sends the user
 * to login. onDestroyView cancels a pending request.
 */
package com.zennerel.client.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CategoryContentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.SearchResultAty;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.CategoryComposeAdapter;
import com.zennerel.client.ui.adapter.CategoryEffectAdapter;
import com.zennerel.client.ui.adapter.CategoryRecommendAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.IficationBannerHolder;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.dialog.holder.MemberPrivilegesHolder;

import core.base.log.ToastUtil;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CategoryRightContentFragment extends BasicFragment {
    /**
     * Bundle key under which newInstance stores the industry id and onCreateView reads it back.
     */
    public static final String REPLACE_NAME = "name";
    @BindView(R.id.servie_detail_CbImg)
    public ConvenientBanner mCbImg;
    @BindView(R.id.rv_new_recommend)
    public RecyclerView rvNewRecommend;
    @BindView(R.id.rv_effect_list)
    public RecyclerView rvEffectList;
    @BindView(R.id.rv_compost_list)
    public RecyclerView rvComposeList;

    @BindView(R.id.ification_content_LlNewRecommendation)
    public LinearLayout mLlNewRecommendation;     //新品推荐
    @BindView(R.id.ification_content_LlEffect)
    public LinearLayout mLlEffect;     //效果
    @BindView(R.id.ification_content_LlPack)
    public LinearLayout mLlPack;       //组合套餐

    @BindView(R.id.sl_content_view)
    public ScrollView contentViewScroll;
    @BindView(R.id.linear_root_timeout)
    public LinearLayout rootTimeoutLinear;

    /**
     * Set from the arguments in onCreateView. The reload button reuses it to repeat the same
     * request.
     */
    public int industryId;

    /**
     * Kept so onDestroyView can cancel a request that is still pending. Each reload overwrites it
     * with the newest request.
     */
    private Subscription industryDetailSubscription;



    public static CategoryRightContentFragment newInstance(int industry) {

        Bundle args = new Bundle();
        CategoryRightContentFragment fragment = new CategoryRightContentFragment();
        args.putInt(REPLACE_NAME,industry);
        fragment.setArguments(args);
        return fragment;
    }


    private void sendHttpIndustryDetailPost(int industryId) {
        // Results are delivered on the main thread because both callbacks change view visibility
        // and fill adapters.
        industryDetailSubscription = HttpUtil.getIndustryDetail(industryId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CategoryContentResp>>() {
                    @Override
                    public void onError(int code, String msg, String detail) {
                        // Only a network error switches to the timeout layout. Any other error
                        // code leaves the screen as it is.
                        if (code==RespCode.CODE_NETWORK_ERROR){
                            showTimeoutLayout(true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<CategoryContentResp> entity) {
                        // The timeout layout is hidden before the data is checked, so a successful
                        // reload brings the content back even when data is null. Exceptions thrown
                        // while binding are printed and swallowed, which can leave the sections
                        // partly filled.
                        try {
                            showTimeoutLayout(false);
                            CategoryContentResp data = entity.getData();
                            if (data!=null){
                                bindData(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindData(CategoryContentResp data) {
        // The banner shows only for a non-empty list; otherwise it is hidden. The three grids are
        // bound either way.
        if (data.getBanner()!=null&&data.getBanner().size()>0) {
            //轮播
            mCbImg.setVisibility(View.VISIBLE);
            mCbImg.setPages(new CBViewHolderCreator<IficationBannerHolder>() {
                @Override
                public IficationBannerHolder createHolder() {
                    return new IficationBannerHolder();
                }
            }, data.getBanner())
                    .setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans, R.drawable.ic_shape_o_white})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position indexes into the same banner list passed to setPages.
                            checkMemberAuthority(data.getBanner(),position);
                        }
                    });
            canLoop(data.getBanner());
        }else{
            mCbImg.setVisibility(View.GONE);
        }
        //各类
        bindDataToAdapter(getActivity(),data);
    }

    private void bindDataToAdapter(Context context, CategoryContentResp data) {
        //新品推荐
        initCategoryRecommendAdapter(context,data.getRecommend());
        initCategoryEffectAdapter(context,data.getEffect());
        initCategoryComposeAdapter(context,data.getGroupItem());
    }

    /**
     * 是否支持轮播滚动
     *
     * @param adList
     */
    private void canLoop(List<CategoryContentResp.BannerBean> adList) {
        // A single banner is shown without page dots and does not turn. Two or more banners loop,
        // show the dots and turn every 3000 ms. The isTurning check starts turning only if it is
        // not already running.
        boolean canLoop = adList != null && adList.size() >= 2;  //两个及以上图片时轮播
        mCbImg.setCanLoop(canLoop);
        if (canLoop) {
            mCbImg.setPointViewVisible(View.VISIBLE);
            if (!mCbImg.isTurning()) {
                mCbImg.startTurning(3000);
            }
        } else {
            mCbImg.setPointViewVisible(View.GONE);
        }
    }

    /**
     * 广告 check会员权限
     */
    private void checkMemberAuthority(List<CategoryContentResp.BannerBean> listAds, int position) {
        // Decides what a tap may do. If member authority is off, the service detail opens
        // directly. If it is on, a logged-in member gets the detail, a logged-in non-member sees
        // the membership dialog, and a user who is not logged in is sent to LoginAty.
        if (LoginController.isMemberAuthorityEnabled()) {
            if (LoginController.isLogin()) {
                if (LoginController.isMember()) {
                    if (listAds != null && listAds.size() > 0) {
                        CategoryContentResp.BannerBean bannerBean = listAds.get(position);
                        ServiceDetailAty.start(getActivity(), bannerBean.getServiceId());
                    }
                } else {          //注册用户
                    showMemberPromptDialog();
                }
            } else {           //未登录
                LoginAty.start(getActivity());
            }
        } else {     //未开启会员权限
            if (listAds != null && listAds.size() > 0) {
                CategoryContentResp.BannerBean bannerBean = listAds.get(position);
                ServiceDetailAty.start(getActivity(), bannerBean.getServiceId());
            }
        }
    }

    /**
     * Three-column grid of combined packages. The list is given to the adapter and also kept by
     * the click handler for looking up items by index.
     */
    private void initCategoryComposeAdapter(Context context, List<CategoryContentResp.GroupItemBean> datas) {
        if (datas!=null&&datas.size()>0) {
            mLlPack.setVisibility(View.VISIBLE);
            final BaseQuickAdapter<CategoryContentResp.GroupItemBean, BaseViewHolder> categoryComposeAdapter = new CategoryComposeAdapter(datas);
            categoryComposeAdapter.setNewData(datas);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rvComposeList.setLayoutManager(layoutManager);
            rvComposeList.setAdapter(categoryComposeAdapter);
            //item中子view点击事件
            categoryComposeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    try {
                        // i indexes the same list the adapter shows. A bad index or any other
                        // failure in the handler is caught and printed.
                        CategoryContentResp.GroupItemBean item = datas.get(i);
                        // Only taps on the child with id linear_item_service act; other child
                        // clicks are ignored.
                        if (view.getId() == R.id.linear_item_service) {
                            if (LoginController.isMemberAuthorityEnabled()) {
                                if (LoginController.isLogin()) {
                                    if (LoginController.isMember()) {
                                        ServiceDetailAty.start(view.getContext(), item.getServiceId());
                                    } else {
                                        showMemberPromptDialog();
                                    }
                                } else {
                                    LoginAty.start(getActivity());
                                }
                            } else {
                                ServiceDetailAty.start(view.getContext(), item.getServiceId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            mLlPack.setVisibility(View.GONE);
        }
    }





    /**
     * Same grid and member check as the package grid. An allowed tap, however, opens
     * SearchResultAty with TYPE_PRO and the item's note instead of a service detail.
     */
    private void initCategoryEffectAdapter(Context context, List<CategoryContentResp.EffectBean> data) {
        if (data!=null&&data.size()>0) {
            mLlEffect.setVisibility(View.VISIBLE);
            final BaseQuickAdapter<CategoryContentResp.EffectBean, BaseViewHolder> categoryEffectAdapter = new CategoryEffectAdapter(data);
            categoryEffectAdapter.setNewData(data);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rvEffectList.setLayoutManager(layoutManager);
            rvEffectList.setAdapter(categoryEffectAdapter);
            //item中子view点击事件
            categoryEffectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    try {
                        CategoryContentResp.EffectBean item = data.get(i);
                        if (view.getId() == R.id.linear_item_service) {
                            if (LoginController.isMemberAuthorityEnabled()) {
                                if (LoginController.isLogin()) {
                                    if (LoginController.isMember()) {
                                        SearchResultAty.start(getActivity(), SearchResultAty.TYPE_PRO, item.getNote());
                                    } else {
                                        showMemberPromptDialog();
                                    }
                                } else {
                                    LoginAty.start(getActivity());
                                }
                            } else {
                                SearchResultAty.start(getActivity(), SearchResultAty.TYPE_PRO, item.getNote());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            mLlEffect.setVisibility(View.GONE);
        }
    }

    /**
     * Three-column grid of new recommendations. It uses the same member check as the package grid
     * and opens the item's service detail.
     */
    private void initCategoryRecommendAdapter(Context context, List<CategoryContentResp.RecommendBean> data) {
        if (data!=null&&data.size()>0) {
            mLlNewRecommendation.setVisibility(View.VISIBLE);
            final BaseQuickAdapter<CategoryContentResp.RecommendBean, BaseViewHolder> categoryRecommendAdapter = new CategoryRecommendAdapter(data);
            categoryRecommendAdapter.setNewData(data);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rvNewRecommend.setLayoutManager(layoutManager);
            rvNewRecommend.setAdapter(categoryRecommendAdapter);
            //item中子view点击事件
            categoryRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                    try {
                        CategoryContentResp.RecommendBean item = data.get(i);
                        if (view.getId() == R.id.linear_item_service) {
                            if (LoginController.isMemberAuthorityEnabled()) {
                                if (LoginController.isLogin()) {
                                    if (LoginController.isMember()) {
                                        ServiceDetailAty.start(view.getContext(), item.getServiceId());
                                    } else {
                                        showMemberPromptDialog();
                                    }
                                } else {
                                    LoginAty.start(getActivity());
                                }
                            } else {
                                ServiceDetailAty.start(view.getContext(), item.getServiceId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            mLlNewRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a cancelable custom dialog from MemberPrivilegesHolder, loaded with the member
     * description URL from LoginController. assingDatasAndEvents runs after buildCustom so that
     * the holder receives the config that was built.
     */
    private void showMemberPromptDialog() {
        MemberPrivilegesHolder dialogHolder = new MemberPrivilegesHolder(getActivity());
        dialogHolder.setUrl(LoginController.getMemberDescUrl());
        ConfigBean config = StyledDialog.buildCustom(dialogHolder);
        dialogHolder.assingDatasAndEvents(getActivity(), config);
        config.setCancelable(true, true);
        config.show();
    }

    /**
     * true hides the scrolling content and shows the timeout layout; false does the reverse. Only
     * one of the two is ever visible after this call.
     */
    private void showTimeoutLayout(boolean isShow) {
        if (isShow) {
            contentViewScroll.setVisibility(View.GONE);
            rootTimeoutLinear.setVisibility(View.VISIBLE);

            // 设置超时重新加载方法
            LinearLayout reloadButton = (LinearLayout) findViewById(R.id.linear_reload_data);
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries only when both checks report a usable network. Otherwise a toast is
                    // shown and the timeout layout stays in place.
                    if (NetWorkUtil.isActiveNetworkAvailable(v.getContext())
                            && NetWorkUtil.isNetworkConnected(v.getContext())) {
                        sendHttpIndustryDetailPost(industryId);
                        return;
                    }
                    ToastUtil.showToast(v.getContext(),
                            getString(R.string.error_current_network_unavailable));
                }
            });

        } else {
            rootTimeoutLinear.setVisibility(View.GONE);
            contentViewScroll.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout is set before the request so the views the callbacks use exist. Without
        // arguments no request is sent and the screen stays empty.
        setContentView(R.layout.fragment_ification_content);
        Bundle arguments = getArguments();
        if (arguments!=null){
            industryId = arguments.getInt(REPLACE_NAME);
            sendHttpIndustryDetailPost(industryId);
        }
    }

    @Override
    public void onDestroyView()
    {
        // Cancelling here stops onSuccess or onError from running against views that are being
        // torn down. The check skips a missing or already finished subscription.
        if (industryDetailSubscription != null && !industryDetailSubscription.isUnsubscribed()) {
            industryDetailSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


}
