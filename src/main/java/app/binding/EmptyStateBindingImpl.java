/*
 * Binds the empty-list layout. The static table maps view ids to slots, mapBindings fills a slot
 * array from the inflated root, and the private constructor casts the slots into the base fields.
 * No variables are bound, so the dirty flag only records that a rebind was requested:
 * invalidateAll sets it and schedules executeBindings, which clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.iih.R;

public class EmptyStateBindingImpl extends EmptyStateBinding {

  /**
   * Built once per class and shared by every instance; slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEmpty, 1);
    sViewsWithIds.put(R.id.tvEmpty, 2);
  }
  // views
  public final LinearLayout rootLayout;

  public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root in 0, the icon in 1 and the message in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stored under the dataBinding key, which is separate from the plain tag just cleared, so the
    // binding can be found again from its root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
