package com.telvimex.iih.ui.module.nurse.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.telvimex.iih.data.api.App.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.server.BackendServer;

/**
 * The nurse's "to visit" list loads through autoRefresh: the application's registered header lets
 * it reach the refresh listener, which asks the server for the nurse's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class NurseOrderListActivityTest {

    @Test
    public void firstLoadGoesThroughAutoRefresh() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");

            Intent intent = new Intent().putExtra("fromType", "doorCount").putExtra("title", "待上门");
            ActivityController<NurseOrderListActivity> screen = Robolectric.buildActivity(NurseOrderListActivity.class, intent).setup();
            NurseOrderListActivity list = screen.get();
            assertTrue(list.refreshLayout.getRefreshHeader() instanceof MaterialHeader);
            for (int i = 0; i < 500 && list.orderList.isEmpty(); i++) {
                Thread.sleep(10);
                // the pull-to-refresh animation runs on the main looper's clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // the nurse's one order waiting for her visit
            assertEquals(1, list.orderList.size());
            assertEquals("R0003", list.orderList.get(0).getReqOrderList().get(0).getReqOrdId());
            // leaves the event bus, which outlives the test
            screen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }
}
