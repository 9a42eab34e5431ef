/*
 * Drives the main screen under native graphics, so bitmaps are really drawn, compressed and
 * decoded. One test draws a team QR code on one user's screen, saves it as a PNG and points the
 * scanner at that file through "iih.scan.image" before a second user scans it from the main
 * screen. The other test picks a generated picture from the gallery, runs it through the crop
 * screen and checks that the uploaded bytes equal the cropped file. Both pass each started
 * activity's result back with receiveResult, and each test clears the properties it set in its
 * finally block.
 */
package com.telvimex.iih.Home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.telvimex.iih.data.api.App.SignIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import stubs.server.BackendServer;

/** The main screen's avatar and scanner, with pictures drawn as the run command draws them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** The team QR code one user's screen shows, scanned from the main screen, joins that team. */
    @Test
    public void scanningATeamQrCodeJoinsTheTeam() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");
            // Assigned by hand after sign-in and before the QR screen is built, so that screen is
            // created with this role type.
            HospitalApplication.userRoleType = "60004";
            MyTeamQrCodeActivity team = Robolectric.buildActivity(MyTeamQrCodeActivity.class).setup().get();
            // The QR bitmap arrives after the screen is set up; waiting until the image holds a
            // BitmapDrawable keeps the cast below from failing.
            waitFor(() -> team.imgMyTeamQrcode.getDrawable() instanceof BitmapDrawable);
            File picture = new File(team.getCacheDir(), "team-qr.png");
            // PNG is lossless, so the saved file holds exactly the drawn code for the scanner to
            // read back.
            try (FileOutputStream out = new FileOutputStream(picture)) {
                ((BitmapDrawable) team.imgMyTeamQrcode.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The scanner is pointed at this file through the property rather than at a camera
            // frame.
            System.setProperty("iih.scan.image", picture.getPath());
            // the doctor, in no team yet (the login gives her an organisation of her own)
            JsonObject doctor = BackendServer.find(server.users, "userLoginId", "13800000002");
            // Emptying the live record's company list makes the second user teamless, so a
            // successful join shows as a new id appearing in this same array.
            doctor.add("companyIds", new JsonArray());
            SignIn.as("13800000002", "doctor1234");
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = screen.get();
            // The top-right click waits until the loading dialog has left, so the screen's
            // start-up requests are finished first.
            waitFor(() -> !main.loadingDialog.isAdded());

            main.findViewById(R.id.img_top_right).performClick();
            // The click starts the scanner for a result; the shadow records the intent, which then
            // builds a real CaptureActivity.
            Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
            CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
            // Robolectric passes no result from one built activity to another, so the scanner's
            // result code and intent are delivered to the main screen by hand.
            shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Joined Sunrise Home Care", ShadowToast.getTextOfLatestToast());
            // doctor is the server's live record, so the join is visible here with no further
            // request.
            assertTrue(doctor.getAsJsonArray("companyIds").contains(new JsonPrimitive("20001")));
            screen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
            System.clearProperty("iih.scan.image");
        }
    }

    /** A picture picked from the gallery, cropped and uploaded, ends as the server's new avatar. */
    @Test
    public void galleryPictureIsCroppedAndBecomesTheAvatar() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = screen.get();
            // The avatar must be showing and the start-up loading finished before it is clicked.
            waitFor(() -> main.circleHead.isShown() && !main.loadingDialog.isAdded());

            // the avatar opens the photo sheet; "choose" asks the gallery for a picture
            main.circleHead.performClick();
            // Lets the photo sheet opened by the click appear, so confirmDialog and its choose
            // layout exist.
            idle();
            main.confirmDialog.chooseLayout.performClick();
            Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            File picture = new File(main.getCacheDir(), "gallery.jpg");
            // A solid-colour 200 by 120 bitmap saved as JPEG at quality 90 gives the gallery
            // result a real, decodable file.
            Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Feeds the picked file's URI back as a successful gallery result, which makes the
            // main screen start the crop screen next.
            shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

            // the crop screen gets the picture, and its "done" writes the cropped one
            Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
            UCropView view = cropper.findViewById(R.id.ucrop);
            // The crop view loads the picture after setup; choosing crop before it has a drawable
            // would leave nothing to crop.
            waitFor(() -> view.getCropImageView().getDrawable() != null);
            // Selecting the crop menu item writes the cropped picture and finishes the cropper,
            // which the next wait observes.
            cropper.onOptionsItemSelected(new RoboMenuItem(R.id.menu_crop));
            waitFor(cropper::isFinishing);
            shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

            // uploaded, and the server's user now has it as her photo
            JsonObject nurse = BackendServer.find(server.users, "userLoginId", "13800000001");
            // The user's photo URL holds the stored file path in its picturePath query parameter;
            // the wait ends once the upload has written it.
            waitFor(() -> nurse.has("userPhoto") && nurse.get("userPhoto").getAsString().contains("picturePath"));
            String path = Uri.parse(nurse.get("userPhoto").getAsString()).getQueryParameter("picturePath");
            // The bytes the server keeps under that path must equal, byte for byte, the cropped
            // file the app wrote to its cache.
            assertArrayEquals(Files.readAllBytes(new File(main.getCacheDir(), "myCroppedImage.jpg").toPath()), server.uploads.get(path));
            screen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

    /**
     * A short real sleep gives background threads time to post their work, then 50 ms of
     * main-looper time runs what they posted.
     */
    static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

}
