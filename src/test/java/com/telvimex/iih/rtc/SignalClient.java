package com.telvimex.iih.rtc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alipay.mobile.artvc.engine.AlipayRtcEngine;
import com.alipay.mobile.artvc.websocket.WebSocketChannel;
import com.alipay.mobile.artvc.websocket.WebSocketProcessor;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.BackendServer;

/** Tests' other side of a video call: a plain websocket client on the call signalling, as the other app speaks it. */
public class SignalClient extends WebSocketClient {
    public final List<JsonObject> received = new CopyOnWriteArrayList<>();
    public String sessionId;

    /**
     * Stops the backend replacement and waits until the app's call engine has seen its signalling
     * socket close: the engine outlives the test, and a close still queued when a test ends is lost.
     */
    public static void stop(BackendServer server) throws InterruptedException {
        server.stop();
        AlipayRtcEngine engine = AlipayRtcEngine.engine;
        for (int i = 0; i < 200 && engine != null
                && ((WebSocketProcessor) engine.signalSender).channel.getState() == WebSocketChannel.WebSocketConnectionState.CONNECTED; i++) {
            Thread.sleep(10);
        }
    }

    public SignalClient(String server) throws InterruptedException {
        super(URI.create(server.replaceFirst("^http", "ws") + "/9020/artvc"));
        connectBlocking();
    }

    /** Sends one request and returns the reply the server answers it with. */
    public JsonObject request(String cmd, JsonObject data, String reply) throws InterruptedException {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.add("data", data);
        send(message.toString());
        JsonObject answer = await(reply);
        if (answer.has("sessionId")) {
            sessionId = answer.get("sessionId").getAsString();
        }
        return answer;
    }

    /** Waits (running the app's main thread) for the first message named cmd not yet taken, and takes it. */
    public JsonObject await(String cmd) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            for (JsonObject m : received) {
                if (cmd.equals(m.get("cmd").getAsString())) {
                    received.remove(m);
                    return m.getAsJsonObject("data");
                }
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no " + cmd + " in " + received);
    }

    @Override
    public void onMessage(String message) {
        received.add(JsonParser.parseString(message).getAsJsonObject());
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
