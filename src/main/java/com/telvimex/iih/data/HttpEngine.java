/*
 * Serves as a lazily created singleton around one OkHttp client. Each postJsonHandle method
 * prefixes a gate base and falls into postJson. postJson and the multipart upload both end in
 * post, which resolves the address through ServerAddress, runs the call asynchronously and sends
 * each outcome to deliver. deliver switches to the main thread and picks onSuccess or onFailure by
 * whether an error code was given. Error codes are "-1" for transport or read failure, the HTTP
 * code for a non-2xx reply, and "-2" for a reply that parses to nothing.
 */
package com.telvimex.iih.data;

import android.os.Handler;
import android.os.Looper;

import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.utils.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.ServerAddress;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the request bodies of IAppApiIpml to the gate named by each method, parses the reply into
 * the given type and hands it to the listener on the main thread. A reply that arrives is passed to
 * onSuccess whatever its status, which the callers check; transport and parse errors go to onFailure.
 */
public class HttpEngine {

    /**
     * Content type of every body built by postJson.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created on the first getInstance call. The method is synchronized, so threads calling it
     * share one engine and one client.
     */
    private static HttpEngine instance;

    /**
     * Connecting may take up to 15 s and each read up to 30 s. A timeout arrives as an IOException
     * and so reaches the listener as "-1".
     */
    public OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Listener callbacks are posted here so they run on the main thread and may touch views, even
     * though OkHttp replies on its own threads.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    /**
     * The postJsonHandle methods differ only in the base prepended. For example,
     * postJsonHandle9080("order/x", ...) posts to BASE_URL_9080 + "order/x".
     */
    public void postJsonHandle8993(String path, String json, Type type, String tag, IApiCallbackListener cb) {
        postJson(ApiConstants.BASE_URL_8993 + path, json, type, tag, cb);
    }

    public void postJsonHandle9002(String path, String json, Type type, String tag, IApiCallbackListener cb) {
        postJson(ApiConstants.BASE_URL_9002 + path, json, type, tag, cb);
    }

    public void postJsonHandle9003(String path, String json, Type type, String tag, IApiCallbackListener cb) {
        postJson(ApiConstants.BASE_URL_9003 + path, json, type, tag, cb);
    }

    public void postJsonHandle9010(String path, String json, Type type, String tag, IApiCallbackListener cb) {
        postJson(ApiConstants.BASE_URL_9010 + path, json, type, tag, cb);
    }

    public void postJsonHandle9050(String path, String json, Type type, String tag, IApiCallbackListener cb) {
        postJson(ApiConstants.BASE_URL_9050 + path, json, type, tag, cb);
    }

    public void postJsonHandle9080(String path, String json, Type type, String tag, IApiCallbackListener cb) {
        postJson(ApiConstants.BASE_URL_9080 + path, json, type, tag, cb);
    }

    public void postJsonHandle9081(String path, String json, Type type, String tag, IApiCallbackListener cb) {
        postJson(ApiConstants.BASE_URL_9081 + path, json, type, tag, cb);
    }

    /**
     * Multipart upload of form fields and files (part name "file") to baseUrl + path; a null
     * baseUrl means the file host, IMAGE_URL.
     */
    public void postJsonHandle8999(String baseUrl, String path, Map<String, String> form, Type type,
                                   List<File> files, String tag, IApiCallbackListener cb) {
        // FORM makes the body multipart/form-data. Field parts come first, then file parts.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null form or file list is skipped. OkHttp refuses to build a multipart body with no
        // parts, so at least one field or file must be given.
        if (form != null) {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null) {
            for (File file : files) {
                // Each file is sent under the part name ApiConstants.API_POST_IMG, with its own
                // file name and a generic binary type.
                body.addFormDataPart(ApiConstants.API_POST_IMG, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        // With a null baseUrl the address is IMAGE_URL + path.
        post((baseUrl == null ? ApiConstants.IMAGE_URL : baseUrl) + path, body.build(), type, tag, cb);
    }

    public void postJson(String url, String json, Type type, String tag, IApiCallbackListener cb) {
        // A null json is sent as an empty JSON body.
        post(url, RequestBody.create(JSON_TYPE, json == null ? "" : json), type, tag, cb);
    }

    public void post(String url, RequestBody body, final Type type, String tag, final IApiCallbackListener cb) {
        // The call is enqueued, so post returns at once and the result comes only through the
        // callbacks below.
        Request request = new Request.Builder().url(ServerAddress.resolve(url)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancel failures all map to "-1" with the network-error
                // message.
                deliver(cb, null, "-1", "网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read before the status check, so it is consumed on the error
                    // path too. A read failure is treated like a transport failure.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(cb, null, "-1", "网络异常，请稍后再试");
                    return;
                }
                if (!response.isSuccessful()) {
                    // A non-2xx reply passes its HTTP code and reason phrase. For example, a 404
                    // gives ret "404".
                    deliver(cb, null, String.valueOf(response.code()), response.message());
                    return;
                }
                Object data;
                try {
                    // Gson parses into the caller's type. A malformed body throws a
                    // RuntimeException subclass and maps to "-2".
                    data = GsonUtil.nullSerializingGson.fromJson(text, type);
                } catch (RuntimeException e) {
                    deliver(cb, null, "-2", "数据解析错误");
                    return;
                }
                // Gson returns null for empty text, so an empty 200 body also maps to "-2" rather
                // than reaching onSuccess with null.
                if (data == null) {
                    deliver(cb, null, "-2", "数据解析错误");
                } else {
                    deliver(cb, data, null, null);
                }
            }
        });
    }

    private void deliver(final IApiCallbackListener cb, final Object data, final String ret, final String msg) {
        // With no listener the request is still sent and its result is dropped.
        if (cb == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null ret marks success; onSuccess gets the parsed object of the requested
                // type.
                if (ret == null) {
                    cb.onSuccess(data);
                } else {
                    cb.onFailure(ret, msg);
                }
            }
        });
    }
}
