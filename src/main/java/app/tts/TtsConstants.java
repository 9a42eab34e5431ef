/*
 * Supplies ONLINE as the default TtsMode through an interface constant.
 */
package app.tts;

import com.baidu.tts.client.TtsMode;

public interface TtsConstants {

    TtsMode DEFAULT_MODE = TtsMode.ONLINE;

}
