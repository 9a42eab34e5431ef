/*
 * Binds the nurse home layout. mapBindings fills the slot array from the root using the static id
 * table, and the private constructor casts each slot to the type HomeHeaderBinding expects. The
 * order-card stub is linked to this binding, so once it is inflated, its layout's binding runs
 * from executeBindings here. The dirty flag only tracks pending rebinds, because no variables are
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;

public class HomeFragmentBinding extends HomeHeaderBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.ivClock, 2);
    sViewsWithIds.put(R.id.ivScan, 3);
    sViewsWithIds.put(R.id.tvWelcome, 4);
    sViewsWithIds.put(R.id.viewLocation, 5);
    sViewsWithIds.put(R.id.tvLocation, 6);
    sViewsWithIds.put(R.id.gridRecyclerView, 7);
    sViewsWithIds.put(R.id.viewPop, 8);
    sViewsWithIds.put(R.id.tvPopContent, 9);
    sViewsWithIds.put(R.id.stubNurse, 10);
  }
  // views
  public final LinearLayout rootLayout;

  public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
    // Eleven slots: the root in 0 and the ten ids in 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
    // The ViewStub in slot 10 is wrapped before it is passed, as in HomeHeaderBinding2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , new androidx.databinding.ViewStubProxy((ViewStub) bindings[10])
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the proxy to this binding, so a layout inflated from the stub gets it as its
    // containing binding. This needs nurseStub, which only the super call above sets.
    this.nurseStub.setContainingBinding(this);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set to 1 rather than all ones; any nonzero value makes hasPendingBindings return true.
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
   * No values of its own; the layout inflated from the stub, if any, is bound too.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Null while the stub is not yet inflated. After inflation, the child's pending bindings run
    // within this binding's pass.
    ViewDataBinding stubBinding = nurseStub.getBinding();
    if (stubBinding != null) {
      executeBindingsOn(stubBinding);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
