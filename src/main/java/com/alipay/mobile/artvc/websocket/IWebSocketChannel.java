package com.alipay.mobile.artvc.websocket;

/**
 * A text channel to the signalling server.
 */
public interface IWebSocketChannel {
    void connect(String url);
    void sendMessage(String msg);
    void disconnect();
}
