// Stand-in for the yzq QR scanner screen (com.yzq.zxinglibrary.android.CaptureActivity), a camera
// device: its one frame is the picture named by the system property iih.scan.image, decoded with
// zxing core. A code found is returned as RESULT_OK with the text under "codedContent"; with no
// code the screen stays open (a plain viewfinder) until the user goes back.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CaptureActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout viewfinder = new FrameLayout(this);
        viewfinder.setBackgroundColor(Color.BLACK);
        setContentView(viewfinder);
        String text = decode(System.getProperty("iih.scan.image", ""));
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
            finish();
        }
    }

    static String decode(String path) {
        Bitmap bitmap;
        try {
            // read as bytes: decodeFile's own file stream fails on the host when graphics are native
            byte[] data = path.isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(path));
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
