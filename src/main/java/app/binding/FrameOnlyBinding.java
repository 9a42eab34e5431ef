/*
 * Binds a layout whose root is itself the container FrameLayout; no variables are bound, so only a
 * dirty flag is kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameOnlyBinding extends FrameLayoutBinding {
  /**
   * Starts as all ones, but field initializers run after the super call, so invalidateAll in the
   * constructor leaves it at 1 until executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public FrameOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot and no id table: the root FrameLayout is the container.
    super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1,
      null, null)[0]);
    container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
