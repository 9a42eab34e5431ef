/*
 * Walks a nurse through the WeChat notice screens against a stub backend. The notice screen
 * forwards her to the subscribe screen, and confirming the close-all dialog there sends her back.
 * The notice screen built from that intent then opens nothing and stays open. nextScreen is the
 * shared polling step: per try it sleeps 10 ms of real time and advances the main looper 50 ms,
 * for at most 300 tries, returning the first started intent or null.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telvimex.iih.data.api.App.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.BackendServer;

/** A nurse bound to WeChat notices reaches her switches; unbinding all leaves her on the unbound notice screen. */
@RunWith(RobolectricTestRunner.class)
public class WXNotifyActivityTest {

    @Test
    public void unbindingAllNoticesStaysUnbound() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");
            Intent switches = nextScreen(Robolectric.buildActivity(WXNotifyActivity.class).setup().get());
            assertEquals(WXNotifySubscribeActivity.class.getName(), switches.getComponent().getClassName());

            WXNotifySubscribeActivity subscribed = Robolectric.buildActivity(WXNotifySubscribeActivity.class, switches).setup().get();
            subscribed.mBinding.closeNotifyText.performClick();
            // The confirm view of the dialog that the close click opened.
            subscribed.dialog.sureView.performClick();
            Intent back = nextScreen(subscribed);
            assertEquals(WXNotifyActivity.class.getName(), back.getComponent().getClassName());

            WXNotifyActivity unbound = Robolectric.buildActivity(WXNotifyActivity.class, back).setup().get();
            // Null only after every try has run, about 3 s of real time and 15 s of looper time.
            assertEquals(null, nextScreen(unbound));
            assertFalse(unbound.isFinishing());
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

    /** The screen the activity opens once the server has answered, or null. */
    static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Taking the intent consumes it, so a later call on the same activity does not see it
            // again.
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
