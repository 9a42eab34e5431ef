// Stand-in for the websocket client library websocket.client.core (not served): hands on to Java-WebSocket (org.java_websocket).
package websocket.client.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/** The writer: a {@link TextFrame} posted to {@link #handler} is sent on the connection. */
public class WebSocketConnection {
    public final Handler handler;
    private final HandlerThread thread;

    WebSocketConnection(final org.java_websocket.client.WebSocketClient socket) {
        thread = new HandlerThread("websocket_writer");
        thread.start();
        Looper looper = thread.getLooper();
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj instanceof TextFrame && socket.isOpen()) {
                    socket.send(((TextFrame) msg.obj).payload);
                }
            }
        };
    }

    void quit() {
        thread.quitSafely();
    }
}
