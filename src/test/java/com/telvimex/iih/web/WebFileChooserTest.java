/*
 * Drives one file chooser hosted by a bare Robolectric activity through a run of page requests and
 * reads each launch off the activity's shadow. The steps share the chooser, the shadow and the
 * granted permissions, so their order matters: the first call runs before the grant and every
 * later one after it. Each getNextStartedActivityForResult takes the launch made by the call just
 * before it.
 */
package com.telvimex.iih.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Which picker the page's accept types open, with an Activity host (the WebPop* screens). */
@RunWith(RobolectricTestRunner.class)
public class WebFileChooserTest {

    @Test
    public void acceptTypesPickThePicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        WebFileChooser chooser = new WebFileChooser(activity);

        // Without storage and camera permission the chooser only asks for them.
        assertTrue(chooser.onShowFileChooser(new String[]{"image/*"}, value -> { }));
        // 1 is the chooser's permission request code; Robolectric also records the request as a
        // started activity, which the next line takes off the queue.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivityForResult().intent.getAction());

        // After this grant, the later calls open a picker instead of asking again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        chooser.onShowFileChooser(new String[]{"video/*"}, value -> { });
        ShadowActivity.IntentForResult video = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.intent.getAction());
        assertEquals(WebFileChooser.VIDEO_REQUEST, video.requestCode);

        // Document suffixes give their MIME types in the chooser's own suffix order.
        chooser.onShowFileChooser(new String[]{".pdf", ".doc"}, value -> { });
        ShadowActivity.IntentForResult file = shadow.getNextStartedActivityForResult();
        Intent picker = file.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The page listed .pdf first but DOC is expected first, so the order comes from the
        // chooser, not from the page.
        assertArrayEquals(new String[]{WebFileChooser.MimeType.DOC, WebFileChooser.MimeType.PDF},
                picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertEquals(WebFileChooser.FILE_REQUEST, file.requestCode);

        chooser.onShowFileChooser(new String[]{"image/*"}, value -> { });
        // A plain image type opens the picker under REQUEST_CODE.
        assertEquals(WebFileChooser.REQUEST_CODE, shadow.getNextStartedActivityForResult().requestCode);

        // A cancelled pick answers the page with null.
        Object[] answer = {"unset"};
        chooser.onShowFileChooser(new String[]{"image/*"}, value -> answer[0] = value);
        // The cancel reaches the callback passed in the call just above.
        chooser.chooseResult(Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);

        // A picked document whose provider gives it no name is refused, not a crash.
        chooser.onShowFileChooser(new String[]{".pdf", ".doc"}, value -> answer[0] = value);
        // Reset after the call, so a null below can only come from chooseResult.
        answer[0] = "unset";
        chooser.chooseResult(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.files/document/1")));
        assertNull(answer[0]);
    }
}
