/*
 * Binds a layout that includes another layout and has one button of its own. The includes table
 * puts the common_title_list binding in slot 1, viewIds puts btnNext in slot 2, and the private
 * constructor passes both to the base class. invalidateAll, executeBindings and hasPendingBindings
 * each also act on titleInclude, so the two bindings stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;

public class NextButtonBinding extends NextButtonBaseBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    // Uses three slots: 0 for the root, 1 for the include and 2 for btnNext. setIncludes(0, ...)
    // hangs the include under the view in slot 0.
    includes = new IncludedLayouts(3);
    includes.setIncludes(0, new String[]{"common_title_list"}, new int[]{1}, new int[]{R.layout.common_title_list});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btnNext, 2);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public NextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
      includes, viewIds));
  }

  // bindings holds the views and the included binding, indexed as in includes and viewIds
  private NextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[2], (RecyclerPageBinding) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(titleInclude);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2 rather than 0x1; any non-zero value makes hasPendingBindings return true.
      dirtyFlags = 0x2L;
    }
    // This dereferences titleInclude, so the include must be present in the layout, or the
    // constructor's call to invalidateAll throws NullPointerException.
    titleInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

}
