package com.alipay.mobile.artvc.client;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view the room API hands out; ARTVCViewImpl draws it.
 */
public abstract class ARTVCView extends com.alipay.mobile.artvccore.api.widget.ARTVCView {
    public ARTVCView(Context context) {
        super(context);
    }

    public ARTVCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
