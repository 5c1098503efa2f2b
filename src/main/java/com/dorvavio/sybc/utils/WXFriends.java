/*
 * Shows a bottom popup for sharing a web page to WeChat and sends the share request through the
 * WeChat OpenSDK. showPopup inflates popup_share into a full-width, focusable PopupWindow, and one
 * click listener serves the friends, timeline and cancel views, mapping the first two to the
 * session or timeline scene passed to share. Every click, cancel included, dismisses the popup
 * afterwards. share wraps the url, title and description in a WXMediaMessage around a
 * WXWebpageObject and sends it with an IWXAPI created for APP_ID on each call.
 */
package com.dorvavio.sybc.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorvavio.sybc.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享到微信好友 / 朋友圈
 */
public class WXFriends {

    public static final String APP_ID = "wx0000000000000000";

    public static void showPopup(final Activity activity, final String url, final String title, final String description, String imageUrl) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
        // The last argument makes the popup focusable, so it receives key events such as Back
        // while open.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.share_wx_friends) {
                    share(activity, url, title, description, SendMessageToWX.Req.WXSceneSession);
                } else if (v.getId() == R.id.share_wx_timeline) {
                    share(activity, url, title, description, SendMessageToWX.Req.WXSceneTimeline);
                }
                // Cancel matches neither branch above, so for it this line is the whole effect.
                popupWindow.dismiss();
            }
        };
        view.findViewById(R.id.share_wx_friends).setOnClickListener(listener);
        view.findViewById(R.id.share_wx_timeline).setOnClickListener(listener);
        view.findViewById(R.id.share_cancel).setOnClickListener(listener);
        // Anchored to the decor view at the bottom with no offset; the activity's window must
        // already be attached for this to show.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static void share(Activity activity, String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag that the SDK echoes back
        // with its response to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        WXAPIFactory.createWXAPI(activity, APP_ID).sendReq(req);
    }
}
