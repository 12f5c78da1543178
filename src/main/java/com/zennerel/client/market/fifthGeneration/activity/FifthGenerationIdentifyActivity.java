/*
 * Shows the 5G identity centre screen: a presenter loads a FifthGenerationIdentifyBean using the
 * intent extras, and setData stores it, regroups it with configurationGroup and hands it to the
 * RecyclerView adapter. Taps on the list come back through one listener that branches on the
 * tapped view's integer tag. Depending on the tag it opens another screen, copies the invite code,
 * dispatches a mapinfo entry or creates a purchase order. The order call posts the bean's mid,
 * then routes to a payment screen or straight to a success screen depending on the returned
 * amount. identifyBean is shared state read by the click handlers and the share button, so they
 * act on whatever setData last stored, and onRestart reloads it.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsPaySucceedActivity;
import com.zennerel.client.market.fifthGeneration.adapter.FifthGenerationIdentifyAdapter;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationIdentifyBean;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenIdentifyPersenter;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenerationIdentifyMvp;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.ui.activity.FeatureDevelopingActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.statusbar.MddStatusBarUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 *描述：5G乐园首页身份中心
 */
public class FifthGenerationIdentifyActivity extends BaseRootActivity implements FifthGenerationIdentifyMvp.View
{
    @BindView(R.id.rl_loadingView) public RelativeLayout rlLoadingView;
    @BindView(R.id.rl_fifth_generation_identify_content) public RelativeLayout rlFifthGenerationIdentifyContent;
    @BindView(R.id.tv_fifth_generation_bar_title) public TextView tvFifthGenerationBarTitle;
    @BindView(R.id.ll_fifth_generation_nav_bar) public LinearLayout llFifthGenerationNavBar;
    @BindView(R.id.rc_fifth_gen_identify_recycler_view) public RecyclerView rcFifthGenIdentifyRecyclerView;
    @BindView(R.id.srl_fifth_gen_identify_refresh) public SmartRefreshLayout srlFifthGenIdentifyRefresh;
    @BindView(R.id.imgv_plb_fifth_gen_identify_sales_1) public ImageView imgvPlbFifthGenIdentifySales1;
    @BindView(R.id.imgv_plb_fifth_gen_identify_sales_2) public ImageView imgvPlbFifthGenIdentifySales2;
    @BindView(R.id.ll_share_right) public RelativeLayout llShareRight;


    /**
     * Starts as an empty bean so the adapter and click handlers have something to read before the
     * first load. setData replaces this reference rather than filling it in.
     */
    public FifthGenerationIdentifyBean identifyBean = new FifthGenerationIdentifyBean();
    /**
     * Set on the first setData call and never cleared. onError uses it to decide whether a failed
     * load replaces the screen with the failure view.
     */
    private boolean hasLoadedData = false;
    public FifthGenIdentifyPersenter presenter;
    public FifthGenerationIdentifyAdapter vipRightsAdapter;

    @Override public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_fifth_generation_identify, "5G乐园");

        MddStatusBarUtils.setStatusBarLightMode(this, false, false); //强制黑色
        MddStatusBarUtils.setPaddingForStatusBar(this, llFifthGenerationNavBar, 0);//设置导航栏的全局样式

        // The stock title bar is hidden because the layout has its own nav bar, whose title may be
        // overridden by the p_titleName extra.
        getTitleBar().setVisibility(View.GONE);

        // A missing or empty p_titleName keeps the layout's title. A value that is not a String
        // throws ClassCastException, which the catch drops, so the layout title stays.
        try
        {
            //页面标题
            String pTitleName = (String) getExtraParameterForKey("p_titleName");
            if (!TextUtils.isEmpty(pTitleName))
            {
                tvFifthGenerationBarTitle.setText(pTitleName);
            }
        } catch (Exception e)
        {
        }

        presenter = new FifthGenIdentifyPersenter(this);
        // Set before loadData so the first load already has this screen's extras.
        presenter.params = getAllExtraParameter();

        setLoadViewHelperForView(rlLoadingView);
        loadHelperShowLoading("正在加载...");
        presenter.loadData();

        configurationBuyVIPUI();
        configurationVIPRightUI();

    }

    private void configurationBuyVIPUI()
    {

    }

    /**
     * VIP权益专区UI配置
     */
    private void configurationVIPRightUI()
    {
        // The adapter starts from the regrouped empty bean. setData later swaps in the regrouped
        // loaded bean through setIdentifyBean.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcFifthGenIdentifyRecyclerView.setLayoutManager(layoutManager);
        FifthGenerationIdentifyBean configurationGroup = FifthGenerationIdentifyBean.configurationGroup(identifyBean);
        vipRightsAdapter = new FifthGenerationIdentifyAdapter(mContext, configurationGroup);
        // The adapter reports every tap here, and the tapped view's tag picks the action. Negative
        // tags are fixed buttons, while tags 1 to 3 pick one of three mapinfo groups and use
        // position as the index into it.
        vipRightsAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean dataBean)
            {
                // A view with no tag makes the int unboxing below throw. That exception, like an
                // index out of range in the mapinfo lookups, is dropped, so the tap does nothing.
                try
                {
                    int viewTag = (int) view.getTag();
                    if (viewTag == -1)//签到三个中的其中一个
                    {
                        FeatureDevelopingActivity.start(mContext, "签到");
                    } else if (viewTag == -2)//送好友5G礼包
                    {
                        start(mContext, null, FifthGenerationGiftActivity.class);
                    } else if (viewTag == -3)//复制邀请码
                    {
                        String invite_code = identifyBean.member.invite_code;

                        // An empty code or the value "0" counts as no invite code, so nothing is
                        // copied and no toast appears.
                        if (!TextUtils.isEmpty(invite_code) && !TextUtils.equals(invite_code, "0"))
                        {
                            showShortToast("邀请码已复制到粘贴板");

                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cm != null)
                            {
                                ClipData clipData = ClipData.newPlainText(null, invite_code);
                                cm.setPrimaryClip(clipData);
                            }
                        }

                    } else if (viewTag == -4)//累计收益
                    {
                        FeatureDevelopingActivity.start(mContext, "累计收益");
                    } else if (viewTag == -5)//提现
                    {
                        FeatureDevelopingActivity.start(mContext, "提现");
                    } else if (viewTag == -6)//购买身份
                    {
                        creatFifthGenerationIdentifyPayOrderInfo();//生成支付订单
                    } else if (viewTag == -7)//查看收益
                    {
                        start(mContext, null, FifthGenMineEarnActivity.class);
                    } else if (viewTag == -8)//查看粉丝
                    {
                        start(mContext, null, FifthGenMineFansActivity.class);
                    } else if (viewTag == 1)//我的权益
                    {
                        // position indexes the mapinfos list of the group that matches the tag.
                        // For example, tag 2 at position 0 dispatches the first entry of
                        // getIdentifyOtherBean().
                        NetRequestWildcardInfoBean.MapinfosBean mapInfos = identifyBean.getMineRightsBean().data.mapinfos.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, mapInfos);
                    } else if (viewTag == 2)//MDD分销商和区域代理权益
                    {
                        NetRequestWildcardInfoBean.MapinfosBean mapInfos = identifyBean.getIdentifyOtherBean().data.mapinfos.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, mapInfos);
                    } else if (viewTag == 3)//分享
                    {
                        NetRequestWildcardInfoBean.MapinfosBean mapInfos = identifyBean.getIdentifyShareBean().data.mapinfos.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, mapInfos);
                    }


                } catch (Exception e)
                {
                }
            }
        });
        rcFifthGenIdentifyRecyclerView.setAdapter(vipRightsAdapter);
    }

    /**
     * 生成支付订单
     */
    private void creatFifthGenerationIdentifyPayOrderInfo()
    {
        // If identifyBean.buy is null, the put throws and is dropped, so the order request still
        // goes out but without a mid parameter.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try
        {
            params.put("mid", identifyBean.buy.mid);
        } catch (Exception e)
        {
        }
        // The loading message stays until one of the two callbacks below calls dismissLoading.
        showLoadingMassage("正在生成订单...");
        NetRequestManager.getInstance().postFormBean("app.php?c=5g&m=order&a=create_order", params, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>()
        {
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> result, @NotNull Exception e)
            {
                // dismissLoading has its own try in each callback, so a failure there still lets
                // the toast show.
                try
                {
                    dismissLoading();
                } catch (Exception naz)
                {
                }

                String respContent;
                // A null result makes this field read throw, which swaps in the default retry
                // message.
                try
                {
                    respContent = result.respContent;
                } catch (Exception e1)
                {
                    respContent = "生成失败，请稍后再试~";
                }
                ToastUtil.showToast(mContext, respContent, 3000);
            }

            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> result)
            {
                //数据加载完成 强制执行完成的回调
                try
                {
                    dismissLoading();
                } catch (Exception naz)
                {
                }

                try
                {
                    String oid = result.dataBean.oid;
                    String orderNo = result.dataBean.orderNo;
                    String money = result.dataBean.money;

                    // An empty or null money string counts as a free order.
                    if (TextUtils.isEmpty(money))
                    {
                        money = "0";
                    }

                    //化成BigDecimal类型
                    BigDecimal orderPrice = new BigDecimal(money);
                    // compareTo ignores scale, so "0" and "0.00" both take the free branch, while
                    // "9.90" opens the payment screen. A money value that is not numeric makes the
                    // BigDecimal constructor throw and falls through to the toast below.
                    if (orderPrice.compareTo(new BigDecimal(0)) <= 0)
                    {
                        //如果不需要在线支付  前台直接跳转到支付成功结果界面
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("orderId", oid);
                        params.put("orderNumber", orderNo);
                        // The free branch passes the same payFrom "13" and type 36 that the paid
                        // branch hands to PayOrderAty.start.
                        params.put("payFrom", "13");
                        params.put("succeedType", 36);
                        start(mContext, params, BeautyWholeSaleGoodsPaySucceedActivity.class);
                    } else
                    {
                        PayOrderAty.start(mContext, oid, orderNo, "13", 36, 36);
                    }

                } catch (Exception e)
                {
                    // Reached when result or dataBean is null or the amount cannot be parsed. The
                    // server's respContent is shown, or the default message when reading it
                    // throws.
                    String respContent;
                    try
                    {
                        respContent = result.respContent;
                    } catch (Exception e1)
                    {
                        respContent = "生成失败，请稍后再试~";
                    }
                    ToastUtil.showToast(mContext, respContent, 3000);
                }
            }
        });
    }

    /**
     * Reloads each time the activity returns to the front, such as after the payment, gift,
     * earnings or fans screens opened above, so the identity data on screen is refreshed.
     */
    @Override public void onRestart()
    {
        super.onRestart();
        presenter.loadData();
    }

    // 设置数据
    @Override public void setData(FifthGenerationIdentifyBean dataBean)
    {
        // Each of the three steps has its own try, so a failure in one does not stop the others
        // from running.
        try
        {
            identifyBean = dataBean;
            hasLoadedData = true;
            //加载完毕的回调
            loadHelperShowFinish();
            rcFifthGenIdentifyRecyclerView.setBackgroundColor(Color.BLUE);
            rlFifthGenerationIdentifyContent.setVisibility(View.VISIBLE);
        } catch (Exception e)
        {
        }

        //刷新身份的数据
        try
        {
            // configurationGroup is rerun on every load so the list groups follow the latest bean.
            FifthGenerationIdentifyBean configurationGroup = FifthGenerationIdentifyBean.configurationGroup(identifyBean);
            vipRightsAdapter.setIdentifyBean(configurationGroup);
            rcFifthGenIdentifyRecyclerView.setAdapter(vipRightsAdapter);   // view types are positions: the rows made for the groups shown before go
        } catch (Exception e)
        {
        }

        //判断是否展现分享按钮
        try
        {
            // Both sales images are hidden and the list background is reset to grey on every load.
            // They are then changed only for non-members.
            imgvPlbFifthGenIdentifySales1.setVisibility(View.GONE);
            imgvPlbFifthGenIdentifySales2.setVisibility(View.GONE);
            rcFifthGenIdentifyRecyclerView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            // An is_member of "1" hides the share button. Any other value shows the share button
            // and possibly the sales images. A null is_member throws, which skips the rest of this
            // block.
            if (!identifyBean.is_member.equals("1"))//不是身份 显示销售图
            {
                // Both image views load the same bottomImage. An empty string leaves them hidden.
                if (!identifyBean.getImageBean().identitySales.bottomImage.isEmpty())
                {
                    PhotoLoader.loadFitCenterNoFade(imgvPlbFifthGenIdentifySales1, identifyBean.getImageBean().identitySales.bottomImage);
                    PhotoLoader.loadFitCenterNoFade(imgvPlbFifthGenIdentifySales2, identifyBean.getImageBean().identitySales.bottomImage);
                    imgvPlbFifthGenIdentifySales1.setVisibility(View.VISIBLE);
                    imgvPlbFifthGenIdentifySales2.setVisibility(View.VISIBLE);
                } else
                {
                    imgvPlbFifthGenIdentifySales1.setVisibility(View.GONE);
                    imgvPlbFifthGenIdentifySales2.setVisibility(View.GONE);
                }
                // For non-members the list background becomes fully transparent instead of the
                // grey set above.
                rcFifthGenIdentifyRecyclerView.setBackgroundColor(Color.parseColor("#00ffffff"));
                llShareRight.setVisibility(View.VISIBLE);
            } else
            {
                llShareRight.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {
        }
    }

    @Override public void onError(NetRequestResponseBean<FifthGenerationIdentifyBean> result)
    {
        //数据拉取失败的回调
        if (identifyBean == null || !hasLoadedData)
        {
            // The failure view appears only when no data has been loaded yet. Otherwise the
            // earlier data stays on screen.
            loadHelperShowFail();
        }
    }

    /**
     * Both ids are wired to this method by the view binding class.
     */
    @OnClick({R.id.ll_back_left, R.id.ll_share_right}) public void onClick(View v)
    {
        try
        {

            switch (v.getId())
            {
                //返回
                case R.id.ll_back_left:
                    finish();
                    break;

                //分享
                case R.id.ll_share_right:
                    // identifyBean.share comes from the last setData. Before the first load it is
                    // whatever the empty bean holds, and doShare returns at once on null.
                    doShare(identifyBean.share, v);
                    break;

                default:
                    break;

            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Title, subtitle, img and url must all be non-empty. If any one is missing, the share button
     * does nothing and shows no message.
     */
    private void doShare(FifthGenerationIdentifyBean.ShareInfoBean shareOpt, View v)
    {
        if (shareOpt == null)
        {
            return;
        }

        if (TextUtils.isEmpty(shareOpt.title))
        {
            return;
        }

        if (TextUtils.isEmpty(shareOpt.subtitle))
        {
            return;
        }

        if (TextUtils.isEmpty(shareOpt.img))
        {
            return;
        }

        if (TextUtils.isEmpty(shareOpt.url))
        {
            return;
        }

        ShareContentResp shareContent = new ShareContentResp();

        shareContent.setTitle(shareOpt.title);

        shareContent.setContent(shareOpt.subtitle);

        shareContent.setImage(shareOpt.img);

        shareContent.setUrl(shareOpt.url);

        ShareUtil.showSharePop(shareContent, v, FifthGenerationIdentifyActivity.this);
    }

}
