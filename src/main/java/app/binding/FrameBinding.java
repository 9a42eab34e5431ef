/*
 * Binds a layout whose only view is its root FrameLayout, so mapBindings needs one slot and no id
 * table.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBinding extends FrameBaseBinding {
  public long dirtyFlags = -1L;

  public FrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Slot 0 of the one-slot array is the root itself, which is cast to FrameLayout and stored as
    // frame.
    super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1,
      null, null)[0]);
    // Clears the layout tag that mapBindings used to find the root.
    frame.setTag(null);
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
