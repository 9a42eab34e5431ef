// Stand-in for the Baidu speech synthesizer (com.baidu.tts.client.SpeechSynthesizer), an online
// speech engine: speaking writes the text to the log and reports each stage to the listener.
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";

    private static SpeechSynthesizer instance;
    private SpeechSynthesizerListener listener;
    public final Map<String, String> params = new HashMap<>();
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return appId == null || appId.isEmpty() ? -1 : 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return apiKey == null || secretKey == null ? -1 : 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    /**
     * All stages fire at once on the caller's thread before speak returns, with no
     * onSynthesizeDataArrived call and no audio. The Baidu engine instead reports them later from
     * its own threads.
     */
    public int speak(String text) {
        String id = String.valueOf(utterances++);
        Log.i("SpeechSynthesizer", "speak " + id + ": " + text);
        if (listener != null) {
            listener.onSynthesizeStart(id);
            listener.onSynthesizeFinish(id);
            listener.onSpeechStart(id);
            listener.onSpeechProgressChanged(id, text.length());
            listener.onSpeechFinish(id);
        }
        return 0;
    }

    public int stop() {
        return 0;
    }

    public void release() {
        listener = null;
    }
}
