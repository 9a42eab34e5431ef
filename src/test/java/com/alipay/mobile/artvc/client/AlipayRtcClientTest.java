/*
 * Tests the room client with a recording signal sender and a listener built as a dynamic proxy.
 * Outgoing requests collect in sent, and listener callbacks collect in events as the method name
 * followed by its arguments. The join timeout runs on the client's handler thread. Each test
 * advances that thread's looper clock, either after a join reply has been injected or with no
 * reply, so the 1-second timeout either finds the room entered or fires. The invite test only
 * inspects the request that replyInvite builds.
 */
package com.alipay.mobile.artvc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;
import com.alipay.mobile.artvc.dragonfly.transfer.RoomInfoReq;
import com.alipay.mobile.artvc.params.BaseResponseInfo;
import com.alipay.mobile.artvc.params.CreateRoomReqInfo;
import com.alipay.mobile.artvc.params.HeartbeatReqInfo;
import com.alipay.mobile.artvc.params.InviteReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.JoinRoomReqInfo;
import com.alipay.mobile.artvc.params.JoinRoomRespInfo;
import com.alipay.mobile.artvc.params.LeaveRoomReqInfo;
import com.alipay.mobile.artvc.params.Msg4SendReqInfo;
import com.alipay.mobile.artvc.params.P2PInfo;
import com.alipay.mobile.artvc.params.PublishReqInfo;
import com.alipay.mobile.artvc.params.QualityReportReqInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.ReplyOfInviteReqInfo;
import com.alipay.mobile.artvc.params.SubscribeReqInfo;
import com.alipay.mobile.artvc.params.TimeReportReqInfo;
import com.alipay.mobile.artvc.params.UnpublishReqInfo;
import com.alipay.mobile.artvc.params.UnsubscribeReqInfo;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.ContextUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The room client's join rule: a join reply enters the room, no reply within the timeout leaves it with -108.
 * An invite reply names its app and its workspace.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayRtcClientTest {
    /**
     * Requests in the order the client sends them. The tests read the first entry or the last one.
     */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Entries look like onEnterRoom[0], from Arrays.toString of the callback's arguments.
     */
    private final List<String> events = new ArrayList<>();
    private AlipayRtcClient client;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ContextUtility.setContext(app);
        client = new AlipayRtcClient(new RecordingSender(), null);
        // With automatic publish and subscribe off, sent holds only the requests the tests trigger
        // themselves.
        client.setAutoPubSub(false, false);
        // The handler records each call and returns null. That only works for void listener
        // methods; a method returning a primitive would throw NullPointerException when it gets
        // null from the proxy.
        client.setEventListener((AlipayRtcClientEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AlipayRtcClientEventListener.class},
                (proxy, method, args) -> {
                    events.add(method.getName() + Arrays.toString(args));
                    return null;
                }));
    }

    private JoinRoomParams joinParams() {
        JoinRoomParams params = new JoinRoomParams();
        params.uid = "doctor1";
        params.roomId = "room1";
        params.rtoken = "token1";
        // The timeout is 1, below the two seconds the tests advance the client thread by, so an
        // unanswered join always times out within the wait.
        params.timeout = 1;
        return params;
    }

    private void waitOnClientThread(int seconds) {
        // Moves the paused looper of the client's handler thread forward by the given time and
        // runs every task that falls due, including a delayed join timeout.
        shadowOf(client.handlerThread.getLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void joinReplyEntersRoomAndCancelsTheTimeout() {
        client.joinRoom(joinParams());
        JoinRoomReqInfo request = (JoinRoomReqInfo) sent.get(0);
        assertEquals("room1", request.roomId);
        assertEquals("token1", request.rtoken);

        JoinRoomRespInfo reply = new JoinRoomRespInfo();
        reply.baseResponseInfo = new BaseResponseInfo();
        reply.sessionId = "session1";
        // The reply is handed straight to the sender's receiver, as if it had come from the
        // signalling server, and only a session id and an empty base response are set.
        client.signalSender.signalReceiver.recvJoinRoomReply(reply);
        // Advancing past the timeout shows that the reply cancelled it: only onEnterRoom is
        // recorded, with no onError.
        waitOnClientThread(2);

        assertEquals(Arrays.asList("onEnterRoom[0]"), events);
        client.leaveRoom();
        // The leave request reuses the session id taken from the join reply.
        assertEquals("session1", ((LeaveRoomReqInfo) sent.get(sent.size() - 1)).sessionId);
        assertTrue(events.contains("onLeaveRoom[0]"));
    }

    @Test
    public void noJoinReplyTimesOutWithoutEnteringTheRoom() {
        client.joinRoom(joinParams());
        waitOnClientThread(2);

        // The timeout reports exactly one onError with code -108 and a null third argument, and no
        // onEnterRoom.
        assertEquals(Arrays.asList("onError[-108, Enter Room Timeout!, null]"), events);
        assertFalse(client.isCreateOrJoin);
        // Only the join request went out; the timeout sends no leave request.
        assertEquals(1, sent.size());
    }

    @Test
    public void inviteReplyCarriesItsWorkspace() {
        ReplyOfInviteParam reply = new ReplyOfInviteParam();
        reply.inviteTaskId = "task1";
        reply.appid = "app1";
        reply.workspaceId = "workspace1";
        client.replyInvite(reply);

        ReplyOfInviteReqInfo request = (ReplyOfInviteReqInfo) sent.get(0);
        // The param's appid field comes out as appId on the request, with the workspace id kept
        // beside it.
        assertEquals("app1", request.appId);
        assertEquals("workspace1", request.workspaceId);
    }

    /**
     * Records most requests into sent. Heartbeats, both statistics calls, the online-device query
     * and the room-code query are dropped and leave no entry.
     */
    private class RecordingSender extends SignalSender {
        @Override public void createRoom(CreateRoomReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void joinRoom(JoinRoomReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void heartbeat(HeartbeatReqInfo reqInfo) { }
        @Override public void publish(PublishReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void subscribe(SubscribeReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void leaveRoom(LeaveRoomReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void invite(InviteReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void replayOfInvite(ReplyOfInviteReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void unpublish(UnpublishReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void unsubscribe(UnsubscribeReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void sendMessage(Msg4SendReqInfo reqInfo) { sent.add(reqInfo); }
        @Override public void timeStatistic(TimeReportReqInfo reqInfo) { }
        @Override public void qualityStatistic(QualityReportReqInfo reqInfo) { }
        @Override public void transferP2PInfo(P2PInfo info) { sent.add(info); }
        @Override public void deviceHeartbeat(DeviceHeartbeatReq req) { }
        @Override public void deviceRegister(DeviceRegisterReq req) { sent.add(req); }
        @Override public void getOnlineDevices(OnlineDevicesReq req) { }
        @Override public void getRoomInfo(RoomInfoReq req) { sent.add(req); }
        @Override public void getRoomCode(RoomCodeReq req) { }
    }
}
