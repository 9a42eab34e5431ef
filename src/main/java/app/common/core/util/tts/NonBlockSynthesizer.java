/*
 * Runs every synthesizer call on one handler thread. The constructor starts the thread and queues
 * init, speak requests queue behind it, and release queues the shutdown.
 */
package app.common.core.util.tts;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.Map;

/**
 * Speech synthesizer that starts and speaks on its own thread, so callers never wait for it.
 * Start-up results go to the handler as text messages (what 0).
 */
public class NonBlockSynthesizer {

    public final HandlerThread thread;
    public final Handler worker;
    public final Handler mainHandler;
    public SpeechSynthesizer synthesizer;

    public NonBlockSynthesizer(Context context, TtsConfig config, Handler mainHandler) {
        this.mainHandler = mainHandler;
        thread = new HandlerThread("NonBlockSynthesizer");
        thread.start();
        worker = new Handler(thread.getLooper());
        Context appContext = context.getApplicationContext();
        // Uses the application context so the worker holds no activity. Because init is queued,
        // speak calls made before it finishes still run after it on the same looper.
        worker.post(() -> init(appContext, config));
    }

    public void init(Context context, TtsConfig config) {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(config.listener);
        synthesizer.setAppId(config.appId);
        synthesizer.setApiKey(config.appKey, config.secretKey);
        for (Map.Entry<String, String> e : config.params.entrySet()) {
            synthesizer.setParam(e.getKey(), e.getValue());
        }
        int result = synthesizer.initTts(config.ttsMode);
        if (mainHandler != null) {
            // Sends a success text when the result is 0, otherwise a failure text with the result
            // code appended, as message what 0.
            mainHandler.sendMessage(Message.obtain(mainHandler, 0, result == 0 ? "合成引擎初始化成功" : "合成引擎初始化失败：" + result));
        }
    }

    public void textToSpeech(String text) {
        worker.post(() -> synthesizer.speak(text));
    }

    public void release() {
        worker.post(() -> {
            synthesizer.release();
            // Quitting from inside this task drops anything queued after the release, so no speak
            // runs on the released engine.
            thread.quit();
        });
    }
}
