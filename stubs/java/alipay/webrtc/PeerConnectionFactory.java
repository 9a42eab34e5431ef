// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

import android.content.Context;

/** Initialises nothing native; initialize() succeeds so the callers' setup runs. */
public class PeerConnectionFactory {
    public static class Options {
    }

    public static class InitializationOptions {
        public final Context applicationContext;
        public String fieldTrials = "";

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) { return new Builder(applicationContext); }

        public static class Builder {
            private final InitializationOptions options;
            Builder(Context context) { options = new InitializationOptions(context); }
            public Builder setFieldTrials(String fieldTrials) { options.fieldTrials = fieldTrials; return this; }
            public Builder setEnableVideoHwAcceleration(boolean enable) { return this; }
            public Builder setEnableInternalTracer(boolean enable) { return this; }
            public InitializationOptions createInitializationOptions() { return options; }
        }
    }

    public static String fieldTrials = "";

    /**
     * Only records the field trials and returns true; the real one loads and starts the native
     * library.
     */
    public static boolean initialize(InitializationOptions options) {
        fieldTrials = options.fieldTrials;
        return true;
    }

    public static boolean startInternalTracingCapture(String tracingFilename) { return false; }

    public static void stopInternalTracingCapture() {}

    /**
     * Ignores all three arguments and builds no native factory.
     */
    public PeerConnectionFactory(Options options, VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory) {}

    public void dispose() {}
}
