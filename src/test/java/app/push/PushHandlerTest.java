/*
 * Drives an incoming call against a local backend server. A SignalClient plays the calling doctor:
 * it creates a room and publishes a camera stream. A call_create push delivered through the push
 * agent must then start RtcCallActivity for that room. One test answers, checks on the doctor's
 * connection that the nurse joins and publishes, and then checks that only a call_over push for
 * the same room finishes the screen. The other test refuses and looks for the call_over push the
 * server records for the caller. Each test starts its own server and exposes its URL through the
 * iih.server system property.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvimex.iih.data.api.App.SignIn;
import com.telvimex.iih.rtc.RtcCallActivity;
import com.telvimex.iih.rtc.SignalClient;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import stubs.server.BackendServer;

/** An incoming-call push opens the call screen; answering joins the caller's room, refusing tells the caller. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {
    BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is read back from the server.
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
    }

    @After
    public void stop() throws InterruptedException {
        SignalClient.stop(server);
        // The property is cleared so a later test class does not reach a stopped server.
        System.clearProperty("iih.server");
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds, and runs pending main-looper tasks
     * between checks so replies posted by background threads get handled. It fails if the
     * condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The doctor's side of a call: a room created on the signalling, with the doctor's camera in it. */
    static JsonObject doctorRoom(SignalClient doctor) throws InterruptedException {
        JsonObject create = new JsonObject();
        create.addProperty("uid", "10002");
        // Sends createRoom and waits for its reply, which carries the roomId and rtoken that
        // ring() later puts into the push.
        JsonObject room = doctor.request("createRoom", create, "recvCreateRoomReply");
        JsonObject publish = new JsonObject();
        // The publish is tied to the doctor's own signalling session.
        publish.addProperty("sessionId", doctor.sessionId);
        publish.addProperty("StreamTag", "VIDEO_SOURCE_CAMERA");
        doctor.request("publish", publish, "recvPublishReply");
        return room;
    }

    /** The doctor's call_create push for a room, as the doctor's call screen sends it to the nurse (10001). */
    static ActivityController<RtcCallActivity> ring(JsonObject room) {
        Application app = RuntimeEnvironment.getApplication();
        // sourceUm and phoneNumber in this payload are the values the refusal test later expects
        // as the caller's device token and phone number.
        PushAgent.getInstance(app).deliver(new UMessage("{\"event\":\"call_create\",\"roomId\":\"" + room.get("roomId").getAsString()
                + "\",\"rtoken\":\"" + room.get("rtoken").getAsString() + "\",\"sourceUm\":\"doctor-device\","
                + "\"userName\":\"来自Wang Wei的来电\",\"phoneNumber\":\"13800000002\",\"partyId\":\"10001\"}"));
        // Runs the main-looper work queued by the delivery, so the started activity intent has
        // been recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RtcCallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(room.get("roomId").getAsString(), intent.getStringExtra("roomId"));
        // setup() takes the activity through create, start, resume and visible, using the intent
        // the push produced.
        return Robolectric.buildActivity(RtcCallActivity.class, intent).setup();
    }

    @Test
    public void answeringJoinsTheCallersRoomAndHangUpOfThatRoomClosesIt() throws Exception {
        // Camera, microphone and phone-state permissions are granted before the call screen
        // starts; the refusal test does not grant them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // The login id signed in here is the uid the doctor's notifications must report.
        SignIn.as("13800000001", "nurse1234");
        SignalClient doctor = new SignalClient(server.url());
        JsonObject room = doctorRoom(doctor);
        ActivityController<RtcCallActivity> controller = ring(room);
        RtcCallActivity call = controller.get();
        assertEquals("来自Wang Wei的来电", call.nameText.getText().toString());
        // The token carried by the push ends up in the presenter.
        assertEquals(room.get("rtoken").getAsString(), call.presenter.roomToken);

        // Answering fetches the signature for this user and joins the room: the doctor hears the
        // nurse enter and publish, the nurse's screen shows the in-call controls.
        call.lineOnButton.performClick();
        assertEquals(View.GONE, call.lineOnButton.getVisibility());
        // Each await on the doctor's client blocks until that notification arrives, so entry and
        // publish are checked in this order.
        assertEquals("13800000001", doctor.await("recvNewParticipantNotify").get("uid").getAsString());
        assertEquals("13800000001", doctor.await("recvNewPublisherNotify").getAsJsonObject("feedInfo").get("uid").getAsString());
        assertEquals("正在创建通话", call.stateText.getText().toString());
        // The in-call controls appear only after background work finishes, so they are polled
        // instead of read once.
        await(() -> call.hangUpButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, call.exitButton.getVisibility());

        // A hang-up push for another room is ignored; one for this room closes the screen.
        Application app = RuntimeEnvironment.getApplication();
        // R7 is a room id other than this call's, so the screen must stay open.
        PushAgent.getInstance(app).deliver(new UMessage("{\"event\":\"call_over\",\"roomId\":\"R7\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!call.isFinishing());
        PushAgent.getInstance(app).deliver(new UMessage("{\"event\":\"call_over\",\"roomId\":\"" + room.get("roomId").getAsString() + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        controller.destroy();
        // callState is static, so it can still be read after the activity is destroyed.
        assertEquals(RtcCallActivity.CallState.CALL_OVER, RtcCallActivity.callState);
        doctor.closeBlocking();
    }

    @Test
    public void refusingACallTellsTheCaller() throws Exception {
        SignIn.as("13800000001", "nurse1234");
        SignalClient doctor = new SignalClient(server.url());
        JsonObject room = doctorRoom(doctor);
        ActivityController<RtcCallActivity> controller = ring(room);
        RtcCallActivity call = controller.get();

        // Pressing the exit button on the ringing screen refuses the call and finishes the screen
        // at once.
        call.exitButton.performClick();
        assertTrue(call.isFinishing());
        // the call_over push goes to the caller (the doctor's phone and device), not to the nurse
        JsonObject[] over = new JsonObject[1];
        // server.pushes is filled by the server's threads, so it is scanned under the server's
        // lock. The last matching push wins.
        await(() -> {
            synchronized (server) {
                for (JsonObject push : server.pushes) {
                    if (push.getAsJsonObject("businessContent").get("data").getAsString().contains("call_over")) {
                        over[0] = push.getAsJsonObject("businessContent");
                    }
                }
            }
            return over[0] != null;
        });
        assertTrue(over[0].get("data").getAsString().contains(room.get("roomId").getAsString()));
        // The push is addressed with the caller's phone number and device token taken from the
        // call_create push. The absence of partyId shows it is not sent to the nurse's party.
        assertEquals("13800000002", over[0].get("phoneNumber").getAsString());
        assertEquals("doctor-device", over[0].get("deviceTokenByUm").getAsString());
        assertTrue(!over[0].has("partyId"));
        controller.destroy();
        doctor.closeBlocking();
    }
}
