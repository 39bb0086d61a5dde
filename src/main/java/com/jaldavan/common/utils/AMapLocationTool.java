/*
 * Reads the device's last known location through the platform LocationManager and stores its
 * latitude and longitude as strings in PreferencesManager. Nothing is read unless the user has
 * agreed to the privacy terms and a fine or coarse location permission is granted. location()
 * prefers GPS, then network. When no cached fix exists, it registers the shared listener, whose
 * callbacks write later fixes to preferences. A main-thread handler calls stop() five seconds
 * after each location() call to unregister the listener and clear the cached fix.
 */
package com.jaldavan.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.base.utils.PreferencesManager;
import com.jeffmony.downloader.utils.LogUtils;

import java.util.List;

public class AMapLocationTool {
    private static String TAG = "AMAP";
    private Location mLocation;
    private static volatile AMapLocationTool locationTool;
    private Context mContext;
    private LocationManager mLocationManager;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private AMapLocationTool() {
        // Uses the application's base context, so the singleton holds no activity.
        mContext = BaseApplication.getInstance().getBaseContext();
        try {
            mLocationManager = (LocationManager) mContext
                    .getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            // On failure mLocationManager stays null, and location() requests the service again.
            e.printStackTrace();
        }
    }

    /**
     * The first call builds the single instance and every later call returns it.
     */
    public synchronized static AMapLocationTool getInstance() {
        if (locationTool == null) {
            locationTool = new AMapLocationTool();
        }
        return locationTool;
    }

    public boolean isStart = false;

    public synchronized Location location() {

        // Returns null before touching the location system if privacy consent is missing.
        if (!PreferencesManager.getConfigUserprivacyAgree(BaseApplication.getInstance())) {
            return null;
        }
        // Returns null only when both fine and coarse permission are denied; either one is enough
        // to continue.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) mContext
                    .getSystemService(Context.LOCATION_SERVICE);
        }


        List<String> providers = mLocationManager.getProviders(true);

        String locationProvider;

        // Enabled GPS wins over network, and network is also the fallback when neither provider is
        // enabled.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            LogUtils.w(TAG, "定位方式GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
            LogUtils.w(TAG, "定位方式Network");
        } else {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }

        mLocation = mLocationManager.getLastKnownLocation(locationProvider);

        // A cached fix is persisted at once and no updates are requested. Otherwise the caller
        // gets null, and any fix that comes later reaches only preferences through the listener.
        if (mLocation != null) {
            LogUtils.w(TAG, "获取上次的位置-经纬度：" + mLocation.getLongitude() + "   " + mLocation.getLatitude());
            updateLocation(mLocation);
        } else {
            //最小时间间隔3s，距离相差2000m
            mLocationManager.requestLocationUpdates(locationProvider, 3000, 2000, locationListener);
        }

        // Each call posts its own stop, and earlier posts are not removed. A stop left over from a
        // previous call can therefore unregister the listener less than five seconds after a later
        // call.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        }, 5 * 1000);

        // Returns the value read before the delayed stop clears mLocation, so a value already
        // returned is not affected.
        return mLocation;
    }

    public void stop() {
        mLocationManager.removeUpdates(locationListener);
        mLocation = null;
    }

    /**
     * Only the provider-enabled and location-changed callbacks act; the status and disabled
     * callbacks do nothing.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            // getLastKnownLocation needs a location permission, so it is checked again when the
            // callback arrives.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // 定位方式启用时，获取上次的位置
            if (mLocationManager != null) {
                Location locataion = mLocationManager.getLastKnownLocation(provider);
                updateLocation(locataion);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                updateLocation(location);
                LogUtils.w(TAG, "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            }
        }

    };

    /**
     * Saves a double such as 39.9 as the string "39.9" and ignores a null location.
     */
    private void updateLocation(Location mlocation) {
        if (mlocation != null) {
            PreferencesManager.getInstance().setLocationLatitude(String.valueOf(mlocation.getLatitude()));
            PreferencesManager.getInstance().setLocationLongitude(String.valueOf(mlocation.getLongitude()));
        }
    }
}
