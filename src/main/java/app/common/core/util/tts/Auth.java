/*
 * Loads the speech credentials from string resources once and shares them through a synchronized
 * lazy getter. Construction fails with AuthException if any credential is empty.
 */
package app.common.core.util.tts;

import android.content.Context;
import android.text.TextUtils;

import com.telvimex.iih.R;

/**
 * The speech service's credentials, read from the app's resources.
 */
public class Auth {

    private static Auth instance;

    public final String appId;
    public final String appKey;
    public final String secretKey;

    private Auth(Context context) {
        appId = context.getString(R.string.tts_app_id);
        appKey = context.getString(R.string.tts_app_key);
        secretKey = context.getString(R.string.tts_secret_key);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey)) {
            throw new AuthException("speech credentials missing");
        }
    }

    /**
     * Only the context of the first successful call is used. If construction throws, instance
     * stays null and the next call tries again.
     */
    public static synchronized Auth getInstance(Context context) {
        if (instance == null) {
            instance = new Auth(context);
        }
        return instance;
    }

    public static class AuthException extends RuntimeException {
        public AuthException(String message) {
            super(message);
        }
    }
}
