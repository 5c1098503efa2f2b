// Stand-in for AMap's map controller (com.amap.api.maps.AMap); with no map drawn, a camera move just finishes.
package com.amap.api.maps;

public class AMap {
    public interface CancelableCallback {
        void onFinish();
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
