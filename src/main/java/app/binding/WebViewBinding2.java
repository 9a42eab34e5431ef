/*
 * Binds a web page layout whose root frame doubles as the container. The public constructor maps
 * two slots, and the private constructor passes slot 0 as the container and slot 1 as the web
 * view. The flag methods report and clear pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.telvimex.iih.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewBinding2 extends FrameWebViewBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 1);
  }

  public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                         View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (WebView) bindings[1]
    );
    // Slot 0 is the root, so its plain tag is cleared through the container field; this class
    // keeps no separate root field.
    this.container.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
