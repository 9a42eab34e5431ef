/*
 * Clips the imported WebView to a rounded rectangle. Corner radii come from XML attributes or the
 * setters and are stored as x,y pairs in radii. onDraw rebuilds clipPath from them and the current
 * scroll offset, then clips the canvas before the web content draws.
 */
package com.telvimex.iih.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.telvimex.iih.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 带圆角的WebView
 */

public class RoundWebView extends WebView {

    public Path clipPath = new Path();

    public RectF bounds = new RectF();
    public float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    public RoundWebView(Context context) {
        this(context, null);
    }

    public RoundWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundWebView);
        float tl = ta.getDimension(3, 0);
        float tr = ta.getDimension(4, 0);
        float br = ta.getDimension(1, 0);
        float bl = ta.getDimension(0, 0);
        float round = ta.getDimension(2, 0);
        ta.recycle();
        // A positive shared radius overrides all four corners, so round 12 gives 12 on each.
        if (round > 0) {
            tl = tr = bl = br = round;
        }
        setRadii(tl, tr, br, bl);
    }

    public void setRoundRadius(float round) {
        round = round > 0 ? round : 0;
        setRadii(round, round, round, round);
    }

    /**
     * 为View设置四个圆角
     */
    public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner fills an x,y pair clockwise from top-left, which is the layout addRoundRect
        // expects. Negative values become 0, so setRadii(8, -3, 0, 8) gives {8,8,0,0,0,0,8,8}.
        radii[0] = radii[1] = topLeft > 0 ? topLeft : 0;
        radii[2] = radii[3] = topRight > 0 ? topRight : 0;
        radii[4] = radii[5] = bottomRight > 0 ? bottomRight : 0;
        radii[6] = radii[7] = bottomLeft > 0 ? bottomLeft : 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        int left = getScrollX();
        int top = getScrollY();
        clipPath.reset();
        // The canvas arrives translated by the scroll offset, so the rect starts at the scroll
        // position to stay over the visible area.
        bounds.set(left, top, left + getWidth(), top + getHeight());
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
