/*
 * Holds the values that NonBlockSynthesizer's init applies on its worker thread. The params map is
 * kept by reference, so its entries at the time init runs are the ones set on the engine.
 */
package app.common.core.util.tts;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * Settings the synthesizer is started with: credentials, mode, parameters and listener.
 */
public class TtsConfig {

    public final String appId;
    public final String appKey;
    public final String secretKey;
    public final TtsMode ttsMode;
    public final Map<String, String> params;
    public final SpeechSynthesizerListener listener;

    public TtsConfig(String appId, String appKey, String secretKey, TtsMode ttsMode, Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }
}
