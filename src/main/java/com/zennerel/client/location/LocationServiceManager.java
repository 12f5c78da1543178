/*
 * Wraps one Baidu LocationClient per instance: the constructor creates it with a cached default
 * high-accuracy option, setCurrentOption swaps in another option, and start and stop toggle the
 * client under a shared lock. setCurrentOption stops a running client and leaves it stopped, so
 * callers follow it with start(). Listeners are registered on the same client.
 */
package com.zennerel.client.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationServiceManager {

    /**
     * Always created in the constructor, so it is non-null in every method after construction.
     */
    public LocationClient locationClient = null;

    public LocationClientOption defaultOption;

    /**
     * Stays null until setCurrentOption succeeds; the option applied in the constructor is held
     * only in defaultOption.
     */
    public LocationClientOption currentOption;

    public LocationServiceManager(Context context) {
        // lock is already set here even though it is declared below, because instance field
        // initializers run before the constructor body.
        synchronized (lock){
            if(locationClient == null){
                locationClient = new LocationClient(context);
                locationClient.setLocOption(getDefaultOption(0));
            }
        }
    }

    /**
     * Guards construction, start and stop; setCurrentOption and the listener methods do not take
     * it.
     */
    public final Object lock = new Object();

    /**
     * 得到默认的定位参数
     */
    public LocationClientOption getDefaultOption(int scanSpan){
        // Built once and cached, so scanSpan only counts on the first call: a later
        // getDefaultOption(5000) returns the option built with the constructor's span of 0.
        if(defaultOption == null){
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //定位的具体坐标系统，返回百度坐标系统
            defaultOption.setCoorType("bd09ll");
            //扫描时间间隔
            defaultOption.setScanSpan(scanSpan);
            //返回的定位结果包含地址信息
            defaultOption.setIsNeedAddress(true);
            //返回的定位结果包含地址描述信息
            defaultOption.setIsNeedLocationDescribe(true);
            //是否需要返回方向
            defaultOption.setNeedDeviceDirect(false);
            //不开启定位通知
            defaultOption.setLocationNotify(false);
            //忽略进程被杀死
            defaultOption.setIgnoreKillProcess(true);
            //返回的定位结果包含地址描述信息
            defaultOption.setIsNeedLocationDescribe(true);
            //返回的定位结果封包周边的POI信息
            defaultOption.setIsNeedLocationPoiList(true);
            //不忽略缓存异常
            defaultOption.SetIgnoreCacheException(false);
            //不需要海拔信息
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }

    /**
     * 得到当前的定位参数
     */
    public LocationClientOption getCurrentOption(){
        return currentOption;
    }

    /**
     * 设置当前的定位参数
     */
    public boolean setCurrentOption(LocationClientOption option){
        boolean isSuccess = false;
        // A null option returns false and leaves the client and currentOption untouched.
        if(option != null) {
            isSuccess = true;
            // The client is stopped before the new option is applied and stays stopped until
            // start() is called.
            if(locationClient.isStarted()){
                locationClient.stop();
            }
            currentOption = option;
            locationClient.setLocOption(option);
        }
        return isSuccess;
    }

    /**
     * Returns false and registers nothing for a null listener.
     */
    public boolean registerListener(BDLocationListener listener){
        boolean isSuccess = false;
        if(listener != null){
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 注销监听器
     */
    public void unregisterListener(BDLocationListener listener){
        if(listener != null){
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * 开始定位
     */
    public void start(){
        synchronized (lock){
            // Does nothing when already started, so requestLocation is only sent right after a
            // fresh start.
            if(locationClient != null && !locationClient.isStarted()){
                locationClient.start();
                locationClient.requestLocation();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stop(){
        synchronized (lock){
            // Stopping a client that is not started is a no-op.
            if(locationClient != null && locationClient.isStarted()){
                locationClient.stop();
            }
        }
    }

}
