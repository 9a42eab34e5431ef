/*
 * Base binding for a web page layout holding a progress bar, a RelativeLayout content area, a
 * TitleBar and a WebView class that is not the platform's android.webkit one. The constructor only
 * stores the four references the subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.view.TitleBar;
import com.tencent.smtt.sdk.WebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout contentLayout, TitleBar titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
