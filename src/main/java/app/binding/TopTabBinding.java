/*
 * Binds a layout holding one tab layout under a compat linear root. The public constructor maps
 * two slots by id, and the private constructor casts them and passes the tab layout up. The flag
 * methods report and clear pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvimex.iih.R;
import com.flyco.tablayout.CommonTabLayout;

public class TopTabBinding extends TabLayoutBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topTab, 1);
  }
  // views
  public final LinearLayoutCompat rootLayout;

  public TopTabBinding(androidx.databinding.DataBindingComponent bindingComponent,
                       View root) {
    // Two slots: the root at 0 and the topTab view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private TopTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
    super(bindingComponent, root, 0
        , (CommonTabLayout) bindings[1]
    );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and asks for a rebind, which later clears the flag.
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
