/*
 * Binds a refreshable list layout whose root is a constraint layout. The public constructor maps
 * three slots by id, and the private constructor casts them and passes them up. The flag methods
 * report and clear pending rebinds; executeBindings has nothing to update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding2 extends RefreshListBaseBinding2  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRefreshLayout, 1);
    sViewsWithIds.put(R.id.mRecyclerView, 2);
  }
  // views
  public final ConstraintLayout rootLayout;

  public RefreshListBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
    // Three slots: root 0, refresh layout 1, recycler view 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RefreshListBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
    // The list at slot 2 goes first because the base takes it before the refresh layout at slot 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag; the keyed binding tag set next uses a separate slot on the
    // view.
    this.rootLayout.setTag(null);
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

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
