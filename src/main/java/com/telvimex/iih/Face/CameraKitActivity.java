/*
 * Records a video with a CameraKit CameraView while the user reads a code from the Intent aloud,
 * and returns the file path as the activity result. recordStart begins capture into filePath, and
 * the stopped video arrives in the CameraKit listener's onVideo. The isOpen flag decides what that
 * callback does: onVideo returns the result and finishes only when isOpen is false, which
 * recordEnd and confirm set, while recordShort and cancel set it true. The camera starts in
 * onResume and stops in onPause.
 */
package com.telvimex.iih.Face;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvimex.iih.R;
import com.telvimex.iih.view.CaptureLayout;
import com.telvimex.iih.view.FaceDetectRoundView;
import com.wonderkiln.camerakit.CameraView;

import app.base.BaseActivity;
import app.util.TimeUtils;
import app.shared.core.widget.listener.CaptureListener;
import app.shared.core.widget.listener.CaptureTypeListener;
import common.widget.ToastHelper;

import com.wonderkiln.camerakit.CameraKitError;
import com.wonderkiln.camerakit.CameraKitEvent;
import com.wonderkiln.camerakit.CameraKitEventListener;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraKitVideo;

import java.io.File;

public class CameraKitActivity extends BaseActivity {
    @BindView(R.id.face_detect_round_view)
    public FaceDetectRoundView faceDetectRoundView;

    @BindView(R.id.capture_layout)
    public CaptureLayout captureLayout;

    @BindView(R.id.camera)
    public CameraView camera;

    public String code;
    public String talk ;
    /**
     * Here false means a finished video should be returned; it starts true.
     */
    public boolean isOpen=true;

    public String path;
    public String name;
    public String filePath;

    private void initView(){
        code=getIntent().getStringExtra("code");
        faceDetectRoundView.setCode(code);
        faceDetectRoundView.setTalkText(splitText("请正对手机屏幕，大声朗读以上数字。",17));

    }

    /**
     * Inserts a newline before every len-th character; with this 17-character prompt and len 17,
     * no break is added.
     */
    private String splitText(String str, int len){
        StringBuffer sb = new StringBuffer(str);
        for(int i=0;i<sb.toString().length();i++){
            if(i != 0 && i%len == 0){
                sb.insert(i-1,"\n");

            }
        }
        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initEvent(){

        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        name="Video";
        filePath=path+ File.separator +name+".mp4";

        // Only onVideo acts; errors, events and images are ignored.
        CameraKitEventListener listener = new CameraKitEventListener() {
            @Override public void onError(CameraKitError error) { }
            @Override public void onEvent(CameraKitEvent event) { }
            @Override public void onImage(CameraKitImage image) { }

            @Override
            public void onVideo(CameraKitVideo video) {

                if (!isOpen) {
                    ToastHelper toast = ToastHelper.makeText(CameraKitActivity.this,"录制成功", Toast.LENGTH_SHORT, 0);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    Intent data = new Intent();
                    // Rebuilds the same path that recordStart recorded into, paired with a
                    // timestamp as the suggested name.
                    data.putExtra("filePath",path+ File.separator +name+".mp4");
                    data.putExtra("fileName", TimeUtils.getCurrentTimeString()+".mp4");
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        };
        camera.addCameraKitListener(listener);

        captureLayout.setCaptureLisenter(new CaptureListener(){
            @Override
            public void recordStart() {
                // Records into filePath, the external storage root plus Video.mp4.
                camera.captureVideo(new File(filePath));
            }

            @Override
            public void recordEnd(long time) {
                // Set before stopVideo() so that onVideo sees false and returns the file.
                isOpen=false;
                camera.stopVideo();

            }

            public void recordError() {

            }

            @Override
            public void recordShort(long time) {
                captureLayout.setTextWithAnimation("录制时间过短");
                // isOpen is set true after stopVideo, so any onVideo that runs after this line
                // returns nothing for the short clip.
                camera.stopVideo();
                isOpen = true;


            }

            @Override
            public void recordZoom(float zoom) {

            }

            @Override
            public void takePictures() {

            }
        });

        //确认 취소
        captureLayout.setTypeLisenter(new CaptureTypeListener() {
            @Override
            public void cancel() {
                //取消录制，重新开始
                isOpen = true;
            }

            // Setting false only arms onVideo; the result is sent when the next video callback
            // arrives.
            @Override
            public void confirm() {
                //视屏录制完成，返回录制好的视频
                isOpen = false;
            }
        });



    }


    @OnClick({R.id.iv_back})
    public void onBackClick() {
        finish();
    }


    @Override
    public void onPause() {
        // Stops the camera before the base class pauses; onResume starts it again after the base
        // class resumes.
        camera.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        camera.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
