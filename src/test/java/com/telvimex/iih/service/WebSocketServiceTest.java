/*
 * Drives the order-message service end to end against a stub backend that each test starts on a
 * free port and publishes through the "iih.server" system property. The first test follows the
 * launcher to the main screen to the service start. It then places an order on the stub and
 * expects exactly one PageInfo event on the default EventBus and one notification, whose tap posts
 * a further event. The second test checks that creating the service returns quickly against a
 * socket that never answers. It also checks that a client which closed against a stopped server
 * opens once the server is restarted on the same port. The @Before and @After methods pair
 * registration and server start with their undoing.
 */
package com.telvimex.iih.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telvimex.iih.data.api.App.SignIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.telvimex.iih.Home.MainActivity;
import com.telvimex.iih.Login.WelcomeActivity;
import com.telvimex.iih.data.api.App.SignIn;

import app.event.PageInfo;
import app.util.PrefsHelper;
import stubs.server.BackendServer;

/**
 * The main screen starts the live order messages; an order placed on the backend reaches the signed-in nurse.
 * The service connects without holding up its start, and again once an unreachable server is back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {
    BackendServer server;
    /**
     * Holds every PageInfo posted while the test is registered, in posting order; assertions count
     * it and read its first and last entries.
     */
    final List<PageInfo> events = new ArrayList<>();

    /**
     * The default thread mode delivers on the posting thread, so the list fills from whatever
     * thread posts.
     */
    @Subscribe
    public void onEvent(PageInfo info) {
        events.add(info);
    }

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which url() then carries.
        server = BackendServer.start(0);
        // Set before any screen or service is built, so code created afterwards that reads the
        // property gets this server.
        System.setProperty("iih.server", server.url());
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // Unregistered before the server stops, so nothing posted during shutdown lands in the
        // list.
        EventBus.getDefault().unregister(this);
        server.stop();
        // Cleared so a later test class does not inherit the address of a stopped server.
        System.clearProperty("iih.server");
    }

    @Test
    public void placedOrderBecomesEventAndNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared before signing in so preferences held over from an earlier test do not shape
        // this session.
        PrefsHelper.instances.clear();
        SignIn.as("13800000001", "nurse1234");
        // the launcher, with her saved session, opens the main screen, which starts the service
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(welcome.get()::isFinishing);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(welcome.get()).getNextStartedActivity()).setup();
        waitFor(main.get()::isFinishing);
        // The intent is consumed here, so the next call shows whether a second service start was
        // requested.
        Intent started = shadowOf(main.get()).getNextStartedService();
        assertEquals(WebSocketService.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(main.get()).getNextStartedService());
        welcome.pause().stop().destroy();
        main.pause().stop().destroy();
        // Built from the exact intent the main screen started; only create() runs, which is enough
        // for the connection to begin.
        ServiceController<WebSocketService> controller = Robolectric.buildService(WebSocketService.class, started).create();
        // The connection opens on another thread, so it is polled rather than checked right after
        // create().
        waitFor(controller.get().webSocketClient::isOpen);
        assertTrue(controller.get().webSocketClient.isOpen());

        JsonObject order = new JsonObject();
        order.addProperty("storeId", "20001");
        server.placeOrder(order);
        waitFor(() -> !events.isEmpty());
        assertEquals(1, events.size());
        assertEquals(16, events.get(0).pageSize);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("有新的用户下单了", shadowOf(shown.get(0)).getContentTitle().toString());

        // Tapping it asks the main screen for its home tab (event 23, 102).
        shown.get(0).contentIntent.send();
        // Runs the work the PendingIntent queued on the main looper, so the tap's event is in the
        // list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The last entry, because the order's event is still at index 0.
        PageInfo tap = events.get(events.size() - 1);
        assertEquals(23, tap.pageSize);
        assertEquals(102, tap.total);
        controller.destroy();
    }

    @Test
    public void connectsWithoutWaitingAndOnceTheServerIsBack() throws Exception {
        PrefsHelper.instances.clear();
        SignIn.as("13800000001", "nurse1234");
        // A server that takes the connection and never answers (gone after 3 s): starting the service does not wait on it.
        ServerSocket silent = new ServerSocket(0);
        Executors.newSingleThreadScheduledExecutor().schedule(() -> { silent.close(); return null; }, 3, TimeUnit.SECONDS);
        System.setProperty("iih.server", "http://127.0.0.1:" + silent.getLocalPort());
        long start = System.currentTimeMillis();
        ServiceController<WebSocketService> waiting = Robolectric.buildService(WebSocketService.class).create();
        // Under 2000 ms, well before the socket closes at 3 s, so create() did not block on the
        // handshake.
        assertTrue(System.currentTimeMillis() - start < 2000);
        waiting.destroy();

        // The server is down when the service starts; once it is back, the service connects.
        String url = server.url();
        server.stop();
        System.setProperty("iih.server", url);
        ServiceController<WebSocketService> controller = Robolectric.buildService(WebSocketService.class).create();
        // The first attempt against the stopped server must reach the closed state before the
        // server returns.
        waitFor(controller.get().webSocketClient::isClosed);
        server = BackendServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        waitFor(controller.get().webSocketClient::isOpen);
        assertTrue(controller.get().webSocketClient.isOpen());
        controller.destroy();
    }
}
