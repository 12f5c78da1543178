/*
 * Home screen fragment. initView builds a tab pager from the cached home navigation config, and
 * falls back to built-in tabs when the cache is missing, empty or yields nothing. A city label is
 * filled from the stored city and kept current by city-picker results and location callbacks. A
 * drawer popup opens wallet, scan and member screens, and sends logged-out users to login first.
 * The fragment also checks for an app update once per instance and passes a newer version to the
 * download manager.
 */
package com.zennerel.client.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.home.adapter.HomeRootFragmentAdapter;
import com.zennerel.client.home.bean.HomeOpWildcardBean;
import com.zennerel.client.home.bean.HomeTopNavOpBean;
import com.zennerel.client.home.fragment.HomeRecommendFragment;
import com.zennerel.client.home.presenter.HomeOpWildcardMvp;
import com.zennerel.client.home.presenter.HomeOpWildcardPresenter;
import com.zennerel.client.home.signwithad.SignWithADFragment;
import com.zennerel.client.market.MarketRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupSaleFragment;
import com.zennerel.client.mine.member.activity.PlatformVipActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CityUpdateEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.UpDataApkResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.SearchAty;
import com.zennerel.client.ui.activity.SelectCityAty;
import com.zennerel.client.ui.activity.scanmodule.MyPaymentCodeAty;
import com.zennerel.client.ui.activity.scanmodule.SpecialMemberCardActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletRechargeAty;
import com.zennerel.client.ui.activity.walletmodule.OneCardUniversalGoldRechargeActivity;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.HomeDrawerPop;
import com.zennerel.client.ui.listener.ILocationListener;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 首页
 */
public class HomeRootFragment extends MddBaseFragment implements HomeOpWildcardMvp.View,ILocationListener,
        HomeDrawerPop.DrawerItemClickListener,OnDownloadListener, OnButtonClickListener {
    /**
     * Static, so the value is shared by every instance and survives recreation of the fragment. It
     * holds the last city picked in the picker.
     */
    public static String mCheckedCity = "";
    /**
     * The last located city, also static; getCityDataAsyncTask updates it only when the located
     * city changes.
     */
    public static String mCurrentLocationCity = "";
    public static final int REQUEST_PARAMETER = 1000;
    public static final int CHOOSE_CITY_CODE = 1001;

    @BindView(R.id.rl_addition_op_add)
    public RelativeLayout rlAdditionOpAdd;

    @BindView(R.id.tv_local_city)
    public TextView tvLocalCity;

    @BindView(R.id.rl_home_op_search)
    public RelativeLayout opSearch;

    @BindView(R.id.svp_home_child_content)
    public SViewPager svpChildContent;

    @BindView(R.id.stl_home_title_bar)
    public SlidingTabLayout stlTitleBar;

    @BindView(R.id.ll_home_title_bar)
    public LinearLayout llHomeTitleBar;

    @BindView(R.id.v_mk_place_holder)
    public View vMkPlaceHolder;

    /**
     * Built from childFragments only; the tab bar gets its titles separately, so the order of the
     * two lists must stay the same.
     */
    public HomeRootFragmentAdapter childFragmentAdapter;
    /**
     * Parallel to childFragments: title i labels fragment i.
     */
    public ArrayList<String> childTitles = new ArrayList<>();
    public ArrayList<Fragment> childFragments = new ArrayList<>();

    public HomeDrawerPop homeDrawerPop;
    public HomeOpWildcardPresenter presenter;
    /**
     * Stops sendVersionUpdateRequest from running again when initView repeats on the same
     * instance.
     */
    public boolean showedUpdate;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_root;
    }

    @Override
    public void start() {

    }

    @Override
    public void initView() {
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llHomeTitleBar,0);
        try {
            // Any failure to read the cache, such as a null cache or null data, lands in the outer
            // catch and uses the built-in tabs.
            HomeTopNavOpBean cacheDataBean = BaseCacheBean.getCacheDataBean(HomeTopNavOpBean.class);
            if (cacheDataBean.data.mapinfos.size() > 0) {
                for (int i = 0; i < cacheDataBean.data.mapinfos.size(); i++) {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = cacheDataBean.data.mapinfos.get(i);
                    try {
                        // When forbidPermitVersion equals "2.1.7", every cached entry is skipped.
                        // The titles stay empty, so the check after the loop loads the built-in
                        // tabs.
                        if(!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")){
                            Fragment fragment = PreferencesCenter.createOpFragment(mapinfosBean.getOpItemBean());
                            // Title and fragment are added together so the two lists stay aligned.
                            if(fragment instanceof Fragment) {
                                childTitles.add(mapinfosBean.name);
                                childFragments.add(fragment);
                                if(fragment instanceof MarketRootFragment){
                                    ((MarketRootFragment)fragment).setHideNavBar(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // One bad entry is logged and skipped; the remaining entries are still
                        // added.
                        MDDLogUtil.error("createOpFragment error=" + e.getMessage());
                    }
                }
            } else {
                loadLocalChild();
            }
        } catch (Exception e) {
            loadLocalChild();
        }

        // This covers a non-empty cache where every entry was skipped. For example, 4 cached
        // entries that all fail give 0 titles, so the default tabs load here.
        if (childTitles.size() <= 0) {
            loadLocalChild();
        }

        childFragmentAdapter = new HomeRootFragmentAdapter(getChildFragmentManager(), childFragments);
        // Keeps every child page alive, so switching tabs never recreates a fragment.
        svpChildContent.setOffscreenPageLimit(childFragments.size());
        svpChildContent.setCanScroll(true);
        svpChildContent.setAdapter(childFragmentAdapter);

        boolean isTitleBarSpaceEqual = true;
        // With 6 or more tabs, equal spacing is turned off so each tab takes its own width.
        if (childTitles.size() > 5) {
            isTitleBarSpaceEqual = false;
        }

        stlTitleBar.setTabSpaceEqual(isTitleBarSpaceEqual);
        stlTitleBar.setTabPadding(0);

        String[] homeChildTitlesArray = new String[childTitles.size()];
        ArrayList<String> tabSum = new ArrayList<>();
        for (int i = 0; i < childTitles.size(); i++) {
            homeChildTitlesArray[i] = childTitles.get(i);
        }

        // With 3 or fewer tabs, the bar gets a fixed 300dp width and 16 text size.
        if (childTitles.size() <= 3) {
            ViewGroup.LayoutParams layoutParams = stlTitleBar.getLayoutParams();
            layoutParams.width =MathCalculate.dpToPx(mContext, 300);
            stlTitleBar.setLayoutParams(layoutParams);
            stlTitleBar.setTextsize(16);
        }

        // Binds titles to pages by index; homeChildTitlesArray must have as many entries as the
        // adapter has fragments.
        stlTitleBar.setViewPager(svpChildContent, homeChildTitlesArray);
        stlTitleBar.setCurrentTab(0);


        String chooseCity = LoginController.getCity();
        // With no stored city, the label shows the positioning text when online, or the fixed
        // default city when offline.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            tvLocalCity.setText(TextUtils.isEmpty(chooseCity) ? getString(R.string.text_positioning) : chooseCity);
        } else {
            tvLocalCity.setText(TextUtils.isEmpty(chooseCity) ? "广州市" : chooseCity);
        }

        homeDrawerPop = new HomeDrawerPop(getActivity());
        if (!showedUpdate) {
            sendVersionUpdateRequest();
            showedUpdate = true;
        }

        // Errors from loading nav data are ignored so they cannot stop the view from being set up.
        try {
            HomeTopNavOpBean.loadHomeNavData();
        } catch (Exception e) {

        }

    }

    public void load_Data() {
        presenter = new HomeOpWildcardPresenter(this);
        presenter.loadData();
    }

    @Override
    public void setData(HomeOpWildcardBean bean) {
        bean.getNavItemBean();
        bean.getBannerItemBean();
        bean.getGridItemBean();
        bean.getRecItemBean();
        PrintLog.debug("===");
    }

    @Override
    public void onError(HomeOpWildcardBean bean) {
        PrintLog.debug("===");
    }

    @OnClick({R.id.imgv_location_city, R.id.tv_local_city, R.id.rl_home_op_search, R.id.rl_addition_op_add})
    public void onClick(View view) {
        // Repeated taps and taps made without a network are dropped before any screen opens.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_home_op_search:
                SearchAty.start(getActivity(), opSearch);
                break;
            case R.id.imgv_location_city:
            case R.id.tv_local_city:
                //选择城市
                SelectCityAty.start(this, CHOOSE_CITY_CODE, tvLocalCity.getText().toString());
                Activity activity = getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.anim_city_activity_home_enter, R.anim.anim_city_activity_home_exit);
                }
                break;
            case R.id.rl_addition_op_add:
                if (homeDrawerPop != null) {
                    homeDrawerPop.show(rlAdditionOpAdd, this,false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        MDDLogUtil.v("onActivityResult", requestCode);
        switch (requestCode) {
            case REQUEST_PARAMETER:
                MDDLogUtil.v("onActivityResult", data.getStringExtra("name"));
                break;
            case CHOOSE_CITY_CODE:
                // Without a network, a city picked while offline is dropped and the label is not
                // changed.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                String cityName = data.getStringExtra("cityname");
                MDDLogUtil.debug("onActivityResult", "cityName=" + cityName + ",mCheckedCity=" + mCheckedCity);
                // The label changes and CityUpdateEvent is posted only when the picked city
                // differs from the last one. Picking the same city twice posts one event.
                if (!TextUtils.equals(mCheckedCity, cityName)) {
                    mCheckedCity = cityName;
                    tvLocalCity.setText(cityName);
                    MDDLogUtil.debug("loadData", "onActivityResult");
                    EventClient.postEvent(new CityUpdateEvent(LoginController.getCityAreaId()));
                }
                break;
        }
    }

    @Override
    public void onLocationSuccess(String cityName) {
        String chooseCity = LoginController.getCity();
        MDDLogUtil.info("loadData-onLocationSuccess", cityName + ",chooseCity=" + chooseCity + ",areaid=" + LoginController.getCityAreaId());
        // With neither a located nor a stored city, the label falls back to the fixed default
        // city.
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(chooseCity)) {
            tvLocalCity.setText("广州市");
        } else {
            getCityDataAsyncTask(cityName, chooseCity);
        }
    }

    /**
     * Runs on the caller's thread. Both branches set the label to the stored city when there is
     * one, otherwise to the located city; only the first branch records a new located city.
     */
    private void getCityDataAsyncTask(String cityName, String chooseCity) {
        MDDLogUtil.v("loadData", "getCityDataAsyncTask");
        if (!TextUtils.equals(cityName, mCurrentLocationCity)) {
            mCurrentLocationCity = cityName;
            tvLocalCity.setText(TextUtils.isEmpty(chooseCity) ? cityName : chooseCity);
        } else {
            String cityName2 = TextUtils.isEmpty(chooseCity) ? cityName : chooseCity;
            tvLocalCity.setText(cityName2);
        }
    }

    @Override
    public void onDrawerItemClick(View view) {
        // Each action needs a logged-in user; otherwise the login screen opens instead.
        switch (view.getId()) {
            case R.id.tv_charge:
                if(LoginController.isLogin()){
                    MddWalletRechargeAty.start(view.getContext());
                }else{
                    LoginAty.start(view.getContext());
                }

                break;
            case R.id.tv_charge_ecard:
                if(LoginController.isLogin()){
                    OneCardUniversalGoldRechargeActivity.start(view.getContext(),OneCardUniversalGoldRechargeActivity.TYPE_ONE_CARD_CONSUMER);
                }else{
                    LoginAty.start(view.getContext());
                }
                break;
            case R.id.tv_universal_coin:
                if(LoginController.isLogin()){
                    MyPaymentCodeAty.start(view.getContext(),MyPaymentCodeAty.TYPE_DEFAULT);
                }else{
                    LoginAty.start(getActivity());
                }
                break;
            case R.id.tv_scan:
                if(LoginController.isLogin()){
                    // Casts the host activity to BaseActivity for the camera permission check, so
                    // this fragment must be hosted by one.
                    checkCameraPermission((BaseActivity) getActivity());
                }else{
                    LoginAty.start(getActivity());
                }
                break;
            case R.id.linear_card_package:
                if(LoginController.isLogin()){
                    SpecialMemberCardActivity.start(view.getContext());
                }else{
                    LoginAty.start(view.getContext());
                }

                break;
            case R.id.linear_member:
                if(LoginController.isLogin()){
                    BaseRootActivity.start(mContext, null, PlatformVipActivity.class);
                }else{
                    LoginAty.start(view.getContext());
                }

                break;
        }

        // The popup is dismissed after every click, including clicks on ids not listed above.
        homeDrawerPop.dismiss();

    }

    /**
     * Adds the built-in tabs, keeping titles and fragments in the same order. The sign-in tab is
     * left out when forbidPermitVersion equals "2.1.7", so the result has 2 or 3 tabs.
     */
    private void loadLocalChild() {

        childTitles.add("美丽生活");
        HomeRecommendFragment defaultFragment = new HomeRecommendFragment();
        childFragments.add(defaultFragment);
        childTitles.add("美食优鲜");
        ShoppingEarnGroupSaleFragment earnSaleFragment = new ShoppingEarnGroupSaleFragment();
        childFragments.add(earnSaleFragment);

        if(!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")){
            childTitles.add("每日签到");
            SignWithADFragment signFragment = new SignWithADFragment();
            childFragments.add(signFragment);
        }


    }

    private void sendVersionUpdateRequest() {
        // Results are delivered on the main thread, because the update dialog and the download
        // setup run from onSuccess.
        HttpUtil.checkAppUpdate2("2.1.7", "auto")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UpDataApkResp>>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        MDDLogUtil.error("connection timeout =" + message);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, String type) {
                        super.onError(errCode, errMsg, type);
                        MDDLogUtil.error("code=" + errCode + ",error=" + errMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<UpDataApkResp> data) {
                        // Exceptions here, including a non-numeric version code, are printed and
                        // no dialog is shown.
                        try {
                            UpDataApkResp upDataApkResp = data.getData();
                            if(upDataApkResp != null){
                                showAppUpdateDialog(mContext, upDataApkResp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Sets up the update download from the server response; the DownloadManager is configured and
     * started in a single chain.
     */
    private void showAppUpdateDialog(Context context,UpDataApkResp upDataApkResp) {
        // 217 is used when the response has no version code; otherwise the code string is parsed,
        // so "220" gives 220.
        int versionCode = 217;
        String code = upDataApkResp.getVersionCode();
        if(!TextUtils.isEmpty(code)){
            versionCode = Integer.valueOf(code);
        }
        String content = "";
        List<String> contents = upDataApkResp.getContent();
        // Joins the description lines with newlines and no trailing one, so ["a","b"] becomes
        // "a\nb". A null or empty list gives an empty description.
        if(contents != null && contents.size() > 0){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < contents.size(); i++) {
                String message = contents.get(i);
                if(i != contents.size() -1){
                    sb.append(message).append("\n");
                }else{
                    sb.append(message);
                }

            }
            content = sb.toString();
        }
        // The forced flag comes from the response. This fragment is set as both the download
        // listener and the button listener.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogImage(R.mipmap.update_head)
                .setDialogButtonColor(ContextCompat.getColor(context, R.color.c_f04877))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setForcedUpgrade(upDataApkResp.isForcedUpdate())
                .setOnDownloadListener(this)
                .setButtonClickListener(this);


        DownloadManager
                .getInstance(context)
                .setApkName("mdd_client_release.apk")
                .setApkUrl(upDataApkResp.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_app)
                .setConfiguration(configuration)
                //设置apk文件的保存路径
                .setDownloadPath( Environment.getExternalStorageDirectory().getPath()+"/mayimall/apk_update")
                .setShowNewerToast(false)
                .setApkVersionCode(versionCode)
                .setApkVersionName(upDataApkResp.getVersionName())
                //fileprovider
                .setAuthorities("com.zennerel.platform.FileProvider")
                .setApkDescription(content).download();
    }

    /**
     * The download and button callbacks below do nothing; they exist only to satisfy
     * OnDownloadListener and OnButtonClickListener.
     */
    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void onButtonClick(int id) {

    }
}
