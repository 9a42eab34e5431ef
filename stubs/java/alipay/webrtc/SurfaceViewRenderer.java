// Stand-in for the native WebRTC engine (alipay.webrtc, not served): called members only, no media.
package alipay.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/** A plain SurfaceView: it shows no video, and frame listeners are kept but never called. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink, VideoRenderer.Callbacks {
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();
    public RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
    public boolean mirror;

    public SurfaceViewRenderer(Context context) { super(context); }
    public SurfaceViewRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {}
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents, int[] configAttributes, RendererCommon.GlDrawer drawer) {}
    public void release() { frameListeners.clear(); }
    public void setScalingType(RendererCommon.ScalingType scalingType) { this.scalingType = scalingType; }
    /**
     * Keeps only the first type; the real renderer uses the second when frame and view orientation
     * differ.
     */
    public void setScalingType(RendererCommon.ScalingType match, RendererCommon.ScalingType mismatch) { this.scalingType = match; }
    public void setMirror(boolean mirror) { this.mirror = mirror; }
    public void setEnableHardwareScaler(boolean enabled) {}
    /**
     * The scale is ignored; the real renderer scales the bitmap by it.
     */
    public synchronized void addFrameListener(EglRenderer.FrameListener listener, float scale) { frameListeners.add(listener); }
    public synchronized void removeFrameListener(EglRenderer.FrameListener listener) { frameListeners.remove(listener); }
    @Override public void onFrame(VideoFrame frame) {}
    @Override public void renderFrame(VideoRenderer.I420Frame frame) { VideoRenderer.renderFrameDone(frame); }
}
