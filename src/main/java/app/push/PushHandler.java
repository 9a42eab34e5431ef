package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.rtc.RtcCallActivity;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Video-call pushes. Sends them through the backend's push relay, and handles those received:
 * "call_create" opens the call screen with the caller's room, "call_over" tells an open call
 * screen (TokenHolder with the room id) that the other side hung up.
 */
public class PushHandler extends UmengMessageHandler {

    public IAppApiIpml apiClient = new IAppApiIpml();

    /**
     * Told the result of sends made without a callback of their own; cleared when a call screen
     * closes.
     */
    public IApiCallbackListener sendMsgListener;

    /** The call_create pushes received, by room id: who rang, for the call_over that answers them. */
    static final Map<String, JSONObject> incomingCalls = new HashMap<>();

    public void sendPushMessage(HashMap<String, String> map, String phoneNumber, String messageContent, String displayType,
                                String registrationId, String partyId, IApiCallbackListener cb) {
        apiClient.sendPushMessage(phoneNumber, null, messageContent, map, displayType, registrationId, null, partyId, "",
                cb != null ? cb : new IApiCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        if (sendMsgListener != null) {
                            sendMsgListener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String ret, String errorMsg) {
                        if (sendMsgListener != null) {
                            sendMsgListener.onFailure(ret, errorMsg);
                        }
                    }
                });
    }

    /**
     * Tells the other side of a room that the call is over. The caller of a room (its call screen
     * passes the callee's phone number and party id) addresses the callee; the callee of a room
     * (its call screen passes its own party id, the order, the room and a call record) is answered
     * to whoever rang, as the room's call_create push named them (phone number, push token).
     */
    public void sendCallOver(String phoneNumber, String orderId, String roomId, String partyId, IApiCallbackListener cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event", "call_over");
        map.put("roomId", roomId);
        map.put("orderId", orderId);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        JSONObject caller = roomId == null ? null : incomingCalls.remove(roomId);
        if (caller != null) {
            sendPushMessage(map, caller.getString("phoneNumber"), "msgContent", "message", caller.getString("sourceUm"), null, cb);
        } else {
            sendPushMessage(map, phoneNumber, "msgContent", "message", "", partyId, cb);
        }
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.custom)) {
            return;
        }
        JSONObject data = JSON.parseObject(msg.custom);
        String event = data.getString("event");
        if ("call_create".equals(event)) {
            incomingCalls.put(data.getString("roomId"), data);
            Intent intent = new Intent(context, RtcCallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            for (String key : new String[]{"roomId", "rtoken", "uid", "phoneNumber", "sourceUm", "userName", "partyId"}) {
                intent.putExtra(key, data.getString(key));
            }
            context.startActivity(intent);
        } else if ("call_over".equals(event)) {
            incomingCalls.remove(data.getString("roomId"));
            EventBus.getDefault().post(new TokenHolder(data.getString("roomId")));
        }
    }
}
