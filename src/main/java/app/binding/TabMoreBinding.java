/*
 * Binds a layout whose root is one of the base fields: slot 0, the root, becomes container, and
 * viewIds fills slots 1 to 4. It keeps no separate rootLayout field, so it clears the layout tag
 * on container.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;

public class TabMoreBinding extends TabMoreBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.vTitleLine, 1);
    viewIds.put(R.id.tvTab1, 2);
    viewIds.put(R.id.viewMore, 3);
    viewIds.put(R.id.tvMore, 4);
  }

  public long dirtyFlags = -1L;

  public TabMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Asks for five slots: the root at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private TabMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2],
      (View) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[3]);
    // container is slot 0, the root, so this clears the tag that mapBindings used to find it.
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
