/*
 * Sets one shared 15000 timeout for connect, read and write on the global OkGo instance.
 */
package com.dorvavio.sybc.utils;

import com.lzy.okgo.OkGo;

public class OKGoUtils {

    /**
     * 设置全局超时（在 OkGo.init 之后调用）
     */
    public static void Init() {
        OkGo.getInstance()
                .setConnectTimeout(15000)
                .setReadTimeOut(15000)
                .setWriteTimeOut(15000);
    }
}
