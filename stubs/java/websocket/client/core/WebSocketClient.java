// Stand-in for the websocket client library websocket.client.core (not served): hands on to Java-WebSocket (org.java_websocket).
package websocket.client.core;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

/** Connects to a URI and reports open, text, binary and close to its listener. */
public class WebSocketClient {
    public WebSocketConnection writer;
    private org.java_websocket.client.WebSocketClient socket;

    public void connect(URI uri, final WebSocketListener listener) {
        socket = new org.java_websocket.client.WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                listener.onOpen();
            }

            @Override
            public void onMessage(String message) {
                listener.onTextMessage(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                byte[] data = new byte[bytes.remaining()];
                bytes.get(data);
                listener.onBinaryMessage(data);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                WebSocketListener.CloseCode closeCode = code == 1000 ? WebSocketListener.CloseCode.CLOSE_NORMAL
                        : code == -1 ? WebSocketListener.CloseCode.CLOSE_CANNOT_CONNECT
                        : remote ? WebSocketListener.CloseCode.CLOSE_CONNECTION_LOST : WebSocketListener.CloseCode.CLOSE_INTERNAL_ERROR;
                if (writer != null) {
                    writer.quit();
                }
                listener.onClose(closeCode, reason);
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        writer = new WebSocketConnection(socket);
        socket.connect();
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }
}
