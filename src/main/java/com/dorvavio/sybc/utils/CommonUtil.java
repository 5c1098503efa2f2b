/*
 * Small Android helpers: toasts, phone calls, dp-to-pixel and screen width, date text, and an
 * app-update check that compares the installed versionName with a current and a minimum version.
 */
package com.dorvavio.sybc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 拨打电话（也可用 application context）
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK lets this start an activity from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 当前时间，如 20240101120000
     */
    public static String getCurrentDateTime3() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 毫秒时间戳转日期文本，空返回 ""
     */
    public static String timeStamp2Date(String millis, String format) {
        if (millis == null || millis.equals("")) {
            return "";
        }
        // A non-numeric millis passes the empty check and throws NumberFormatException, which is
        // not caught here.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 0 已是最新（或版本号无法比较），1 低于 current 可选更新，2 低于 min 强制更新
     */
    public static int VersionComparison(Context context, String current, String min) {
        try {
            String version = getVersionName(context);
            // Example: installed 1.3, current 1.5 and min 1.2 give -1 here and 1 on the min check,
            // so the result is 1 (optional update).
            if (compareVersion(version, current) >= 0) {
                return 0;
            }
            if (compareVersion(version, min) >= 0) {
                return 1;
            }
            return 2;
        } catch (Exception e) {
            // A segment that is not an integer, including the "" returned when the version cannot
            // be read, throws inside compareVersion and ends here as 0.
            return 0;
        }
    }

    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Missing segments count as 0, so 1.2 equals 1.2.0; segments compare as numbers, so 1.2 is
        // below 1.10.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
