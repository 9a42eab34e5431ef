/*
 * Exercises the nurse home against a stub backend on a free port. The first test waits until the
 * header counts match the server's data, then taps each entry in a table of view ids. For each it
 * checks which activity starts and, where one is given, the title that screen shows. The second
 * test removes the open orders from the stub before the home loads and waits for the empty state.
 * It then puts them back and taps the empty row so the list loads them. text() reads a TextView as
 * a String and passes a null view through as null.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.telvimex.iih.data.api.App.SignIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.EmptyStateBinding;
import app.nurse.home.fragment.NurseHomeFragment;

import stubs.server.BackendServer;

/**
 * The nurse home's header entries are there to tap (the clock and scan pictures, the three
 * order cards with their labelled counts), and each opens its screen. An empty order list
 * loads again when its row is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class NurseHomeHeaderTest {

    @Test
    public void headerEntriesOpenTheirScreens() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");
            ActivityController<NurseActivity> homeScreen = Robolectric.buildActivity(NurseActivity.class).setup();
            NurseActivity home = homeScreen.get();
            // Polls up to 300 times until the pending count reads "2", sleeping real time for the
            // network thread and advancing the looper 100 ms each try.
            for (int i = 0; i < 300 && !"2".equals(text(home.findViewById(R.id.tvPendingCount))); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // the server's counts: two open orders, one to visit, none in service
            assertEquals("2", text(home.findViewById(R.id.tvPendingCount)));
            assertEquals("1", text(home.findViewById(R.id.tvProcessingCount)));
            assertEquals("0", text(home.findViewById(R.id.tvDoneCount)));

            // Each row holds the view id, the activity the tap must start and the expected top
            // title, where null skips the title check.
            Object[][] entries = {
                    {R.id.ivClock, SetOrderTimeActivity.class, "设置日常接单时间"},
                    {R.id.ivScan, CaptureActivity.class, null},
                    {R.id.viewTab1, QuickTakeOrderActivity.class, "快速接单"},
                    {R.id.viewTab2, NurseOrderListActivity.class, "待上门"},
                    {R.id.viewTab3, NurseOrderListActivity.class, "服务中"}};
            for (Object[] entry : entries) {
                View view = home.findViewById((Integer) entry[0]);
                assertNotNull(view);
                // A zero width or height means layout gave the view no area, so a user could not
                // tap it even though performClick would still fire.
                assertFalse("nothing to tap", view.getWidth() == 0 || view.getHeight() == 0);
                view.performClick();
                // Taking the intent removes it, so each iteration sees only the one its own click
                // started.
                Intent next = shadowOf(home).getNextStartedActivity();
                assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
                // asSubclass narrows the table's Class<?> to an Activity type for buildActivity,
                // and throws if a row names something else.
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(((Class<?>) entry[1]).asSubclass(Activity.class), next).setup();
                // Runs posted work so the new screen has set its title before it is read.
                shadowOf(Looper.getMainLooper()).idle();
                if (entry[2] != null) assertEquals(entry[2], text(screen.get().findViewById(R.id.tv_top_title)));
                screen.destroy();
            }
            // leaves the event bus and the refresh animation, which outlive the test
            homeScreen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

    @Test
    public void emptyListReloadsWhenItsRowIsTapped() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");
            // No orders are open when the home first loads.
            List<JsonObject> open = new ArrayList<>();
            // Matching orders are collected first and removed afterwards, so the list is not
            // changed while it is iterated.
            for (JsonObject order : server.orders) {
                if ("REQ_CREATED".equals(order.get("statusId").getAsString())) open.add(order);
            }
            server.orders.removeAll(open);
            ActivityController<NurseActivity> homeScreen = Robolectric.buildActivity(NurseActivity.class).setup();
            NurseHomeFragment home = (NurseHomeFragment) homeScreen.get().getSupportFragmentManager().findFragmentByTag("NurseFragment");
            // Polls until the home's empty-state adapter reports itself visible, i.e. the first
            // load came back with no open orders.
            waitFor(() -> home.emptyAdapter.visible);

            // Restored only after the empty state is showing, so the reload triggered by the tap
            // finds them.
            server.orders.addAll(open);
            // A RecyclerView creates child views only after measure and layout; the 720 by 6000
            // area is tall enough to hold the empty row.
            home.recyclerView.measure(0, 0);
            home.recyclerView.layout(0, 0, 720, 6000);
            // The empty-state row is the last child in the list.
            View emptyRow = home.recyclerView.getChildAt(home.recyclerView.getChildCount() - 1);
            assertTrue(DataBindingUtil.getBinding(emptyRow) instanceof EmptyStateBinding);
            emptyRow.performClick();
            waitFor(() -> !home.orderAdapter.getItems().isEmpty());
            // Two, the same open orders that the first test reads as the pending count.
            assertEquals(2, home.orderAdapter.getItems().size());
            homeScreen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

    static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
