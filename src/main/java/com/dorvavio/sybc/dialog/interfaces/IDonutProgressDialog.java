/*
 * One-method callback, with no arguments and no result, sent to the dialog's owner.
 */
package com.dorvavio.sybc.dialog.interfaces;

public interface IDonutProgressDialog {

    // 关闭蒙版
    public void closeBlack();
}
