/*
 * Offers an app update in an AlertDialog and, once the user confirms, hands the APK at
 * DOWNLOAD_APK_URL to the system DownloadManager. The static stars value, set through setStars
 * before showUpgradeDialog is called, decides how the dialog can be left: 2 makes it
 * non-cancelable with no negative button, and any other value adds a 以后再说 button that just closes
 * it. The positive button is the only path to downloadApk.
 */
package com.dorvavio.sybc.utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.dorvavio.sybc.beans.UpdateInfo;

/**
 * 版本更新：提示框，确定后交给系统下载 APK
 */
public class UpdateManager {

    public static String DOWNLOAD_APK_URL = "";

    /***
     * CommonUtil.VersionComparison 的结果：1 可选更新，2 强制更新
     */
    private static int stars = 0;

    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public static void setStars(int stars) {
        UpdateManager.stars = stars;
    }

    public void showUpgradeDialog(UpdateInfo update) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage("发现新版本 " + update.getVersioncode() + "，是否更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk();
                    }
                });
        if (stars == 2) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void downloadApk() {
        // The URL is read when the user confirms, not when the dialog is built, so a value
        // assigned while the dialog is open is the one that gets queued.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(DOWNLOAD_APK_URL));
        request.setTitle(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()));
        // The file is always named sybc.apk in the app's external Downloads directory.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "sybc.apk");
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
