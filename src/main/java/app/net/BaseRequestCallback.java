/*
 * Turns a raw string HTTP response into a typed result for subclasses, with T read at construction
 * from the subclass's generic superclass. onSuccess passes the text through when T is String,
 * parses and checks it as a BaseModel while isBaseRequest is set, or parses it straight into T.
 * Results reach doSuccess and failures reach onError, which may show a toast; an optional BaseView
 * is told when the request completes.
 */
package app.net;

import android.os.Looper;

import app.api.AppUtils;
import app.util.LogUtils;
import app.view.BaseView;

import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.utils.GsonUtil;
import com.google.gson.internal.$Gson$Types;
import com.zhouyou.http.cache.model.CacheResult;

import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 默认基础请求回调.
 */
public abstract class BaseRequestCallback<T> extends HttpCallback<T> {

    public String url;
    public Type mType;
    public BaseView mView;

    public boolean needShowTextInError;
    /**
     * Starts true for every instance, since all constructors end in the two-argument one;
     * setBaseRequest(false) or NOTAUTO() switch onSuccess to plain parsing into T.
     */
    public boolean isBaseRequest;

    public BaseRequestCallback(String url) {
        this(url, true);
    }

    public BaseRequestCallback(String url, BaseView baseView) {
        this(url, baseView, true);
    }

    public BaseRequestCallback(String url, BaseView baseView, boolean needShowTextInError) {
        this(url);
        this.mView = new SoftReference<>(baseView).get();
        this.needShowTextInError = needShowTextInError;
    }

    public BaseRequestCallback(String url, boolean needShowTextInError) {
        this.mType = getSuperclassTypeParameter(getClass());
        this.needShowTextInError = needShowTextInError;
        this.url = url;
        this.isBaseRequest = true;
    }

    /**
     * Needs a subclass with a concrete argument, e.g. new BaseRequestCallback<Foo>(url) { ... }
     * yields Foo; a raw subclass has a plain Class as generic superclass and throws here.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    public void onSuccess(CacheResult<String> cacheResult) {

        T result = null;
        if (mType == String.class) {
            result = (T) cacheResult.data;
            doSuccess(result);
            return;
        }

        String data = cacheResult.data;
        // doSuccess runs inside this try, so an exception it throws, a null model from an empty
        // body, or a type that is not a BaseModel all end as onError(-2).
        try {
            if (isBaseRequest) {
                BaseModel baseModel = GsonUtil.nullSerializingGson.fromJson(data, mType);
                String retCode = baseModel.getRetCode();
                String status = baseModel.getStatus();
                // E.g. status "000" with retCode "000000" passes, as do null fields; status "000"
                // with retCode "1" fails with getRetMsg(); any other status fails with getDesc()
                // whatever the retCode.
                boolean isStatusOk = status == null || "000".equals(status);
                boolean isOK = isStatusOk && (retCode == null || "000000".equals(retCode));
                if (!isOK) {
                    String errMsg;
                    if (isStatusOk) {
                        errMsg = baseModel.getRetMsg();
                    } else {
                        errMsg = baseModel.getDesc();
                    }
                    onError(-3999, errMsg);
                    return;
                }
                doSuccess((T) baseModel);
                return;
            }
        } catch (Exception e) {
            onError(-2, "网络不给力");
            return;
        }

        try {
            result = GsonUtil.nullSerializingGson.fromJson(data, mType);
        } catch (Exception e) {
            // On the main thread a parse error gets a toast. Other threads log it and report
            // onError(-2). doSuccess is then skipped because result stays null.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                AppUtils.showCenterToast("网络不给力（-2）");
            } else {
                LogUtils.logError("json解析错误", data);
                onError(-2, "网络不给力");
            }
        }
        // Also reached when Gson returns null for an empty body or after a main-thread parse
        // error; then neither doSuccess nor onError runs.
        if (result == null) {
            return;
        }

        doSuccess(result);
    }

    public abstract void doSuccess(T result);

    @Override
    public String getUrl() {
        return url;
    }

    public BaseView getmView() {
        return mView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onComplete() {
        if (mView != null) {
            mView.doOnComplete();
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Only -3999 failures are offered to AppUtils.handleAuthFailure, and a true result
        // suppresses the toast; -2 parse failures go straight to the toast check.
        if (code == -3999 && AppUtils.handleAuthFailure(msg)) {
            return;
        }
        if (needShowTextInError) {
            AppUtils.showCenterToast(msg);
        }
    }

    public BaseRequestCallback setNeedShowTextInError(boolean needShowTextInError) {
        this.needShowTextInError = needShowTextInError;
        return this;
    }

    public BaseRequestCallback setBaseRequest(boolean baseRequest) {
        isBaseRequest = baseRequest;
        return this;
    }

    public BaseRequestCallback NOTAUTO() {
        isBaseRequest = false;
        return this;
    }
}
