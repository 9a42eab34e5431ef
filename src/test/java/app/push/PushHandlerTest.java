package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telvimex.iih.rtc.RtcCallActivity;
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

/** J42/J27: an incoming-call push opens the call screen; answering joins the caller's room. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {
    BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("iih.server");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void incomingCallOpensCallScreenAndHangUpOfThatRoomClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.getInstance(app).preferences.edit().putString("userRawString", "{\"partyId\":\"10002\",\"userLoginId\":\"13800000002\"}").commit();
        PushAgent.getInstance(app).deliver(new UMessage("{\"event\":\"call_create\",\"roomId\":\"R42\",\"rtoken\":\"tk\","
                + "\"userName\":\"来自王女士的来电\",\"phoneNumber\":\"13900000000\",\"partyId\":\"10002\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(RtcCallActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("R42", ring.getStringExtra("roomId"));

        ActivityController<RtcCallActivity> controller = Robolectric.buildActivity(RtcCallActivity.class, ring).setup();
        RtcCallActivity call = controller.get();
        assertEquals("来自王女士的来电", call.nameText.getText().toString());
        assertEquals("tk", call.presenter.roomToken);

        // Answering fetches the signature for this user and joins the room.
        call.lineOnButton.performClick();
        assertEquals(View.GONE, call.lineOnButton.getVisibility());
        await(() -> call.presenter.signature != null);
        assertEquals("正在创建通话", call.stateText.getText().toString());

        // A hang-up push for another room is ignored; one for this room closes the screen.
        PushAgent.getInstance(app).deliver(new UMessage("{\"event\":\"call_over\",\"roomId\":\"R7\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!call.isFinishing());
        PushAgent.getInstance(app).deliver(new UMessage("{\"event\":\"call_over\",\"roomId\":\"R42\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        controller.destroy();
        assertEquals(RtcCallActivity.CallState.CALL_OVER, RtcCallActivity.callState);
    }
}
