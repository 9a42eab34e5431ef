// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
