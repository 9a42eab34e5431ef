package com.telvimex.iih.Home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.SignIn;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** J9: the avatar, a picture picked from the gallery, cropped and uploaded, ends as the server's new avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityAvatarTest {

    @Test
    public void galleryPictureIsCroppedAndBecomesTheAvatar() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = screen.get();
            waitFor(() -> main.circleHead.isShown() && !main.loadingDialog.isAdded());

            // the avatar opens the photo sheet; "choose" asks the gallery for a picture
            main.circleHead.performClick();
            idle();
            main.confirmDialog.chooseLayout.performClick();
            Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            File picture = new File(main.getCacheDir(), "gallery.jpg");
            Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

            // the crop screen gets the picture, and its "done" writes the cropped one
            Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
            UCropView view = cropper.findViewById(R.id.ucrop);
            waitFor(() -> view.getCropImageView().getDrawable() != null);
            cropper.onOptionsItemSelected(new RoboMenuItem(R.id.menu_crop));
            waitFor(cropper::isFinishing);
            shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

            // uploaded, and the server's user now has it as her photo
            JsonObject nurse = BackendServer.find(server.users, "userLoginId", "13800000001");
            waitFor(() -> nurse.has("userPhoto") && nurse.get("userPhoto").getAsString().contains("picturePath"));
            String path = Uri.parse(nurse.get("userPhoto").getAsString()).getQueryParameter("picturePath");
            assertArrayEquals(Files.readAllBytes(new File(main.getCacheDir(), "myCroppedImage.jpg").toPath()), server.uploads.get(path));
            screen.destroy();
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

    static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
    }
}
