/*
 * Keeps one IEndTebSwitch listener in a static field so any code can read the last one registered;
 * each set replaces the previous listener.
 */
package com.dorvavio.sybc.presenter;

import com.dorvavio.sybc.interfaces.IEndTebSwitch;

public class PEndTebSwitch {
    private static IEndTebSwitch mIEndTebSwitch;
    public static IEndTebSwitch getmIEndTebSwitch() {
        return mIEndTebSwitch;
    }

    public static void setmIEndTebSwitch(IEndTebSwitch mIEndTebSwitch) {
        PEndTebSwitch.mIEndTebSwitch = mIEndTebSwitch;
    }
}
