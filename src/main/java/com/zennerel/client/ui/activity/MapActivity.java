/*
 * Shows a target address on an embedded Baidu map, along with the device's own live position and
 * heading, and offers to hand navigation off to an external map app. Launch extras supply the
 * target's address and coordinates as strings. loadData parses them to place a marker and a hidden
 * info window, then starts a location client whose fixes arrive in onReceiveLocation. The first
 * fix reveals the info window with the address and an approximate distance, and recentres the map
 * on the target; orientation-sensor events turn the location arrow by rebuilding MyLocationData
 * from the last stored fix. The bottom dialog, opened from the info window or the navigation bar,
 * lists three navigation apps and closes after any choice.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zennerel.client.R;
import com.zennerel.client.location.MapUtils;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.MDDDistanceUtil;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.FontColorUtils;
import core.base.views.statusbar.MddStatusBarUtils;

/**
 * @Description: 百度定位，机构定位，BD09ll
 */
public class MapActivity extends TitleBarAty implements BDLocationListener,
        SensorEventListener, View.OnClickListener {
    // 接收传过来的参数
    public static final String EXTRA_ADDRESS = "address";
    /**
     * Coordinate extras are decimal strings, not doubles; initLocation parses them with
     * Double.parseDouble, so a caller passing null or non-numeric text makes loadData throw.
     */
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_LATITUDE = "latitude";
    public String mLongitude; // 经度
    public String mLatitude; // 纬度
    /**
     * If this is null or empty when the first fix arrives, it is replaced with an empty string
     * before it becomes the info-window text.
     */
    public String mAddress; // 机构地址

    @BindView(R.id.mdd_mapView)
    public MapView mddMapView; // 百度地图View
    @BindView(R.id.location_btn)
    public Button requestLocBtn;
    @BindView(R.id.location_rg)
    public RadioGroup rg;

    public BaiduMap baiduMap;
    // UI相关
    public MyLocationConfiguration.LocationMode mCurrentMode;
    public BitmapDescriptor mCurrentMarker;

    // 定位相关
    public LocationClient mLocClient;
    /**
     * Cleared by the first onReceiveLocation call, so the info-window text and the recentring run
     * once; later fixes only move the location arrow.
     */
    public boolean isFirstLoc = true;// 是否首次定位

    public SensorManager mSensorManager;// 方向传感器
    /**
     * Previous orientation reading in degrees, overwritten on every sensor event, so the 1-degree
     * threshold compares consecutive readings rather than the heading last applied.
     */
    public Double lastX = 0.0;
    /**
     * Heading sent to MyLocationData; stays 100 until a sensor reading differs from the one before
     * it by more than 1 degree.
     */
    public int mCurrentDirection = 100;
    /**
     * The last fix's latitude, longitude and accuracy are kept so sensor events can rebuild the
     * location data without waiting for a new fix.
     */
    public double mCurrentLat = 0.0;
    public double mCurrentLon = 0.0;
    public float mCurrentAccracy;
    public MyLocationData locData;
    public float direction;
    public Dialog bottomDialog;

    public Context mContext;
    public TextView tvTargetContent;// 目标地址
    public View infoWindowView;// 覆盖物的窗口

    /**
     * Only reads the extras, and any of them may be null; parsing waits until initLocation, so bad
     * coordinates fail there rather than here.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        mAddress = intent.getStringExtra(EXTRA_ADDRESS);
        mLongitude = intent.getStringExtra(EXTRA_LONGITUDE);
        mLatitude = intent.getStringExtra(EXTRA_LATITUDE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_map);
        MddStatusBarUtils.setStatusBarLightMode(this, false, false);
        mContext = this;
        // The manager is fetched here, but the listener is registered only in onResume.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The dialog is built once and reused for every show and dismiss.
        initBottomDialog();
    }

    // 初始化底部弹框视图
    private void initBottomDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        // Inflated with no parent, so the view has no layout params until setContentView attaches
        // it; that is why the width is changed only after that call.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_third_party_map, null);
        bottomDialog.setContentView(contentView);
        ImageView ivCancel = (ImageView) contentView.findViewById(R.id.iv_cancel_map);
        initMapInfo(contentView);// 初始化底部点击
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Forces the sheet to the full display width in pixels, e.g. 1080 on a 1080-pixel-wide
        // screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        Window dialogWindow = bottomDialog.getWindow();
        // Without a window, gravity and animation can't be set, so construction stops here with an
        // exception.
        if (dialogWindow == null) {
            throw new NullPointerException("current window is null.");
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrCloseMapDialog(false);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        hideBaiduIcon();// 百度地图标志隐藏
        // Needs the coordinate strings read in initVariables and the bound map view.
        initLocation(); // 定位信息
    }

    // 隐藏左下角百度图标
    private void hideBaiduIcon() {
        // Hides every direct ImageView child of the MapView, not only the logo, and leaves deeper
        // children untouched.
        int count = mddMapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mddMapView.getChildAt(i);
            if (child instanceof ImageView) {
                child.setVisibility(View.GONE);// 去除百度LOGO
            }
        }
    }

    /**
     * Registered only on the info-window view in initLocation, so tapping the window opens the
     * navigation sheet.
     */
    @Override
    public void onClick(View view) {
        showOrCloseMapDialog(true);
    }

    /**
     * Both ids reach this method through listeners set up in MapActivity_ViewBinding.
     */
    @OnClick({R.id.iv_map_back, R.id.linear_nav_map})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.iv_map_back:
                finish();
                break;
            case R.id.linear_nav_map:
                showOrCloseMapDialog(true);
                break;
            default:
                break;
        }
    }

    /**
     * Showing a dialog that is already open, or dismissing one that is already hidden, does
     * nothing; the null checks cover calls made before initBottomDialog has run.
     */
    private void showOrCloseMapDialog(boolean isOpen) {
        if (isOpen) {
            if (bottomDialog != null && !bottomDialog.isShowing()) {
                bottomDialog.show();
            }
        } else {
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
        }
    }

    // 初始化导航地址信息
    private void initMapInfo(View view) {
        // Each of the three options closes the sheet after acting, whether or not another app was
        // launched.
        TextView tvBaiduMap = ButterKnife.findById(view, R.id.tv_baidu_map);
        tvBaiduMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the package is missing, a toast appears and the store details page opens
                // only if some activity resolves that intent; otherwise the toast is the only
                // feedback.
                if (MapUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                    MapUtils.openBaiduMapMarker(mContext, mLatitude, mLongitude, mAddress);
                } else {
                    ToastUtil.show(mContext, "您尚未安装百度地图");
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                showOrCloseMapDialog(false);
            }
        });
        TextView tvGaodeMap = ButterKnife.findById(view, R.id.tv_gaode_map);
        tvGaodeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = "com.autonavi.minimap";
                // Same flow as the first option, but this app also receives this app's name.
                if (MapUtils.isAppInstalled(mContext, packageName)) {
                    String appName = getString(R.string.app_name);
                    MapUtils.openAmapView(mContext, mLatitude, mLongitude, appName, mAddress);
                } else {
                    ToastUtil.show(mContext, "您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                showOrCloseMapDialog(false);
            }
        });
        TextView tvTencentMap = ButterKnife.findById(view, R.id.tv_tencent_map);
        tvTencentMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no package check here: resolveActivity on the qqmap: intent decides,
                // and the toast appears when no installed app handles that scheme.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // Coordinates go latitude first, e.g. mLatitude "31.2" and mLongitude "121.5" give
                // tocoord=31.2,121.5; the destination label is fixed text, not mAddress.
                String webUrl = "qqmap://map/routeplan?type=drive"+"&to="+"我的目的地"+"&tocoord="+mLatitude+","+mLongitude;
                intent.setData(Uri.parse(webUrl));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    ToastUtil.show(mContext, "您尚未安装腾讯地图");
                }
                showOrCloseMapDialog(false);
            }
        });
    }

    private void initLocation() {
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        requestLocBtn.setText("普通");
        baiduMap = mddMapView.getMap();
        // Throws if either extra is null or not a number.
        double lat = Double.parseDouble(mLatitude);
        double log = Double.parseDouble(mLongitude);
        // The window starts GONE and stays hidden until the first fix fills in its text.
        View view = infoWindow();
        view.setOnClickListener(this);
        LatLng ll = new LatLng(lat, log);
        // The window is offset by the marker icon's decoded height, negated, e.g. 96 px becomes
        // -96, so it clears the marker drawn at the same point.
        int height = getYOffset(R.mipmap.ic_target_icon) * (-1);// 目标地址所处于的高度
        InfoWindow mInfoWindow = new InfoWindow(view, ll, height);
        baiduMap.showInfoWindow(mInfoWindow);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setTrafficEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude)))
                .zoom(18.0f);
        initLocationParams();
        showTargetMarker(mLatitude, mLongitude);
        // The true argument enables direction, so the location arrow turns with mCurrentDirection
        // on each data update.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        mLocClient.start();
    }

    /**
     * Adds the target marker with the same icon resource whose height sets the info-window offset;
     * an empty coordinate string becomes 0.0.
     */
    private void showTargetMarker(String latitude, String longitude) {
        double lon = 0.0;
        if (!TextUtils.isEmpty(longitude)) {
            lon = Double.parseDouble(mLongitude);
        }
        double lat = 0.0;
        if (!TextUtils.isEmpty(latitude)) {
            lat = Double.parseDouble(mLatitude);
        }
        LatLng ll = new LatLng(lat, lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_target_icon);
        MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
        baiduMap.addOverlay(option);
    }

    /**
     * The view and its text field are stored in fields because onReceiveLocation fills them in and
     * shows them later.
     */
    private View infoWindow() {
        infoWindowView = LayoutInflater.from(this).inflate(R.layout.layout_map_window_view, null);
        tvTargetContent = (TextView) infoWindowView.findViewById(R.id.tv_content);
        infoWindowView.setVisibility(View.GONE);
        return infoWindowView;
    }

    /*获取图片的Y轴高度*/
    public int getYOffset(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.getResources(), resId, options);
        return options.outHeight;
    }

    private void initLocationParams() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true);
        // bd09ll matches the map's coordinate system, so fixes and the target marker line up
        // without conversion.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000); // 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setLocationNotify(true); // 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedAddress(true); // 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true); // 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true); // 可选，设置是否需要POI结果
        mLocClient.setLocOption(option);
    }

    /**
     * 定位SDK监听函数
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // mddMapView is set to null in onDestroy, so a fix delivered after destruction is dropped
        // here.
        if (location == null || mddMapView == null) {
            return;
        }
        mCurrentLat = location.getLatitude();// 获取最新纬度数据
        mCurrentLon = location.getLongitude();// 获取最新经度数据
        mCurrentAccracy = location.getRadius();// 获取最新精度信息
        // Every fix is pushed to the map with the current sensor heading, whether or not it is the
        // first.
        locData = new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(mCurrentDirection).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(locData);// 设置定位数据

        // Runs once: the distance is measured from the target to this first fix only and is never
        // refreshed.
        if (isFirstLoc) {
            MDDLogUtil.v("onReceiveLocation", "isFirstLoc---------->onReceiveLocation");
            isFirstLoc = false;
            if (TextUtils.isEmpty(mAddress)) {
                mAddress = "";
            }
            // 距离信息
            String distance =
                    MDDDistanceUtil.formatDistance(new LatLng(Double.parseDouble(mLatitude),
                            Double.parseDouble(mLongitude)), new LatLng(mCurrentLat, mCurrentLon));
            // The text is the address, followed by a tip-coloured distance suffix only when the
            // formatted distance is non-empty.
            infoWindowView.setVisibility(View.VISIBLE);
            tvTargetContent.setText(mAddress);
            if (!TextUtils.isEmpty(distance)) {
                tvTargetContent.append(
                        FontColorUtils.getColorText(mContext, R.color.txt_tip, "(距离约" + distance + ")"));
            }
            // 移动地图到目标位置
            zoomTarget(Double.parseDouble(mLatitude), Double.parseDouble(mLongitude), 13f);
        }
    }

    /**
     * First animates a pan to the point at the current zoom. For a non-zero zoom, e.g. 13f, it
     * then immediately sets the target and zoom together; a zoom of 0 leaves only the animated
     * pan.
     */
    private void zoomTarget(double centerLatitude, double centerLongitude, float zoom) {
        LatLng point = new LatLng(centerLatitude, centerLongitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(zoom);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(point);
        baiduMap.animateMapStatus(statusUpdate);
        if (0f != zoom) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, index DATA_X (0) holds the azimuth in degrees.
        double x = event.values[SensorManager.DATA_X];
        // E.g. last reading 90.0: a new 90.6 is ignored, while 91.5 sets the direction to 91 and
        // pushes new data.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat).longitude(mCurrentLon)
                    .build();
            // Reuses the last fix's position and accuracy, so before any fix arrives the arrow is
            // placed at 0.0, 0.0.
            baiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Sensor listening runs from onResume to onStop at UI delay; the map view's own lifecycle
     * follows onResume and onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mddMapView.onResume();
        // 为系统的方向传感器注册监听器
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        mddMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 取消注册传感器监听
        mSensorManager.unregisterListener(this);
    }

    /**
     * The location client is stopped and the layer disabled before the map view is destroyed.
     * Nulling the field makes any late onReceiveLocation call return early.
     */
    @Override
    public void onDestroy() {
        // 退出时销毁定位
        mLocClient.unRegisterLocationListener(this);
        mLocClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        mddMapView.onDestroy();
        mddMapView = null;
        super.onDestroy();
    }

    /**
     * 启动显示地图
     */
    public static void start(Context context, String address, String longitude, String latitude) {
        // The caller passes longitude before latitude, the reverse of the order in the tocoord
        // string.
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        context.startActivity(intent);
    }
}
