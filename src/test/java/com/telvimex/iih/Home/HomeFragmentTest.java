/*
 * Signs a staff user in against a local backend replacement, opens the main screen and waits until
 * its first page is the home fragment with a non-empty order list. It then lays out the order list
 * so a row exists, clicks that row's take-order button, confirms in the action dialog, and checks
 * the server's order record afterwards. The backend address goes to the app through the
 * "iih.server" system property, which the finally block clears after stopping the server.
 */
package com.telvimex.iih.Home;

import static org.junit.Assert.assertEquals;
import static com.telvimex.iih.data.api.App.SignIn.waitFor;


import com.google.gson.JsonObject;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import stubs.server.BackendServer;

/** The device staff's home lists the open order, and taking it through the order dialog makes it hers. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void deviceStaffTakesTheOpenOrder() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Set before sign-in and before any screen is built, since the login below and the
        // screen's requests both need the server address.
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000004", "device1234");
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = screen.get();
            waitFor(() -> main.fragments.size() > 0 && main.fragments.get(0) instanceof HomeFragment
                    && !((HomeFragment) main.fragments.get(0)).orderList.isEmpty());
            HomeFragment home = (HomeFragment) main.fragments.get(0);
            assertEquals("R0007", home.orderList.get(0).getReqOrdId());

            // Nothing lays the list out here on its own, so it is measured and laid out by hand to
            // make the adapter bind a first row; without this, getChildAt(0) would be null.
            home.orderRecyclerview.measure(0, 0);
            home.orderRecyclerview.layout(0, 0, 720, 2000);
            home.orderRecyclerview.getChildAt(0).findViewById(R.id.item_btn_take_order).performClick();
            waitFor(() -> home.actionDialog.confirmButton != null);
            assertEquals("Oxygen concentrator delivery", home.actionDialog.productNameView.getText().toString());
            home.actionDialog.confirmButton.performClick();

            // find hands back the server's live record, so the wait below sees the fields that the
            // take request writes into it.
            JsonObject order = BackendServer.find(server.orders, "reqOrdId", "R0007");
            waitFor(() -> order.has("partyIdProcess"));
            assertEquals("10004", order.get("partyIdProcess").getAsString());
            assertEquals("ORDER_PICKUP", order.get("statusId").getAsString());
            screen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

}
