package com.telvimex.iih.Home.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.telvimex.iih.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The service location screen starts at the device's position, a keyword search lists the
 * places found, and the picked place is what the screen hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationTest {

    @After
    public void clear() {
        System.clearProperty("iih.location");
        System.clearProperty("iih.pois");
    }

    @Test
    public void pickedPlaceIsTheServiceLocation() {
        System.setProperty("iih.location", "28.2,112.9,示例路1号,长沙");
        System.setProperty("iih.pois", "示例医院|示例路9号|28.21|112.95;示例公园|公园路|28.3|113.0;书店|文化街|28.4|113.1");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<SelectLocationActivity> controller =
                Robolectric.buildActivity(SelectLocationActivity.class).setup();
        SelectLocationActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The location fix places the marker at the device's position.
        assertEquals("示例路1号", activity.marker.getObject());

        activity.findViewById(R.id.search_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search runs from the list's refresh, which SmartRefreshLayout starts only when the
        // app has given it a refresh header.
        activity.etSearch.setText("示例");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, activity.searchFragment.poiItems.size());

        activity.searchFragment.mRecyclerView.measure(0, 0);
        activity.searchFragment.mRecyclerView.layout(0, 0, 1080, 1920);
        activity.searchFragment.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottom_view).performClick();
        // lets the click's debounce re-enable all clicks, so later tests' clicks are not dropped
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(result);
        assertEquals("公园路", result.getStringExtra("title"));
        assertEquals(28.3, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(113.0, result.getDoubleExtra("lon", 0), 1e-9);
    }
}
