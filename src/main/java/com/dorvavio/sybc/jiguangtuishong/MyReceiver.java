/*
 * Relays JPush custom messages inside the app. When MainActivity is in the foreground, the message
 * text and any non-empty extras are copied into a local MESSAGE_RECEIVED_ACTION broadcast;
 * otherwise the message is dropped here.
 */
package com.dorvavio.sybc.jiguangtuishong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.dorvavio.sybc.MainActivity;

/**
 * 极光自定义消息：MainActivity 在前台时转发给它的 MessageReceiver
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && MainActivity.isForeground) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // Extras are added only when non-empty, so a listener reading KEY_EXTRAS gets null
            // when the push carried none.
            if (extras != null && !extras.isEmpty()) {
                msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
