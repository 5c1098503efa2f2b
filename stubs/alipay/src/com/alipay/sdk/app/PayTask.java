// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask): no payment is ever made, so it always
// answers unpaid (resultStatus "6001", the user cancelled). Only a test's own call to setTestAnswerPaid(true)
// makes it answer paid ("9000"); nothing in the app or the other stand-ins calls that setter.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean testAnswerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setTestAnswerPaid(boolean paid) {
        testAnswerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testAnswerPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", testAnswerPaid ? "支付成功" : "用户中途取消");
        return result;
    }
}
