/*
 * Fetches a member's balance by personId with a GET request to the balance endpoint. The raw
 * response body goes to IMember. On a network error only a server-busy toast is shown and the
 * callback is not called.
 */
package com.dorvavio.sybc.presenter;

import android.content.Context;

import com.dorvavio.sybc.interfaces.IMember;
import com.dorvavio.sybc.utils.CommonUtil;
import com.dorvavio.sybc.utils.Constants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PMember {
    Context context;
    public PMember(Context context) {
        this.context = context;
    }
    public void getMember(String personId, final IMember mIMember) {
        Map<String, String> params = new HashMap<>();
        params.put("personId",personId);
        // The query string is built from the base URL and personId, while the cache key is the
        // bare base URL without personId.
        OkGo.<String>get(Constants.getURL("http://api.boatmeasure.example/spring-boat-measure/api/custUser/balance?",params))
                .tag("API_CUSTUSER_MESS")
                .cacheKey("http://api.boatmeasure.example/spring-boat-measure/api/custUser/balance?")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is passed on unparsed, so implementers must check the response
                        // code themselves.
                        mIMember.getMember(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.toast(context,"服务器正忙，请稍等！");
                    }
                });
    }
}
