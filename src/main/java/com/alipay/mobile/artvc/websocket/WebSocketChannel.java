/*
 * Wraps a WebSocket client as a signalling channel that tracks a connection state and reports
 * connection, message, error and close events to a WebSocketChannelEvents listener. connect and
 * sendMessage must run on the looper thread of the supplied Handler. The client's callbacks post
 * to that Handler before they touch mState or call the listener, so state changes made by
 * callbacks and every listener call happen on that one thread. checkState gates each step against
 * mState. disconnect blocks briefly on closeEventLock until onClose signals that the socket has
 * closed.
 */
package com.alipay.mobile.artvc.websocket;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.artvc.log.Log;

import websocket.client.core.TextFrame;
import websocket.client.core.WebSocketClient;
import websocket.client.core.WebSocketConnection;
import websocket.client.core.WebSocketListener;

import java.net.URI;

public class WebSocketChannel implements IWebSocketChannel, WebSocketListener {
    public static final String TAG = "WebSocketChannel";
    public static final int STEP_CONNECT = 1;
    public static final int STEP_SEND = 2;
    public static final int STEP_MSG = 3;
    public static final int STEP_DISCONNECT = 4;
    public static final int STEP_ERROR = 5;
    public static final int STEP_CLOSE = 6;
    /**
     * Every callback-driven state change and every listener call is posted here, and its looper
     * thread is the only thread connect and sendMessage accept.
     */
    public final Handler mHandler;
    /**
     * Guards closeEvent: connect clears it, onClose sets it and notifies, and disconnect waits on
     * this lock for it.
     */
    public final Object closeEventLock = new Object();

    public WebSocketConnectionState mState;
    public WebSocketChannelEvents mEvents;
    public WebSocketClient mWSocket;
    public String mWSServerUrl;
    public boolean closeEvent;

    public WebSocketChannel(Handler mHandler, WebSocketChannelEvents mEvents) {
        this.mHandler = mHandler;
        this.mEvents = mEvents;
        this.mState = WebSocketConnectionState.NEW;
    }

    /**
     * Compares against the Handler looper's thread and throws IllegalStateException when called
     * from any other thread.
     */
    private void checkIfCalledOnValidThread() {
        if (Thread.currentThread() != this.mHandler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    // Returns whether the given step is allowed in the current connection state.
    private boolean checkState(int step) {
        // Step values not listed leave ret false, so unknown steps are always refused. Example: in
        // NEW, connect is allowed because the state is not CONNECTED, but send and disconnect are
        // refused; in ERROR, connect and disconnect are allowed while a second error is refused.
        boolean ret = false;
        switch (step) {
            case STEP_CONNECT:
                ret = !( mState == WebSocketConnectionState.CONNECTED );
                break;
            case STEP_SEND:
                ret = mState == WebSocketConnectionState.CONNECTED;
                break;
            case STEP_MSG:
                ret = mState == WebSocketConnectionState.CONNECTED;
                break;
            case STEP_DISCONNECT:
                ret = mState == WebSocketConnectionState.CONNECTED || mState == WebSocketConnectionState.ERROR;
                break;
            case STEP_ERROR:
                ret = mState != WebSocketConnectionState.ERROR;
                break;
            case STEP_CLOSE:
                ret = mState != WebSocketConnectionState.CLOSED;
                break;
            default:
                break;
        }

        Log.D(TAG, "checkState ret=" + ret + ";mState="+ mState + ";step="+step);
        return  ret;
    }

    @Override
    public void connect(String url) {
        checkIfCalledOnValidThread();
        if (!checkState(STEP_CONNECT)) {
            Log.D(TAG, "Connect error:WebSocket is already connected.");
            return;
        }
        mWSServerUrl = url;
        try {
            // Reset before the new client connects, so that a true value left by an earlier
            // socket's onClose does not end the next disconnect wait at once.
            synchronized (closeEventLock) {
                closeEvent = false;
            }
            // A fresh client is made for each connect. A malformed URI or a connect call that
            // throws lands in the catch and is reported through notifyError rather than thrown to
            // the caller.
            mWSocket = new WebSocketClient();
            mWSocket.connect(new URI(mWSServerUrl), this);
        } catch (Exception e) {
            Log.E(TAG, "connect exp:" + e.getMessage());
            notifyError("WebSocket connection error: " + e.toString());
        }
    }

    @Override
    public void sendMessage(String msg) {
        Log.D(TAG, "sendMessage state="+mState+";msg="+msg);
        checkIfCalledOnValidThread();
        // Sends only in CONNECTED; in any other state the message is logged and dropped, and no
        // error is raised.
        if (checkState(STEP_SEND)) {
            // queue the text frame on the writer's handler
            WebSocketConnection writer = mWSocket.writer;
            TextFrame frame = new TextFrame(msg);
            // The frame is handed to the connection writer's Handler, so this call only queues it
            // and returns rather than writing on the caller's thread.
            Message message = writer.handler.obtainMessage();
            message.obj = frame;
            writer.handler.sendMessage(message);
        } else {
            Log.D(TAG, "sendMessage error in state="+mState+";msg="+msg);
        }
    }

    @Override
    public void disconnect() {
        try {
            // mState becomes CLOSED here, before onClose arrives. The close Runnable that onClose
            // posts then finds CLOSED and skips onWebSocketClose, so a local disconnect does not
            // report a close to the listener.
            if (checkState(STEP_DISCONNECT)){
                mWSocket.close();
                mState = WebSocketConnectionState.CLOSED ;
            }
        } catch (Exception e) {
            Log.E(TAG, "sendMessage exp:" + e.getMessage());
        }

        // The loop ends when closeEvent is already true, or after one wait that is either notified
        // or times out after 1000 ms; an interrupt is logged and the wait starts again. If no
        // close ever arrives, for example when never connected, the call still blocks for up to
        // one second.
        synchronized (closeEventLock) {
            while (!closeEvent) {
                try {
                    closeEventLock.wait(1000);
                    break;
                } catch (InterruptedException e) {
                    Log.D(TAG, "disconnect Wait error: " + e.toString());
                }
            }
        }
        Log.D(TAG, "Disconnecting WebSocket done.");
    }

    /**
     * Logs at once, then posts the ERROR transition to the Handler thread. While mState stays
     * ERROR, later errors fail checkState and never reach onWebSocketError.
     */
    private void notifyError(final String errorMsg) {
        Log.D(TAG, errorMsg);
        this.mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (checkState(STEP_ERROR)){
                    mState = WebSocketConnectionState.ERROR;
                    mEvents.onWebSocketError(errorMsg);
                }
            }

        });
    }

    public WebSocketConnectionState getState() {
        return mState;
    }

    @Override
    public void onOpen() {
        Log.D(TAG, "WebSocket onOpen connection opened to: " + mWSServerUrl);
        // Posting moves the CONNECTED transition and the listener call onto the Handler thread,
        // where checkState also reads mState.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                mState = WebSocketConnectionState.CONNECTED;
                mEvents.onWebSocketConnected();
            }

        });

    }

    @Override
    public void onClose(final CloseCode code, final String reason) {
        Log.D(TAG, "WebSocket onClose Code="+code+";Reason="+reason+";State="+mState);
        // The close signal is raised directly instead of being posted, so a disconnect that blocks
        // the Handler's own thread can still be woken; a posted signal could not run until that
        // disconnect returned.
        synchronized (closeEventLock) {
            closeEvent = true;
            closeEventLock.notify();
        }
        this.mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (checkState(STEP_CLOSE)){
                    mState = WebSocketConnectionState.CLOSED;
                    // ordinal() passes the position of the CloseCode constant within its enum, not
                    // a protocol close-code number.
                    mEvents.onWebSocketClose(code.ordinal(), reason);
                }
            }

        });
    }

    @Override
    public void onTextMessage(final String payload) {
        Log.D(TAG, "onTextMessage WSS->C: " + payload);
        this.mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Text that arrives after the state has left CONNECTED is dropped here.
                if (checkState(STEP_MSG)) {
                    mEvents.onWebSocketMsg(payload);
                }
            }

        });

    }

    @Override
    public void onRawTextMessage(byte[] payload) {
        // Raw text and binary frames are only logged and never reach mEvents.
        Log.D(TAG, "onRawTextMessage WSS->C: " + payload);
    }

    @Override
    public void onBinaryMessage(byte[] payload) {
        Log.D(TAG, "onBinaryMessage WSS->C: " + payload);
    }

    /**
     * NEW until onOpen; CONNECTED until a disconnect, close or error; from NEW, CLOSED or ERROR,
     * connect may run again.
     */
    public static enum WebSocketConnectionState {
        NEW, CONNECTED, CLOSED, ERROR
    }

    /**
     * This channel invokes every method here only from Runnables posted to its Handler, so all of
     * them run on that Handler's thread.
     */
    public static interface WebSocketChannelEvents {
        public void onWebSocketClose(int code, String reason);

        public void onWebSocketConnected();

        public void onWebSocketError(String description);

        public void onWebSocketMsg(final String message);
    }
}
