/*
 * Signs in as a doctor against a stub backend on a free port, then taps the third header entry on
 * the doctor home and checks that it launches DoctorOrderListActivity. It builds that screen from
 * the launched intent and polls until its video order adapter fills, then checks the title and the
 * single order. The finally block stops the server and clears "iih.server" even when an assertion
 * fails.
 */
package com.telvimex.iih.ui.module.doctor.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvimex.iih.data.api.App.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.doctor.fragment.NurseHomeFragment;
import stubs.server.BackendServer;

/**
 * The doctor home's header order card "waiting for video" opens the order list of that kind,
 * which shows the server's orders waiting for the doctor's video call.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorOrderListActivityTest {

    @Test
    public void headerCardOpensItsOrderList() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000002", "doctor1234");
            ActivityController<DoctorActivity> home = Robolectric.buildActivity(DoctorActivity.class).setup();
            // The top of the activity's fragment stack is the home fragment whose adapter owns the
            // header.
            NurseHomeFragment fragment = (NurseHomeFragment) home.get().fragmentStack.peek();
            // The header binding appears only once the adapter has bound it; up to 500 steps of 50
            // ms looper time, after which a still-null binding fails on the click below.
            for (int i = 0; i < 500 && fragment.menuAdapter.headerBinding == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            fragment.menuAdapter.headerBinding.thirdEntryView.performClick();
            Intent started = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(DoctorOrderListActivity.class.getName(), started.getComponent().getClassName());

            // Built from the launched intent so the extras set by the click choose which list this
            // screen shows.
            ActivityController<DoctorOrderListActivity> screen = Robolectric.buildActivity(DoctorOrderListActivity.class, started).setup();
            DoctorOrderListActivity list = screen.get();
            for (int i = 0; i < 500 && list.videoOrderAdapter.getData().isEmpty(); i++) {
                // The real sleep gives the network thread time to answer, while idleFor advances
                // the main looper so results posted to it are applied.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals("待视频", list.mBinding.titleBar.title.getText().toString());
            // the doctor's one order taken and waiting for the video call, not the open one
            assertEquals(1, list.videoOrderAdapter.getData().size());
            assertEquals("R0006", list.videoOrderAdapter.getData().get(0).getReqOrdId());
            screen.destroy();
            home.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }
}
