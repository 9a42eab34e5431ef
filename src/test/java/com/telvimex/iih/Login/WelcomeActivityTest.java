package com.telvimex.iih.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import stubs.server.BackendServer;

/** The start (J1): the launcher opens the login screen on a new install, the main screen with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    BackendServer server;

    @Before
    public void freshProcess() {
        // a new process: no helper left over from an earlier test's application
        PrefsHelper.instances.clear();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void newInstallOpensLoginScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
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
        assertTrue(saved[0], saved[0].contains("13800000003"));
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("userRawString", saved[0]);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.pagerAdapter != null);
        assertEquals("医院", main.tvUserRoleType.getText().toString());
        assertEquals(4, main.pagerAdapter.getCount());
    }
}
