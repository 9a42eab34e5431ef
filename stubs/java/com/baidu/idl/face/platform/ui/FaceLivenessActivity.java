// Stand-in for the Baidu face liveness screen (com.baidu.idl.face.platform.ui.FaceLivenessActivity),
// a camera and face engine: the screen shows a plain preview area and, a moment after it resumes,
// completes with the face picture named by the system property iih.face.image (OK), or times out
// (DetectRemindCodeTimeout) when there is none, as a check without camera frames would.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    public boolean mIsCompletion;
    public View mViewBg;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.WHITE);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsCompletion) handler.postDelayed(this::detect, 500);
    }

    @Override
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void detect() {
        HashMap<String, ImageInfo> crop = new HashMap<>();
        HashMap<String, ImageInfo> src = new HashMap<>();
        String path = System.getProperty("iih.face.image", "");
        try {
            String base64 = Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
            crop.put("crop_0_1.0", new ImageInfo(base64));
            src.put("src_0_1.0", new ImageInfo(base64));
            mIsCompletion = true;
            onLivenessCompletion(FaceStatusNewEnum.OK, "", crop, src, 1);
        } catch (Exception e) {
            onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "timeout", crop, src, 0);
        }
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
    }
}
