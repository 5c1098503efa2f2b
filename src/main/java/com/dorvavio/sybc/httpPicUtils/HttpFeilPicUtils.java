/*
 * Uploads a local image file to the boat picture endpoint when an instance is constructed, and
 * reports the result through IHttpFilePicUtils. The file at the given path is sent with a
 * timestamp-based ".jpg" name. The callback gets true plus the response data when the response
 * code is "200", false plus the data for any other code, and false with an empty string on a
 * network error. Upload progress is ignored.
 */
package com.dorvavio.sybc.httpPicUtils;

import com.dorvavio.sybc.interfaces.IHttpFilePicUtils;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.GsontoBans;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class HttpFeilPicUtils {
    public HttpFeilPicUtils(String url, final IHttpFilePicUtils mIHttpFilePicUtils) {
        // The request starts inside the constructor, so creating the object is the whole call; the
        // instance itself is the request tag.
        OkGo.<String>post("https://api.boatmeasure.example/spring-boat-measure/api/inland/boat/pic?")
                .tag(this)
                .isMultipart(false)
                .params("fileName",CommonUtil.getCurrentDateTime3()+".jpg")
                .params("file",new File(url))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (GsontoBans.getCode(s).equals("200")){
                            mIHttpFilePicUtils.onSuccessHttpFilePicUtils(true,GsontoBans.getData(s));
                        }else{
                            mIHttpFilePicUtils.onSuccessHttpFilePicUtils(false,GsontoBans.getData(s));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        mIHttpFilePicUtils.onSuccessHttpFilePicUtils(false, "");
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }
                });
    }
}
