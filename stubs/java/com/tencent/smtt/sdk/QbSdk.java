// Stand-in for the X5 QbSdk (com.tencent.smtt.sdk): clears what android.webkit keeps for pages.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebViewDatabase;

public class QbSdk {

    /** Clears page storage and, when asked, cookies and saved form data as well. */
    public static void clearAllWebViewCache(Context context, boolean all) {
        WebStorage.getInstance().deleteAllData();
        if (all) {
            CookieManager.getInstance().removeAllCookies(null);
            WebViewDatabase.getInstance(context).clearFormData();
        }
    }
}
