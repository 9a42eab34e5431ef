/*
 * An abstract FrameLayout that fixes the operations offered by ARTVCManager's local and remote
 * views, while subclasses supply the renderer. Both constructors only forward to FrameLayout, so a
 * subclass can be built in code or inflated from layout XML.
 */
package com.alipay.mobile.artvccore.api.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import alipay.webrtc.EglRenderer;

import com.alipay.mobile.artvccore.api.enums.APScalingType;

/**
 * A video view: a frame layout around its renderer, with scaling, overlay order, frame
 * listeners and snapshots.
 */
public abstract class ARTVCView extends FrameLayout {
    public ARTVCView(Context context) {
        super(context);
    }

    public ARTVCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setAPScalingType(APScalingType scalingType);

    public abstract void setZOrderMediaOverlay(boolean isMediaOverlay);

    public abstract void setOnFrameListener(EglRenderer.FrameListener listener);

    /**
     * Subclasses must override this method under the exact spelling removeOnFrameListenr.
     */
    public abstract void removeOnFrameListenr(EglRenderer.FrameListener listener);

    public abstract Bitmap getBitmap();

    public abstract byte[] getFrameYUVData(Rect crop, boolean isStaticPic);
}
