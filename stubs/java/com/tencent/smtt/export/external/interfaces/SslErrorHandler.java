// Stand-in for the X5 SslErrorHandler (com.tencent.smtt.export.external.interfaces): answers a
// certificate error through android.webkit's handler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
