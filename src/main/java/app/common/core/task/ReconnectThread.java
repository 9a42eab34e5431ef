package app.common.core.task;

import com.telvimex.iih.service.WebSocketService;

/**
 * Reconnects the service's closed websocket off the main thread; the client's onOpen then starts
 * the heartbeat again.
 */
public class ReconnectThread extends Thread {

    public final WebSocketService service;

    public ReconnectThread(WebSocketService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.webSocketClient.reconnectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
