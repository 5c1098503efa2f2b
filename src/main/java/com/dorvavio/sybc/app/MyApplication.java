/*
 * Runs once per process. onCreate stores the instance for getIntance and sets up Fresco with a
 * configured image pipeline, OkGo and its helper, and JPush. A static list filled by addActivity
 * lets closeAllActivity finish every tracked activity in one call.
 */
package com.dorvavio.sybc.app;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.dorvavio.sybc.utils.ConfigConstants;
import com.dorvavio.sybc.utils.OKGoUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    private static List<Activity> activity_records = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The contains check keeps one entry per activity, so adding the same activity twice still
        // leaves a single entry.
        if (!activity_records.contains(activity)) {
            activity_records.add(activity);
        }
    }

    public static void closeAllActivity() {
        int leng = activity_records.size();
        for (int i = 0; i < leng; i++) {
            Activity act = activity_records.get(i);
            // Entries that are null or already finishing are skipped. The clear call afterwards
            // empties the list, so activities opened later must be added again to be tracked.
            if (act != null && !act.isFinishing()) {
                act.finish();
            }
        }
        activity_records.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Fresco.initialize(this, ConfigConstants.getImagePipelineConfig(this));
        OkGo.init(this);
        OKGoUtils.Init();

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getIntance() {
        return mInstance;
    }
}
