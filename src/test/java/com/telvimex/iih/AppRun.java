/*
 * Walks the app's screens and saves a picture of each instead of asserting anything. run starts a
 * local backend server and follows the launcher once without a session. It then writes each seeded
 * role's session into preferences under userRawString and follows the launcher again. follow
 * starts each activity from the intent the previous one started and saves its decor view as a
 * numbered PNG. The shot counter is shared across all follows, so file names sort in capture
 * order.
 */
package com.telvimex.iih;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Login.WelcomeActivity;
import com.telvimex.iih.response.UserInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.util.PrefsHelper;
import stubs.server.BackendServer;

/**
 * Runs the app from its launcher against the backend replacement on loopback, follows the
 * screens it opens and saves a picture of each under build-output/screens/. Not part of the
 * test run; start it with: mvn -q -B test -Dtest=AppRun
 * First without a session (welcome, login), then with the saved session of each seeded role
 * (welcome, main screen, and whatever the role's main screen opens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRun {
    /**
     * A relative path, resolved against the process's working directory.
     */
    static final File OUT = new File("build-output/screens");
    /**
     * Incremented before use, so the first picture is numbered 01.
     */
    int shot;

    @Test
    public void run() throws Exception {
        OUT.mkdirs();
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            follow("new-install");
            // Each row holds the file-name label, the login id, the token and the party id.
            String[][] sessions = {
                    {"institution", "13800000003", "token-clinic", "10003"},
                    {"device-staff", "13800000004", "token-device", "10004"},
                    {"safety-officer", "13800000005", "token-safety", "10005"},
                    {"nurse", "13800000001", "token-nurse", "10001"},
                    {"doctor", "13800000002", "token-doctor", "10002"}};
            for (String[] s : sessions) {
                UserInfoResponse user = new UserInfoResponse();
                user.setUserLoginId(s[1]);
                user.setToken(s[2]);
                user.setPartyId(s[3]);
                // Each write replaces the single stored session, so every follow sees only the
                // current role.
                PrefsHelper.getInstance(HospitalApplication.instance).putString("userRawString", JSON.toJSONString(user));
                follow(s[0]);
            }
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }

    /** Starts the launcher and follows each screen it opens, at most five deep. */
    void follow(String name) throws Exception {
        Intent intent = new Intent(HospitalApplication.instance, WelcomeActivity.class);
        // Stops after five screens, or earlier once a screen starts nothing.
        for (int depth = 0; depth < 5 && intent != null; depth++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity;
            try {
                // An activity that throws while starting ends only this chain, with a printed
                // line; the remaining roles still run.
                activity = Robolectric.buildActivity(cls, intent).setup().get();
            } catch (RuntimeException e) {
                System.out.println("AppRun " + name + ": " + cls.getSimpleName() + " could not start: " + e);
                return;
            }
            Intent next = null;
            // Waits up to 300 rounds, each a 10 ms sleep plus 100 ms of main-looper clock, for the
            // screen to start another activity.
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            save(name, activity);
            // An intent with no component ends the chain, because Class.forName needs the class
            // name of the next screen.
            intent = next == null || next.getComponent() == null ? null : next;
        }
    }

    void save(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Falls back to 720 by 1440 pixels when the decor has no size yet, which is 360dp by 720dp
        // at the xhdpi scale of 2 set in @Config.
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1440;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The first picture of the run is named 01-new-install-WelcomeActivity.png.
        File file = new File(OUT, String.format("%02d-%s-%s.png", ++shot, name, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppRun: " + file);
    }
}
