// Stand-in for RxEasyHttp's CacheResult (RxEasyHttp is not served): the reply body a request
// hands to app.net.HttpCallback.onSuccess, as app.api.AppUtils.executeHttpRequest fills it.
package com.zhouyou.http.cache.model;

public class CacheResult<T> {
    public boolean isFromCache;
    public T data;

    public CacheResult(boolean isFromCache, T data) {
        this.isFromCache = isFromCache;
        this.data = data;
    }
}
