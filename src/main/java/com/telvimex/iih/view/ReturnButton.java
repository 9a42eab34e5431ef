/*
 * A bare view that ignores the measure specs its parent passes in, so it always reports a measured
 * size of 0 by 0, even for MATCH_PARENT or an exact size.
 */
package com.telvimex.iih.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class ReturnButton extends View {
    public ReturnButton(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawing always fails with a NullPointerException
        throw null;
    }
}
