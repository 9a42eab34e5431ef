// Stand-in for the X5 ValueCallback (com.tencent.smtt.sdk): the android.webkit one under this name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
