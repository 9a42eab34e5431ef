/*
 * Holds an HttpCallback inside the HTTP library's CallBack type.
 */
package app.net;

import com.zhouyou.http.callback.CallBack;

public class CallbackWrapper extends CallBack {
    public HttpCallback callback;

    public CallbackWrapper(HttpCallback callback) {
        this.callback = callback;
    }

}
