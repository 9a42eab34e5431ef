/*
 * Holds a SurfaceViewRenderer as this view's first child and forwards scaling, z-order, click,
 * frame-listener, init and release calls to it, each skipped while the renderer is null. getBitmap
 * takes one frame synchronously: it registers bitmapListener and waits on bitmapEventObject until
 * onFrame stores a bitmap and notifies, or until SNAP_TIME_OUT passes. It then unregisters the
 * listener.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.EglBase;
import alipay.webrtc.EglRenderer;
import alipay.webrtc.RendererCommon;
import alipay.webrtc.SurfaceViewRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class ARTVCViewImpl extends ARTVCView {
    public Bitmap bitmapObject;
    public SurfaceViewRenderer mSurfaceView;
    /**
     * Milliseconds getBitmap waits for a frame; if none arrives in that time the caller gets null.
     */
    public static final int SNAP_TIME_OUT = 500;

    public ARTVCViewImpl(Context context) {
        super(context);
        initView(context, null);
    }

    public ARTVCViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Index 0 makes the renderer the first child, so it is drawn before any children added later.
     * The null check keeps an already assigned renderer instead of creating a second one.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (mSurfaceView == null) {
            mSurfaceView = new SurfaceViewRenderer(context, attrs);
        }
        addView(mSurfaceView, 0);
    }

    @Override
    public void setAPScalingType(APScalingType scalingType) {
        // Fill is the default, so any value other than BALANCED or FIT, null included, maps to
        // SCALE_ASPECT_FILL.
        RendererCommon.ScalingType type = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        if (scalingType == APScalingType.SCALE_ASPECT_BALANCED) {
            type = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
        } else if (scalingType == APScalingType.SCALE_ASPECT_FIT) {
            type = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        }
        setScalingType(type);
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if(mSurfaceView != null){
            mSurfaceView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    @Override
    public void setOnClickListener(final View.OnClickListener clickListener){
        if(mSurfaceView != null){
            mSurfaceView.setOnClickListener(clickListener);
        }

    }

    @Override
    public void removeOnFrameListenr(EglRenderer.FrameListener listener) {
        if (listener != null && mSurfaceView != null) {
            mSurfaceView.removeFrameListener(listener);
        }
    }

    @Override
    public void setOnFrameListener(EglRenderer.FrameListener listener) {
        if (listener != null && mSurfaceView != null) {
            // A scale of 1.0f asks the renderer to give the listener frames at full resolution.
            mSurfaceView.addFrameListener(listener,1.0f);
        }
    }

    public void init(EglBase.Context context, RendererCommon.RendererEvents rendererEvents) {
        if (mSurfaceView != null) {
            mSurfaceView.init(context, rendererEvents);
        }
    }

    public void init(EglBase.Context sharedContext,
                     RendererCommon.RendererEvents rendererEvents, final int[] configAttributes, RendererCommon.GlDrawer drawer) {
        if (mSurfaceView != null) {
            mSurfaceView.init(sharedContext, rendererEvents, configAttributes, drawer);
        }
    }

    public void release() {
        if (mSurfaceView != null) {
            mSurfaceView.release();
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        if (mSurfaceView != null) {
            mSurfaceView.setScalingType(scalingType);
        }
    }

    /**
     * The first type applies when the frame's orientation matches the view's, the second when it
     * does not.
     */
    public void setScalingType(
            RendererCommon.ScalingType scalingTypeMatchOrientation, RendererCommon.ScalingType scalingTypeMismatchOrientation) {
        if (mSurfaceView != null) {
            mSurfaceView.setScalingType(scalingTypeMatchOrientation, scalingTypeMismatchOrientation);
        }
    }

    public SurfaceViewRenderer getSurfaceViewRenderer() {
        return mSurfaceView;
    }

    @Override
    public Bitmap getBitmap() {
        // Cleared first so a bitmap left over from an earlier snapshot is never returned by this
        // call.
        bitmapObject = null;
        mSurfaceView.addFrameListener(bitmapListener,1.0f);
        // Wait up to SNAP_TIME_OUT ms for the listener to deliver the next frame.
        synchronized (bitmapEventObject) {
            try {
                bitmapEventObject.wait(SNAP_TIME_OUT);
            } catch (InterruptedException ex) {
                Log.E("getBitmap", "getBitmap exception, " + ex.getMessage());
                ex.printStackTrace();
                // The listener is also removed on interruption, so it stops receiving frames once
                // this call returns null.
                mSurfaceView.removeFrameListener(bitmapListener);
                return null;
            }
        }
        // After a timeout this returns null, because the field was cleared above. After a notify
        // it holds the delivered frame.
        mSurfaceView.removeFrameListener(bitmapListener);
        return bitmapObject;
    }

    @Override
    public byte[] getFrameYUVData(Rect crop, boolean isStaticPic)
    {
        // Returns null for every crop and flag value.
        return null;
    }

    public Object bitmapEventObject = new Object();
    public EglRenderer.FrameListener bitmapListener = new EglRenderer.FrameListener()
    {
        @Override
        public void onFrame(Bitmap bitmap) {
            // The bitmap is stored before notifyAll so the woken getBitmap thread can read it. The
            // lock is held while notifying, as Object.notifyAll requires.
            bitmapObject = bitmap;
            synchronized (bitmapEventObject) {
                bitmapEventObject.notifyAll();
            }
        }
    };

}
