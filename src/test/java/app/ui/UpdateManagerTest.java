/*
 * Tests UpdateManager's version check against a local backend server. serverVersion rewrites the
 * version entry in the server's config. check() runs the manager on a plain activity and waits
 * until either a message comes back through the callback or a dialog is created. A newer major
 * version gives a dialog that cannot be cancelled, and confirming it downloads and starts an APK
 * install. The same or an older version only reports a message. A newer patch version, or an extra
 * version part, gives a cancellable dialog.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** The update check against the backend's version, then download and install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    BackendServer server;
    AppCompatActivity activity;
    /**
     * Set by the manager's callback. It is reset to null before each repeated check so the wait in
     * check() sees only the new result.
     */
    String message;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("iih.server");
    }

    void serverVersion(String version) {
        // The config is changed under the server's lock, the same lock other tests take to read
        // the server's shared lists.
        synchronized (server) {
            JsonObject v = server.config.getAsJsonObject("version");
            v.addProperty("versionCode", version);
            v.addProperty("appDownloadUrl", "https://www.appserver.example:18993/file/apkDownLoadAPP");
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    UpdateManager check() throws InterruptedException {
        UpdateManager manager = new UpdateManager(activity);
        manager.callback = msg -> message = msg;
        manager.checkUpdate(true);
        // Either outcome ends the wait. A check that produces neither fails after about 5 seconds.
        await(() -> message != null || manager.updateDialog != null);
        return manager;
    }

    @Test
    public void newerMajorVersionForcesUpdateThenDownloadsAndInstalls() throws Exception {
        serverVersion("2.0.0");
        UpdateManager manager = check();
        assertTrue(manager.updateDialog.isShowing());
        // The hidden cancel text means a 2.0.0 update cannot be dismissed.
        assertEquals(View.GONE, manager.updateDialog.cancelText.getVisibility());

        manager.updateDialog.sureText.performClick();
        // The download runs off the main thread, so the test polls until the install view shows.
        await(() -> manager.updateDialog.installView.getVisibility() == View.VISIBLE);
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The started intent carries the standard APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        manager.destroy();
    }

    @Test
    public void sameOrOlderVersionIsLatest() throws Exception {
        serverVersion("1.0.0");
        UpdateManager manager = check();
        assertEquals("已是最新版本", message);
        assertNull(manager.updateDialog);

        message = null;
        serverVersion("1.0.3");
        UpdateManager patch = check();
        assertNotNull(patch.updateDialog);
        // Here the cancel text is visible, so this update can be skipped, unlike the 2.0.0 case.
        assertEquals(View.VISIBLE, patch.updateDialog.cancelText.getVisibility());

        // a server version with one part more than the app's is still newer
        message = null;
        serverVersion("1.0.0.1");
        assertNotNull(check().updateDialog);
    }
}
