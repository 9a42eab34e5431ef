/*
 * Resolves a FrameLayout root holding an included refresh list and an id-mapped inner FrameLayout.
 * mapBindings fills three slots, root at 0, include at 1 and container at 2, and the base class
 * receives slots 2 and 1. Invalidation, the pending check and execution each handle this binding
 * first and then the included one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;

public class RefreshContainerBinding extends RefreshContainerBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
  static {
    includes.setIncludes(0, 
      new String[] {"common_refresh_recycle"},
      new int[] {1},
      new int[] {R.layout.common_refresh_recycle});
  }

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.fragment_inflate, 2);
  }
  @NonNull
  public final FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  public RefreshContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private RefreshContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    // The local field count of 1 pairs with the value 2 written in invalidateAll, the bit just
    // above the one local field bit.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (RefreshListBaseBinding2) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    refreshBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included list counts as pending here, so a caller checking only this
    // binding still learns that the child needs a rebind.
    if (refreshBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(refreshBinding);
  }
}
