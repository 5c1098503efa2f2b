/*
 * Starts payment of an order, either through an external payment app or from the user's balance.
 * getCommon_pay posts orderId, payType and boatPersonId to an encryption endpoint. On a "200"
 * reply it registers the caller's PaymentInterface with PaymentUtils and hands the returned data
 * string to its Alipay or WeChat call. checkoutMemberPay pays from the logged-in user's balance
 * with a GET request and reports success or failure straight to the PaymentInterface. In both, a
 * network error only shows a server-busy toast.
 */
package com.dorvavio.sybc.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.dorvavio.sybc.utils.GsontoBans;
import com.dorvavio.sybc.utils.PayStatusUtils;
import com.dorvavio.sybc.utils.PaymentUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PPayUtils {
    private Context mContext;
    public static final String PAY_ALI = "ali_pay";
    public static final String PAY_WXAPP = "wxapp_pay";
    public static final String PAY_Member = "Member";

    public PPayUtils(Context mContext) {
        this.mContext = mContext;
        init();
    }

    private void init() {

    }

    /*移动端调用支付宝，微信支付*/
    public void getCommon_pay(final String coNbr, final String pay_type, String boatPersonId,final PaymentUtils.PaymentInterface mPaymentInterface) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", coNbr);
        params.put("payType", pay_type);
        params.put("boatPersonId", boatPersonId);
        Log.e("sss",Constants.getURL("", params));
        OkGo.<String>post("http://api.boatmeasure.example/spring-boat-measure/api/ali/encry?")//
                .tag("API_ALI_ENCRY")//
                .upJson(Constants.getURL("", params))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(str);
                            String responseCode = object.optString("responseCode");
                            String message = object.optString("message");
                            String data = object.optString("data");
                            if (responseCode.equals("200")) {
                                // The listener is stored in PaymentUtils' static slot before the
                                // payment call starts; a later payment replaces it.
                                PaymentUtils.setmPaymentInterface(mPaymentInterface);
                                // Only the exact "ali_pay" string selects Alipay, and that branch
                                // needs mContext to be an Activity; every other pay_type,
                                // PAY_WXAPP included, takes the WeChat branch.
                                if (PAY_ALI.equals(pay_type)) {
                                    PaymentUtils.alipay((Activity) mContext, data);
                                } else {
                                    PaymentUtils.wxpay(mContext, data);
                                }
                            } else {
                                CommonUtil.toast(mContext,message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(mContext,"服务器正忙，请稍等！");
                    }
                });
    }

    public void checkoutMemberPay(String orderId,final PaymentUtils.PaymentInterface mPaymentInterface) {
        Map<String, String> params = new HashMap<>();
        // getUserDataInfo returns null when no login data is stored, so this call requires a
        // logged-in user.
        params.put("personId", LoginUtils.getUserDataInfo(mContext).getPersonId());
        params.put("orderId",orderId);
        OkGo.<String>get(Constants.getURL("http://api.boatmeasure.example/spring-boat-measure/api/custUser/redPay?",params))
                .tag("API_CUSTUSER_MESS")
                .cacheKey("http://api.boatmeasure.example/spring-boat-measure/api/custUser/redPay?")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // "200" records the payment success in PayStatusUtils, then notifies the
                        // caller; "100001" shows an insufficient-balance toast before failing; any
                        // other code fails without a message.
                        if (GsontoBans.getCode(s).equals("200")){
                            PayStatusUtils.setPaySosses();
                            mPaymentInterface.paymentSuccess();
                        }else if (GsontoBans.getCode(s).equals("100001")){
                            CommonUtil.toast(mContext,"金额不足，请重试!");
                            mPaymentInterface.paymentFail();
                        }else{
                            mPaymentInterface.paymentFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network error neither paymentSuccess nor paymentFail is called, so
                        // the caller gets no outcome.
                        CommonUtil.toast(mContext,"服务器正忙，请稍等！");
                    }
                });
    }
}
