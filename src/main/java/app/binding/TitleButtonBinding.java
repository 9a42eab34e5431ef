/*
 * Resolves a LinearLayout root that contains two included layouts and no id-mapped views. The
 * static block fills the include table, mapBindings places the root at slot 0 and the two include
 * bindings at 1 and 2, and the base class registers both as children. Invalidation, the pending
 * check and execution each handle this binding, then buttonBinding, then titleListBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;

public class TitleButtonBinding extends IncludeContainerBaseBinding  {
  /**
   * Assigned in the static block at the end of the class, which runs at class initialization and
   * therefore before any constructor reads it.
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings() returns true before invalidateAll() first runs.
   */
  public long dirtyFlags = -1L;

  public TitleButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private TitleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1, the common_title_list include, becomes buttonBinding, and slot 2, the item_a_button
    // include, becomes titleListBinding.
    super(bindingComponent, root, 2, ((ButtonBaseBinding) bindings[2]), ((RecyclerPageBinding) bindings[1]));
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With a local field count of 2, the value 4 is the bit just above the two local field
        // bits.
        dirtyFlags = 4;
    }
    buttonBinding.invalidateAll();
    titleListBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (buttonBinding.hasPendingBindings()) {
        return true;
    }
    if (titleListBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(buttonBinding);
    executeBindingsOn(titleListBinding);
  }

  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, 
      new String[] {"common_title_list", "item_a_button"},
      new int[]{1, 2},
      new int[]{R.layout.common_title_list,
        R.layout.item_a_button});
    // With no id-mapped views, mapBindings receives null here and resolves only the root and the
    // two includes.
    viewsWithIds = null;
  }
}
