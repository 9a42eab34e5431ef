/*
 * Abstract data binding base holding a frame layout container and a web view, both set once by a
 * subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class FrameWebViewBinding extends ViewDataBinding {
  
  public final FrameLayout container;
  
  /**
   * The web view type comes from the imported SDK, not the platform WebView.
   */
  public final WebView webView;
  
  public FrameWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webView = webView;
  }
}
