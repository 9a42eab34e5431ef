// Stand-in for the websocket client library websocket.client.core (not served): hands on to Java-WebSocket (org.java_websocket).
package websocket.client.core;

/** One text message to send. */
public class TextFrame {
    public final String payload;

    public TextFrame(String payload) {
        this.payload = payload;
    }
}
