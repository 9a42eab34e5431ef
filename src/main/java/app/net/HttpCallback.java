/*
 * Request callback contract: raw string success, request URL, completion, and error code with
 * message.
 */
package app.net;

import com.zhouyou.http.cache.model.CacheResult;

/**
 * 网络请求回调.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(CacheResult<String> response);

    public abstract String getUrl();

    public abstract void onComplete();

    public abstract void onError(int code, String message);

}
