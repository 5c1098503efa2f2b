/*
 * Checks whether the stored balance covers one charge.
 */
package com.dorvavio.sybc.utils;

import android.content.Context;

/**
 * 会员余额是否够支付
 */
public class MemberUtils {

    /***
     * 余额 redPay 不少于单次费用 payUnit（MemberActivity 保存）
     */
    public static boolean isPayOK(Context context) {
        try {
            // A missing key reads as "", which fails to parse, so the result is false. Both keys
            // must hold String values, since they are read with a String default.
            double redPay = Double.parseDouble(SharedPreferencesUtils.getParam(context, "redPay", "").toString());
            double payUnit = Double.parseDouble(SharedPreferencesUtils.getParam(context, "payUnit", "").toString());
            return redPay >= payUnit;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
