/*
 * Two lookups used for the JPush setup: the device id with a caller-supplied fallback, and the
 * JPUSH_APPKEY meta-data value.
 */
package com.dorvavio.sybc.jiguangtuishong.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class ExampleUtil {

    /**
     * 设备号，取不到时返回 imei
     */
    public static String getImei(Context context, String imei) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            // A null id, or a SecurityException when the phone-state permission is not granted,
            // leaves the caller's fallback as the result.
            if (deviceId != null) {
                imei = deviceId;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * meta-data 里的 JPUSH_APPKEY，没有返回 null
     */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null is returned when the application has no meta-data bundle, when JPUSH_APPKEY is
            // absent, or when the package lookup fails.
            if (ai.metaData != null) {
                return ai.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
