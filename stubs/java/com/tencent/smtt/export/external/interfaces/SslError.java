// Stand-in for the X5 SslError (com.tencent.smtt.export.external.interfaces): the page's
// certificate error, as android.webkit reports it.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    String getUrl();
}
