package com.fn.adsdk.identity;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

/**
 * 网络信息获取接口
 */
public interface NetworkInfoProvider {

    /**
     * 获取 WIFI 连接信息
     */
    WifiInfo getWifiInfo();

    /**
     * 获取 WIFI 列表
     */
    List<ScanResult> getScanResults();

    /**
     * 获取当前连接的 SIM 卡运营商
     */
    String getCarrierName();

    /**
     * 获取当前连接的网络连接类型
     */
    String getNetworkType();

    /**
     * 获取 IP 地址
     */
    String getIpAddress();

    /**
     * 获取设备序列号
     */
    String getSerialNumber();

    /**
     * 获取设备 deviceId
     */
    String getDeviceId();
}
