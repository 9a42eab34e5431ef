/*
 * Binds the title-bar list page. mapBindings fills a slot array from the inflated root using the
 * id table, the private constructor casts the slots into RecyclerPageBinding's fields, and the
 * binding registers itself on the root. No variables are bound, so the dirty flag alone tracks
 * whether a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.FitTitleBar;

public class RecyclerPageBindingImpl extends RecyclerPageBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mRecyclerView, 1);
    sViewsWithIds.put(R.id.mRefreshLayout, 2);
    sViewsWithIds.put(R.id.titleBar, 3);
  }
  // views
  public final LinearLayout rootLayout;

  public RecyclerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root in 0, the list in 1, the refresh layout in 2 and the title bar in 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RecyclerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[2]
        , (FitTitleBar) bindings[3]
    );
    // A root of another view class would throw ClassCastException here, just as the casts in the
    // super call would for the other slots.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; the flag is already set, so the scheduled executeBindings finds it
    // set.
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
