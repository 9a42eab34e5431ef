// Stand-in for the Baidu TTS modes (com.baidu.tts.client.TtsMode).
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, MIX
}
