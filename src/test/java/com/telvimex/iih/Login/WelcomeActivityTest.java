/*
 * Checks where the launcher screen leads: to the login screen, to the main screen for a saved
 * session, or nowhere when the server rejects the session. Each test starts screens through start,
 * which records their controllers; the @After method pauses, stops and destroys them in start
 * order, then stops the server if the test created one. The @Before method empties PrefsHelper's
 * cached instances, so preferences written in an earlier test's application cannot reach this one.
 * A session is planted by writing the "userRawString" preference, either from a real login reply
 * or from a hand-built user, before WelcomeActivity is built.
 */
package com.telvimex.iih.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telvimex.iih.data.api.App.SignIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.FaceActivity;
import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.UserInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsHelper;
import stubs.server.BackendServer;

/** The start: the launcher opens the login screen on a new install, the main screen with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Stays null in tests that need no backend; stop() checks for null before stopping it.
     */
    BackendServer server;
    /** Every screen a test starts, destroyed after it so none stays on the event bus. */
    List<ActivityController<? extends Activity>> started = new ArrayList<>();

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume before the controller is
        // recorded for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Before
    public void freshProcess() {
        // a new process: no helper left over from an earlier test's application
        PrefsHelper.instances.clear();
    }

    @After
    public void stop() {
        // Leaving any screen alive would keep it registered on the event bus into later tests.
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
            System.clearProperty("iih.server");
        }
    }


    @Test
    public void newInstallOpensLoginScreen() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        // Runs a second of main-looper time so that any navigation the screen posts with a delay
        // has fired before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void savedSessionOpensMainScreenForTheRole() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        // a real login of the institution user, its reply saved as LoginCallback saves it
        String[] saved = new String[1];
        // The callback sets saved[0] to pretty-printed JSON on success or to an empty string on
        // failure, so it turns non-null either way and the wait ends; a failed login then fails
        // the next assert.
        new IAppApiIpml().userLoginService("13800000003", null, "clinic1234", "test", new IApiCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                saved[0] = JSON.toJSONString(data, true);
            }

            @Override
            public void onFailure(String ret, String errorMsg) {
                saved[0] = "";
            }
        });
        waitFor(() -> saved[0] != null);
        // The saved reply itself is the assert message, so a failure shows what the login
        // returned.
        assertTrue(saved[0], saved[0].contains("13800000003"));
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("userRawString", saved[0]);

        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        // waitFor only gives up after its rounds and never fails by itself; the assertNotNull
        // below catches a screen that never moved on.
        waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        // pagerAdapter stays null until the main screen has built its pages for the signed-in
        // role.
        waitFor(() -> main.pagerAdapter != null);
        assertEquals("医院", main.tvUserRoleType.getText().toString());
        assertEquals(4, main.pagerAdapter.getCount());
    }

    /**
     * Builds a minimal session holding only the login id, token and party id, and saves it as
     * fastjson text under the same preference key that the launcher reads.
     */
    static void saveSession(String userLoginId, String token, String partyId) {
        UserInfoResponse user = new UserInfoResponse();
        user.setUserLoginId(userLoginId);
        user.setToken(token);
        user.setPartyId(partyId);
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("userRawString", JSON.toJSONString(user));
    }

    @Test
    public void savedNurseSessionGoesOnToTheFaceCheckHome() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        saveSession("13800000001", "token-nurse", "10001");
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        // With this session the main screen finishes itself and starts the face-check screen,
        // after setting the static role type checked below.
        waitFor(main::isFinishing);
        assertEquals("60004", com.telvimex.iih.HospitalApplication.userRoleType);
        assertEquals(FaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionTheServerRejectsStaysOnWelcomeWithItsMessage() throws Exception {
        // a server that has seen no login: the saved user is unknown to it
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        // An id the fresh server has never seen, with an empty token and party id, so the session
        // check fails.
        saveSession("19900000000", "", "");
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A further 1.5 s after the message confirms that the screen does not move on later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("log in again"));
    }
}
