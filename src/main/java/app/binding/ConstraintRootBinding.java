/*
 * Binds a layout whose root is a ConstraintLayout and which exposes no other views or variables.
 * Construction maps the single root slot, tags the root with this binding and marks everything
 * dirty, and executeBindings then only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

public class ConstraintRootBinding extends RootBaseBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public ConstraintRootBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot with no include table and no id map, so mapBindings returns an array holding only
    // the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ConstraintRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
