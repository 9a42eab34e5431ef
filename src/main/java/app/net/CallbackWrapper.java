package app.net;

/**
 * Keeps the HttpCallback in a public field; the constructor does nothing else.
 */
public class CallbackWrapper extends f.s.a.e.a {
    public HttpCallback callback;

    public CallbackWrapper(HttpCallback callback) {
        this.callback = callback;
    }

}
