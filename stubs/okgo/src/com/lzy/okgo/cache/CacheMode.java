// Stand-in for OkGo 2.x's cache mode (com.lzy.okgo.cache.CacheMode); kept on the request only.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
