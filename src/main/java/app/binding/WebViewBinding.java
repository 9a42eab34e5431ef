/*
 * Resolves the web page layout. mapBindings fills four slots: the RelativeLayout root at 0 and the
 * title bar, web view and progress bar at 1, 2 and 3. The root goes to the base class as
 * contentLayout, whose tag this class then clears. Construction marks the binding dirty, and
 * executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvimex.iih.R;
import com.telvimex.iih.view.TitleBar;
import com.tencent.smtt.sdk.WebView;

public class WebViewBinding extends WebViewBaseBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.titlebar, 1);
    viewIdMap.put(R.id.webview, 2);
    viewIdMap.put(R.id.center_progress, 3);
  }

  public long dirtyFlags = -1L;

  public WebViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }
  private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    // Arguments are ordered by the base constructor, so slot 3 comes first as the progress bar and
    // slot 0 second as the content layout.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TitleBar) bindings[1]
        , (WebView) bindings[2]
        );
    this.contentLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
