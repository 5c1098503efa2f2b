/*
 * Process-wide flag that only moves from false to true; nothing here resets it until the process
 * restarts.
 */
package com.dorvavio.sybc.utils;

/**
 * 支付状态：支付成功时（支付宝 PaymentUtils、钱包 PPayUtils）记下
 */
public class PayStatusUtils {

    private static boolean isPaySosses = false;

    public static void setPaySosses() {
        isPaySosses = true;
    }

    public static boolean ISPaySosses() {
        return isPaySosses;
    }
}
