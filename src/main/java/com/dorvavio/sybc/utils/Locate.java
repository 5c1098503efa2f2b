/*
 * Wraps an AMap location client for one-shot fixes: startLocation starts updates, and the first
 * callback stops the client before passing the result to the stored getLocateinterface.
 */
package com.dorvavio.sybc.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * 单次定位：拿到第一次结果后停止，并交给 getLocateinterface
 */
public class Locate {
    private AMapLocationClient mLocationClient;
    private getLocateinterface mGetLocateinterface;

    public Locate(Context context, getLocateinterface mGetLocateinterface) {
        this.mGetLocateinterface = mGetLocateinterface;
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopping before forwarding means each startLocation call yields one callback;
                // call startLocation again for a new fix.
                mLocationClient.stopLocation();
                Locate.this.mGetLocateinterface.onLocationChanged(aMapLocation);
            }
        });
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    public interface getLocateinterface {
        void onLocationChanged(AMapLocation aMapLocation);
    }
}
