// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

public class SessionDescription {
    public enum Type {
        OFFER, PRANSWER, ANSWER;
        public String canonicalForm() { return name().toLowerCase(java.util.Locale.US); }
        public static Type fromCanonicalForm(String canonical) { return Type.valueOf(canonical.toUpperCase(java.util.Locale.US)); }
    }
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
