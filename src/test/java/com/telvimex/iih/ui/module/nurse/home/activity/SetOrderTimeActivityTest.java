/*
 * Loads the order-time screen for a signed-in nurse against a stub backend and lays out its list
 * to check the first row's day label. It then presses confirm and reads the nurse's record on the
 * stub to check that seven days were stored and what the seventh is labelled.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import static org.junit.Assert.assertEquals;
import static com.telvimex.iih.data.api.App.SignIn.waitFor;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** The nurse's order-time rows are labelled by day, and saving sends the week back to the server. */
@RunWith(RobolectricTestRunner.class)
public class SetOrderTimeActivityTest {

    @Test
    public void rowsNamedByDayAndSaved() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");
            SetOrderTimeActivity screen = Robolectric.buildActivity(SetOrderTimeActivity.class).setup().get();
            // The presenter's list fills from the server's answer, so rows exist only after this
            // wait.
            waitFor(() -> !screen.presenter.orderTimes.isEmpty());
            RecyclerView rows = screen.mBinding.buttonBinding.recyclerView;
            // Measure and layout make the RecyclerView create its row views, without which
            // getChildAt(0) would be null.
            rows.measure(0, 0);
            rows.layout(0, 0, 720, 4000);
            assertEquals("周一", ((TextView) rows.getChildAt(0).findViewById(R.id.tvWeekDay)).getText().toString());

            screen.mBinding.titleListBinding.confirmButton.performClick();
            JsonObject nurse = BackendServer.find(server.users, "userLoginId", "13800000001");
            // Waiting for the screen to finish gives the save time to reach the server before the
            // week is read.
            waitFor(screen::isFinishing);
            JsonArray week = nurse.getAsJsonArray("listOrderTime");
            // One entry for each day of the week.
            assertEquals(7, week.size());
            assertEquals("周天", week.get(6).getAsJsonObject().get("weekDay").getAsString());
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }
}
