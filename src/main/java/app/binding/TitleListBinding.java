/*
 * Wires the title list layout. viewIds gives four ids the slots 1 to 4, and mapBindings fills a
 * 5-slot array with the root at slot 0. The private constructor passes all five, root included, to
 * TitleListBaseBinding. It then clears the root's layout tag, tags the root with this binding and
 * marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TitleListBinding extends TitleListBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titleBar, 1);
    viewIds.put(R.id.vTitleBarLine, 2);
    viewIds.put(R.id.mRefreshLayout, 3);
    viewIds.put(R.id.mRecyclerView, 4);
  }

  public long dirtyFlags = -1L;

  public TitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
      null, viewIds));
  }

  // bindings holds the views found in the layout, indexed as in viewIds; index 0 is the root
  private TitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 goes in as rootLayout, so the base field is already set when the next statement
    // clears its tag.
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3],
      (TitleBar) bindings[1], (View) bindings[2], (LinearLayout) bindings[0]);
    rootLayout.setTag(null);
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
