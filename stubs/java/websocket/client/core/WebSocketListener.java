// Stand-in for the websocket client library websocket.client.core (not served): hands on to Java-WebSocket (org.java_websocket).
package websocket.client.core;

public interface WebSocketListener {
    /** Why a connection closed. */
    enum CloseCode { CLOSE_NORMAL, CLOSE_CANNOT_CONNECT, CLOSE_CONNECTION_LOST, CLOSE_PROTOCOL_ERROR, CLOSE_INTERNAL_ERROR, CLOSE_SERVER_ERROR, CLOSE_RECONNECT }

    void onOpen();
    void onClose(CloseCode code, String reason);
    void onTextMessage(String payload);
    void onRawTextMessage(byte[] payload);
    void onBinaryMessage(byte[] payload);
}
