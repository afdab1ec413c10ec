/*
 * Runs a started service that, on its first start command, builds one Baidu location client asking
 * for address details and starts it. Each fix the client reports overwrites the static latitude,
 * longitude and city in Constant, where other code reads them. Later start commands find the
 * client already built and add nothing. Destroying the service stops the client, and binding is
 * not offered.
 */
package com.belvodex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belvodex.constant.Constant;

/**
 * 本地服务：定位，并把位置写入每个请求带上的 Constant 字段
 */
public class LocalService extends Service {

    private LocationClient locationClient = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check stops repeated startService calls from registering a second client and
        // listener.
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            // Without the address option a fix carries no city, so CITY would get nothing useful.
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    Constant.LATITUDE = location.getLatitude();
                    Constant.LONGGITUDE = location.getLongitude();
                    Constant.CITY = location.getCity();
                }
            });
            locationClient.start();
        }
        // START_STICKY asks the system to recreate the service if it is killed, and onStartCommand
        // then runs again in the new instance.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
