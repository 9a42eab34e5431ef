// Stand-in for the X5 WebViewClient (com.tencent.smtt.sdk): the page events of the
// android.webkit.WebView inside the stand-in WebView, passed on with that WebView.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Only page start, page finish and certificate errors are passed on. Other public callbacks, such
 * as URL overriding, never reach a subclass here, and SslError gives only the URL.
 */
public class WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** Like android.webkit's: the page with a certificate error is not loaded. */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    android.webkit.WebViewClient handOn(final WebView view) {
        return new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView w, String url, Bitmap favicon) {
                WebViewClient.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView w, String url) {
                WebViewClient.this.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView w, final android.webkit.SslErrorHandler handler,
                                           final android.net.http.SslError error) {
                WebViewClient.this.onReceivedSslError(view, new SslErrorHandler() {
                    @Override
                    public void proceed() {
                        handler.proceed();
                    }

                    @Override
                    public void cancel() {
                        handler.cancel();
                    }
                }, error::getUrl);
            }
        };
    }
}
