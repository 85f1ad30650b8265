/*
 * Finds the device's position and turns it into an Address for an AddressCallback. start must run
 * first: it stores the context and callback and registers a listener on the provider chosen by
 * getBestProvider. It then geocodes the newest cached fix if no live fix has been recorded.
 * Geocoding runs on an io thread, and AddressSubscriber gets the result on the main thread,
 * applies applyRegionOverride, stops updates after a live fix and calls the callback. The static
 * helpers only need a LocationManager and work without an instance.
 */
package com.cynevel.hallo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * 获取用户的经纬度！
 */
public class LocationHelper {
    /**
     * Set by start and used by geocodeLocation for the Geocoder, so start must run before any
     * geocoding.
     */
    private Context context;
    /**
     * Read by AddressSubscriber after each address is resolved.
     */
    AddressCallback callback;
    private LocationManager locationManager;
    private LocationListener listener;

    /**
     * Written only by the live listener; non-null means a real fix has arrived, which enables
     * stopUpdates after geocoding and skips the cached lookup.
     */
    Location lastLocation;

    /**
     * 定义一些常量
     */
    private static final String LOCATION_GPS = LocationManager.GPS_PROVIDER;
    private static final String LOCATION_PASSIVE = LocationManager.PASSIVE_PROVIDER;

    private static final String LOCATION_NETWORK = LocationManager.NETWORK_PROVIDER;
    /**
     * With a distance of 0 m, updates are limited only by the minimum time given to start.
     */
    private static final int LOCATION_MIN_DISTANCE = 0;// 最小刷新距离：0m

    /**
     * Each call returns a separate helper, so callers do not share listeners or state.
     */
    public static LocationHelper newInstance(){
        return new LocationHelper();
    }

    /**
     * 启动定位服务
     */
    public void start( Context context, long LOCATION_MIN_TIME,@NonNull AddressCallback callback) {

        this.context = context;

        this.callback = callback;
        // Kept in a field so stopUpdates can remove the same listener object that was registered.
        listener = new LocationChangeListener(this);
        locationManager = getLocationManager( context);

        /**
         * 设置实时定位的轮询结果回调
         * 查询实时的地址信息
         */
        requestUpdates(locationManager, LOCATION_MIN_TIME, listener);
        // The cached lookup runs after registration and only if no live fix has been recorded yet.
        loadHistoricalLocation();
    }

    /**
     * 获取缓存里的历史定位信息
     */
    private void loadHistoricalLocation() {
        // Cached fixes are tried in the order gps, network, passive, and the first non-null one
        // wins; if all are null, nothing is geocoded until a live fix arrives.
        if(lastLocation == null) {
            Location location = getLastGpsLocation(locationManager);

            if (location == null)
                location = getLastNetworkLocation(locationManager);

            if (location == null)
                location = getLastPassiveLocation(locationManager);

            if (location != null){
                Log.i("Location", "获取历史定位成功:" + location.toString());
                // geocodeLocation is called without setting lastLocation, so an address from a
                // cached fix does not stop live updates.
                geocodeLocation(location);
            }

        }
    }

    /**
     * 终止地址信息更新工作
     */
    public void stopUpdates(){
        // Depends on start having set locationManager and listener.
        locationManager.removeUpdates(listener);
    }

    /**
     * 获取系统定位服务 LocationManager
     */
    public static LocationManager getLocationManager( Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 请求 LocationManager的 位置更新回调Listener
     */
    @SuppressLint("MissingPermission")
    public static void requestUpdates(LocationManager locationManager,
                                       long LOCATION_MIN_TIME, LocationListener listener) {
        try {
            // Any exception, for example a SecurityException when location permission is missing,
            // is printed and swallowed, so start still goes on to the cached lookup.
            locationManager.requestLocationUpdates(getBestProvider(locationManager),
                    LOCATION_MIN_TIME, LOCATION_MIN_DISTANCE, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 LOCATION_GPS 的上次定位的历史地址信息
     */
    @SuppressLint("MissingPermission")
    public static Location getLastGpsLocation(LocationManager locationManager) {
        Location location = null;
        try {
            // A disabled provider yields null without its cache being read, and a permission
            // failure also yields null.
            if (locationManager.isProviderEnabled(LOCATION_GPS))
                location = locationManager.getLastKnownLocation(LOCATION_GPS);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }

    /**
     * 获取 LOCATION_NETWORK 的上次定位的历史地址信息
     */
    @SuppressLint("MissingPermission")
    public static Location getLastNetworkLocation(LocationManager locationManager) {
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                location = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }

    /**
     * 获取 LOCATION_PASSIVE 的上次定位的历史地址信息
     */
    @SuppressLint("MissingPermission")
    public static Location getLastPassiveLocation(LocationManager locationManager) {
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(LOCATION_PASSIVE)) {
                location = locationManager.getLastKnownLocation(LOCATION_PASSIVE);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }


    // 在后台线程解析地址，在主线程回调结果
    void geocodeLocation(Location location) {
        // subscribeOn moves reverseGeocode off the caller's thread onto an io thread, and
        // observeOn delivers the result to AddressSubscriber on the main thread.
        Observable.just(location)
                .map(location1 -> reverseGeocode(context,location1.getLatitude(), location1.getLongitude()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSubscriber(this));
    }

    /**
     * 根据经纬度反查地址，失败时返回 null
     */
    public static Address reverseGeocode(Context context, double latitude, double longitude) {
        Address address = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        try {
            // Asks for at most one result and takes the first; an empty list or a geocoder I/O
            // failure lands in the catch, and the method returns null.
            address = geocoder.getFromLocation(latitude, longitude, 1).get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * 挑选可用的定位服务，依次优先 network、gps、passive
     */
    public static String getBestProvider(LocationManager locationManager) {
        // Among enabled providers, network is preferred, then gps, then passive; for example, with
        // only gps and passive enabled, gps is returned.
        String result = LOCATION_NETWORK;
        /**
         * 获取可用的设备
         */
        List<String> providers = locationManager.getProviders(true);
        /**
         * 选择使用哪一个
         */
        if (providers.contains(LOCATION_NETWORK)) {
            result = LOCATION_NETWORK;
        } else if (providers.contains(LOCATION_GPS)) {
            result = LOCATION_GPS;
        } else if (providers.contains(LOCATION_PASSIVE)) {
            result = LOCATION_PASSIVE;
        } else {
            // Used only when none of the three is enabled: a coarse, cost-allowed provider with no
            // altitude or bearing; LocationManager.getBestProvider returns null if no enabled
            // provider matches.
            Criteria criteria = new Criteria();
            // 精度要求
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            // 是否要求海拔
            criteria.setAltitudeRequired(false);
            // 是否要求方位
            criteria.setBearingRequired(false);
            // 是否允许付费
            criteria.setCostAllowed(true);
            String bestProvider = locationManager.getBestProvider(criteria,
                    true);
            result = bestProvider;
        }
        return result;
    }


    /**
     * 地址解析结果回调
     */
    public interface AddressCallback {
        /**
         * 解析出地址后回调
         *
         * @param address 解析得到的地址
         */
        void onAddressResolved(@NonNull Address address);
    }

    /**
     * 国家代码包含 CN 时，将地址改写为孟买
     */
    void applyRegionOverride(Address address) {
        // Any country code containing "CN" matches. The address is rewritten in place before the
        // callback sees it, while lastLocation keeps the raw fix.
        if (address.getCountryCode() != null && address.getCountryCode().contains("CN")){
            address.setLatitude(19.069427);
            address.setLongitude(72.869949);
            address.setCountryCode("IN");
            address.setCountryName("India");
            address.setAdminArea("Maharashtra");
            address.setLocality("Mumbai");
            address.setSubLocality("Mumbai");

        }
    }

    /**
     * 按编号设置预置的经纬度
     */
    private void applyMockLocation(Location location, int CITY) {
        // Codes 1 to 8 set fixed coordinates on the given location; any other code leaves it
        // unchanged. Code 3 uses the same coordinates as applyRegionOverride.
        switch (CITY) {
            case 1: {
                location.setLatitude(17.458351);
                location.setLongitude(78.372441);
                break;
            }
            case 2: {
                location.setLatitude(17.416106);
                location.setLongitude(78.345379);
                break;
            }
            case 3: {
                location.setLatitude(19.069427);
                location.setLongitude(72.869949);
                break;
            }
            case 4: {
                location.setLatitude(12.993666);
                location.setLongitude(77.660170);
                break;
            }
            case 5: {
                location.setLatitude(28.460646);
                location.setLongitude(77.048507);
                break;
            }
            case 6: {
                location.setLatitude(26.443183);
                location.setLongitude(80.299139);
                break;
            }
            case 7: {
                location.setLatitude(34.21);
                location.setLongitude(-118.49);
                break;
            }
            case 8: {
                location.setLatitude(22.30);
                location.setLongitude(114.17);
                break;
            }
        }
    }
}
