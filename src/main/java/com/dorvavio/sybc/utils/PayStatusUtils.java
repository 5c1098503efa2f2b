package com.dorvavio.sybc.utils;

/**
 * 支付状态：只有支付结果成功时（PaymentUtils）记下
 */
public class PayStatusUtils {

    private static boolean isPaySosses = false;

    static void setPaySosses() {
        isPaySosses = true;
    }

    public static boolean ISPaySosses() {
        return isPaySosses;
    }
}
