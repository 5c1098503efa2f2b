// Stand-in for AMap's map controller (com.amap.api.maps.AMap): keeps the camera position it is moved to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class AMap {
    private CameraPosition cameraPosition;

    public interface CancelableCallback {
        void onFinish();
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cameraPosition = update.position;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
