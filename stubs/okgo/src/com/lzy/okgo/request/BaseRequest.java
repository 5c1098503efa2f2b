// Stand-in for OkGo 2.x's request base: keeps the chained settings, sends through OkHttp 3 and
// hands the answer to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    final R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** Sets the method and body; main is the main-thread handler for progress calls. */
    abstract Request.Builder method(Request.Builder builder, StringCallback callback, Handler main);

    /** The URL with scheme, host and port taken from the "okgo.backend" property when it is set. */
    static HttpUrl target(String url) {
        HttpUrl u = HttpUrl.get(url);
        String backend = System.getProperty("okgo.backend");
        if (backend == null || backend.isEmpty()) {
            return u;
        }
        HttpUrl b = HttpUrl.get(backend);
        return u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = method(new Request.Builder().url(target(url)).tag(tag), callback, main).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (final IOException e) {
                    main.post(() -> callback.onError(call, response, e));
                    return;
                }
                if (response.isSuccessful()) {
                    main.post(() -> callback.onSuccess(body, call, response));
                } else {
                    final IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                    main.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
