// Stand-in for CameraKit's Camera1 (com.wonderkiln.camerakit.Camera1), a camera device: this
// device has no camera, so a "video" records the microphone alone, with MediaRecorder, into the
// file asked for.
package com.wonderkiln.camerakit;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class Camera1 extends CameraImpl {
    private final Object cameraLock = new Object();
    private MediaRecorder mediaRecorder;
    private boolean recording;
    private CameraView.VideoCapture videoCallback;
    private File file;

    /** Starts recording into file; on failure the recorder is released and nothing is told. */
    void captureVideo(File file, CameraView.VideoCapture callback) {
        synchronized (cameraLock) {
            try {
                prepareMediaRecorder(file);
                mediaRecorder.start();
                recording = true;
                videoCallback = callback;
            } catch (IOException | RuntimeException e) {
                releaseMediaRecorder();
            }
        }
    }

    private void prepareMediaRecorder(File file) throws IOException {
        releaseMediaRecorder();
        this.file = file;
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(file.getPath());
        mediaRecorder.prepare();
    }

    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        recording = false;
    }

    void stopVideo() {
        synchronized (cameraLock) {
            if (!recording) return;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any data: the file stays as it is
            }
            releaseMediaRecorder();
            if (videoCallback != null) videoCallback.videoCaptured(file);
            videoCallback = null;
        }
    }

    @Override
    public void stop() {
        synchronized (cameraLock) {
            releaseMediaRecorder();
        }
    }
}
