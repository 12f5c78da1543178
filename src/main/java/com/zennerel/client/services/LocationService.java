/*
 * Runs a one-shot Baidu location fix as a started service. start sends a start intent, onCreate
 * builds the LocationServiceManager and registers the listener once, and each onStartCommand
 * restarts locating. The first non-null result becomes a LocationEvent posted through EventClient,
 * after which the service stops itself and onDestroy unregisters and stops the manager.
 */
package com.zennerel.client.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zennerel.client.location.LocationServiceManager;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.LocationEvent;

/**
 * 定位服务：启动一次百度定位,定位成功后发送LocationEvent并停止
 */
public class LocationService extends Service {

    public LocationServiceManager locationServiceManager;

    public final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, and the service keeps running until a non-null result arrives
            // or it is stopped.
            if (location == null) {
                return;
            }
            LocationEvent event = new LocationEvent();
            event.latitude = String.valueOf(location.getLatitude());
            event.longitude = String.valueOf(location.getLongitude());
            event.city = location.getCity();
            event.cityName = location.getCity();
            EventClient.postEvent(event);
            // stopSelf leads to onDestroy, which unregisters this listener and stops the manager.
            stopSelf();
        }
    };

    public static void start(Context context) {
        context.startService(new Intent(context, LocationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationServiceManager = new LocationServiceManager(getApplicationContext());
        locationServiceManager.registerListener(locationListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //重复启动时重新定位
        locationServiceManager.stop();
        locationServiceManager.start();
        // Not sticky, so the system does not restart a killed service to locate again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        locationServiceManager.unregisterListener(locationListener);
        locationServiceManager.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
