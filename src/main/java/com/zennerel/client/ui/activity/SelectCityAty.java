/*
 * Shows a city picker: a server-fetched city list under a header that holds the chosen city, the
 * located city and a relocate button. Tapping a list row or the located-city row stores the city
 * name, area id and coordinates in LoginController and LocationController. It then returns the
 * name under CHOOSE_CITY_NAME with RESULT_OK and closes. The located city comes from
 * LoginController or from a LocationEvent posted through EventBus after LocationService runs; the
 * subscription is registered in initViews and removed in onDestroy. The incoming city name labels
 * the header and decides which row is marked once the list arrives.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.LocationEvent;
import com.zennerel.client.model.net.GetCityResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.services.LocationService;
import com.zennerel.client.ui.adapter.SelectCityAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.ABAppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择城市界面
 */
public class SelectCityAty extends TitleBarAty implements View.OnClickListener{

    /** 选择城市回调, 参数为:城市名字 **/
    public static final String CHOOSE_CITY_NAME = "cityname";

    /**
     * Filled by SelectCityAty_ViewBinding; initRv dereferences it, so binding has to happen before
     * initVariables runs.
     */
    @BindView(R.id.rv_city_list) public RecyclerView mRvData;
    public SelectCityAdapter mAdapter;
    /**
     * Stays null until the city list request succeeds; while it is null, tapping the located-city
     * row does nothing.
     */
    public List<GetCityResp> mCityData;
    /**
     * Comes from the launching intent, so it is null when the screen was opened through
     * start(Context).
     */
    public String mCityName;   // 选择城市
    public String mCurrentLocationCity;   // 当前定位城市
    /**
     * Created in getHeaderView rather than by view binding, so they are null until initRv has run.
     */
    public TextView mTvSelectedCity, mTvLocalCity;
    public ImageView mIvRefreshLocation;


    /**
     * Opens without a city name or request code, so the chosen city is still saved to the
     * controllers but no result reaches a caller.
     */
    public static void start(Context ctx){
        ctx.startActivity(new Intent(ctx, SelectCityAty.class));
    }


    /**
     * The passed city labels the header and marks its row; the chosen city arrives in the
     * fragment's onActivityResult under the given request code.
     */
    public static void start(Fragment fragment, int requestCode, String cityName){
        Intent intent = new Intent(fragment.getContext(), SelectCityAty.class);
        intent.putExtra(CHOOSE_CITY_NAME, cityName);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // An enter animation of 0 means only this screen's exit slide is played.
        overridePendingTransition(0, R.anim.anim_activity_buttom_exit);
    }


    @Override
    public void loadData() {
        super.loadData();
        // The list is requested on every loadData call, and each response replaces the adapter
        // data.
        sendCityListHttpRequest();
    }


    @Override
    public void initVariables() {
        super.initVariables();
        // Must be read before initRv, which writes it into the header label.
        mCityName = getIntent().getStringExtra(CHOOSE_CITY_NAME);
        initRv();
        // A cached located city is shown at once; otherwise LocationService is started and the
        // result arrives later through onEventMainThread.
        if (TextUtils.isEmpty(LoginController.getLocationCity())) {
            /** 开启定位,并且发送定位结果到此界面 **/
            LocationService.start(getApplicationContext());
        } else {
            updateLocalCity(LoginController.getLocationCity());
        }
    }


    private void initRv(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(layoutManager);
        mAdapter = new SelectCityAdapter(mCityData);
        // -1 is also what refreshSelectedCity uses when no row matches, so no row is marked before
        // the list arrives.
        mAdapter.setSelectedPos(-1);
        // The header is built here, which also creates the header views that the setText at the
        // end of this method and updateLocalCity rely on.
        View headerView = getHeaderView();
        mAdapter.setHeaderView(headerView);
        mRvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCityAdapter mAdapter = (SelectCityAdapter) adapter;
                mAdapter.setSelectedPos(position);
                GetCityResp cityResp = mAdapter.getItem(position);
                updateSelectedCity(cityResp);
            }
        });
        // Works only because getHeaderView above has already assigned mTvSelectedCity.
        mTvSelectedCity.setText(mCityName);
    }


    /** 获取头部布局 **/
    private View getHeaderView(){
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_select_city_header,(ViewGroup)mRvData.getParent(),false);
        mTvSelectedCity = (TextView) headerView.findViewById(R.id.select_city_header_TvSelectedCity);
        mTvLocalCity = (TextView)headerView.findViewById(R.id.select_city_header_TvLocalCity);
        mIvRefreshLocation = (ImageView)headerView.findViewById(R.id.select_city_header_IvRefresh);
        mIvRefreshLocation.setOnClickListener(this);
        View locationLl = headerView.findViewById(R.id.linear_location_city);
        locationLl.setOnClickListener(this);
        return headerView;
    }


    /**
     * An empty or null name shows a prompt string instead of a blank label.
     */
    private void updateLocalCity(String locationCity){
        if(TextUtils.isEmpty(locationCity)){
            mTvLocalCity.setText(R.string.text_restart_location_city);
        }else{
            mTvLocalCity.setText(locationCity);
        }
    }


    /** 更新用户选择的城市 **/
    private void updateSelectedCity(GetCityResp vo){
        // A null item only sets the header to the unknown-city text, and the screen stays open.
        if(vo != null){
            LoginController.setCity(vo.getCity());
            LoginController.setCityAreaId(vo.getAreaId());
            /** 修改定位的经纬度为所选城市的经纬度 **/
            LocationController.setLatitude(vo.getLa());
            LocationController.setLongitude(vo.getLn());
            mTvSelectedCity.setText(vo.getCity());
            Intent intent = new Intent();
            intent.putExtra(CHOOSE_CITY_NAME, vo.getCity());
            // The result is set before finish so the caller receives the city name.
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.anim_city_activity_home_exit, R.anim.anim_city_activity_home_exit);
        }else{
            mTvSelectedCity.setText(R.string.text_unknown_city);
        }
    }


    /** 刷新当前城市选中状态 **/
    private void refreshSelectedCity(List<GetCityResp> data) {
        // 刷新选中状态
        int selectedPos = -1;
        // Exact, case-sensitive match with the first hit winning; for example mCityName "B"
        // against rows [A, B, C] gives 1, and a null mCityName matches nothing and leaves -1.
        for (int i = 0, size = data.size(); i < size; i++) {
            GetCityResp vo = data.get(i);
            if (vo.getCity().equals(mCityName)) {
                selectedPos = i;
                break;
            }
        }
        mAdapter.setSelectedPos(selectedPos);
    }


    /** 数据请求 start    -------------------------------------- **/
    /** 获取城市列表 **/
    private void sendCityListHttpRequest(){
        // Callbacks are moved to the main thread because they touch the adapter and show toasts.
        HttpUtil.getCityList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<GetCityResp>>>(){
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg, String errorLog) {
                        MDDLogUtil.error("sendCityListHttpRequest request interface,error info = " + errorMsg);
                        showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<GetCityResp>> data) {
                        // Any exception while applying the response is printed and swallowed, so
                        // the old list stays and no toast is shown.
                        try {
                            mCityData = data.getData();
                            mAdapter.setNewData(mCityData);
                            // 刷新选中状态
                            refreshSelectedCity(mCityData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /** 数据请求 end        -------------------------------------- **/

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_city_list, getString(R.string.text_choose_city));
        /** 定位结果返回注册 **/
        EventBus.getDefault().register(this);
        TitleBar titlebar = getTitleBar();
        if(titlebar != null) {
            // 关闭
            titlebar.setLeftImg(R.mipmap.ic_nav_close);
            // Closing works like back: no result is set and the bottom exit animation plays.
            titlebar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(0, R.anim.anim_activity_buttom_exit);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 定位成功后保存定位城市，并刷新定位城市显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent vo) {
        // The located city is also cached in LoginController, so the next opening of this screen
        // skips starting LocationService.
        if (vo != null) {
            mCurrentLocationCity = vo.getCity();
            MDDLogUtil.debug("\u5b9a\u4f4d\u6210\u529f\uff1a" + vo);
            MDDLogUtil.debug("\u5b9a\u4f4d\u6210\u529f====cityName===========\uff1a" + mCurrentLocationCity);
            LoginController.setLocationCity(mCurrentLocationCity);
            updateLocalCity(mCurrentLocationCity);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_city_header_IvRefresh){
            MDDLogUtil.debug("=====>\u91cd\u65b0\u5b9a\u4f4d\u57ce\u5e02");
            try {
                // With GPS off, a dialog is shown and the method returns before the spin or
                // relocation starts; confirming it opens the GPS settings.
                if (!ABAppUtil.isGpsEnabled(mContext)){
                    ViewDialog.showAlertDialog(this, mContext.getString(R.string.title_prompt), mContext.getString(R.string.prompt_open_gps), ensureListener, cancelListener, null);
                    return;
                }
                // refresh diy location
                rotate();
                // 开启重新定位
                LocationService.start(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(id == R.id.linear_location_city){
            String mLocationCity = LoginController.getLocationCity();
            MDDLogUtil.verbose("mLocationCity", mLocationCity);
            // Taps are ignored silently until both the list is loaded and a located city is known.
            if(mCityData != null && !TextUtils.isEmpty(mLocationCity)){
                boolean isContain = false;
                String areaId = "";
                for(int i = 0, size = mCityData.size();i < size; i++){
                    GetCityResp vo = mCityData.get(i);
                    // Substring match in list order: a located city "Foo" matches a row "Foo
                    // City", and the stored name is the located string, not the row's text.
                    if(vo.getCity().contains(mLocationCity)){
                        areaId = vo.getAreaId();
                        isContain = true;
                        break;
                    }
                }
                if(isContain){
                    LoginController.setCity(mLocationCity);
                    LoginController.setCityAreaId(areaId);
                    /** 修改定位的经纬度为定位城市的经纬度 **/
                    String latitude = LoginController.getLatitude();
                    String longitude = LoginController.getLongitude();
                    LocationController.setLatitude(latitude);
                    LocationController.setLongitude(longitude);
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSE_CITY_NAME, mLocationCity);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.anim_city_activity_home_exit, R.anim.anim_city_activity_home_exit);
                }else {
                    ToastUtil.show(v.getContext(), R.string.text_current_city_unopened_service);
                }
            }
        }
    }


    private void rotate() {
        // Pivots of 0.5 relative to the view itself spin the icon about its centre.
        RotateAnimation mRotateAnim = new RotateAnimation(0.0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mIvRefreshLocation.setAnimation(mRotateAnim);
        // At 500 ms per turn and cancelled after 2000 ms, the icon turns about four times, whether
        // or not location has finished.
        mRotateAnim.setDuration(500);
        mRotateAnim.setRepeatCount(Integer.MAX_VALUE);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setFillAfter(true);
        mIvRefreshLocation.startAnimation(mRotateAnim);
        // 2 秒后停止旋转
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getLocationResult(mRotateAnim);
            }
        }, 2000);
    }


    private void getLocationResult(final RotateAnimation RotateAnim) {
        RotateAnim.cancel();
    }


    /**
     * Positive button of the GPS prompt shown from onClick.
     */
    public DialogInterface.OnClickListener ensureListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            ABAppUtil.openGpsSettings(mContext);
        }
    };


    /**
     * Does nothing, so declining leaves GPS off and no relocation is started.
     */
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
        }
    };

}
