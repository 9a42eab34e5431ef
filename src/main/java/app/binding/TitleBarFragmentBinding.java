/*
 * Binds a screen with a title bar above a fragment container. The id table places both views in
 * slots, mapBindings fills the array from the root, and the private constructor casts them into
 * FrameTitleBarBinding's fields and registers the binding on the root. With no variables, it keeps
 * only a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.FitTitleBar;

public class TitleBarFragmentBinding extends FrameTitleBarBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.fragment_inflate, 2);
  }
  // views
  public final LinearLayout rootLayout;

  public TitleBarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root in 0, the title bar in 1 and the fragment container in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TitleBarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FitTitleBar) bindings[1]
        , (FrameLayout) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, once all fields and tags are set, so a rebind scheduled here finds a complete
    // binding.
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

  /**
   * No variables are bound here, so executing only clears the dirty bits.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
