/*
 * Plain holder for one speech synthesis request: text, utterance id, tag, TtsMode, parameter map
 * and SpeechSynthesizerListener. The constructor stores each argument in its public field without
 * checks, so nulls are kept and the map object is shared with the caller.
 */
package app.tts;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

public class SpeechRequest {

    public SpeechRequest(String text, String utteranceId, String tag, TtsMode ttsMode, Map<String, String> params, SpeechSynthesizerListener listener) {
        this.text = text;
        this.utteranceId = utteranceId;
        this.tag = tag;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    public String text;
    public String utteranceId;
    public String tag;
    public TtsMode ttsMode;
    public Map<String, String> params;
    public SpeechSynthesizerListener listener;
}
