/*
 * Runs the doctor's home against a local BackendServer, which the app reaches through the
 * iih.server property. The test signs in as a doctor, waits for the consult list and taps the
 * first visible left button. It then checks the order's status on the server and the latest toast.
 * The finally block stops the server and clears the property whatever the outcome.
 */
package app.doctor.fragment;

import static org.junit.Assert.assertEquals;
import static com.telvimex.iih.data.api.App.SignIn.waitFor;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.telvimex.iih.data.api.App.SignIn;
import com.telvimex.iih.ui.module.doctor.home.activity.DoctorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import app.binding.OrderItemBaseBinding;
import stubs.server.BackendServer;

/** On the doctor's home, refusing the new consult refuses it on the server and says so. */
@RunWith(RobolectricTestRunner.class)
public class NurseHomeFragmentTest {

    @Test
    public void doctorRefusesANewConsult() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000002", "doctor1234");
            // the doctor's home, as her sign-in for work opens it
            ActivityController<DoctorActivity> screen = Robolectric.buildActivity(DoctorActivity.class).setup();
            NurseHomeFragment home = (NurseHomeFragment) screen.get().getSupportFragmentManager().findFragmentByTag("DoctorFragment");
            // waitFor polls until the adapter has rows, and the first row must be order R0005.
            waitFor(() -> !home.videoOrderAdapter.items.isEmpty());
            assertEquals("R0005", home.videoOrderAdapter.items.get(0).getReqOrdId());

            // Measures and then lays out in a tall 720 by 6000 box so the recycler creates child
            // rows for the loop to scan.
            home.recyclerView.measure(0, 0);
            home.recyclerView.layout(0, 0, 720, 6000);
            for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
                Object row = DataBindingUtil.getBinding(home.recyclerView.getChildAt(i));
                // Only the first row with a visible left button is tapped.
                if (row instanceof OrderItemBaseBinding && ((OrderItemBaseBinding) row).leftButton.getVisibility() == View.VISIBLE) {
                    ((OrderItemBaseBinding) row).leftButton.performClick();
                    break;
                }
            }
            JsonObject order = BackendServer.find(server.orders, "reqOrdId", "R0005");
            // The order is checked only once the toast has appeared.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("REQ_REJECTED", order.get("statusId").getAsString());
            assertEquals("Refused", ShadowToast.getTextOfLatestToast());
            // Destroys the activity before the server stops.
            screen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

}
