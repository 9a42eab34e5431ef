/*
 * Records microphone audio while a client stays bound: onBind names an .m4a file from the orderId
 * extra and the current time, then configures and starts a MediaRecorder, and onUnbind stops and
 * frees it. A null mediaRecorder means nothing is recording, which onUnbind and release both
 * check.
 */
package com.telvimex.iih.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;

/**
 * 上门服务录音：页面绑定时开始录音（文件以订单号命名），解绑时停止
 */
public class AudioRecordService extends Service {
    public static final String TAG = "AudioRecordService";

    public MediaRecorder mediaRecorder;
    public File audioFile;

    @Override
    public IBinder onBind(Intent intent) {
        String orderId = intent.getStringExtra("orderId");
        File dir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // The millisecond suffix keeps two binds for one order from sharing a file, and the
        // internal files dir is used when getExternalFilesDir returns null.
        audioFile = new File(dir == null ? getFilesDir() : dir, "REC_" + orderId + "_" + System.currentTimeMillis() + ".m4a");
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order of source, format, encoder, file, prepare and start,
            // and a step out of order throws.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "record failed", e);
            release();
        }
        return new Binder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stop failed", e);
            }
        }
        release();
        return false;
    }

    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
