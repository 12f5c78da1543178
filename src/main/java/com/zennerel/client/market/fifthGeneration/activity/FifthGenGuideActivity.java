/*
 * Shows a 5G guide page as a list whose items open a share sheet, filled from one form post plus
 * optional wildcard files. initViews sets up the bars, title and list with an adapter built from
 * an empty bean, shows the loading view and calls loadGuideData. That request sends all extras
 * plus a cache-version entry for the identify-image key. Its success replaces guideBean, refreshes
 * the adapter and downloads each qualifying wildcard file, whose image data is cached and set into
 * guideBean before the adapter is refreshed again. Sharing is gated by if_share: "0" shows a
 * dialog that can lead to the identify page, and any missing share field silently cancels the
 * share.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.zennerel.client.market.fifthGeneration.adapter.FifthGenGuideAdapter;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenGuideBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyImageBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.ShareUtil;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestCustomWildcardInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FifthGenGuideActivity extends BaseRootActivity {
    @BindView(R.id.rc_fifth_gen_guide_recycler_view)
    public RecyclerView rcFifthGenGuideRecyclerView;
    @BindView(R.id.srl_fifth_gen_guide_refresh)
    public SmartRefreshLayout srlFifthGenGuideRefresh;
    @BindView(R.id.rl_loadingView)
    public RelativeLayout rlLoadingView;

    /**
     * Holds the page data read by doShare and showShareTip; it starts empty and is replaced only
     * by a successful load.
     */
    public FifthGenGuideBean guideBean = new FifthGenGuideBean();
    public FifthGenGuideAdapter guideAdapter;
    @BindView(R.id.iv_back_nav)
    public ImageView ivBackNav;
    @BindView(R.id.ll_back_left)
    public RelativeLayout llBackLeft;
    @BindView(R.id.tv_fifth_gen_guide_bar_title)
    public TextView tvFifthGenGuideBarTitle;
    @BindView(R.id.ll_fifth_gen_guide_nav_bar)
    public LinearLayout llFifthGenGuideNavBar;
    /**
     * Most recently created tip dialog; its button listeners read this field at click time to
     * dismiss it.
     */
    public CommonDialog                   showTipDialog;
    /**
     * Set on the first successful load so that later failures leave the shown content instead of
     * switching to the fail view.
     */
    private boolean guideLoaded = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_fifth_gen_guide, "5G乐园");
        MddStatusBarUtils.setStatusBarLightMode(this, false, false);
        // Gives the custom nav bar top padding for the status bar; the base title bar is hidden
        // next, leaving this nav bar as the page header.
        MddStatusBarUtils.setPaddingForStatusBar(this,llFifthGenGuideNavBar,0);
        getTitleBar().setVisibility(View.GONE);

        try {
            // An absent or empty p_titleName keeps the layout's own title; a non-String extra
            // throws and is ignored.
            String title = (String) getExtraParameterForKey("p_titleName");
            if (!TextUtils.isEmpty(title)){
                tvFifthGenGuideBarTitle.setText(title);
            }
        } catch (Exception e) {
        }

        //配置recyclerView
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        rcFifthGenGuideRecyclerView.setLayoutManager(gridLayoutManager);
        //构建bean提供给adapter
        FifthGenGuideBean fifthGenGuideBean = FifthGenGuideBean.configurationGroup(guideBean);
        // The adapter starts from the empty bean so the list exists before data arrives;
        // loadGuideData later swaps its bean through setGuideBean.
        guideAdapter = new FifthGenGuideAdapter(mContext, fifthGenGuideBean);
        guideAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean item) {
                try {
                    // Every item click shares the same guideBean.share, whatever the position or
                    // item.
                    doShare(guideBean.share, view);
                } catch (Exception e) {
                }
            }
        });
        rcFifthGenGuideRecyclerView.setAdapter(guideAdapter);
        setLoadViewHelperForView(rlLoadingView);
        loadHelperShowLoading("正在加载...");
        loadGuideData();
    }

    private void doShare(FifthGenGuideBean.ShareInfoBean share, View view) {
        //分享权限校验
        if (TextTool.valueOrDefault(guideBean.if_share, "").equals("0")) {
            showShareTip();
            return;
        }
        // Title, subtitle, image and url must all be present; if any is null or empty the share is
        // dropped without a message.
        if (share == null) {
            return;
        }
        if (TextUtils.isEmpty(share.title)) {
            return;
        }
        if (TextUtils.isEmpty(share.subtitle)) {
            return ;
        }
        if (TextUtils.isEmpty(share.img)) {
            return ;
        }
        if (TextUtils.isEmpty(share.url)) {
            return;
        }
        ShareContentResp resp = new ShareContentResp();
        resp.setTitle(share.title);
        resp.setContent(share.subtitle);
        resp.setImage(share.img);
        resp.setUrl(share.url);
        ShareUtil.showSharePop(resp,view,this);
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Public and repeatable; each call rebuilds the parameter map from the activity extras and
     * starts one request.
     */
    public void loadGuideData() {
        LinkedHashMap<String, String> paramCollectMap = new LinkedHashMap<>();
        try {
            // Every extra is sent as a string; a null value fails at toString and is sent as "",
            // and a failure reading the extras leaves the map without them.
            for (Map.Entry<String, Object> item : getAllExtraParameter().entrySet()) {
                String key = item.getKey();
                String value = "";
                try {
                    value = item.getValue().toString();
                } catch (Exception e) {
                }
                paramCollectMap.put(key, value);
            }
        } catch (Exception e) {
        }
        //监控
        try {
            List<String> monitorStrings = new ArrayList<>();
            List<String> monitorVersions = new ArrayList<>();
            // One monitor key paired with the cached image bean's version; when there is no cache
            // or its version is null, "" is sent.
            monitorStrings.add(FifthGenIdentifyImageBean.FifthGenIdentifyImageBean_Image_Key);
            FifthGenIdentifyImageBean cacheDataBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyImageBean.class);
            String cacheVersion = "";
            if (null != cacheDataBean) {
                cacheVersion = TextTool.valueOrDefault(cacheDataBean.cacheVersion, "");
            }
            monitorVersions.add(cacheVersion);
            paramCollectMap.putAll(PreferencesCenter.paramsList(monitorStrings, true, monitorVersions));
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=5g&m=index&a=share", paramCollectMap, new NetRequestResponseBeanCallBack<FifthGenGuideBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<FifthGenGuideBean> result) {
                try {
                    // guideLoaded is set before the bean is built, so even if configurationGroup
                    // or the adapter update throws, later failures no longer show the fail view.
                    loadHelperShowFinish();
                    guideLoaded = true;
                    //构建bean提供给adapter
                    guideBean = FifthGenGuideBean.configurationGroup(result.dataBean);
                    guideAdapter.setGuideBean(guideBean);
                } catch (Exception e) {
                }
                //解析通配数据
                try {
                    if (null != result.wildcardListBean && result.wildcardListBean.size() > 0) {
                        for (int index = 0; index < result.wildcardListBean.size(); index++) {
                            // Only entries with rs other than "1" and a non-empty file7 are
                            // downloaded; a null field throws and stops the remaining entries.
                            if (!result.wildcardListBean.get(index).rs.equals("1") && !result.wildcardListBean.get(index).file7.isEmpty()) {
                                NetRequestResponseBean.WildcardInfoBean wildcard = result.wildcardListBean.get(index);
                                //通过file7取到七牛返回的文件
                                loadQiniuWildcard(wildcard);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<FifthGenGuideBean> result, @NotNull Exception e) {
                // The fail view appears only if no load has succeeded yet.
                if (!guideLoaded) {
                    loadHelperShowFail();
                }
            }
        });
    }

    /**
     * Downloads one wildcard file from its file7 URL; only the identify-image key is handled, and
     * any other uk is ignored.
     */
    private void loadQiniuWildcard(NetRequestResponseBean.WildcardInfoBean wildcard) {
        String sourceURL = wildcard.file7;
        NetRequestManager.getInstance().getAny(sourceURL, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object result, String responseText) {
                try {
                    if (wildcard.uk.equals(FifthGenIdentifyImageBean.FifthGenIdentifyImageBean_Image_Key)) {
                        // The response text is first parsed into a custom wildcard wrapper, and
                        // its mapinfos JSON plus the entry's v build the image bean.
                        NetRequestCustomWildcardInfoBean customWildcardInfoBean = NetRequestCustomWildcardInfoBean.wildcardBean(true, responseText);
                        FifthGenIdentifyImageBean fifthGenIdentifyImageBean = FifthGenIdentifyImageBean.wildcardBean(wildcard.v, customWildcardInfoBean.data.getMapinfosJson());
                        // Cached before being attached, so a later failure in setImageBean or
                        // setGuideBean still leaves the cache updated.
                        fifthGenIdentifyImageBean.saveCache();
                        guideBean.setImageBean(fifthGenIdentifyImageBean);
                        // guideBean here is the one set by the successful load, because downloads
                        // start only from its onSuccess.
                        guideAdapter.setGuideBean(guideBean);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Object result, String info, @NotNull Exception e) {
                // A failed download only logs, and the page keeps whatever data it already has.
                PrintLog.debug("=====");
            }
        });
    }

    @OnClick({R.id.ll_back_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_left:
                try {
                    finish();
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 不能分享提示
     */
    private void showShareTip() {
        // table_text supplies the message when present; otherwise the default text is shown.
        String string = TextTool.valueOrDefault(guideBean.table_text, "成为5G体验官后才能继续分享");
        operation(mContext, "", string, "成为5G体验官", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button dismisses the dialog and opens FifthGenerationIdentifyActivity;
                // the right button only dismisses it.
                dismissDialog(showTipDialog);
                start(mContext, null, FifthGenerationIdentifyActivity.class);
            }
        }, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(showTipDialog);
            }
        });
    }
    /**
     * 显示提示对话框
     *
     *
     * @param rightText 右按钮文字
     * @param content   中间文字
     * @param title     标题
     * @param leftText  左按钮文字
     */
    private void operation(Context context, String title, String content, String leftText, View.OnClickListener leftOnclickListener, String rightText, View.OnClickListener rightOnclickListener) {
        // Builds a non-cancelable dialog, so back presses and outside taps do not close it and the
        // user must choose a button.
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        //设置左按钮文字
        builder.setLeftButton(leftText,leftOnclickListener);
        //设置右按钮文字
        builder.setRightButton(rightText,rightOnclickListener);
        //设置标题
        builder.setTitle(title);
        //设置内容
        builder.setContent(content);
        //设置文字大小
        builder.setTextSize(16);
        //设置是否可取消
        builder.setCancelable(false);
        //设置字体颜色
        builder.setTextColor(ContextCompat.getColor(context, R.color.c_c00000));
        // Stored before show so the listeners passed in can dismiss this dialog through the field.
        showTipDialog = builder.create();

        showTipDialog.show();
    }
}
