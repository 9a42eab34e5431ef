/*
 * Binds a layout with only a linear root: the id table is null, so mapping fills just slot 0, and
 * the flag methods report and clear pending rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.library.R;

public class SimpleLayoutBinding extends EmptyBaseBinding  {

  // views
  public final LinearLayout rootLayout;

  public SimpleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
    // One slot and no id table, so only the root is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private SimpleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // R here is the data binding library's resource class, imported directly, so its dataBinding
    // id is the same key the other bindings use.
    root.setTag(R.id.dataBinding, this);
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
