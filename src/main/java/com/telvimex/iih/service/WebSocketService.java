/*
 * Keeps a WebSocket open for the logged-in user, turns incoming order messages into EventBus
 * posts, system notifications and, for new orders, spoken text, and keeps the link alive with a
 * heartbeat. onCreate reads the stored user record, builds the socket URI from its party id and
 * connects, then sets up speech synthesis. Socket callbacks only parse and signal; messageHandler
 * does the work, with message 1000 for the latest parsed response and message 2000 for the
 * heartbeat. Each heartbeat sends a ping and schedules the next one 3 seconds later, or starts a
 * ReconnectThread once the socket is closed. userInfo must be loaded before either message is
 * handled.
 */
package com.telvimex.iih.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.notification.NotificationBroadcastReceiver;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.WebSocketResponse;
import com.google.gson.Gson;

import app.event.PageInfo;
import app.common.core.socket.JWebSocketClient;
import app.common.core.task.ReconnectThread;
import app.common.core.util.ContentTextUtil;
import app.util.PrefsHelper;
import app.common.core.util.tts.Auth;
import app.common.core.util.tts.NonBlockSynthesizer;
import app.common.core.util.tts.TtsConfig;
import app.tts.TtsConstants;
import app.tts.listener.MessageListener;
import app.net.ServerAddress;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.HashMap;

public class WebSocketService extends Service {

    /**
     * Replaced on each connectWebSocket call; the heartbeat checks it for null and for the closed
     * state.
     */
    public JWebSocketClient webSocketClient;
    /**
     * Created in connectWebSocket and used both for the user record and for every incoming
     * message.
     */
    public Gson gson;


    /**
     * Copied from Auth in initialTts and passed into the TtsConfig.
     */
    public String appId;
    public String appKey;
    public String secretKey;

    /**
     * Its party id forms the socket path, decides which messages raise a notification and starts
     * each heartbeat text.
     */
    public UserInfoResponse userInfo;

    /**
     * Holds only the most recent parsed message; message 1000 carries no payload, so the handler
     * reads whatever this field holds when it runs.
     */
    public WebSocketResponse response;

    public TtsMode ttsMode = TtsConstants.DEFAULT_MODE;

    public Handler ttsHandler;

    /**
     * Stays null when Auth fails, which is why placeOrder and onDestroy check it first.
     */
    public NonBlockSynthesizer synthesizer;

    public final void connectWebSocket() {

        gson = new Gson();
        // Gson returns null for an empty string, so connecting needs a saved user record before
        // getPartyId() is called on the next line.
        userInfo = gson.fromJson(PrefsHelper.getInstance(HospitalApplication.context).preferences.getString("userRawString", ""), UserInfoResponse.class);

        // The party id is the last path segment; for example, party id 42 makes the path end in
        // websocket/42.
        URI uri = URI.create(ServerAddress.resolve("wss://203.0.113.10:9007/" + "websocket/" + userInfo.getPartyId()));
        webSocketClient = new JWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.e("JWebSClientService", "onOpen: " + handshakedata.getHttpStatusMessage());

                // Starts the heartbeat 3 seconds after the socket opens; each heartbeat then
                // schedules the next.
                messageHandler.sendEmptyMessageDelayed(2000, 3000);
            }

            @Override
            public void onMessage(String message) {
                try {
                    // If parsing throws, the exception is ignored, response keeps the previous
                    // message, and no 1000 message is sent.
                    response = gson.fromJson(message, WebSocketResponse.class);

                    messageHandler.sendEmptyMessage(1000);

                } catch (Exception e) {
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.e("JWebSClientService", "onClose: ");
            }

            @Override
            public void onError(Exception ex) {
                Log.e("JWebSClientService", "onError: ");
                // A connect that fails never reaches onOpen, so the heartbeat that connects again starts here.
                if (getReadyState() == ReadyState.NOT_YET_CONNECTED) {
                    messageHandler.sendEmptyMessageDelayed(2000, 3000);
                }
            }
        };

        webSocketClient.connect();
    }

    /**
     * Bound to the looper of the thread that constructs the service, so notifications and
     * heartbeats run there rather than on the socket's callbacks.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stays 0 for a type that no case below matches, and is still put into the click
            // intent.
            int contentIntent = 0;
            // 收到的消息包含当前用户时弹出通知
            if (msg.what == 1000) {
                // Only messages whose list contains this user's party id raise a notification; all
                // others are dropped here.
                if (response != null && response.getList() != null && response.getList().contains(userInfo.getPartyId())) {

                    CharSequence title = "";
                    // Every notification shares this text; only the title depends on the type.
                    CharSequence content = ContentTextUtil.getContentText();

                    Notification notification;

                    // A type no case matches leaves title empty and contentIntent 0, but a
                    // notification is still posted.
                    switch (response.getType()) {
                        case "takeOrders":
                            EventBus.getDefault().post(new PageInfo(1, 15));
                            title = "护士已接单";
                            // contentIntent becomes the toActivity extra: 100 for takeOrders and
                            // circulation, 102 for placeOrder and 101 for complete.
                            contentIntent = 100;
                            break;
                        case "placeOrder":
                            // Speech is skipped when TTS setup failed and synthesizer is still
                            // null.
                            if (synthesizer != null) {
                                synthesizer.textToSpeech("您有新的示例护理订单，请注意查看！");
                            }
                            EventBus.getDefault().post(new PageInfo(1, 16));
                            title = "有新的用户下单了";
                            contentIntent = 102;
                            break;
                        case "circulation":
                            EventBus.getDefault().post(new PageInfo(1, 18));
                            title = "您有进行中的订单状态变更了";
                            contentIntent = 100;
                            break;
                        case "complete":
                            EventBus.getDefault().post(new PageInfo(1, 17));
                            title = "订单已完成";
                            contentIntent = 101;
                            break;
                    }

                    //消息通知栏
                    //创建点击时发生的事件
                    Intent clickIntent = new Intent(HospitalApplication.context, NotificationBroadcastReceiver.class);
                    clickIntent.setAction("notification_clicked");
                    clickIntent.putExtra("toActivity", contentIntent);
                    clickIntent.putExtra("type", 1);
                    // Both PendingIntents use request code 0, but their actions differ, so neither
                    // replaces the other; FLAG_ONE_SHOT lets each one be sent once.
                    PendingIntent clickPendingIntent = PendingIntent.getBroadcast(HospitalApplication.context, 0, clickIntent, PendingIntent.FLAG_ONE_SHOT);

                    //创建点击消除通知时发生的事件
                    Intent deleteIntent = new Intent(HospitalApplication.context, NotificationBroadcastReceiver.class);
                    deleteIntent.setAction("notification_cancelled");
                    deleteIntent.putExtra("type", 1);
                    PendingIntent deletePendingIntent = PendingIntent.getBroadcast(HospitalApplication.context, 0, deleteIntent, PendingIntent.FLAG_ONE_SHOT);

                    String channelId = "channel_id";
                    String channelName = "chanel_name";
                    //通知渠道的id
                    String id = channelId;
                    //用户可以看到的通知渠道的名字
                    CharSequence name = channelName;

                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = null;
                    // Channels exist only from API 26, so below that mChannel stays null, and it
                    // is used only under the same version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mChannel = new NotificationChannel(id, name, importance);
                        //配置通知渠道的属性
                        //设置通知出现时的闪灯（如果 android 设备支持的话）
                        mChannel.enableLights(true);
                        mChannel.setLightColor(Color.GREEN);
                        mChannel.setShowBadge(false);
                    }

                    Context contentContext = HospitalApplication.context;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        // This builder ties the notification to channel_id, and that channel is
                        // created further down before notify.
                        Notification.Builder builder = new Notification.Builder(contentContext, channelId)
                                .setContentTitle(title)
                                .setContentText(content)
                                .setWhen(System.currentTimeMillis())
                                .setSmallIcon(R.drawable.app_small_icon)
                                .setLargeIcon(BitmapFactory.decodeResource(contentContext.getResources(), R.drawable.app_icon))
                                .setContentIntent(clickPendingIntent)
                                .setDeleteIntent(deletePendingIntent);
                        notification = builder.build();


                    } else {
                        // The constructor without a channel id is used only below API 26, where
                        // channels do not apply.
                        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(contentContext);
                        notificationCompatBuilder.setContentTitle(title);
                        notificationCompatBuilder.setContentText(content);
                        notificationCompatBuilder.setWhen(System.currentTimeMillis());
                        notificationCompatBuilder.setSmallIcon(R.drawable.app_small_icon);

                        //这里可以添加 点击 和 删除 两个PendingIntent给Notification，点击和删除都需要处理事件所以都需要添加。
                        notificationCompatBuilder.setContentIntent(clickPendingIntent);
                        notificationCompatBuilder.setDeleteIntent(deletePendingIntent);

                        // 加载大图片
                        Bitmap bitmap = BitmapFactory.decodeResource(contentContext.getResources(), R.drawable.app_icon);
                        notificationCompatBuilder.setLargeIcon(bitmap);

                        notification = notificationCompatBuilder.build();

                    }

                    NotificationManager notificationManager = (NotificationManager) contentContext.getSystemService(NOTIFICATION_SERVICE);
                    //对于 Android 8.0 以上的版本，必须设置通知渠道的属性，并把该通知渠道通过 notificationManager.createNotificationChannel() 创建。
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Creating a channel whose id already exists adds no second channel, so
                        // this can run for each message.
                        notificationManager.createNotificationChannel(mChannel);
                    }
                    // The fixed id 1 makes each new notification replace the previous one instead
                    // of stacking.
                    notificationManager.notify(1, notification);

                }
            }
            // 心跳：连接已关闭则重新连接，否则发送心跳并在3秒后再次检测
            if (msg.what == 2000) {

                // When no client exists, a new connection is made directly instead of through
                // ReconnectThread.
                if (webSocketClient != null) {
                    if (webSocketClient.isClosed()) {
                        // Clears every pending message, queued 1000 ones included, so the
                        // heartbeat stops until a 2000 message is sent again.
                        messageHandler.removeCallbacksAndMessages(null);
                        new ReconnectThread(WebSocketService.this).start();
                    } else {
                        webSocketClient.send(userInfo.getPartyId() + "心跳检测");
                        // Removing queued 2000 messages before scheduling keeps one heartbeat
                        // loop, even when onOpen and onError have both scheduled one.
                        messageHandler.removeMessages(2000);
                        messageHandler.sendEmptyMessageDelayed(2000, 3000);
                    }
                } else {
                    webSocketClient = null;
                    connectWebSocket();
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Clients that bind get no interface; the service works only through its own lifecycle.
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // messageHandler shares this thread's looper, so it handles no message until onCreate, TTS
        // setup included, has returned.
        connectWebSocket();

        initialTts();
    }

    protected void initialTts() {
        // 设置初始化参数

        ttsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                int what = msg.what;
                switch (what) {
                    default:
                        break;

                }
            }

        };

        LoggerProxy.printable(true); // 日志打印在logcat中
        try {
            // This first call only checks that the credentials load; on AuthException setup stops
            // and synthesizer stays null.
            Auth.getInstance(this);
        } catch (Auth.AuthException e) {

            return;
        }
        // appId, appKey 和 secretKey
        appId = Auth.getInstance(this).appId;
        appKey = Auth.getInstance(this).appKey;
        secretKey = Auth.getInstance(this).secretKey;

        Handler handler = ttsHandler;
        MessageListener synthesizerListener = new MessageListener(handler);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0"); // 设置发音人
        params.put(SpeechSynthesizer.PARAM_VOLUME, "15"); // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_SPEED, "5"); // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_PITCH, "5"); // 设置合成的语调

        TtsConfig config = new TtsConfig(appId, appKey, secretKey, ttsMode, params, synthesizerListener);

        // placeOrder messages are spoken only once this assignment has been made.
        synthesizer = new NonBlockSynthesizer(this, config, this.ttsHandler);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        webSocketClient.close();

        if (synthesizer != null) {
            // release() runs only when TTS setup succeeded.
            synthesizer.release();
        }
        // Removing pending messages keeps heartbeats and notifications from running after the
        // socket is closed.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding also stops the heartbeat loop, because every queued message is cleared.
        messageHandler.removeCallbacksAndMessages(null);

        return super.onUnbind(intent);
    }

}
