package com.alipay.mobile.artvc.utilities;

import android.content.Context;

/**
 * The context the SDK works with, set by AlipayRtcEngine.getInstance and cleared by destroy.
 */
public class ContextUtility {
    private static volatile Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
