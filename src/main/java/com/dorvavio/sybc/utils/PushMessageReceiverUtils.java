/*
 * Posts a notification with the given icon and text that opens LogInActivity when tapped.
 */
package com.dorvavio.sybc.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorvavio.sybc.login.LogInActivity;

/**
 * 推送通知栏
 */
public class PushMessageReceiverUtils {

    private static final String CHANNEL_ID = "push_order";

    public static void showNotificationManager(Context context, int icon, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a channel is required, and creating it again with the same id
            // on every call does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "订单消息", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, LogInActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once it is tapped.
        builder.setSmallIcon(icon)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id 1 means each new notification replaces the previous one instead of
        // stacking.
        manager.notify(1, builder.build());
    }
}
