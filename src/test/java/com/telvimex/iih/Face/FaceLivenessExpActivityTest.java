/*
 * Tests the face liveness screen against a local backend server. The camera's picture is a
 * temporary file named through the iih.face.image property. Setup registers the nurse's session on
 * the server by posting to the user-log endpoint with her token. One test opens the screen with
 * type 0, an ID number and a name. The other reaches it from the home screen's start-work button,
 * which opens it with type 1 after the server has been given an ID photo. Both expect a finished
 * screen whose result intent carries result_code 1000.
 */
package com.telvimex.iih.Face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telvimex.iih.Home.FaceActivity;
import com.telvimex.iih.Home.HomeFragment;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.util.PrefsHelper;
import stubs.server.BackendServer;

/** The liveness check sends the best face picture with the ID number, or compares it with the nurse's photo at start work, and reports the verdict. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {
    BackendServer server;
    File face;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        face = File.createTempFile("face", ".jpg");
        // The file holds four bytes, not an image.
        Files.write(face.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("iih.face.image", face.getPath());
        // the nurse's session, as after her login
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/9002/ehr/createOrUpdateUserLog?token=token-nurse").openConnection();
        c.setRequestMethod("POST");
        // Setup stops here unless the server accepts the session with status 200.
        assertEquals(200, c.getResponseCode());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("iih.server");
        System.clearProperty("iih.face.image");
        face.delete();
    }

    @Test
    public void livenessPictureVerifiesTheIdNumber() throws Exception {
        // The session JSON is written straight into preferences, and commit() stores it
        // synchronously before the activity starts.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("userRawString", "{\"partyId\":\"10001\",\"firstName\":\"Li Na\"}").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceLivenessExpActivity.class)
                .putExtra("type", 0).putExtra("idNumber", "110101199001011234").putExtra("idCardName", "Li Na");
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class, intent).setup().get();
        // 600 ms of main-looper clock lets delayed steps run; after that the loop polls up to
        // about 5 seconds for the screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1000", shadowOf(activity).getResultIntent().getStringExtra("result_code"));
    }

    @Test
    public void startWorkFaceCheckPassesAgainstThePhotoTheServerHolds() throws Exception {
        // the server holds the nurse's ID photo and asks her for the face check at start work
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A decodable 64 by 64 JPEG, unlike the four-byte camera file.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        server.uploads.put("/upload/front.jpg", photo.toByteArray());
        JsonObject nurse = BackendServer.find(server.users, "partyId", "10001");
        // %2F decodes to a slash, so picturePath is /upload/front.jpg, the key the photo was
        // stored under.
        nurse.addProperty("frontImage", "/ehr-file-service/file/viewController?picturePath=%2Fupload%2Ffront.jpg");
        nurse.addProperty("needAuth", "1");
        // Cached PrefsHelper instances are dropped before the sign-in.
        PrefsHelper.instances.clear();
        SignIn.as("13800000001", "nurse1234");
        // she is off duty (stopped taking orders), so her home shows the start-work button
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putBoolean("IS_APP_EXIT", true);

        ActivityController<FaceActivity> home = Robolectric.buildActivity(FaceActivity.class).setup();
        ((HomeFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.fl_container)).buttonStartWork.performClick();
        // The start-work tap launches the check for a result. The intent is kept and the home
        // screen is torn down before the check starts.
        Intent check = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        home.pause().stop().destroy();
        // The default of 0 makes a missing type extra fail this assertion.
        assertEquals(1, check.getIntExtra("type", 0));
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class, check).setup().get();
        // the photo arrives before the camera's picture
        for (int i = 0; i < 200 && activity.imageBase64 == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.imageBase64);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1000", shadowOf(activity).getResultIntent().getStringExtra("result_code"));
    }
}
