/*
 * One-method contract through which an implementing class receives a debug on/off flag.
 */
package com.dorvavio.sybc.base.utils;

public interface Configer_BaseActivity {
    void setIsDebug(boolean isDebug);
}
