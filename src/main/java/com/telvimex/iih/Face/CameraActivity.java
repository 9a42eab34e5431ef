/*
 * Records a video of the user reading aloud a code passed in the Intent, and hands the file path
 * back to the caller as the activity result. The capture layout's listeners drive the work:
 * recordStart configures the helper's MediaRecorder on the helper's Camera, and recordEnd or
 * confirm returns the path and finishes. The isOpen flag is state shared by these callbacks and
 * the helper's saveFinish callback: true means no recording is running, so a start is allowed and
 * an end is ignored. The helper is built in initView and must exist before initEvent wires any
 * listener.
 */
package com.telvimex.iih.Face;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import butterknife.BindView;

import com.telvimex.iih.R;
import com.telvimex.iih.view.CaptureLayout;
import com.telvimex.iih.view.FaceDetectRoundView;

import app.base.BaseActivity;
import app.util.CameraHelper;
import app.util.CameraSurfaceCallback;
import app.util.TimeUtils;
import app.shared.core.widget.listener.CaptureListener;
import app.shared.core.widget.listener.CaptureTypeListener;
import common.widget.ToastHelper;

import java.io.File;

public class CameraActivity extends BaseActivity implements CameraHelper.OnSaveFinishListener{

    @BindView(R.id.surfaceview)
    public SurfaceView surfaceView;

    @BindView(R.id.face_detect_round_view)
    public FaceDetectRoundView faceDetectRoundView;

    @BindView(R.id.capture_layout)
    public CaptureLayout captureLayout;

    /**
     * Text to be read aloud, taken from the launching Intent's "code" extra and shown by the
     * face-detect view.
     */
    public String code;
    public String talk ;
    public CameraHelper cameraUtils;
    /**
     * True while idle; recordEnd ignores the call while it is true, so an end without a successful
     * start returns no result.
     */
    public boolean isOpen=true;

    /**
     * The recording always lives at path/Video.mp4; the listeners rebuild that string from path
     * and name at each use rather than reading filePath.
     */
    public String path;
    public String name;
    public String filePath;

    /**
     * Gives the helper its context, surface view and save listener, then registers the helper's
     * surface callback on the holder so surface events reach the helper; recordStart later reads
     * the helper's camera and mediaRecorder.
     */
    private void initView(){
        code=getIntent().getStringExtra("code");
        faceDetectRoundView.setCode(code);
        // The prompt is 17 characters long, so with len 17 the loop in splitText only reaches
        // index 16 and no line break is inserted.
        faceDetectRoundView.setTalkText(splitText("请正对手机屏幕，大声朗读以上数字。",17));

        cameraUtils = new CameraHelper();
        cameraUtils.context = this;
        cameraUtils.surfaceView = surfaceView;
        cameraUtils.saveListener = this;
        // Push-buffer surface type is what older Android versions need for a camera preview; newer
        // versions set it themselves.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.setKeepScreenOn(true);
        cameraUtils.callback = new CameraSurfaceCallback(cameraUtils);
        surfaceView.getHolder().addCallback(cameraUtils.callback);

    }

    /**
     * At each index i that is a positive multiple of len, inserts a newline at i-1, before the
     * len-th character. Example: a 20-character string with len 17 gets one newline at index 16,
     * giving 21 characters; the loop bound is re-read each pass, so inserted newlines are counted
     * too.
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
        // initView must run first, because the listeners set up in initEvent dereference
        // cameraUtils.
        initView();
        initEvent();
    }

    private void initEvent(){
        // Output goes to the external storage root as Video.mp4, so each recording replaces the
        // previous one.
        path = Environment.getExternalStorageDirectory().getAbsolutePath();
        name="Video";
        filePath=path+ File.separator +name+".mp4";
        captureLayout.setCaptureLisenter(new CaptureListener(){
            @Override
            public void recordStart() {
                if (isOpen) {
                    // configure the recorder and start writing to path/name.mp4
                    try {
                        // The camera must be unlocked before setCamera so MediaRecorder can take
                        // it over from the preview.
                        cameraUtils.camera.unlock();
                        cameraUtils.mediaRecorder.setCamera(cameraUtils.camera);
                        // MediaRecorder needs sources before setOutputFormat, and encoders, size
                        // and bit rate after it; other orders throw IllegalStateException.
                        cameraUtils.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                        cameraUtils.mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                        cameraUtils.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        cameraUtils.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                        cameraUtils.mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                        cameraUtils.mediaRecorder.setVideoSize(cameraUtils.videoWidth, cameraUtils.videoHeight);
                        // Bit rate in bits per second.
                        cameraUtils.mediaRecorder.setVideoEncodingBitRate(45000);
                        File dir = new File(path);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        cameraUtils.mediaRecorder.setOutputFile(path + File.separator + name + ".mp4");
                        File videoFile = new File(path + File.separator + name + ".mp4");
                        // Removes an earlier recording before prepare opens the output file.
                        if (videoFile.exists()) {
                            videoFile.delete();
                        }
                        cameraUtils.mediaRecorder.setPreviewDisplay(cameraUtils.surfaceView.getHolder().getSurface());
                        // Tells players to rotate the clip by 270 degrees; the frames themselves
                        // are not rotated.
                        cameraUtils.mediaRecorder.setOrientationHint(270);
                        // prepare must precede start; a failure in either lands in the catch
                        // below.
                        cameraUtils.mediaRecorder.prepare();
                        cameraUtils.mediaRecorder.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // Resetting the recorder and relocking the camera give the camera back
                            // to this process; isOpen stays true so the user can try again, and a
                            // failure during this cleanup is swallowed.
                            cameraUtils.mediaRecorder.reset();
                            cameraUtils.camera.lock();
                        } catch (RuntimeException ignored) {
                        }
                        return;
                    }

                    // This runs only when setup succeeded, and blocks another start until end,
                    // short, cancel or saveFinish sets it back.
                    isOpen = false;

                }
            }

            @Override
            public void recordEnd(long time) {
                if (isOpen) {
                    return;
                }
                isOpen = true;
                // Runs only after a successful start, since the isOpen check above returns first
                // otherwise.
                cameraUtils.restartRecording();
                Intent data = new Intent();
                data.putExtra("filePath",path+ File.separator +name+".mp4");
                // The suggested file name is a timestamp, while the file on disk is always
                // Video.mp4.
                data.putExtra("fileName", TimeUtils.getCurrentTimeString()+".mp4");
                setResult(RESULT_OK,data);
                finish();

            }

            public void recordError() {

            }

            @Override
            public void recordShort(long time) {
                captureLayout.setTextWithAnimation("录制时间过短");
                // Deletes the short clip through the helper; isOpen returns to true so a new start
                // is accepted.
                cameraUtils.deleteVideoFile(path, name);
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
                // Drops the recorded file so the next recording starts fresh.
                cameraUtils.deleteVideoFile(path, name);
            }

            @Override
            public void confirm() {
                //视频录制完成，返回录制好的视频
                isOpen = true;
                // Returns the same result as recordEnd, but without its isOpen check.
                cameraUtils.restartRecording();
                Intent data = new Intent();
                data.putExtra("filePath",path+ File.separator +name+".mp4");
                data.putExtra("fileName", TimeUtils.getCurrentTimeString()+".mp4");
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaRecorder mediaRecorder = cameraUtils.mediaRecorder;
        Camera camera = cameraUtils.camera;
        // Releases the recorder and camera only when both are set, then clears the helper's
        // references.
        if (mediaRecorder != null&&camera !=null) {
            mediaRecorder.release();
            camera.release();
            cameraUtils.mediaRecorder = null;
            cameraUtils.camera = null;

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaRecorder mediaRecorder = cameraUtils.mediaRecorder;
        Camera camera = cameraUtils.camera;
        // Releases both when both are set, leaving the helper's fields in place.
        if (mediaRecorder != null&&camera !=null) {
            mediaRecorder.release();
            camera.release();

        }
    }

    @Override
    public void saveFinish() {
        // Listener callback registered through cameraUtils.saveListener; it reopens capture and
        // shows a centered toast.
        isOpen=true;
        ToastHelper toast = ToastHelper.makeText(this,"录制成功", Toast.LENGTH_SHORT, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
