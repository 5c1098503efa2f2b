/*
 * Starts Alipay and WeChat payments. Alipay runs its blocking payV2 call on a new thread and posts
 * the outcome to the main thread, where a success sets the PayStatusUtils flag and both outcomes
 * call the static PaymentInterface. wxpay only builds and sends a WeChat PayReq, and no result is
 * handled here.
 */
package com.dorvavio.sybc.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 支付宝、微信支付
 */
public class PaymentUtils {

    /**
     * Static listener shared by all calls; it must be set before an Alipay result is posted.
     */
    private static PaymentInterface mPaymentInterface;

    public static void setmPaymentInterface(PaymentInterface mPaymentInterface) {
        PaymentUtils.mPaymentInterface = mPaymentInterface;
    }

    /***
     * 支付宝支付，在子线程调起，结果回到主线程
     */
    public static void alipay(final Activity activity, final String orderInfo) {
        // Created here on the main looper so the result callbacks run on the UI thread even though
        // payV2 runs on the worker thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 支付成功
                        if ("9000".equals(result.get("resultStatus"))) {
                            PayStatusUtils.setPaySosses();
                            mPaymentInterface.paymentSuccess();
                        } else {
                            CommonUtil.toast(activity, "支付失败");
                            mPaymentInterface.paymentFail();
                        }
                    }
                });
            }
        }).start();
    }

    /***
     * 微信支付
     */
    public static void wxpay(Context context, String data) {
        try {
            JSONObject json = new JSONObject(data);
            PayReq req = new PayReq();
            // Missing keys become "" through optString, and malformed data skips sending entirely.
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            // The WeChat API is created with the appid taken from the same payload.
            WXAPIFactory.createWXAPI(context, req.appId).sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface PaymentInterface {
        void paymentSuccess();

        void paymentFail();
    }
}
