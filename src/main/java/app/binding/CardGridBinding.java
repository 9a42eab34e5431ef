/*
 * Binds a card grid layout. The static table maps six view ids to slot numbers, mapBindings fills
 * an array of views found under the root, and the private constructor hands slots 1 to 6 to
 * HeaderStatsBinding and keeps slot 0 as rootLayout. No variables are bound, so the dirty flag
 * only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.iih.R;

public class CardGridBinding extends HeaderStatsBinding {

  /**
   * The numbers are indices into the bindings array and must match the ones the private
   * constructor reads; the size given to mapBindings must exceed the largest.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewEntry1, 1);
    sViewsWithIds.put(R.id.viewEntry2, 2);
    sViewsWithIds.put(R.id.viewEntry3, 3);
    sViewsWithIds.put(R.id.viewEntry4, 4);
    sViewsWithIds.put(R.id.tvPendingCount, 5);
    sViewsWithIds.put(R.id.tvCompletedCount, 6);
  }
  // views
  public final LinearLayout rootLayout;

  public CardGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root in 0 and the six ids in 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private CardGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil find it again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // This runs after the all-ones field initializer, so the flags end as 0x1 and one rebind is
    // scheduled.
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
