package app.common.core.socket;

import org.java_websocket.client.WebSocketClient;

import java.net.URI;

/**
 * Websocket client of the order-message service; the service supplies the callbacks.
 */
public abstract class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }
}
