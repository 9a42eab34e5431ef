/*
 * Frame container that pads its top by the status bar height when attached to a window, on API 21
 * and later only. It reads the height from the platform's internal status_bar_height dimension
 * through reflection, and any exception switches to the app-defined status_bar_height_real value.
 * Other padding sides are zeroed.
 */
package com.telvimex.iih.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telvimex.iih.R;

import java.lang.reflect.Field;

public class FitFramLayout extends FrameLayout {

    public FitFramLayout(Context context) {
        super(context);
    }

    public FitFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            Context context = getContext();
            int resourceId = 0;
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                resourceId = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e1) {
                e1.printStackTrace();
                // The float dimension is truncated by the int cast.
                resourceId = (int) getContext().getResources().getDimension(R.dimen.status_bar_height_real);
            }
            // resourceId holds the pixel height here; this runs on every attach, replacing any
            // padding set since.
            setPadding(0, resourceId, 0, 0);
        }
    }
}
