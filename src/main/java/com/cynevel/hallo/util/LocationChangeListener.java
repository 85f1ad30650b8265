/*
 * Takes each non-null live fix from the location manager, stores it in the owning helper's
 * lastLocation and then geocodes it. Storing it first matters: the address subscriber stops
 * updates only when lastLocation is set. loadHistoricalLocation also skips the cached lookup once
 * it is set.
 */
package com.cynevel.hallo.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

/**
 * 接收实时定位回调
 */
class LocationChangeListener implements LocationListener {

    final LocationHelper owner;

    LocationChangeListener(LocationHelper getInstance) {
        this.owner = getInstance;
    }

    /**
     * 位置信息变化时触发
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            Log.i("Location", "实时定位成功:" + location.toString());
            owner.lastLocation = location;
            owner.geocodeLocation(location);
        }
    }

    /**
     * 定位提供者状态变化
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * 定位提供者开启
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * 定位提供者关闭
     */
    @Override
    public void onProviderDisabled(String provider) {
    }
}
