/*
 * Signalling replacement for the bundled video-call SDK (com.alipay.mobile.artvc), whose server
 * can't be had. The SDK's WebSocketProcessor opens ws://host:9020/artvc (through
 * app.net.ServerAddress: <iih.server>/9020/artvc, the backend replacement's websocket, which hands
 * the messages of that path here) and sends one text frame per request,
 * {"cmd": <SignalSender method>, "data": {...}}; the answers are {"cmd": "recv...", "data": {...}}
 * shaped as the SignalReceiver handlers of AlipayRtcClient read them. Rooms, their members
 * (session, uid) and the members' feeds are kept in memory. There is no media server: a publish
 * or a subscribe gets a stream id, a subscriber is sent an offer, a publisher's offer gets an
 * answer; both descriptions are placeholders, which the stand-in WebRTC engine accepts.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SignalServer {

    /** Room config the clients read: heartbeat period in seconds. */
    static final String ROOM_CONFIG = "{\"heartbeatInterval\":10}";
    /** Stream config the clients read: when to sample and report call quality (seconds). */
    static final String STREAM_CONFIG = "{\"qualityReport\":{\"step1Ts\":0,\"rpcInterval1\":10,\"sampleInterval1\":2,"
            + "\"step2Ts\":60,\"rpcInterval2\":30,\"sampleInterval2\":10}}";
    static final String PLACEHOLDER_SDP = "v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n";

    /** One member of a room: its socket, user and session, its published feeds by feed id (tag as value). */
    static class Member {
        WebSocket conn;
        String uid, sessionId;
        Room room;
        final Map<String, String> feeds = new LinkedHashMap<>();
        /** Subscriptions: stream id -> feed id. */
        final Map<String, String> subscriptions = new LinkedHashMap<>();
    }

    public static class Room {
        public String roomId, rtoken;
        final List<Member> members = new ArrayList<>();
    }

    public final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Member> sessions = new LinkedHashMap<>();
    private int serial = 100;

    public synchronized void onMessage(WebSocket conn, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String cmd = BackendServer.str(message.get("cmd"));
        JsonObject data = message.has("data") && message.get("data").isJsonObject() ? message.getAsJsonObject("data") : new JsonObject();
        Member me = sessions.get(BackendServer.str(data.get("sessionId")));
        switch (cmd) {
            case "createRoom": createRoom(conn, data); break;
            case "joinRoom": joinRoom(conn, data); break;
            case "heartbeat": send(conn, "recvHeartbeatReply", info(me != null ? 0 : 404, me != null ? "" : "no such session")); break;
            case "publish": publish(conn, me, data); break;
            case "unpublish": unpublish(conn, me, data); break;
            case "subscribe": subscribe(conn, me, data); break;
            case "unsubscribe": unsubscribe(conn, me, data); break;
            case "transferP2PInfo": transferP2PInfo(conn, me, data); break;
            case "sendMessage": sendMessage(conn, me, data); break;
            case "leaveRoom":
                send(conn, "recvLeaveRoomReply", info(me != null ? 0 : 404, me != null ? "" : "no such session"));
                leave(me, 0);
                break;
            case "timeStatistic":
            case "qualityStatistic": {
                JsonObject report = data.has("info") ? data.getAsJsonObject("info") : new JsonObject();
                JsonObject reply = info(0, "");
                reply.addProperty("streamId", BackendServer.str(report.get("streamId")));
                send(conn, "timeStatistic".equals(cmd) ? "recvTimeStatisticReply" : "recvQualityStatisticReply", reply);
                break;
            }
            default:
                JsonObject error = new JsonObject();
                error.addProperty("code", -1);
                error.addProperty("msg", "unsupported signal " + cmd);
                System.out.println("[signal] unsupported signal " + cmd);
                send(conn, "onError", error);
        }
    }

    /** A closed socket leaves the rooms of its sessions as a dropped member (exit type 1). */
    public synchronized void onClose(WebSocket conn) {
        for (Member m : new ArrayList<>(sessions.values())) {
            if (m.conn == conn) {
                leave(m, 1);
            }
        }
    }

    void createRoom(WebSocket conn, JsonObject data) {
        Room room = new Room();
        room.roomId = "room" + (++serial);
        room.rtoken = UUID.randomUUID().toString().replace("-", "");
        rooms.put(room.roomId, room);
        Member m = enter(conn, data, room);
        JsonObject reply = base(0, "");
        reply.addProperty("roomId", room.roomId);
        reply.addProperty("rtoken", room.rtoken);
        reply.addProperty("sessionId", m.sessionId);
        reply.addProperty("config", ROOM_CONFIG);
        send(conn, "recvCreateRoomReply", reply);
    }

    void joinRoom(WebSocket conn, JsonObject data) {
        Room room = rooms.get(BackendServer.str(data.get("roomId")));
        if (room == null || !room.rtoken.equals(BackendServer.str(data.get("rtoken")))) {
            send(conn, "recvJoinRoomReply", base(room == null ? 404 : 403, room == null ? "no such room" : "rtoken does not match the room"));
            return;
        }
        JsonArray present = new JsonArray();
        for (Member other : room.members) {
            JsonObject participant = new JsonObject();
            participant.addProperty("uid", other.uid);
            participant.addProperty("userType", 0);
            JsonArray feeds = new JsonArray();
            other.feeds.forEach((feedId, tag) -> feeds.add(feed(other, feedId)));
            participant.add("feedList", feeds);
            present.add(participant);
        }
        Member m = enter(conn, data, room);
        JsonObject reply = base(0, "");
        reply.addProperty("sessionId", m.sessionId);
        reply.addProperty("config", ROOM_CONFIG);
        send(conn, "recvJoinRoomReply", reply);
        if (present.size() > 0) {
            JsonObject list = new JsonObject();
            list.add("list", present);
            send(conn, "recvParticipantsInfoNotify", list);
        }
        JsonObject notify = new JsonObject();
        notify.addProperty("uid", m.uid);
        notify.addProperty("userType", 0);
        others(m, "recvNewParticipantNotify", notify);
    }

    void publish(WebSocket conn, Member me, JsonObject data) {
        String tag = BackendServer.str(data.get("StreamTag"));
        JsonObject reply = base(me != null ? 0 : 404, me != null ? "" : "no such session");
        reply.addProperty("tag", tag);
        if (me == null) {
            send(conn, "recvPublishReply", reply);
            return;
        }
        String feedId = "feed" + (++serial);
        me.feeds.put(feedId, tag);
        send(conn, "recvPublishReply", stream(reply, feedId));
        JsonObject notify = new JsonObject();
        notify.add("feedInfo", feed(me, feedId));
        others(me, "recvNewPublisherNotify", notify);
    }

    /** A publish or subscribe reply's stream: its id, no ICE servers (loopback), the stream config. */
    static JsonObject stream(JsonObject reply, String streamId) {
        reply.addProperty("streamId", streamId);
        reply.addProperty("iceServers", "[]");
        reply.addProperty("config", STREAM_CONFIG);
        return reply;
    }

    void unpublish(WebSocket conn, Member me, JsonObject data) {
        String streamId = BackendServer.str(data.get("streamId"));
        boolean known = me != null && me.feeds.containsKey(streamId);
        JsonObject reply = info(known ? 0 : 404, known ? "" : "no such stream");
        reply.addProperty("streamId", streamId);
        send(conn, "recvUnpublishReply", reply);
        if (known) {
            cancelFeed(me, streamId);
        }
    }

    void subscribe(WebSocket conn, Member me, JsonObject data) {
        String feedId = BackendServer.str(data.get("feedId"));
        Member publisher = me == null ? null : publisher(me.room, feedId);
        JsonObject reply = base(publisher != null ? 0 : 404, publisher != null ? "" : "no such feed");
        reply.addProperty("feedId", feedId);
        if (publisher == null) {
            send(conn, "recvSubscribeReply", reply);
            return;
        }
        String streamId = "stream" + (++serial);
        me.subscriptions.put(streamId, feedId);
        send(conn, "recvSubscribeReply", stream(reply, streamId));
        // the media side offers the stream; the subscriber answers
        send(conn, "recvP2PInfoNotify", description(me, streamId, "offer"));
        send(publisher.conn, "recvNewSubscriberNotify", subscriber(me, publisher, feedId));
    }

    void unsubscribe(WebSocket conn, Member me, JsonObject data) {
        String streamId = BackendServer.str(data.get("streamId"));
        String feedId = me == null ? null : me.subscriptions.remove(streamId);
        JsonObject reply = info(feedId != null ? 0 : 404, feedId != null ? "" : "no such stream");
        reply.addProperty("streamId", streamId);
        send(conn, "recvUnsubscribeReply", reply);
        Member publisher = feedId == null ? null : publisher(me.room, feedId);
        if (publisher != null) {
            send(publisher.conn, "recvCancelSubscribeNotify", subscriber(me, publisher, feedId));
        }
    }

    static Member publisher(Room room, String feedId) {
        for (Member m : room.members) {
            if (m.feeds.containsKey(feedId)) {
                return m;
            }
        }
        return null;
    }

    /** A publisher's notice about one subscriber of its feed. */
    static JsonObject subscriber(Member subscriber, Member publisher, String feedId) {
        JsonObject notify = new JsonObject();
        notify.addProperty("uid", subscriber.uid);
        notify.addProperty("userType", 0);
        notify.add("feedInfo", feed(publisher, feedId));
        return notify;
    }

    void transferP2PInfo(WebSocket conn, Member me, JsonObject data) {
        String streamId = BackendServer.str(data.get("streamId"));
        JsonObject reply = info(me != null ? 0 : 404, me != null ? "" : "no such session");
        reply.addProperty("streamId", streamId);
        send(conn, "recvTransferP2PInfoReply", reply);
        // a publisher's offer is answered; answers and candidates need nothing more
        if (me != null && "offer".equals(BackendServer.str(data.get("type")))) {
            send(conn, "recvP2PInfoNotify", description(me, streamId, "answer"));
        }
    }

    void sendMessage(WebSocket conn, Member me, JsonObject data) {
        JsonObject reply = info(me != null ? 0 : 404, me != null ? "" : "no such session");
        reply.add("msgId", data.get("msgId"));
        send(conn, "recvMsgSendReply", reply);
        if (me == null) {
            return;
        }
        JsonArray users = data.has("users") && data.get("users").isJsonArray() ? data.getAsJsonArray("users") : new JsonArray();
        JsonObject msg = new JsonObject();
        msg.addProperty("user", me.uid);
        msg.add("msg", data.get("msg"));
        msg.addProperty("timestamp", data.has("timestamp") ? data.get("timestamp").getAsLong() : System.currentTimeMillis());
        msg.add("msgId", data.get("msgId"));
        for (Member other : me.room.members) {
            if (other != me && (users.size() == 0 || BackendServer.contains(users, other.uid))) {
                send(other.conn, "recvMsgNotify", msg);
            }
        }
    }

    Member enter(WebSocket conn, JsonObject data, Room room) {
        Member m = new Member();
        m.conn = conn;
        m.uid = BackendServer.str(data.get("uid"));
        m.sessionId = "session" + (++serial);
        m.room = room;
        room.members.add(m);
        sessions.put(m.sessionId, m);
        return m;
    }

    /** Takes a member out of its room: its feeds are cancelled and the others told it left. */
    void leave(Member m, int exitType) {
        if (m == null) {
            return;
        }
        sessions.remove(m.sessionId);
        for (String feedId : new ArrayList<>(m.feeds.keySet())) {
            cancelFeed(m, feedId);
        }
        JsonObject notify = new JsonObject();
        notify.addProperty("uid", m.uid);
        notify.addProperty("exitType", exitType);
        notify.addProperty("userType", 0);
        others(m, "recvLeaveRoomParticipantNotify", notify);
        m.room.members.remove(m);
        if (m.room.members.isEmpty()) {
            rooms.remove(m.room.roomId);
        }
    }

    void cancelFeed(Member m, String feedId) {
        JsonObject notify = new JsonObject();
        notify.add("feedInfo", feed(m, feedId));
        m.feeds.remove(feedId);
        others(m, "recvCancelPublisherNotify", notify);
    }

    void others(Member m, String cmd, JsonObject data) {
        for (Member other : m.room.members) {
            if (other != m) {
                send(other.conn, cmd, data);
            }
        }
    }

    static JsonObject feed(Member m, String feedId) {
        JsonObject feed = new JsonObject();
        feed.addProperty("uid", m.uid);
        feed.addProperty("feedId", feedId);
        feed.addProperty("tag", m.feeds.get(feedId));
        feed.addProperty("userType", 0);
        return feed;
    }

    static JsonObject description(Member m, String streamId, String type) {
        JsonObject p2p = new JsonObject();
        p2p.addProperty("sessionId", m.sessionId);
        p2p.addProperty("streamId", streamId);
        p2p.addProperty("type", type);
        p2p.addProperty("sdp", PLACEHOLDER_SDP);
        return p2p;
    }

    /** A reply whose result the handler reads as baseResponseInfo (room, publish, subscribe replies). */
    static JsonObject base(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.add("baseResponseInfo", result(code, msg));
        return reply;
    }

    /** A reply whose result the handler reads as info (leave, heartbeat, message, stream replies). */
    static JsonObject info(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.add("info", result(code, msg));
        return reply;
    }

    static JsonObject result(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    static void send(WebSocket conn, String cmd, JsonElement data) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.add("data", data);
        if (conn.isOpen()) {
            conn.send(message.toString());
        }
    }
}
