/*
 * Single-method callback whose implementer receives the selection as one combined String.
 */
package com.dorvavio.sybc.dialog.interfaces;

// 返回选择的城市 省市区
public interface ISelectCityDialog {

    void getCityDataInfo(String cityInfo);
}
