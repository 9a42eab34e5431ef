// Stand-in for CameraKit's Camera1 (com.wonderkiln.camerakit.Camera1), a camera device: this
// device has no camera, so a "video" records the microphone alone, with MediaRecorder, into the
// file asked for. The members keep the short names its callers use: z_2 the lock, p(File)
// prepares the recorder j, m tells whether it records, y is told of the finished file, r()
// releases the recorder.
package com.wonderkiln.camerakit;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class Camera1 extends CameraImpl {
    public final Object z_2 = new Object();
    public MediaRecorder j;
    public boolean m;
    public CameraView.VideoCapture y;
    File file;

    public boolean p(File file) throws IOException {
        r();
        this.file = file;
        j = new MediaRecorder();
        j.setAudioSource(MediaRecorder.AudioSource.MIC);
        j.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        j.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        j.setOutputFile(file.getPath());
        j.prepare();
        return true;
    }

    public void r() {
        if (j != null) {
            j.reset();
            j.release();
            j = null;
        }
        m = false;
    }

    void stopVideo() {
        synchronized (z_2) {
            if (!m) return;
            try {
                j.stop();
            } catch (RuntimeException ignored) {
                // stopped before any data: the file stays as it is
            }
            r();
            if (y != null) y.videoCaptured(file);
            y = null;
        }
    }

    @Override
    public void i() {
        synchronized (z_2) {
            r();
        }
    }
}
