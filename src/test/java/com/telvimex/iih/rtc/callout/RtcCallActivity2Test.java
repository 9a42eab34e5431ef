/*
 * Tests the doctor's outgoing video-call screen. The first test builds it from a hand-written
 * session and intent with no server, then checks the waiting state and that a back press closes
 * it. The second starts from the order list: it finds the shown video button by walking the view
 * tree, builds the call screen from the intent the click produced, and waits for the push that
 * rings the patient. It then plays the patient with a SignalClient that joins the room using that
 * push's room id and token and publishes a camera stream, and checks the in-call controls and that
 * the patient hears the hang-up. The third makes the web consult page start the call for a booked
 * order; tests that use a server end with SignalClient.stop.
 */
package com.telvimex.iih.rtc.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;
import com.telvimex.iih.rtc.SignalClient;
import com.telvimex.iih.ui.module.nurse.home.activity.MyOrderActivity;
import com.telvimex.iih.web.WebActivity;
import com.telvimex.iih.web.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.PrefsHelper;
import stubs.server.BackendServer;

/** The doctor's outgoing video consult: the screen calls and waits, the patient joins, hanging up ends the call. */
@RunWith(RobolectricTestRunner.class)
public class RtcCallActivity2Test {

    @Test
    public void waitsForTheOtherSideAndHangsUp() {
        // Empties PrefsHelper's cache so the session below is written to a fresh helper, not one
        // left from an earlier test.
        PrefsHelper.instances.clear();
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString("userRawString", "{\"partyId\":\"10002\",\"firstName\":\"Wang Wei\",\"mobilePhone\":\"13800000002\"}");
        // The intent carries only the callee's name and phone number, which the screen shows and
        // dials.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RtcCallActivity2.class)
                .putExtra("userName", "Li Na").putExtra("phoneNumber", "13800000001");
        RtcCallActivity2 call = Robolectric.buildActivity(RtcCallActivity2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Li Na", call.mBinding.tvName.getText().toString());
        assertEquals("正在等待对方接听", call.mBinding.tvState.getText().toString());
        // The presenter's uid is the partyId from the saved session.
        assertEquals("10002", call.presenter.uid);
        // the in-call controls wait for the other side; the answer button is the callee's
        assertEquals(View.GONE, call.mBinding.vSound.getVisibility());
        assertEquals(View.GONE, call.mBinding.vLineOn.getVisibility());

        // Backing out before anyone answers hangs up and finishes the screen at once.
        call.onBackPressed();
        assertTrue(call.isFinishing());
    }

    /**
     * Depth-first search of the view tree for the first shown itemBtnFull whose text is the video
     * call label, returning null when none is found; the caller repeats it until the order rows
     * have loaded. A view carrying that id is cast to TextView before its text is read.
     */
    static View videoButton(View view) {
        if (view.getId() == R.id.itemBtnFull && view.isShown() && "视频通话".equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = videoButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void callFromTheOrderRowMeetsThePatientAndHangsUp() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
            SignIn.as("13800000002", "doctor1234");
            ActivityController<MyOrderActivity> ordersScreen = Robolectric.buildActivity(MyOrderActivity.class).setup();
            MyOrderActivity orders = ordersScreen.get();
            View button = null;
            // Up to 300 rounds of a 10 ms sleep and a main-loop idle, so the orders have time to
            // arrive and render.
            for (int i = 0; i < 300 && button == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                button = videoButton(orders.getWindow().getDecorView());
            }
            assertNotNull(button);
            button.performClick();
            // The click starts the call screen directly; its intent is reused to build the real
            // RtcCallActivity2.
            Intent started = shadowOf(orders).getNextStartedActivity();
            assertEquals("13900000006", started.getStringExtra("phoneNumber"));
            ActivityController<RtcCallActivity2> callScreen = Robolectric.buildActivity(RtcCallActivity2.class, started).setup();
            RtcCallActivity2 call = callScreen.get();

            // the room is created and the patient rung by push, with the room's id and token
            JsonObject ring = null;
            for (int i = 0; i < 400 && ring == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                // The pushes list is read while holding the server's monitor; each push's data
                // field is itself a JSON string, parsed a second time to read its event, and the
                // last call_create found is kept.
                synchronized (server) {
                    for (JsonObject push : server.pushes) {
                        JsonObject data = JsonParser.parseString(push.getAsJsonObject("businessContent").get("data").getAsString()).getAsJsonObject();
                        if ("call_create".equals(data.get("event").getAsString())) {
                            ring = data;
                        }
                    }
                }
            }
            assertNotNull(ring);
            assertEquals("正在等待对方接听", call.mBinding.tvState.getText().toString());

            // the patient's app joins with them and publishes its camera
            SignalClient patient = new SignalClient(server.url());
            JsonObject join = new JsonObject();
            join.addProperty("uid", "40006");
            join.add("roomId", ring.get("roomId"));
            join.add("rtoken", ring.get("rtoken"));
            // The join reply's baseResponseInfo must carry code 0.
            assertEquals(0, patient.request("joinRoom", join, "recvJoinRoomReply").getAsJsonObject("baseResponseInfo").get("code").getAsInt());
            // The participant list the room reports holds the doctor's party id from sign-in.
            assertEquals("10002", patient.await("recvParticipantsInfoNotify").getAsJsonArray("list").get(0).getAsJsonObject().get("uid").getAsString());
            JsonObject publish = new JsonObject();
            // request stored the sessionId from the join reply, and the publish must carry it.
            publish.addProperty("sessionId", patient.sessionId);
            publish.addProperty("StreamTag", "VIDEO_SOURCE_CAMERA");
            patient.request("publish", publish, "recvPublishReply");
            // the doctor's side takes the patient's stream
            assertEquals("10002", patient.await("recvNewSubscriberNotify").get("uid").getAsString());

            assertEquals("通话中", call.mBinding.tvState.getText().toString());
            assertEquals(View.VISIBLE, call.mBinding.vSound.getVisibility());
            assertEquals(View.VISIBLE, call.mBinding.vChangeCam.getVisibility());
            assertEquals(View.VISIBLE, call.mBinding.vShare.getVisibility());

            // hanging up leaves the room; the patient hears the doctor left
            call.mBinding.vExit.performClick();
            // The hang-up finishes the screen at once, before the room leave reaches the patient.
            assertTrue(call.isFinishing());
            assertEquals("10002", patient.await("recvLeaveRoomParticipantNotify").get("uid").getAsString());
            patient.closeBlocking();
            // both screens leave the event bus, which outlives the test
            callScreen.destroy();
            ordersScreen.destroy();
        } finally {
            // Unlike a plain server stop, this waits up to about 2 s for the call engine's
            // signalling channel to leave the connected state.
            SignalClient.stop(server);
            System.clearProperty("iih.server");
        }
    }

    @Test
    public void consultPageCallsThePatientOfItsOrder() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000002", "doctor1234");
            synchronized (server) {
                // the booked consult is today
                server.orders.stream().filter(o -> o.get("reqOrdId").getAsString().equals("R0006")).findFirst().get()
                        .addProperty("appointmentDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            }
            Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "videoOrderDetail");
            ActivityController<WebActivity> webScreen = Robolectric.buildActivity(WebActivity.class, page).setup();
            WebActivity web = webScreen.get();
            WebFragment fragment = (WebFragment) web.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            // The argument names only the order id; the partyId checked below is not in it, so the
            // screen must get it from the order data the app loads, which is why the start is
            // polled for.
            fragment.tuneUpVideo("{\"reqOrdId\":\"R0006\"}");
            Intent started = null;
            for (int i = 0; i < 300 && started == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(web).getNextStartedActivity();
            }
            assertNotNull(started);
            assertEquals(RtcCallActivity2.class.getName(), started.getComponent().getClassName());
            assertEquals("doctorVedio", started.getStringExtra("fromType"));
            assertEquals("R0006", started.getStringExtra("orderId"));
            // The started call targets the order's patient party, not the signed-in doctor.
            assertEquals("40006", started.getStringExtra("partyId"));
            webScreen.destroy();
        } finally {
            SignalClient.stop(server);
            System.clearProperty("iih.server");
        }
    }
}
