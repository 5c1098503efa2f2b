/*
 * Gets the upload result: a success flag plus the response data, or "" on error.
 */
package com.dorvavio.sybc.interfaces;

public interface IHttpFilePicUtils {
    void onSuccessHttpFilePicUtils(boolean isSuccess,String url);
}
